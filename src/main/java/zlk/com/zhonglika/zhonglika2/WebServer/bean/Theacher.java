/*
 * Mutable holder for a teacher record: the teaching period dates, teacher code and status, plus
 * the user name, user id, union id and head image address. Every field is a String, so dates and
 * status are kept as the raw text given to the setters, with no parsing or checks. An object can
 * be filled entirely through setters, or through the four-argument constructor for the user fields
 * and setters for the rest.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

//老师实体类
public class Theacher implements Serializable {
    /*	TT_ID	自动编号
	TT_END_DATE	讲课结束日期
	TT_BEGIN_DATE	讲课开始日期
	YS_CODE	老师编号
	TT_IS_STATUS	状态
*/
    private String TT_ID;
    private String TT_END_DATE;
    private String TT_BEGIN_DATE;
    private String YS_CODE;
    private String TT_IS_STATUS;
    /**
     * The fields from here down are not in the column list above; any getter returns null for a
     * field that was never set.
     */
    private String YS_DESC;
    private String YS_REMARK;
    private String UR_USER_ID;
    private String UR_NAME;
    private String TR_UNION_ID;
    private String TR_HEADIMGURL;

    /**
     * Fills only the user and profile fields; the TT_ and YS_ fields stay null until their setters
     * run.
     */
    public Theacher(String UR_USER_ID, String UR_NAME, String TR_UNION_ID, String TR_HEADIMGURL) {
        this.UR_USER_ID = UR_USER_ID;
        this.UR_NAME = UR_NAME;
        this.TR_UNION_ID = TR_UNION_ID;
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }

    /**
     * Declaring the four-argument constructor removes Java's implicit no-argument one, so this
     * explicit constructor keeps empty construction followed by setters possible.
     */
    public Theacher() {
        super();
    }


    public String getTT_ID() {
        return TT_ID;
    }

    public void setTT_ID(String TT_ID) {
        this.TT_ID = TT_ID;
    }

    public String getTT_BEGIN_DATE() {
        return TT_BEGIN_DATE;
    }

    public void setTT_BEGIN_DATE(String TT_BEGIN_DATE) {
        this.TT_BEGIN_DATE = TT_BEGIN_DATE;
    }

    public String getTT_END_DATE() {
        return TT_END_DATE;
    }

    public void setTT_END_DATE(String TT_END_DATE) {
        this.TT_END_DATE = TT_END_DATE;
    }

    public String getYS_CODE() {
        return YS_CODE;
    }

    public void setYS_CODE(String YS_CODE) {
        this.YS_CODE = YS_CODE;
    }

    public String getTT_IS_STATUS() {
        return TT_IS_STATUS;
    }

    public void setTT_IS_STATUS(String TT_IS_STATUS) {
        this.TT_IS_STATUS = TT_IS_STATUS;
    }


    public String getYS_DESC() {
        return YS_DESC;
    }

    public void setYS_DESC(String YS_DESC) {
        this.YS_DESC = YS_DESC;
    }

    public String getYS_REMARK() {
        return YS_REMARK;
    }

    public void setYS_REMARK(String YS_REMARK) {
        this.YS_REMARK = YS_REMARK;
    }

    public String getUR_USER_ID() {
        return UR_USER_ID;
    }

    public void setUR_USER_ID(String UR_USER_ID) {
        this.UR_USER_ID = UR_USER_ID;
    }

    public String getUR_NAME() {
        return UR_NAME;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    public String getTR_UNION_ID() {
        return TR_UNION_ID;
    }

    public void setTR_UNION_ID(String TR_UNION_ID) {
        this.TR_UNION_ID = TR_UNION_ID;
    }

    public String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }

    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }
}
