/*
 * Holds eleven String fields behind plain getters and setters, with no logic. Each field is null
 * until set, and each setter stores its argument unchecked. No field is derived from or checked
 * against another.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class MokuaiBean {

    /**
     * Spelled rowNum here, whereas KayouBean uses rownum. The accessor names follow each field's
     * own case, so code moving between the two beans must use the matching spelling.
     */
    private String rowNum;
    private String TC_ID;
    private String WC_Logo;
    private String TC_COMPANY_NAME;
    private String WC_Introduce;
    private String TC_REGION;
    /**
     * The field and both accessors use the spelling Planying. Renaming one without the others
     * breaks the callers that rely on that name.
     */
    private String Planying;
    private String industry;
    /**
     * The three TR_ fields sit beside the TC_ ones in one flat record. Nothing links them or
     * checks that they belong together.
     */
    private String TR_UNION_ID;
    private String TR_NAME;
    private String TR_HEADIMGURL;


    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getTC_ID() {
        return TC_ID;
    }

    public void setTC_ID(String TC_ID) {
        this.TC_ID = TC_ID;
    }

    public String getWC_Logo() {
        return WC_Logo;
    }

    public void setWC_Logo(String WC_Logo) {
        this.WC_Logo = WC_Logo;
    }

    public String getTC_COMPANY_NAME() {
        return TC_COMPANY_NAME;
    }

    public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
    }

    public String getWC_Introduce() {
        return WC_Introduce;
    }

    public void setWC_Introduce(String WC_Introduce) {
        this.WC_Introduce = WC_Introduce;
    }

    public String getTC_REGION() {
        return TC_REGION;
    }

    public void setTC_REGION(String TC_REGION) {
        this.TC_REGION = TC_REGION;
    }

    public String getPlanying() {
        return Planying;
    }

    public void setPlanying(String Planying) {
        this.Planying = Planying;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getTR_UNION_ID() {
        return TR_UNION_ID;
    }

    public void setTR_UNION_ID(String TR_UNION_ID) {
        this.TR_UNION_ID = TR_UNION_ID;
    }

    public String getTR_NAME() {
        return TR_NAME;
    }

    public void setTR_NAME(String TR_NAME) {
        this.TR_NAME = TR_NAME;
    }

    public String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }

    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }




}
