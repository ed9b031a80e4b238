/*
 * Describes one person entry in a department contact list, holding union id, user id, department
 * id, phone, head image URL and name. An entry is built either empty or with all six values, and
 * CompanyAddressGroupItem collects these entries under a department.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class CompanyAddressChildItem {

    /**
     * The fields are public and mutable, so setters and direct writes have the same effect.
     */
    public String TR_UNION_ID;
    public String UR_USER_ID;
    /**
     * The department id is stored on each entry and is not checked against the DP_ID of the group
     * that holds the entry.
     */
    public String UR_DEPARTMENT_ID;
     public String TR_PHONE;
     public String TR_HEADIMGURL;
     public String UR_NAME;

    public CompanyAddressChildItem() {
    }

    /**
     * The six String parameters are assigned by position, so passing the phone where the user id
     * belongs compiles and silently swaps the two values.
     */
    public CompanyAddressChildItem(String TR_UNION_ID,String UR_USER_ID,String UR_DEPARTMENT_ID , String TR_PHONE, String TR_HEADIMGURL, String UR_NAME) {
        this.TR_UNION_ID = TR_UNION_ID;
        this.UR_USER_ID = UR_USER_ID;
        this.UR_DEPARTMENT_ID = UR_DEPARTMENT_ID;
        this.TR_PHONE = TR_PHONE;
        this.TR_HEADIMGURL = TR_HEADIMGURL;
        this.UR_NAME = UR_NAME;
    }

    public String getTR_UNION_ID() {
        return TR_UNION_ID;
    }

    public void setTR_UNION_ID(String TR_UNION_ID) {
        this.TR_UNION_ID = TR_UNION_ID;
    }

    public String getUR_USER_ID() {
        return UR_USER_ID;
    }

    public void setUR_USER_ID(String UR_USER_ID) {
        this.UR_USER_ID = UR_USER_ID;
    }

    public String getUR_DEPARTMENT_ID() {
        return UR_DEPARTMENT_ID;
    }

    public void setUR_DEPARTMENT_ID(String UR_DEPARTMENT_ID) {
        this.UR_DEPARTMENT_ID = UR_DEPARTMENT_ID;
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

    public String getUR_NAME() {
        return UR_NAME;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }
}
