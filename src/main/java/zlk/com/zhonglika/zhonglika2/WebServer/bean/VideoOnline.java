/*
 * Holds one video record as six private String fields, each read and written only through its own
 * get/set pair. No constructor is declared, so the implicit one leaves every field null until a
 * setter runs. Setters store values as given, with no checks.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class VideoOnline {
    private String OV_ID;
    private String OV_TITLE;
    /**
     * Kept as text, so ordering by it is lexical: "9" sorts after "10". Parse it before comparing
     * counts.
     */
    private String OV_PLAY_NUM;
    private String OV_COVER_IMAGE;
    private String OV_MOVIE_URL;
    private String OV_NG_ID;

    public String getOV_ID() {
        return OV_ID;
    }

    public void setOV_ID(String OV_ID) {
        this.OV_ID = OV_ID;
    }

    public String getOV_TITLE() {
        return OV_TITLE;
    }

    public void setOV_TITLE(String OV_TITLE) {
        this.OV_TITLE = OV_TITLE;
    }

    public String getOV_PLAY_NUM() {
        return OV_PLAY_NUM;
    }

    public void setOV_PLAY_NUM(String OV_PLAY_NUM) {
        this.OV_PLAY_NUM = OV_PLAY_NUM;
    }

    public String getOV_COVER_IMAGE() {
        return OV_COVER_IMAGE;
    }

    public void setOV_COVER_IMAGE(String OV_COVER_IMAGE) {
        this.OV_COVER_IMAGE = OV_COVER_IMAGE;
    }

    public String getOV_MOVIE_URL() {
        return OV_MOVIE_URL;
    }

    public void setOV_MOVIE_URL(String OV_MOVIE_URL) {
        this.OV_MOVIE_URL = OV_MOVIE_URL;
    }

    public String getOV_NG_ID() {
        return OV_NG_ID;
    }

    public void setOV_NG_ID(String OV_NG_ID) {
        this.OV_NG_ID = OV_NG_ID;
    }
}
