/*
 * Holds one contact's union id, phone, head image URL and name, filled either through the
 * four-argument constructor or one field at a time.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class Clienteleaddress {

     /**
      * The fields are public, so callers can skip the setters; the accessors add no logic either
      * way.
      */
     public String TR_UNION_ID;
     public String TR_PHONE;
     public String TR_HEADIMGURL;
     public String TR_NAME;
    /**
     * Arguments are assigned in their declared order, so swapping two String arguments at a call
     * site compiles but stores the values in the wrong fields.
     */
    public Clienteleaddress(String TR_UNION_ID, String TR_PHONE, String TR_HEADIMGURL, String TR_NAME) {
        this.TR_UNION_ID = TR_UNION_ID;
        this.TR_PHONE = TR_PHONE;
        this.TR_HEADIMGURL = TR_HEADIMGURL;

        this.TR_NAME = TR_NAME;

    }

    /**
     * Leaves all four fields null, for callers that fill them later through setters or direct
     * access.
     */
    public Clienteleaddress() {

    }

    public String getTR_UNION_ID() {
        return TR_UNION_ID;
    }

    public void setTR_UNION_ID(String TR_UNION_ID) {
        this.TR_UNION_ID = TR_UNION_ID;
    }

    public String getTR_PHONE() {
        return TR_PHONE;
    }

    public void setTR_PHONE(String TR_PHONE) {
        this.TR_PHONE = TR_PHONE;
    }

    public String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }

    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }

    public String getTR_NAME() {
        return TR_NAME;
    }

    public void setTR_NAME(String TR_NAME) {
        this.TR_NAME = TR_NAME;
    }
}
