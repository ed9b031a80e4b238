/*
 * Holds one AC_ record as ten String fields, nine with the AC_ prefix plus commentCount, each
 * behind a get/set pair. Accessors are not in field order, and nothing links fields to each other,
 * so setting one never changes another. No constructor is declared, so an instance starts with
 * every field null.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class WenZhangItemBean {
    private String AC_ID;
    private String AC_TITLE;
    private String AC_ABSTRACT;
    private String AC_COVER_IMAGE;
    private String AC_ATY_ID;
    /**
     * AC_ACTIVE, AC_STATUS and AC_IS_INVITE are all Strings, so any test on them must compare text
     * and first handle null.
     */
    private String AC_ACTIVE;
    private String AC_STATUS;
    private String AC_VIEW_NUMBER;
    private String AC_IS_INVITE;
    /**
     * Like AC_VIEW_NUMBER, a count kept as text: "12" sorts before "9" in string order, so parse
     * before sorting or adding.
     */
    private String commentCount;

    public String getAC_ID() {
        return AC_ID;
    }

    public void setAC_ID(String AC_ID) {
        this.AC_ID = AC_ID;
    }

    public String getAC_TITLE() {
        return AC_TITLE;
    }

    public void setAC_TITLE(String AC_TITLE) {
        this.AC_TITLE = AC_TITLE;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getAC_IS_INVITE() {
        return AC_IS_INVITE;
    }

    public void setAC_IS_INVITE(String AC_IS_INVITE) {
        this.AC_IS_INVITE = AC_IS_INVITE;
    }

    public String getAC_ABSTRACT() {
        return AC_ABSTRACT;
    }

    public void setAC_ABSTRACT(String AC_ABSTRACT) {
        this.AC_ABSTRACT = AC_ABSTRACT;
    }

    public String getAC_COVER_IMAGE() {
        return AC_COVER_IMAGE;
    }

    public void setAC_COVER_IMAGE(String AC_COVER_IMAGE) {
        this.AC_COVER_IMAGE = AC_COVER_IMAGE;
    }

    public String getAC_ATY_ID() {
        return AC_ATY_ID;
    }

    public void setAC_ATY_ID(String AC_ATY_ID) {
        this.AC_ATY_ID = AC_ATY_ID;
    }

    public String getAC_ACTIVE() {
        return AC_ACTIVE;
    }

    public void setAC_ACTIVE(String AC_ACTIVE) {
        this.AC_ACTIVE = AC_ACTIVE;
    }

    public String getAC_STATUS() {
        return AC_STATUS;
    }

    public void setAC_STATUS(String AC_STATUS) {
        this.AC_STATUS = AC_STATUS;
    }

    public String getAC_VIEW_NUMBER() {
        return AC_VIEW_NUMBER;
    }

    public void setAC_VIEW_NUMBER(String AC_VIEW_NUMBER) {
        this.AC_VIEW_NUMBER = AC_VIEW_NUMBER;
    }
}
