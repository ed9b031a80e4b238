/*
 * Carries eleven string values in one mutable object, each exposed through a getter and setter
 * that store and return the reference unchanged. No field is validated or converted, every field
 * is null on a new instance, and no setter touches any other field, so callers set only the values
 * they have.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class QytjBean {
    private String WC_ID;
    private String WC_TC_ID;
    private String WC_Name;
    private String WC_Logo;
    private String WC_Introduce;
    private String TC_REGION;
    private String Planying;
    private String industry;
    private String TR_UNION_ID;
    private String TR_NAME;
    private String TR_HEADIMGURL;

    public String getWC_ID() {
        return WC_ID;
    }

    public void setWC_ID(String WC_ID) {
        this.WC_ID = WC_ID;
    }

    public String getWC_TC_ID() {
        return WC_TC_ID;
    }

    public void setWC_TC_ID(String WC_TC_ID) {
        this.WC_TC_ID = WC_TC_ID;
    }

    public String getWC_Name() {
        return WC_Name;
    }

    public void setWC_Name(String WC_Name) {
        this.WC_Name = WC_Name;
    }

    public String getWC_Logo() {
        return WC_Logo;
    }

    public void setWC_Logo(String WC_Logo) {
        this.WC_Logo = WC_Logo;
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

    public void setPlanying(String planying) {
        // The parameter is lowercase planying, so the unqualified Planying on the left resolves to
        // the field; renaming the parameter to Planying would turn this into a self-assignment of
        // the parameter, and the field would stay null.
        Planying = planying;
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
