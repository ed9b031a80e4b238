/*
 * Holds eleven String fields for one entry: video link and class, type, title, time, read count,
 * teacher name and head image, images, NG_ID and ZAC_ID. Each has a get/set pair; no constructor
 * is declared, so everything is null until set.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class ZlZSBean {
    private String NG_ID;
    private String OV_MOVIE_URL;//视频点击链接
    private String OV_CLASS;
    private String type;
    private String title;//标题
    private String Time;
    private String ReadNum;
    private String UR_NAME;//老师姓名
    private String TR_HEADIMGURL;//老师头像
    private String images;
    private String ZAC_ID;

    public String getZAC_ID() {
        return ZAC_ID;
    }

    public void setZAC_ID(String ZAC_ID) {
        this.ZAC_ID = ZAC_ID;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return Time;
    }

    /**
     * Parameter time and field Time differ only in case, so they are separate names and the plain
     * assignment reaches the field; renaming the parameter to Time would shadow it and turn this
     * into a self-assignment.
     */
    public void setTime(String time) {
        Time = time;
    }

    public String getOV_CLASS() {
        return OV_CLASS;
    }

    public void setOV_CLASS(String OV_CLASS) {
        this.OV_CLASS = OV_CLASS;
    }

    /**
     * JavaBeans property names follow the getters, so this one is "readNum" and getTime's is
     * "time", even though the fields are ReadNum and Time.
     */
    public String getReadNum() {
        return ReadNum;
    }

    public void setReadNum(String readNum) {
        ReadNum = readNum;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getUR_NAME() {
        return UR_NAME;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    public String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }

    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }

    public String getOV_MOVIE_URL() {
        return OV_MOVIE_URL;
    }

    public void setOV_MOVIE_URL(String OV_MOVIE_URL) {
        this.OV_MOVIE_URL = OV_MOVIE_URL;
    }

    public String getNG_ID() {
        return NG_ID;
    }

    public void setNG_ID(String NG_ID) {
        this.NG_ID = NG_ID;
    }
}
