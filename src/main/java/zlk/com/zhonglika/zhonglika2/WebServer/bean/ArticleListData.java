/*
 * Serves as one list row that can carry several kinds of content at once: a tag, count and row
 * number, a case search bean, two announcement lists, a video list, an article image list, and a
 * flat set of case fields. Nothing here chooses among these; each member is independent and is
 * stored and returned without copying or checks. Any member not set is null, so a reader must know
 * which members a given row fills. The ten flat case fields mirror AnliZixunBean, except that
 * ZAC_CLASS takes the place of ZAC_ADDRESS.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.ArrayList;

public class ArticleListData {
    /**
     * Tag and count are free text; count is not computed from the size of any list here.
     */
    private String tag;
    private String count;

    private String rowNum;
    /**
     * 案例咨询 使用 搜索bean
     */
    private AnliZixunBean anliZixunBean;//案例 列表和搜索
    private ArrayList<ArticleAnnouncement> ArticleAnnouncement_data;//产品公告
    /**
     * A second list of the same element type with its own accessor pair; filling one never fills
     * the other.
     */
    private ArrayList<ArticleAnnouncement> MarticleAnnouncement;//产品公告
    private ArrayList<VideoBarDate> VideoBarDate_data;//视频数据
    /**
     * Each ArticleData holds its own image item list, so this field gives two levels of lists.
     */
    private ArrayList<ArticleData> ArticleData_data;//文章 图片数据

    /**
     * 案例咨询 案例分类
     */
    private String ZAC_ID;//案例id
    /**
     * A class string sits here where AnliZixunBean has an address string.
     */
    private String ZAC_CLASS;
    private String ZAC_TITLE;// 标题
    private String ZAC_ABSTRACT;// 摘要
    private String ZAC_COVER_IMAGE;// 封面图
    private String ZAC_PUBLISH;// 发布时间
    private String ZAC_ACTIVE;// 状态
    private String ZAC_VIEW;// 阅读数
    private String ZAC_LIKE;// 点赞数
    private String ZAC_NG_ID;//精选案例排序

    public AnliZixunBean getAnliZixunBean() {
        return anliZixunBean;
    }

    public void setAnliZixunBean(AnliZixunBean anliZixunBean) {
        this.anliZixunBean = anliZixunBean;
    }

    public ArrayList<ArticleData> getArticleData_data() {
        return ArticleData_data;
    }

    /**
     * Needs no this prefix because the parameter name differs from the field name in the case of
     * its first letter; the other list setters here work the same way.
     */
    public void setArticleData_data(ArrayList<ArticleData> articleData_data) {
        ArticleData_data = articleData_data;
    }

    public ArrayList<VideoBarDate> getVideoBarDate_data() {
        return VideoBarDate_data;
    }

    public void setVideoBarDate_data(ArrayList<VideoBarDate> videoBarDate_data) {
        VideoBarDate_data = videoBarDate_data;
    }

    public ArrayList<ArticleAnnouncement> getArticleAnnouncement_data() {
        return ArticleAnnouncement_data;
    }

    public void setArticleAnnouncement_data(ArrayList<ArticleAnnouncement> articleAnnouncement_data) {
        ArticleAnnouncement_data = articleAnnouncement_data;
    }

    public ArrayList<ArticleAnnouncement> getMarticleAnnouncement() {
        return MarticleAnnouncement;
    }

    public void setMarticleAnnouncement(ArrayList<ArticleAnnouncement> marticleAnnouncement) {
        MarticleAnnouncement = marticleAnnouncement;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getZAC_ID() {
        return ZAC_ID;
    }

    public void setZAC_ID(String ZAC_ID) {
        this.ZAC_ID = ZAC_ID;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getZAC_CLASS() {
        return ZAC_CLASS;
    }

    public void setZAC_CLASS(String ZAC_CLASS) {
        this.ZAC_CLASS = ZAC_CLASS;
    }

    public String getZAC_TITLE() {
        return ZAC_TITLE;
    }

    public void setZAC_TITLE(String ZAC_TITLE) {
        this.ZAC_TITLE = ZAC_TITLE;
    }

    public String getZAC_ABSTRACT() {
        return ZAC_ABSTRACT;
    }

    public void setZAC_ABSTRACT(String ZAC_ABSTRACT) {
        this.ZAC_ABSTRACT = ZAC_ABSTRACT;
    }

    public String getZAC_COVER_IMAGE() {
        return ZAC_COVER_IMAGE;
    }

    public void setZAC_COVER_IMAGE(String ZAC_COVER_IMAGE) {
        this.ZAC_COVER_IMAGE = ZAC_COVER_IMAGE;
    }

    public String getZAC_PUBLISH() {
        return ZAC_PUBLISH;
    }

    public void setZAC_PUBLISH(String ZAC_PUBLISH) {
        this.ZAC_PUBLISH = ZAC_PUBLISH;
    }

    public String getZAC_ACTIVE() {
        return ZAC_ACTIVE;
    }

    public void setZAC_ACTIVE(String ZAC_ACTIVE) {
        this.ZAC_ACTIVE = ZAC_ACTIVE;
    }

    public String getZAC_VIEW() {
        return ZAC_VIEW;
    }

    public void setZAC_VIEW(String ZAC_VIEW) {
        this.ZAC_VIEW = ZAC_VIEW;
    }

    public String getZAC_LIKE() {
        return ZAC_LIKE;
    }

    public void setZAC_LIKE(String ZAC_LIKE) {
        this.ZAC_LIKE = ZAC_LIKE;
    }

    public String getZAC_NG_ID() {
        return ZAC_NG_ID;
    }

    public void setZAC_NG_ID(String ZAC_NG_ID) {
        this.ZAC_NG_ID = ZAC_NG_ID;
    }
}
