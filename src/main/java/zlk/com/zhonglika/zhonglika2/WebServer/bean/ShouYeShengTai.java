/*
 * Carries seven string values in one mutable object, each read and written through a getter and
 * setter that pass the reference through unchanged, with every field null until set.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class ShouYeShengTai {
    private String AC_ID;
    /**
     * AC_LAST_UPDATE_DATE is a plain string, with no parsing or format check.
     */
    private String AC_LAST_UPDATE_DATE;
    private String AC_TITLE;
    private String ATY_ABSTRACT;
    /**
     * readNum is stored as a string, so counting or sorting by it needs parsing by the caller, and
     * nothing here rejects a non-numeric value.
     */
    private String readNum;
    private String type;

    private String img;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAC_ID() {
        return AC_ID;
    }

    public void setAC_ID(String AC_ID) {
        this.AC_ID = AC_ID;
    }

    public String getAC_LAST_UPDATE_DATE() {
        return AC_LAST_UPDATE_DATE;
    }

    public void setAC_LAST_UPDATE_DATE(String AC_LAST_UPDATE_DATE) {
        this.AC_LAST_UPDATE_DATE = AC_LAST_UPDATE_DATE;
    }

    public String getAC_TITLE() {
        return AC_TITLE;
    }

    public void setAC_TITLE(String AC_TITLE) {
        this.AC_TITLE = AC_TITLE;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getATY_ABSTRACT() {
        return ATY_ABSTRACT;
    }

    public void setATY_ABSTRACT(String ATY_ABSTRACT) {
        this.ATY_ABSTRACT = ATY_ABSTRACT;
    }
}
