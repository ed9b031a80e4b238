/*
 * Carries twenty string values for one record, each with a getter and setter that store and return
 * the reference unchanged. No value is parsed, validated or derived from another: date-named
 * fields, flag-named fields and shenqingzongshu are all just strings, and every field stays null
 * until its setter runs. Accessor order differs from field order, so look members up by name
 * rather than by position.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class SidonghuiBean {
    private String ATY_ID;
    private String ATY_ACTIVE;
    /**
     * ATY_SIGN_BEGIN_DATE and ATY_SIGN_END_DATE are never compared here, so a begin value later
     * than the end value is accepted; any ordering must be kept by whoever fills the bean.
     */
    private String ATY_SIGN_BEGIN_DATE;
    private String ATY_SIGN_END_DATE;
    private String shenqingzongshu;
    private String times;
    private String checkshenqing;
    private String ATY_NT_ID;
    /**
     * ATY_NT_ID1 is independent of ATY_NT_ID: each has its own accessors, and setting one never
     * copies to or clears the other.
     */
    private String ATY_NT_ID1;
    private String ATY_TITLE;
    /**
     * As with the sign fields, ATY_START_DATE and ATY_END_DATE are stored as given, with no check
     * that the start precedes the end.
     */
    private String ATY_START_DATE;
    private String ATY_END_DATE;
    private String ATY_ADDRESS;
    private String ATY_COVER_IMAGE;
    private String ATY_ABSTRACT;
    /**
     * The ATY_IS_ fields are strings, not booleans, so any value, including null or empty, is
     * accepted, and callers must agree on what they contain.
     */
    private String ATY_IS_SHARED;
    private String ATY_IS_EGISTER;
    private String ATY_IS_FAVORITE;
    /**
     * checkshoucang and ATY_IS_FAVORITE, like checkshenqing and ATY_IS_EGISTER, are set
     * independently; nothing here keeps either pair in step.
     */
    private String checkshoucang;
    private String ATY_LAST_UPDATE_DATE;

    public String getATY_ID() {
        return ATY_ID;
    }

    public void setATY_ID(String ATY_ID) {
        this.ATY_ID = ATY_ID;
    }

    public String getCheckshenqing() {
        return checkshenqing;
    }

    public void setCheckshenqing(String checkshenqing) {
        this.checkshenqing = checkshenqing;
    }

    public String getCheckshoucang() {
        return checkshoucang;
    }

    public void setCheckshoucang(String checkshoucang) {
        this.checkshoucang = checkshoucang;
    }

    public String getShenqingzongshu() {
        return shenqingzongshu;
    }

    public void setShenqingzongshu(String shenqingzongshu) {
        this.shenqingzongshu = shenqingzongshu;
    }

    public String getATY_LAST_UPDATE_DATE() {
        return ATY_LAST_UPDATE_DATE;
    }

    public void setATY_LAST_UPDATE_DATE(String ATY_LAST_UPDATE_DATE) {
        this.ATY_LAST_UPDATE_DATE = ATY_LAST_UPDATE_DATE;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getATY_TITLE() {
        return ATY_TITLE;
    }

    public void setATY_TITLE(String ATY_TITLE) {
        this.ATY_TITLE = ATY_TITLE;
    }

    public String getATY_ADDRESS() {
        return ATY_ADDRESS;
    }

    public void setATY_ADDRESS(String ATY_ADDRESS) {
        this.ATY_ADDRESS = ATY_ADDRESS;
    }

    public String getATY_ABSTRACT() {
        return ATY_ABSTRACT;
    }

    public void setATY_ABSTRACT(String ATY_ABSTRACT) {
        this.ATY_ABSTRACT = ATY_ABSTRACT;
    }

    public String getATY_COVER_IMAGE() {
        return ATY_COVER_IMAGE;
    }

    public void setATY_COVER_IMAGE(String ATY_COVER_IMAGE) {
        this.ATY_COVER_IMAGE = ATY_COVER_IMAGE;
    }

    public String getATY_START_DATE() {
        return ATY_START_DATE;
    }

    public void setATY_START_DATE(String ATY_START_DATE) {
        this.ATY_START_DATE = ATY_START_DATE;
    }

    public String getATY_END_DATE() {
        return ATY_END_DATE;
    }

    public void setATY_END_DATE(String ATY_END_DATE) {
        this.ATY_END_DATE = ATY_END_DATE;
    }

    public String getATY_NT_ID() {
        return ATY_NT_ID;
    }

    public void setATY_NT_ID(String ATY_NT_ID) {
        this.ATY_NT_ID = ATY_NT_ID;
    }

    public String getATY_IS_SHARED() {
        return ATY_IS_SHARED;
    }

    public void setATY_IS_SHARED(String ATY_IS_SHARED) {
        this.ATY_IS_SHARED = ATY_IS_SHARED;
    }

    public String getATY_IS_EGISTER() {
        return ATY_IS_EGISTER;
    }

    public void setATY_IS_EGISTER(String ATY_IS_EGISTER) {
        this.ATY_IS_EGISTER = ATY_IS_EGISTER;
    }

    public String getATY_IS_FAVORITE() {
        return ATY_IS_FAVORITE;
    }

    public void setATY_IS_FAVORITE(String ATY_IS_FAVORITE) {
        this.ATY_IS_FAVORITE = ATY_IS_FAVORITE;
    }

    public String getATY_ACTIVE() {
        return ATY_ACTIVE;
    }

    public void setATY_ACTIVE(String ATY_ACTIVE) {
        this.ATY_ACTIVE = ATY_ACTIVE;
    }

    public String getATY_SIGN_BEGIN_DATE() {
        return ATY_SIGN_BEGIN_DATE;
    }

    public void setATY_SIGN_BEGIN_DATE(String ATY_SIGN_BEGIN_DATE) {
        this.ATY_SIGN_BEGIN_DATE = ATY_SIGN_BEGIN_DATE;
    }

    public String getATY_SIGN_END_DATE() {
        return ATY_SIGN_END_DATE;
    }

    public void setATY_SIGN_END_DATE(String ATY_SIGN_END_DATE) {
        this.ATY_SIGN_END_DATE = ATY_SIGN_END_DATE;
    }

    public String getATY_NT_ID1() {
        return ATY_NT_ID1;
    }

    public void setATY_NT_ID1(String ATY_NT_ID1) {
        this.ATY_NT_ID1 = ATY_NT_ID1;
    }
}
