/*
 * Serializable detail record of one trip: ID, title, type, date type, begin and end dates and
 * remark, the company it concerns and its owning user, plus two head images and two display names
 * for showing it. Compared with GetTeacherTripBytime it adds Myheadimages, TT_DATE_TYPE and
 * Teacher_name but lacks UR_NAME and TT_TOGERHER_USER_ID, so copying between the two leaves those
 * fields null. All fields are Strings set only through setters.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

public class GetTeacherTrip_details implements Serializable {
    private String TT_ID;
    private String TT_TRAINEE_COMPANY_ID;
    /**
     * As in GetTeacherTripBytime, TT_CUSTOM_COMPANYNAME and TC_COMPANY_NAME are separate fields
     * with no link in this class, so filling one does not fill the other.
     */
    private String TT_CUSTOM_COMPANYNAME;
    private String TT_COMPANY_TYPE;
    private String TT_BEGIN_DATE;
    private String TT_END_DATE;
    private String TT_USER_ID;
    private String TT_TITLE;
    /**
     * headimages and Myheadimages are distinct fields with distinct accessors; mixing up
     * getHeadimages and getMyheadimages swaps the two pictures without any error.
     */
    private String headimages;
	private String Myheadimages;
	/**
	 * Kept as a String next to the begin and end dates; nothing here checks its value against
	 * them, so any rule tying them together lives with the caller.
	 */
	private String TT_DATE_TYPE;
	private String YS_REMARK;
	private String TT_TYPE;
	private String TC_COMPANY_NAME;
	private String name;
	/**
	 * Teacher_name, name and TC_COMPANY_NAME are three separate strings; none is derived from
	 * another, so each must be set on its own.
	 */
	private String Teacher_name;

	/**
	 * Placed ahead of the other accessors but behaves like them: it returns or replaces
	 * Teacher_name with no check, and null stays null.
	 */
	public String getTeacher_name() {
		return Teacher_name;
	}

	public void setTeacher_name(String teacher_name) {
		Teacher_name = teacher_name;
	}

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

    public  String getTT_USER_ID() {
        return TT_USER_ID;
    }

    public  void setTT_USER_ID(String TT_USER_ID) {
        this.TT_USER_ID = TT_USER_ID;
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

    public  String getTT_TITLE() {
        return TT_TITLE;
    }

    public  void setTT_TITLE(String TT_TITLE) {
        this.TT_TITLE = TT_TITLE;
    }

    public  String getHeadimages() {
        return headimages;
    }

    public  void setHeadimages(String headimages) {
        this.headimages = headimages;
    }

	public  String getMyheadimages() {
		return Myheadimages;
	}

	public  void setMyheadimages(String myheadimages) {
		Myheadimages = myheadimages;
	}

	public  String getTT_DATE_TYPE() {
		return TT_DATE_TYPE;
	}

	public  void setTT_DATE_TYPE(String tT_DATE_TYPE) {
		TT_DATE_TYPE = tT_DATE_TYPE;
	}

	public  String getYS_REMARK() {
		return YS_REMARK;
	}

	public  void setYS_REMARK(String yS_REMARK) {
		YS_REMARK = yS_REMARK;
	}

	public  String getTT_TYPE() {
		return TT_TYPE;
	}

	public  void setTT_TYPE(String tT_TYPE) {
		TT_TYPE = tT_TYPE;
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
