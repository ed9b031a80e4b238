/*
 * Carries one record of sixteen String values, built either all at once through the
 * sixteen-argument constructor or field by field through the no-argument constructor and setters.
 * Each getter and setter reads or writes exactly one field with no conversion or check, so dates,
 * times, ids and types stay as the text the caller supplied, and null stays null. Because it
 * implements Serializable and no field is transient, Java serialization writes all sixteen values.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

public class Notice implements Serializable {
    /**
     * Every value is a String, so a date such as TI_TT_BEGIN_DATE is never parsed or compared
     * here; ordering and range checks, such as an end date before a begin date, fall to the
     * caller.
     */
    private String TI_ID, TI_Time, TI_TT_ID, TI_TYPE, TI_TT_BEGIN_DATE, TI_TT_END_DATE, TI_TT_TITLE, TI_TT_TYPE ,YS_REMARK,TI_USER_ID,headimage,UR_NAME,TI_CITY,UR_TR_UNION_ID,TI_PROVINCE,TI_TT_TOGERHER_USER_ID;

    /**
     * Leaves all sixteen fields null, so a caller using it must set each value it later reads.
     */
    public Notice() {
    }

    /**
     * Arguments follow the field declaration order, with TI_CITY thirteenth between UR_NAME and
     * UR_TR_UNION_ID. Since all sixteen are Strings, two swapped arguments still compile and
     * silently land in the wrong fields, for example TI_TT_BEGIN_DATE and TI_TT_END_DATE.
     */
    public Notice(String TI_ID, String TI_Time, String TI_TT_ID, String TI_TYPE, String TI_TT_BEGIN_DATE, String TI_TT_END_DATE, String TI_TT_TITLE, String TI_TT_TYPE, String YS_REMARK, String TI_USER_ID, String headimage, String UR_NAME, String TI_CITY, String UR_TR_UNION_ID, String TI_PROVINCE, String TI_TT_TOGERHER_USER_ID) {
        this.TI_ID = TI_ID;
        this.TI_Time = TI_Time;
        this.TI_TT_ID = TI_TT_ID;
        this.TI_TYPE = TI_TYPE;
        this.TI_TT_BEGIN_DATE = TI_TT_BEGIN_DATE;
        this.TI_TT_END_DATE = TI_TT_END_DATE;
        this.TI_TT_TITLE = TI_TT_TITLE;
        this.TI_TT_TYPE = TI_TT_TYPE;
        this.YS_REMARK = YS_REMARK;
        this.TI_USER_ID = TI_USER_ID;
        this.headimage = headimage;
        this.UR_NAME = UR_NAME;
        this.TI_CITY = TI_CITY;
        this.UR_TR_UNION_ID = UR_TR_UNION_ID;
        this.TI_PROVINCE = TI_PROVINCE;
        this.TI_TT_TOGERHER_USER_ID = TI_TT_TOGERHER_USER_ID;
    }

    public String getTI_ID() {
        return TI_ID;
    }

    public void setTI_ID(String TI_ID) {
        this.TI_ID = TI_ID;
    }

    public String getTI_Time() {
        return TI_Time;
    }

    public void setTI_Time(String TI_Time) {
        this.TI_Time = TI_Time;
    }

    public String getTI_TT_ID() {
        return TI_TT_ID;
    }

    public void setTI_TT_ID(String TI_TT_ID) {
        this.TI_TT_ID = TI_TT_ID;
    }

    public String getTI_TYPE() {
        return TI_TYPE;
    }

    public void setTI_TYPE(String TI_TYPE) {
        this.TI_TYPE = TI_TYPE;
    }

    public String getTI_TT_BEGIN_DATE() {
        return TI_TT_BEGIN_DATE;
    }

    public void setTI_TT_BEGIN_DATE(String TI_TT_BEGIN_DATE) {
        this.TI_TT_BEGIN_DATE = TI_TT_BEGIN_DATE;
    }

    public String getTI_TT_END_DATE() {
        return TI_TT_END_DATE;
    }

    public void setTI_TT_END_DATE(String TI_TT_END_DATE) {
        this.TI_TT_END_DATE = TI_TT_END_DATE;
    }

    public String getTI_TT_TITLE() {
        return TI_TT_TITLE;
    }

    public void setTI_TT_TITLE(String TI_TT_TITLE) {
        this.TI_TT_TITLE = TI_TT_TITLE;
    }

    public String getTI_TT_TYPE() {
        return TI_TT_TYPE;
    }

    public void setTI_TT_TYPE(String TI_TT_TYPE) {
        this.TI_TT_TYPE = TI_TT_TYPE;
    }

    public String getYS_REMARK() {
        return YS_REMARK;
    }

    public void setYS_REMARK(String YS_REMARK) {
        this.YS_REMARK = YS_REMARK;
    }

    public String getTI_USER_ID() {
        return TI_USER_ID;
    }

    public void setTI_USER_ID(String TI_USER_ID) {
        this.TI_USER_ID = TI_USER_ID;
    }

    public String getHeadimage() {
        return headimage;
    }

    public void setHeadimage(String headimage) {
        this.headimage = headimage;
    }

    public String getUR_NAME() {
        return UR_NAME;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    public String getUR_TR_UNION_ID() {
        return UR_TR_UNION_ID;
    }

    public void setUR_TR_UNION_ID(String UR_TR_UNION_ID) {
        this.UR_TR_UNION_ID = UR_TR_UNION_ID;
    }

    public String getTI_PROVINCE() {
        return TI_PROVINCE;
    }

    public void setTI_PROVINCE(String TI_PROVINCE) {
        this.TI_PROVINCE = TI_PROVINCE;
    }

    public String getTI_TT_TOGERHER_USER_ID() {
        return TI_TT_TOGERHER_USER_ID;
    }

    public void setTI_TT_TOGERHER_USER_ID(String TI_TT_TOGERHER_USER_ID) {
        this.TI_TT_TOGERHER_USER_ID = TI_TT_TOGERHER_USER_ID;
    }

    /**
     * The TI_CITY accessors sit after the others, but their place has no effect; only the
     * constructor's parameter order matters when building an instance positionally.
     */
    public String getTI_CITY() {
        return TI_CITY;
    }

    public void setTI_CITY(String TI_CITY) {
        this.TI_CITY = TI_CITY;
    }
}
