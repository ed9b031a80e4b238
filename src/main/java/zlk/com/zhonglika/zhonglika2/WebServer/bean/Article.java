/*
 * Describes one article for a list view: scalar fields for id, title, date, style, covers, view
 * count, campaign number and active flag, plus lists of banners and grid cells. Every scalar is a
 * String, so the active flag is compared as text ("0" or "1" per its comment) and counts must be
 * parsed before any arithmetic. Accessors only store and return references, with no copying,
 * defaulting or validation, and any field never set reads as null.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.ArrayList;

public class Article {

    // 文章id
    private String AC_ID;

    private String AC_TITLE;
    private String AC_LAST_UPDATE_DATE;  //发布时间
    private String AC_STYLE;  //缩图样式
    private String AC_COVER_IMAGE;  //封面图片
    private String AC_VIEW_NUMBER;  //阅读数
    private String AC_ATY_ID;    //推广活动编号
    private String AC_ACTIVE;    //是否激活 0未激活  1激活

    /**
     * Row number is kept as text, like the other numeric fields.
     */
    private String rowNum;

    /**
     * Banners and grids are stored by reference, so a list changed after it is set is seen by
     * later getter calls; either may be null when nothing was set.
     */
    private ArrayList<Home_Banner> banners;

    private ArrayList<ArticleGrid> articleGrids;  //适用于多文章样式
    /**
     * The second and third covers are separate fields beside AC_COVER_IMAGE, each set and read on
     * its own and each null until set.
     */
    private String AC_COVER_IMAGE2;  //封面图片2
    private String AC_COVER_IMAGE3;  //封面图片3

    /**
     * Comment count is a String too; it is set separately from the view count, and neither is
     * derived from the other here.
     */
    private String commentCount;    //评论数量

    public ArrayList<Home_Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Home_Banner> banners) {
        this.banners = banners;
    }

    public ArrayList<ArticleGrid> getArticleGrids() {
        return articleGrids;
    }

    public void setArticleGrids(ArrayList<ArticleGrid> articleGrids) {
        this.articleGrids = articleGrids;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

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

    public String getAC_LAST_UPDATE_DATE() {
        return AC_LAST_UPDATE_DATE;
    }

    public void setAC_LAST_UPDATE_DATE(String AC_LAST_UPDATE_DATE) {
        this.AC_LAST_UPDATE_DATE = AC_LAST_UPDATE_DATE;
    }

    public String getAC_STYLE() {
        return AC_STYLE;
    }

    public void setAC_STYLE(String AC_STYLE) {
        this.AC_STYLE = AC_STYLE;
    }

    public String getAC_COVER_IMAGE() {
        return AC_COVER_IMAGE;
    }

    public void setAC_COVER_IMAGE(String AC_COVER_IMAGE) {
        this.AC_COVER_IMAGE = AC_COVER_IMAGE;
    }

    public String getAC_VIEW_NUMBER() {
        return AC_VIEW_NUMBER;
    }

    public void setAC_VIEW_NUMBER(String AC_VIEW_NUMBER) {
        this.AC_VIEW_NUMBER = AC_VIEW_NUMBER;
    }

    public String getAC_ATY_ID() {
        return AC_ATY_ID;
    }

    public void setAC_ATY_ID(String AC_ATY_ID) {
        this.AC_ATY_ID = AC_ATY_ID;
    }

    public String getAC_ACTIVE() {
        return AC_ACTIVE;
    }

    public void setAC_ACTIVE(String AC_ACTIVE) {
        this.AC_ACTIVE = AC_ACTIVE;
    }

    public String getAC_COVER_IMAGE2() {
        return AC_COVER_IMAGE2;
    }

    public void setAC_COVER_IMAGE2(String AC_COVER_IMAGE2) {
        this.AC_COVER_IMAGE2 = AC_COVER_IMAGE2;
    }

    public String getAC_COVER_IMAGE3() {
        return AC_COVER_IMAGE3;
    }

    public void setAC_COVER_IMAGE3(String AC_COVER_IMAGE3) {
        this.AC_COVER_IMAGE3 = AC_COVER_IMAGE3;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }
}
