/*
 * Holds five String values, each behind one getter and one setter, and has only the implicit
 * no-argument constructor, so every field is null until its setter runs.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class PlayZlKaBean {
    private String AC_ID;
    private String AC_TITLE;
    private String AC_COVER_IMAGE;
    private String AC_LAST_UPDATE_DATE;
    /**
     * Values are neither checked nor trimmed on set, and AC_LAST_UPDATE_DATE stays unparsed text,
     * so null and empty values pass through to readers unchanged.
     */
    private String AC_ABSTRACT;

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

    public String getAC_COVER_IMAGE() {
        return AC_COVER_IMAGE;
    }

    public void setAC_COVER_IMAGE(String AC_COVER_IMAGE) {
        this.AC_COVER_IMAGE = AC_COVER_IMAGE;
    }

    public String getAC_LAST_UPDATE_DATE() {
        return AC_LAST_UPDATE_DATE;
    }

    public void setAC_LAST_UPDATE_DATE(String AC_LAST_UPDATE_DATE) {
        this.AC_LAST_UPDATE_DATE = AC_LAST_UPDATE_DATE;
    }

    public String getAC_ABSTRACT() {
        return AC_ABSTRACT;
    }

    public void setAC_ABSTRACT(String AC_ABSTRACT) {
        this.AC_ABSTRACT = AC_ABSTRACT;
    }
}
