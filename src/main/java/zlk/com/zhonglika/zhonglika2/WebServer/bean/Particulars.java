/*
 * Holds one record of twenty-nine String values: twenty-five are filled positionally by the long
 * constructor, while TT_TYPE_ID, Teacher, All_Teacher and Site_Name can be set only through their
 * setters. Each accessor reads or writes one field directly with no parsing or validation, so
 * dates, times, phone numbers and status values stay text and null stays null. Building a complete
 * object can therefore take two steps: call a constructor, then the extra setters. As a
 * Serializable type with no transient fields, all twenty-nine values go through Java
 * serialization.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

public class Particulars implements Serializable {

    /**
     * Not among the long constructor's parameters, so it stays null after either constructor until
     * setTT_TYPE_ID is called.
     */
    private String TT_TYPE_ID;
    /**
     * ComPanyType and TT_COMPANY_TYPE are separate fields with separate accessors, so setting one
     * leaves the other unchanged. TT_BEGIN_DATE, TT_DEPARTURE_TIME and the like are plain text, so
     * a caller comparing times must parse them first.
     */
    private String TT_ID,
            TT_CUSTOM_COMPANYNAME,
            ComPanyType,
            TT_COMPANY_TYPE,
            TT_BEGIN_DATE,
            TT_END_DATE,
            TT_TITLE,
            TT_USER_ID,
            TT_SUMMARY,
            TT_TRAINEE_COMPANY_ID,
            TC_COMPANY_NAME,
            TT_TYPE,
            TT_TOGERHER_USER_ID,
            TT_DATE_TYPE,
            TT_PROVINCE,
            TT_CITY,
            TT_TRAFFIC_TOOLS,
            TT_FLIGHT_NO,
            TT_TAKE_PLACE,
            TT_DEPARTURE_TIME,
            TT_ARRIVAL_TIME,
            TT_LINKMAN,
            TT_TELEPHONE,
            TT_IS_STATUS,
            YS_REMARK
            ;

    /**
     * The long constructor never sets these three, so code that builds an instance positionally
     * must call setTeacher, setAll_Teacher and setSite_Name afterwards if it needs their values.
     */
    private String Teacher;
    private String All_Teacher;
    private String Site_Name;

    /**
     * Leaves all twenty-nine fields null.
     */
    public Particulars() {
    }

    public String getAll_Teacher() {
        return All_Teacher;
    }

    /**
     * The parameter is lower-case all_Teacher, so the bare name All_Teacher resolves to the field.
     * The same case difference lets the assignments in setTeacher, setSite_Name and setComPanyType
     * reach their fields without this.
     */
    public void setAll_Teacher(String all_Teacher) {
        All_Teacher = all_Teacher;
    }

    public String getTeacher() {
        return Teacher;
    }

    public void setTeacher(String teacher) {
        Teacher = teacher;
    }

    public String getSite_Name() {
        return Site_Name;
    }

    public void setSite_Name(String site_Name) {
        Site_Name = site_Name;
    }

    /**
     * Takes twenty-five Strings in field declaration order, from TT_ID through YS_REMARK. Because
     * every parameter has the same type, two arguments passed in the wrong order still compile and
     * are stored in the wrong fields, for example TT_DEPARTURE_TIME and TT_ARRIVAL_TIME swapped.
     */
    public Particulars(String TT_ID, String TT_CUSTOM_COMPANYNAME, String comPanyType, String TT_COMPANY_TYPE, String TT_BEGIN_DATE, String TT_END_DATE, String TT_TITLE, String TT_USER_ID, String TT_SUMMARY, String TT_TRAINEE_COMPANY_ID, String TC_COMPANY_NAME, String TT_TYPE, String TT_TOGERHER_USER_ID, String TT_DATE_TYPE, String TT_PROVINCE, String TT_CITY, String TT_TRAFFIC_TOOLS, String TT_FLIGHT_NO, String TT_TAKE_PLACE, String TT_DEPARTURE_TIME, String TT_ARRIVAL_TIME, String TT_LINKMAN, String TT_TELEPHONE, String TT_IS_STATUS, String YS_REMARK) {
        this.TT_ID = TT_ID;
        this.TT_CUSTOM_COMPANYNAME = TT_CUSTOM_COMPANYNAME;
        // No this prefix is needed because the parameter comPanyType differs from the field
        // ComPanyType only in the case of its first letter.
        ComPanyType = comPanyType;
        this.TT_COMPANY_TYPE = TT_COMPANY_TYPE;
        this.TT_BEGIN_DATE = TT_BEGIN_DATE;
        this.TT_END_DATE = TT_END_DATE;
        this.TT_TITLE = TT_TITLE;
        this.TT_USER_ID = TT_USER_ID;
        this.TT_SUMMARY = TT_SUMMARY;
        this.TT_TRAINEE_COMPANY_ID = TT_TRAINEE_COMPANY_ID;
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
        this.TT_TYPE = TT_TYPE;
        this.TT_TOGERHER_USER_ID = TT_TOGERHER_USER_ID;
        this.TT_DATE_TYPE = TT_DATE_TYPE;
        this.TT_PROVINCE = TT_PROVINCE;
        this.TT_CITY = TT_CITY;
        this.TT_TRAFFIC_TOOLS = TT_TRAFFIC_TOOLS;
        this.TT_FLIGHT_NO = TT_FLIGHT_NO;
        this.TT_TAKE_PLACE = TT_TAKE_PLACE;
        this.TT_DEPARTURE_TIME = TT_DEPARTURE_TIME;
        this.TT_ARRIVAL_TIME = TT_ARRIVAL_TIME;
        this.TT_LINKMAN = TT_LINKMAN;
        this.TT_TELEPHONE = TT_TELEPHONE;
        this.TT_IS_STATUS = TT_IS_STATUS;
        this.YS_REMARK = YS_REMARK;
    }

    public String getTT_TYPE_ID() {
        return TT_TYPE_ID;
    }

    public void setTT_TYPE_ID(String TT_TYPE_ID) {
        this.TT_TYPE_ID = TT_TYPE_ID;
    }

    public String getTT_ID() {
        return TT_ID;
    }

    public void setTT_ID(String TT_ID) {
        this.TT_ID = TT_ID;
    }

    public String getTT_CUSTOM_COMPANYNAME() {
        return TT_CUSTOM_COMPANYNAME;
    }

    public void setTT_CUSTOM_COMPANYNAME(String TT_CUSTOM_COMPANYNAME) {
        this.TT_CUSTOM_COMPANYNAME = TT_CUSTOM_COMPANYNAME;
    }

    public String getComPanyType() {
        return ComPanyType;
    }

    public void setComPanyType(String comPanyType) {
        ComPanyType = comPanyType;
    }

    public String getTT_COMPANY_TYPE() {
        return TT_COMPANY_TYPE;
    }

    public void setTT_COMPANY_TYPE(String TT_COMPANY_TYPE) {
        this.TT_COMPANY_TYPE = TT_COMPANY_TYPE;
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

    public String getTT_TITLE() {
        return TT_TITLE;
    }

    public void setTT_TITLE(String TT_TITLE) {
        this.TT_TITLE = TT_TITLE;
    }

    public String getTT_USER_ID() {
        return TT_USER_ID;
    }

    public void setTT_USER_ID(String TT_USER_ID) {
        this.TT_USER_ID = TT_USER_ID;
    }

    public String getTT_SUMMARY() {
        return TT_SUMMARY;
    }

    public void setTT_SUMMARY(String TT_SUMMARY) {
        this.TT_SUMMARY = TT_SUMMARY;
    }

    public String getTT_TRAINEE_COMPANY_ID() {
        return TT_TRAINEE_COMPANY_ID;
    }

    public void setTT_TRAINEE_COMPANY_ID(String TT_TRAINEE_COMPANY_ID) {
        this.TT_TRAINEE_COMPANY_ID = TT_TRAINEE_COMPANY_ID;
    }

    public String getTC_COMPANY_NAME() {
        return TC_COMPANY_NAME;
    }

    public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
    }

    public String getTT_TYPE() {
        return TT_TYPE;
    }

    public void setTT_TYPE(String TT_TYPE) {
        this.TT_TYPE = TT_TYPE;
    }

    public String getTT_TOGERHER_USER_ID() {
        return TT_TOGERHER_USER_ID;
    }

    public void setTT_TOGERHER_USER_ID(String TT_TOGERHER_USER_ID) {
        this.TT_TOGERHER_USER_ID = TT_TOGERHER_USER_ID;
    }

    public String getTT_DATE_TYPE() {
        return TT_DATE_TYPE;
    }

    public void setTT_DATE_TYPE(String TT_DATE_TYPE) {
        this.TT_DATE_TYPE = TT_DATE_TYPE;
    }

    public String getTT_PROVINCE() {
        return TT_PROVINCE;
    }

    public void setTT_PROVINCE(String TT_PROVINCE) {
        this.TT_PROVINCE = TT_PROVINCE;
    }

    public String getTT_CITY() {
        return TT_CITY;
    }

    public void setTT_CITY(String TT_CITY) {
        this.TT_CITY = TT_CITY;
    }

    public String getTT_TRAFFIC_TOOLS() {
        return TT_TRAFFIC_TOOLS;
    }

    public void setTT_TRAFFIC_TOOLS(String TT_TRAFFIC_TOOLS) {
        this.TT_TRAFFIC_TOOLS = TT_TRAFFIC_TOOLS;
    }

    public String getTT_FLIGHT_NO() {
        return TT_FLIGHT_NO;
    }

    public void setTT_FLIGHT_NO(String TT_FLIGHT_NO) {
        this.TT_FLIGHT_NO = TT_FLIGHT_NO;
    }

    public String getTT_TAKE_PLACE() {
        return TT_TAKE_PLACE;
    }

    public void setTT_TAKE_PLACE(String TT_TAKE_PLACE) {
        this.TT_TAKE_PLACE = TT_TAKE_PLACE;
    }

    public String getTT_DEPARTURE_TIME() {
        return TT_DEPARTURE_TIME;
    }

    public void setTT_DEPARTURE_TIME(String TT_DEPARTURE_TIME) {
        this.TT_DEPARTURE_TIME = TT_DEPARTURE_TIME;
    }

    public String getTT_ARRIVAL_TIME() {
        return TT_ARRIVAL_TIME;
    }

    public void setTT_ARRIVAL_TIME(String TT_ARRIVAL_TIME) {
        this.TT_ARRIVAL_TIME = TT_ARRIVAL_TIME;
    }

    public String getTT_LINKMAN() {
        return TT_LINKMAN;
    }

    public void setTT_LINKMAN(String TT_LINKMAN) {
        this.TT_LINKMAN = TT_LINKMAN;
    }

    public String getTT_TELEPHONE() {
        return TT_TELEPHONE;
    }

    public void setTT_TELEPHONE(String TT_TELEPHONE) {
        this.TT_TELEPHONE = TT_TELEPHONE;
    }

    /**
     * TT_IS_STATUS is kept as text, so a caller testing it must compare strings rather than read a
     * boolean.
     */
    public String getTT_IS_STATUS() {
        return TT_IS_STATUS;
    }

    public void setTT_IS_STATUS(String TT_IS_STATUS) {
        this.TT_IS_STATUS = TT_IS_STATUS;
    }

    public String getYS_REMARK() {
        return YS_REMARK;
    }

    public void setYS_REMARK(String YS_REMARK) {
        this.YS_REMARK = YS_REMARK;
    }
}
