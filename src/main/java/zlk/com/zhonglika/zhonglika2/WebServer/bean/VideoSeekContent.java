/*
 * Holds seven String fields, the OV_ video fields together with NG_ID and NG_NAME, each reachable
 * only through a get/set pair that stores and returns the value unchanged.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class VideoSeekContent {
    /**
     * Declared first but its accessors come last; declaration order has no effect on behaviour, so
     * fields and accessors can be moved freely.
     */
    private String NG_ID;
    private String OV_ID;
    private String OV_TITLE;
    /**
     * A String like the other counts, so "9" compares greater than "10"; convert before numeric
     * use.
     */
    private String OV_PLAY_NUM;
    private String OV_COVER_IMAGE;
    private String OV_MOVIE_URL;
    private String NG_NAME;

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

    public String getNG_NAME() {
        return NG_NAME;
    }

    public void setNG_NAME(String NG_NAME) {
        this.NG_NAME = NG_NAME;
    }

    public String getNG_ID() {
        return NG_ID;
    }

    public void setNG_ID(String NG_ID) {
        this.NG_ID = NG_ID;
    }
}
