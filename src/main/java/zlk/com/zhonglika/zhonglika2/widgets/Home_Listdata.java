/*
 * Carries one home-list row as plain fields with accessors and no logic; a row can hold article
 * fields, the banner list or the grid list, and nothing here enforces which.
 */
package zlk.com.zhonglika.zhonglika2.widgets;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Griddate;

/**
 * 首页列表的一行：文章数据（ID、type、title、Time、images、ReadNum、commentCount、
 * TR_HEADIMGURL、UR_NAME），或顶部轮播图 img_datas / 网格 mgrid_datas。
 */
public class Home_Listdata {
    private String ID;
    private String type;
    private String title;
    /**
     * Capitalised, so its setter assigns Time = time without using this.
     */
    private String Time;
    private String images;
    /**
     * Counts and times are kept as strings as received; no parsing happens here.
     */
    private String ReadNum;
    private String commentCount;
    private String TR_HEADIMGURL;
    private String UR_NAME;
    private List<Home_Banner> img_datas;     //轮播图数据
    private List<Home_Griddate> mgrid_datas; //网格数据

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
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

    public void setTime(String time) {
        Time = time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getReadNum() {
        return ReadNum;
    }

    public void setReadNum(String readNum) {
        ReadNum = readNum;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * TR_HEADIMGURL and UR_NAME have setters only in this class.
     */
    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    /**
     * The list reference is stored and returned as it is, so changes the caller makes to the list
     * show through here.
     */
    public List<Home_Banner> getImg_datas() {
        return img_datas;
    }

    public void setImg_datas(List<Home_Banner> img_datas) {
        this.img_datas = img_datas;
    }

    public void setMgrid_datas(List<Home_Griddate> mgrid_datas) {
        this.mgrid_datas = mgrid_datas;
    }
}
