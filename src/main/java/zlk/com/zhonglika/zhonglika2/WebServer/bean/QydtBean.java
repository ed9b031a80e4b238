/*
 * Holds six String values, each set and read through direct accessors. Only the implicit
 * no-argument constructor exists, so each field is null until set, and no value is validated.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class QydtBean {

    private String NAC_ID;
    private String NAC_COVER_IMAGE;
    private String WC_Name;
    private String NAC_TITLE;
    private String NAC_CREATE_DATE;
    /**
     * commentCount is text, not a number: a caller adding to it must parse it first, and
     * Integer.parseInt throws NumberFormatException on null or on text that is not a whole number.
     */
    private String commentCount;

    public String getNAC_ID() {
        return NAC_ID;
    }

    public void setNAC_ID(String NAC_ID) {
        this.NAC_ID = NAC_ID;
    }

    public String getNAC_COVER_IMAGE() {
        return NAC_COVER_IMAGE;
    }

    public void setNAC_COVER_IMAGE(String NAC_COVER_IMAGE) {
        this.NAC_COVER_IMAGE = NAC_COVER_IMAGE;
    }

    public String getWC_Name() {
        return WC_Name;
    }

    public void setWC_Name(String WC_Name) {
        this.WC_Name = WC_Name;
    }

    public String getNAC_TITLE() {
        return NAC_TITLE;
    }

    public void setNAC_TITLE(String NAC_TITLE) {
        this.NAC_TITLE = NAC_TITLE;
    }

    public String getNAC_CREATE_DATE() {
        return NAC_CREATE_DATE;
    }

    public void setNAC_CREATE_DATE(String NAC_CREATE_DATE) {
        this.NAC_CREATE_DATE = NAC_CREATE_DATE;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

}
