/*
 * Holds six public String fields, reachable directly or through matching getters and setters. They
 * are filled either by the six-argument constructor or one by one after the empty constructor,
 * with no checks in either path.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class Member_list  {
    public String TR_UNION_ID;
    public String TR_NAME;
    public String TR_PHONE;
    public String TR_COMPANY_ID;
    public String TR_POSITION;
    public String TR_HEADIMGURL;

    /**
     * All six parameters are Strings, so passing them in the wrong order still compiles and
     * silently swaps values. The order is TR_UNION_ID, TR_NAME, TR_PHONE, TR_COMPANY_ID,
     * TR_POSITION, TR_HEADIMGURL, the same as the field declarations.
     */
    public Member_list(String TR_UNION_ID, String TR_NAME, String TR_PHONE, String TR_COMPANY_ID, String TR_POSITION, String TR_HEADIMGURL) {
        this.TR_UNION_ID = TR_UNION_ID;
        this.TR_NAME = TR_NAME;
        this.TR_PHONE = TR_PHONE;
        this.TR_COMPANY_ID = TR_COMPANY_ID;
        this.TR_POSITION = TR_POSITION;
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }
    /**
     * Leaves every field null until it is set directly or through a setter.
     */
    public Member_list(){

    }
    public String getTR_UNION_ID() {
        return TR_UNION_ID;
    }

    public void setTR_UNION_ID(String TR_UNION_ID) {
        this.TR_UNION_ID = TR_UNION_ID;
    }

    public String getTR_NAME() {
        return TR_NAME;
    }

    public void setTR_NAME(String TR_NAME) {
        this.TR_NAME = TR_NAME;
    }

    public String getTR_PHONE() {
        return TR_PHONE;
    }

    public void setTR_PHONE(String TR_PHONE) {
        this.TR_PHONE = TR_PHONE;
    }

    public String getTR_COMPANY_ID() {
        return TR_COMPANY_ID;
    }

    public void setTR_COMPANY_ID(String TR_COMPANY_ID) {
        this.TR_COMPANY_ID = TR_COMPANY_ID;
    }

    public String getTR_POSITION() {
        return TR_POSITION;
    }

    public void setTR_POSITION(String TR_POSITION) {
        this.TR_POSITION = TR_POSITION;
    }

    public String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }

    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }
}
