/*
 * Carries one record of string values together with a reference to a RepeatBean, all through plain
 * getters and setters with no checks. This class itself does not implement Serializable, so
 * holding a serializable RepeatBean does not make it serializable by Java serialization.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class RepeatDetailBean {
    private String QAR_ID;
    private String QAR_CONTENT;
    private String dates;
    private String QA_ISPUBLIC;
    private String TC_COMPANY_NAME;
    private String TR_NAME;
    private String TR_COMPANY_ID;
    private String TR_HEADIMGURL;
    private String TR_UNION_ID;
    private String rownum;
    /**
     * Several fields here share names with RepeatBean fields, such as TR_NAME and TC_COMPANY_NAME,
     * but they are separate values: setting one here never updates the RepeatBean held in
     * repeatBean. The getter returns that same object, not a copy, and returns null until
     * setRepeatBean is called.
     */
    private RepeatBean repeatBean;

    public RepeatBean getRepeatBean() {
        return repeatBean;
    }

    public void setRepeatBean(RepeatBean repeatBean) {
        this.repeatBean = repeatBean;
    }

    public String getQAR_ID() {
        return QAR_ID;
    }

    public void setQAR_ID(String QAR_ID) {
        this.QAR_ID = QAR_ID;
    }

    public String getQAR_CONTENT() {
        return QAR_CONTENT;
    }

    public void setQAR_CONTENT(String QAR_CONTENT) {
        this.QAR_CONTENT = QAR_CONTENT;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getQA_ISPUBLIC() {
        return QA_ISPUBLIC;
    }

    public void setQA_ISPUBLIC(String QA_ISPUBLIC) {
        this.QA_ISPUBLIC = QA_ISPUBLIC;
    }

    public String getTC_COMPANY_NAME() {
        return TC_COMPANY_NAME;
    }

    public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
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

    public String getTR_COMPANY_ID() {
        return TR_COMPANY_ID;
    }

    public void setTR_COMPANY_ID(String TR_COMPANY_ID) {
        this.TR_COMPANY_ID = TR_COMPANY_ID;
    }

    public String getTR_HEADIMGURL() {
        return TR_HEADIMGURL;
    }

    public void setTR_HEADIMGURL(String TR_HEADIMGURL) {
        this.TR_HEADIMGURL = TR_HEADIMGURL;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }
}
