/*
 * Gathers one person's profile (union ID, sex, name, head image URL) with their company's ID,
 * name, logo and introduction, a YS_DESC description and a friendship flag, so a single object
 * describes both the person and where they work. It is Serializable, so every field must stay
 * serializable; all are Strings now, and adding a field of a non-serializable type would make
 * serializing the whole object fail.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

public class FriendDetails implements Serializable{
    private String  TR_UNION_ID;
    private String  TR_SEX;
    private String  TR_NAME;
    private String  TC_COMPANY_NAME;
    private String  TR_HEADIMGURL;
    private String YS_DESC;

    /**
     * TC_ID and TC_COMPANY_NAME use the same names and types as in CompanyName, so values from one
     * can be copied into the other field by field.
     */
    private String TC_ID;
    private String WC_Logo;
    private String WC_Introduce;
    /**
     * The friendship state is a String, not a boolean, so callers compare its text; it is null
     * until setIsfriends is called.
     */
    private String isfriends;
    public  String getTR_UNION_ID() {
        return TR_UNION_ID;
    }
    public  void setTR_UNION_ID(String TR_UNION_ID) {
        this.TR_UNION_ID = TR_UNION_ID;
    }
    public  String getTR_SEX() {
        return TR_SEX;
    }
    public  void setTR_SEX(String TR_SEX) {
        this.TR_SEX = TR_SEX;
    }
    public  String getTR_NAME() {
        return TR_NAME;
    }
    public  void setTR_NAME(String TR_NAME) {
        this.TR_NAME = TR_NAME;
    }
    public  String getTC_COMPANY_NAME() {
        return TC_COMPANY_NAME;
    }
    public  void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
    }
    public  String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }
    public  void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }

    public  String getIsfriends() {
        return isfriends;
    }
    public  void setIsfriends(String isfriends) {
        this.isfriends = isfriends;
    }

    public  String getTC_ID() {
        return TC_ID;
    }
    public  void setTC_ID(String TC_ID) {
        this.TC_ID = TC_ID;
    }
    public  String getYS_DESC() {
        return YS_DESC;
    }
    public  void setYS_DESC(String YS_DESC) {
        this.YS_DESC = YS_DESC;
    }
    public  String getWC_Logo() {
        return WC_Logo;
    }
    public  void setWC_Logo(String WC_Logo) {
        this.WC_Logo = WC_Logo;
    }
    public  String getWC_Introduce() {
        return WC_Introduce;
    }
    public  void setWC_Introduce(String WC_Introduce) {
        this.WC_Introduce = WC_Introduce;
    }
}
