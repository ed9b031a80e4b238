/*
 * Links one article image record to its parent article id and holds a cover image string with a
 * list of ArticleData_item entries, all stored and returned as given. ArticleListData keeps these
 * records in its ArticleData_data list.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class ArticleData {
    private String AD_ID;  //ID

    private String AD_URL;  //地址
    private String AD_NT_ID;  //所属文章ID
    private String AD_COVER_IMAGE;  //封面图片
    /**
     * The list is kept by reference and is null until setImgdata is called; nothing here ties its
     * contents to AD_COVER_IMAGE.
     */
    private List<ArticleData_item> imgdata;   //封面图片list数据
    public List<ArticleData_item> getImgdata() {
        return imgdata;
    }

    public void setImgdata(List<ArticleData_item> imgdata) {
        this.imgdata = imgdata;
    }
    public String getAD_ID() {
        return AD_ID;
    }

    public void setAD_ID(String AD_ID) {
        this.AD_ID = AD_ID;
    }

    public String getAD_URL() {
        return AD_URL;
    }

    public void setAD_URL(String AD_URL) {
        this.AD_URL = AD_URL;
    }

    public String getAD_NT_ID() {
        return AD_NT_ID;
    }

    public void setAD_NT_ID(String AD_NT_ID) {
        this.AD_NT_ID = AD_NT_ID;
    }

    public String getAD_COVER_IMAGE() {
        return AD_COVER_IMAGE;
    }

    public void setAD_COVER_IMAGE(String AD_COVER_IMAGE) {
        this.AD_COVER_IMAGE = AD_COVER_IMAGE;
    }
}
