/*
 * Carries one announcement entry: its id, section name, begin and end dates, section type,
 * address, the registering company user's id and a list image. All eight values are Strings passed
 * straight through getters and setters, so dates come in and go out as unparsed text and nothing
 * here keeps the end date after the begin date. ArticleListData holds instances of this class in
 * two separate lists.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class ArticleAnnouncement {
    // 公告ID
    private String CPS_ID;

    // 公告标题
    private String CPS_SECTION_NAME;

    // 会议开始时间
    private String CPS_BEGIN_DATE;

    // 会议结束时间
    private String CPS_END_DATE;

    // 会议类型
    private String CPS_SECTION_TYPE;

    // 会议地址
    private String CPS_SECTION_ADDRESS;

    // 企业用户注册号
    private String CPS_CR_ID;

    //公告列表图
    private String GV_CONVER_IMAGES;

    /**
     * Every getter returns the stored String unchanged, or null if its setter was never called.
     */
    public String getCPS_ID() {
        return CPS_ID;
    }

    public void setCPS_ID(String CPS_ID) {
        this.CPS_ID = CPS_ID;
    }

    public String getCPS_SECTION_NAME() {
        return CPS_SECTION_NAME;
    }

    public void setCPS_SECTION_NAME(String CPS_SECTION_NAME) {
        this.CPS_SECTION_NAME = CPS_SECTION_NAME;
    }

    public String getCPS_BEGIN_DATE() {
        return CPS_BEGIN_DATE;
    }

    public void setCPS_BEGIN_DATE(String CPS_BEGIN_DATE) {
        this.CPS_BEGIN_DATE = CPS_BEGIN_DATE;
    }

    public String getCPS_END_DATE() {
        return CPS_END_DATE;
    }

    public void setCPS_END_DATE(String CPS_END_DATE) {
        this.CPS_END_DATE = CPS_END_DATE;
    }

    public String getCPS_SECTION_TYPE() {
        return CPS_SECTION_TYPE;
    }

    public void setCPS_SECTION_TYPE(String CPS_SECTION_TYPE) {
        this.CPS_SECTION_TYPE = CPS_SECTION_TYPE;
    }

    public String getCPS_SECTION_ADDRESS() {
        return CPS_SECTION_ADDRESS;
    }

    public void setCPS_SECTION_ADDRESS(String CPS_SECTION_ADDRESS) {
        this.CPS_SECTION_ADDRESS = CPS_SECTION_ADDRESS;
    }

    public String getCPS_CR_ID() {
        return CPS_CR_ID;
    }

    public void setCPS_CR_ID(String CPS_CR_ID) {
        this.CPS_CR_ID = CPS_CR_ID;
    }

    /**
     * The image field's name carries a different prefix from the other seven, so code that matches
     * by name must use GV_CONVER_IMAGES exactly.
     */
    public String getGV_CONVER_IMAGES() {
        return GV_CONVER_IMAGES;
    }

    public void setGV_CONVER_IMAGES(String GV_CONVER_IMAGES) {
        this.GV_CONVER_IMAGES = GV_CONVER_IMAGES;
    }
}
