/*
 * Holds one course video entry from a list response: paging row number, id, title, play count,
 * cover image, movie address, class, column name and id, plus a list of VideoBannerImage items.
 * Numbers such as rowNum and OV_PLAY_NUM are kept as text, so sorting or arithmetic needs parsing
 * first.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class VideoListData {
    /*rowNum	数据分页
    OV_ID	视频编号      课程编号
    OV_TITLE	视频标题
    OV_PLAY_NUM	播放次数
    OV_COVER_IMAGE	视频封面
    OV_MOVIE_URL	视频地址*/
    private String rowNum;
    private String OV_ID;
    private String OV_TITLE;
    private String OV_PLAY_NUM;
    private String OV_COVER_IMAGE;
    private String OV_MOVIE_URL;
    /**
     * OV_CLASS and the NG_ fields below are not in the column list above.
     */
    private String OV_CLASS;
    private String NG_NAME;
    private String NG_ID;
    private List<VideoBannerImage> VB_data;

    public String getOV_CLASS() {
        return OV_CLASS;
    }

    public void setOV_CLASS(String OV_CLASS) {
        this.OV_CLASS = OV_CLASS;
    }

    public List<VideoBannerImage> getVB_data() {
        return VB_data;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and the getter returns that same
     * reference, so changes made through either side show in both; null stays null.
     */
    public void setVB_data(List<VideoBannerImage> VB_data) {
        this.VB_data = VB_data;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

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
