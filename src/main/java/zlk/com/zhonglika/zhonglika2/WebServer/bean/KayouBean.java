/*
 * Holds one record of twelve String fields plus a list of nested AnswerListBean records. There is
 * no logic beyond plain getters and setters. Each setter stores its argument as given, including
 * null, and each getter returns the stored value, so every field is null until it is set. The
 * outer record and its answers are joined only by the AnswerList reference. Nothing here checks
 * that an answer's QA_Q_ID matches the outer Q_ID, or that its RowNo values are unique or in
 * order.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class KayouBean {

    private String Q_ID;
    private String TR_UNION_ID;
    private String TR_NAME;
    private String TR_HEADIMGURL;
    private String TR_COMPANY_ID;
    private String TC_COMPANY_NAME;
    private String Q_TITLE;
    private String QT_NAME;
    /**
     * Unlike most fields here, this one and rownum are lower case, and their accessors are
     * getDates/setDates and getRownum/setRownum. Renaming a field means renaming its accessor pair
     * too, or callers stop compiling.
     */
    private String dates;
    /**
     * Kept as a String like every other field. Nothing here parses or range-checks it, so a caller
     * that needs another type must convert it and handle null or unexpected text itself.
     */
    private String Q_REPLYNUM;
    private String Q_ISPUBLIC;
    private String rownum;

    /**
     * Null until setAnswerList is called. Null and an empty list are different states, so code
     * that iterates the getter's result must allow for both.
     */
    private List<AnswerListBean> AnswerList;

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

    public String getTR_COMPANY_ID() {
        return TR_COMPANY_ID;
    }

    public void setTR_COMPANY_ID(String TR_COMPANY_ID) {
        this.TR_COMPANY_ID = TR_COMPANY_ID;
    }

    public String getTC_COMPANY_NAME() {
        return TC_COMPANY_NAME;
    }

    public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
        this.TC_COMPANY_NAME = TC_COMPANY_NAME;
    }

    public String getQ_ID() {
        return Q_ID;
    }

    public void setQ_ID(String Q_ID) {
        this.Q_ID = Q_ID;
    }

    public String getQ_TITLE() {
        return Q_TITLE;
    }

    public void setQ_TITLE(String Q_TITLE) {
        this.Q_TITLE = Q_TITLE;
    }

    public String getQT_NAME() {
        return QT_NAME;
    }

    public void setQT_NAME(String QT_NAME) {
        this.QT_NAME = QT_NAME;
    }

    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getQ_REPLYNUM() {
        return Q_REPLYNUM;
    }

    public void setQ_REPLYNUM(String Q_REPLYNUM) {
        this.Q_REPLYNUM = Q_REPLYNUM;
    }

    public String getQ_ISPUBLIC() {
        return Q_ISPUBLIC;
    }

    public void setQ_ISPUBLIC(String Q_ISPUBLIC) {
        this.Q_ISPUBLIC = Q_ISPUBLIC;
    }

    public String getRownum() {
        return rownum;
    }

    public void setRownum(String rownum) {
        this.rownum = rownum;
    }

    public List<AnswerListBean> getAnswerList() {
        return AnswerList;
    }

    /**
     * Stores the caller's list itself rather than a copy. Later additions or removals on that list
     * show through getAnswerList.
     */
    public void setAnswerList(List<AnswerListBean> AnswerList) {
        this.AnswerList = AnswerList;
    }

    /**
     * Static nested class, so an instance can be created without any outer KayouBean. Its seven
     * String fields are all null until set, and no check is made on any of them.
     */
    public static class AnswerListBean {
        private String RowNo;
        private String QA_ID;
        /**
         * Plain text, like the rest. Nothing ties it to the owning record's Q_ID, so a list can
         * hold answers whose value here differs from the outer record's.
         */
        private String QA_Q_ID;
        private String QA_CONTENT;
        private String ATR_NAME;
        private String ATR_HEADIMGURL;
        private String QA_CREATEDATE;

        public String getRowNo() {
            return RowNo;
        }

        public void setRowNo(String RowNo) {
            this.RowNo = RowNo;
        }

        public String getQA_ID() {
            return QA_ID;
        }

        public void setQA_ID(String QA_ID) {
            this.QA_ID = QA_ID;
        }

        public String getQA_Q_ID() {
            return QA_Q_ID;
        }

        public void setQA_Q_ID(String QA_Q_ID) {
            this.QA_Q_ID = QA_Q_ID;
        }

        public String getQA_CONTENT() {
            return QA_CONTENT;
        }

        public void setQA_CONTENT(String QA_CONTENT) {
            this.QA_CONTENT = QA_CONTENT;
        }

        public String getATR_NAME() {
            return ATR_NAME;
        }

        public void setATR_NAME(String ATR_NAME) {
            this.ATR_NAME = ATR_NAME;
        }

        public String getATR_HEADIMGURL() {
            return ATR_HEADIMGURL;
        }

        public void setATR_HEADIMGURL(String ATR_HEADIMGURL) {
            this.ATR_HEADIMGURL = ATR_HEADIMGURL;
        }

        public String getQA_CREATEDATE() {
            return QA_CREATEDATE;
        }

        public void setQA_CREATEDATE(String QA_CREATEDATE) {
            this.QA_CREATEDATE = QA_CREATEDATE;
        }
    }
}
