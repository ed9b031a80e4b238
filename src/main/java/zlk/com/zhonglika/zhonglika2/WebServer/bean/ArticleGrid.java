/*
 * Represents one cell in a multi-article layout and reuses eight field names from Article: id,
 * title, date, style, cover, comment count, campaign number and active flag. Article keeps these
 * cells in its articleGrids list. A cell has no view count or extra covers, and every value is an
 * unchecked String.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class ArticleGrid {
    private String AC_ID;  //ID
    private String AC_TITLE;  //标题
    private String AC_LAST_UPDATE_DATE;  //日期
    private String AC_STYLE;  //缩图样式
    private String AC_COVER_IMAGE;  //封面图片
    /**
     * Comment count is text and must be parsed before any arithmetic, as in Article.
     */
    private String commentCount;    //评论数量
    private String AC_ATY_ID;    //推广活动编号
    /**
     * The flag is text, so a check must compare it with "1" or "0" rather than with a number; a
     * null value, left when the setter is never called, matches neither.
     */
    private String AC_ACTIVE;    //是否激活 0未激活  1激活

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

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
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
}
