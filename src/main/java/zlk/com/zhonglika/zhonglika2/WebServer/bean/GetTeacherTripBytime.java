/*
 * Serializable record of one trip: its ID, title, type, begin and end dates and remark, the
 * company it concerns, the user who owns it, a second user ID, and display data such as a name and
 * head image. Every field is a String left null until its setter runs, and no constructor or
 * method checks one field against another.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

public class GetTeacherTripBytime implements Serializable{
    private String TT_ID;
    private String TT_TRAINEE_COMPANY_ID;
    /**
     * Two company sources sit side by side: TT_TRAINEE_COMPANY_ID with TT_CUSTOM_COMPANYNAME here,
     * and TC_COMPANY_NAME further down; nothing in the class keeps them in step, so a reader must
     * pick the one the data actually filled.
     */
    private String TT_CUSTOM_COMPANYNAME;
    private String TT_COMPANY_TYPE;
    /**
     * Begin and end dates are Strings, so sorting them with compareTo follows time only when every
     * value uses the same zero-padded format; a month written as 3 sorts after one written as 12
     * because '3' is greater than '1'.
     */
    private String TT_BEGIN_DATE;
    private String TT_END_DATE;
    private String UR_NAME;
    private String TT_TITLE;
    private String TT_USER_ID;

    /**
     * A second user ID, separate from TT_USER_ID; its accessors keep the field's spelling, so any
     * change to the name must be made in both getter and setter.
     */
    private String TT_TOGERHER_USER_ID;
    private String TT_TYPE;
    private String YS_REMARK;
    private String headimage;
	private String TC_COMPANY_NAME;
	/**
	 * UR_NAME and name are independent fields, so setting one leaves the other null.
	 */
	private String name;



    public  String getTT_ID() {
        return TT_ID;
    }

    public  void setTT_ID(String TT_ID) {
        this.TT_ID = TT_ID;
    }

    public  String getTT_TRAINEE_COMPANY_ID() {
        return TT_TRAINEE_COMPANY_ID;
    }

    public  void setTT_TRAINEE_COMPANY_ID(String TT_TRAINEE_COMPANY_ID) {
        this.TT_TRAINEE_COMPANY_ID = TT_TRAINEE_COMPANY_ID;
    }

    public  String getTT_CUSTOM_COMPANYNAME() {
        return TT_CUSTOM_COMPANYNAME;
    }

    public  void setTT_CUSTOM_COMPANYNAME(String TT_CUSTOM_COMPANYNAME) {
        this.TT_CUSTOM_COMPANYNAME = TT_CUSTOM_COMPANYNAME;
    }

    public  String getTT_COMPANY_TYPE() {
        return TT_COMPANY_TYPE;
    }

    public  void setTT_COMPANY_TYPE(String TT_COMPANY_TYPE) {
        this.TT_COMPANY_TYPE = TT_COMPANY_TYPE;
    }

    public  String getTT_BEGIN_DATE() {
        return TT_BEGIN_DATE;
    }

    public  void setTT_BEGIN_DATE(String TT_BEGIN_DATE) {
        this.TT_BEGIN_DATE = TT_BEGIN_DATE;
    }

    public  String getTT_END_DATE() {
        return TT_END_DATE;
    }

    public  void setTT_END_DATE(String TT_END_DATE) {
        this.TT_END_DATE = TT_END_DATE;
    }

    public  String getUR_NAME() {
        return UR_NAME;
    }

    public  void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    public  String getTT_TITLE() {
        return TT_TITLE;
    }

    public  void setTT_TITLE(String TT_TITLE) {
        this.TT_TITLE = TT_TITLE;
    }

    public  String getTT_USER_ID() {
		return TT_USER_ID;
	}

	public  void setTT_USER_ID(String tT_USER_ID) {
		TT_USER_ID = tT_USER_ID;
	}

	public  String getTT_TYPE() {
        return TT_TYPE;
    }

    public  void setTT_TYPE(String TT_TYPE) {
        this.TT_TYPE = TT_TYPE;
    }
    public  String getYS_REMARK() {
        return YS_REMARK;
    }

    public  void setYS_REMARK(String YS_REMARK) {
        this.YS_REMARK = YS_REMARK;
    }

	public  String getTT_TOGERHER_USER_ID() {
		return TT_TOGERHER_USER_ID;
	}

	public  void setTT_TOGERHER_USER_ID(String tT_TOGERHER_USER_ID) {
		TT_TOGERHER_USER_ID = tT_TOGERHER_USER_ID;
	}

	public  String getHeadimage() {
		return headimage;
	}

	public  void setHeadimage(String headimage) {
		this.headimage = headimage;
	}

	public  String getTC_COMPANY_NAME() {
		return TC_COMPANY_NAME;
	}

	public  void setTC_COMPANY_NAME(String tC_COMPANY_NAME) {
		TC_COMPANY_NAME = tC_COMPANY_NAME;
	}

	public  String getName() {
		return name;
	}

	public  void setName(String name) {
		this.name = name;
	}
}
