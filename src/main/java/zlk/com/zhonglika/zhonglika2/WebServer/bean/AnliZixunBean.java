/*
 * Holds one case record as plain text fields, each read and written through a matching getter and
 * setter with no checks or conversion. Every value, including the view and like counts and the
 * publish time, is kept as a String, so callers must parse numbers or dates themselves and must
 * expect null for any field never set.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 案例咨询 案例管理搜索
 */
public class AnliZixunBean {
    /**
     * All ten fields start as null and stay so until their setters are called; nothing here
     * requires an id to be present.
     */
    private String ZAC_ID;//案例id

    /**
     * Holds an address string at the point where ArticleListData's case fields hold a class
     * string; the other nine field names match that class.
     */
    private String ZAC_ADDRESS;
    private String ZAC_TITLE;// 标题
    private String ZAC_ABSTRACT;// 摘要
    private String ZAC_COVER_IMAGE;// 封面图
    private String ZAC_PUBLISH;// 发布时间
    private String ZAC_ACTIVE;// 状态
    /**
     * Views and likes are Strings, so "12" and "3" would join to "123" rather than add to 15
     * unless both are parsed to numbers first.
     */
    private String ZAC_VIEW;// 阅读数
    private String ZAC_LIKE;// 点赞数
    private String ZAC_NG_ID;//精选案例排序

    public String getZAC_ID() {
        return ZAC_ID;
    }

    public void setZAC_ID(String ZAC_ID) {
        this.ZAC_ID = ZAC_ID;
    }

    public String getZAC_ADDRESS() {
        return ZAC_ADDRESS;
    }

    public void setZAC_ADDRESS(String ZAC_ADDRESS) {
        this.ZAC_ADDRESS = ZAC_ADDRESS;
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
