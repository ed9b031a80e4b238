/*
 * Carries four String values, each read and written through its own accessor pair without
 * conversion. The implicit no-argument constructor leaves all four null until a setter runs, and
 * TR_HEADIMGURL is stored as plain text.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class QQ_All_Friend {
    private String TR_NAME, TR_HEADIMGURL, UC_APPLY_TU_ID, UC_COMPANY;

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

    public String getUC_APPLY_TU_ID() {
        return UC_APPLY_TU_ID;
    }

    public void setUC_APPLY_TU_ID(String UC_APPLY_TU_ID) {
        this.UC_APPLY_TU_ID = UC_APPLY_TU_ID;
    }

    public String getUC_COMPANY() {
        return UC_COMPANY;
    }

    public void setUC_COMPANY(String UC_COMPANY) {
        this.UC_COMPANY = UC_COMPANY;
    }


}
