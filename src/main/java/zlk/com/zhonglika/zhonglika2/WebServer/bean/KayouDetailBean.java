/*
 * Wraps a String tag and a list of DataBean records, forming a three-level tree of plain getters
 * and setters. Each DataBean carries thirteen String fields and its own list of ImgListBean
 * entries. Every setter stores its argument unchecked, including null. Both lists are kept by
 * reference, so a caller's later edits to a list it passed in show through the getters. Only the
 * innermost ImgListBean implements Serializable; the outer bean and DataBean do not.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;
import java.util.List;

public class KayouDetailBean {

    /**
     * Free-form String. No code here compares it against a fixed set of values or reacts to it.
     */
    private String tag;
    /**
     * Null until setData is called. Callers must tell apart null, an empty list and a populated
     * one.
     */
    private List<DataBean> data;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can exist on its own. It shares many field names with KayouBean but
     * adds Q_QTID, Q_CONTENT and ImgList, and has neither rownum nor an answer list.
     */
    public static class DataBean {

        private String Q_ID;
        private String Q_QTID;
        private String Q_CONTENT;
        private String TR_UNION_ID;
        private String Q_TITLE;
        private String TR_NAME;
        private String TR_HEADIMGURL;
        private String TR_COMPANY_ID;
        private String TC_COMPANY_NAME;
        private String QT_NAME;
        private String dates;
        private String Q_REPLYNUM;
        private String Q_ISPUBLIC;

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

        public String getQ_CONTENT() {
            return Q_CONTENT;
        }

        public void setQ_CONTENT(String Q_CONTENT) {
            this.Q_CONTENT = Q_CONTENT;
        }

        public String getQ_QTID() {
            return Q_QTID;
        }

        public void setQ_QTID(String Q_QTID) {
            this.Q_QTID = Q_QTID;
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

        public String getTC_COMPANY_NAME() {
            return TC_COMPANY_NAME;
        }

        public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
            this.TC_COMPANY_NAME = TC_COMPANY_NAME;
        }

        /**
         * Declared after the accessors above it, which Java allows. It is null until setImgList is
         * called, and the list given is stored by reference.
         */
        private List<ImgListBean> ImgList;

        public List<ImgListBean> getImgList() {
            return ImgList;
        }

        public void setImgList(List<ImgListBean> ImgList) {
            this.ImgList = ImgList;
        }

        /**
         * Implements Serializable without a serialVersionUID, so Java derives one from the class
         * shape. Adding, removing or retyping a field changes that value, and copies serialized
         * before the change then fail to load. Being static, it serializes without any enclosing
         * DataBean.
         */
        public static class ImgListBean implements Serializable {

            private String QM_ID;
            private String QM_IMGURL;
            /**
             * Nothing checks that this value matches the enclosing DataBean's Q_ID.
             */
            private String QM_Q_ID;

            public String getQM_Q_ID() {
                return QM_Q_ID;
            }

            public void setQM_Q_ID(String QM_Q_ID) {
                this.QM_Q_ID = QM_Q_ID;
            }

            public String getQM_ID() {
                return QM_ID;
            }

            public void setQM_ID(String QM_ID) {
                this.QM_ID = QM_ID;
            }

            public String getQM_IMGURL() {
                return QM_IMGURL;
            }

            public void setQM_IMGURL(String QM_IMGURL) {
                this.QM_IMGURL = QM_IMGURL;
            }
        }
    }
}
