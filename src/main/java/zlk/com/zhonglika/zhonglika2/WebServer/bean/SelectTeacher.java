/*
 * Holds four strings that can be filled at construction or later through setters, each stored and
 * returned unchanged.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class SelectTeacher {
    private String UR_NAME;
    private String TR_UNION_ID;
    private String TR_HEADIMGURL;
    private String UR_USER_ID;

    /**
     * All four parameters are String, so passing them in the wrong order compiles and silently
     * swaps values; the order is UR_NAME, TR_UNION_ID, TR_HEADIMGURL, UR_USER_ID.
     */
    public SelectTeacher(String UR_NAME, String TR_UNION_ID, String TR_HEADIMGURL, String UR_USER_ID) {
        this.UR_NAME = UR_NAME;
        this.TR_UNION_ID = TR_UNION_ID;
        this.TR_HEADIMGURL = TR_HEADIMGURL;
        this.UR_USER_ID = UR_USER_ID;
    }

    /**
     * Leaves every field null so values can be set one at a time.
     */
    public SelectTeacher() {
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
