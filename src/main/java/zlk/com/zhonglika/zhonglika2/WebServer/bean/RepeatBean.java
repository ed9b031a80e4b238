/*
 * Carries one record of string values plus two lists, an ImgList of nested ImgListBean entries and
 * a kayouDetailBeen list, all behind plain getters and setters. Both the class and its nested
 * ImgListBean implement Serializable, so Java serialization works only if every non-null list and
 * its elements are serializable too. The list getters return the stored reference itself, so
 * changes made through a returned list show up in this bean.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, Java derives one from the class structure, so adding,
 * removing or renaming a field changes it and older serialized copies no longer deserialize.
 */
public class RepeatBean implements Serializable {
    private String QA_ID;
    private String QA_REPLYNUM;
    private String QA_CONTENT; //问题内容
    private String dates;
    private String QA_ISPUBLIC;
    private String TC_COMPANY_NAME;
    private String TR_NAME;
    private String TR_COMPANY_ID;
    private String TR_HEADIMGURL;
    private String TR_UNION_ID;
    /**
     * rownum is kept as a string like the rest, so any numeric use needs parsing by the caller.
     */
    private String rownum;
    private List<ImgListBean> ImgList;   //图片集
    private List<KayouDetailBean> kayouDetailBeen;

    public List<KayouDetailBean> getKayouDetailBeen() {
        return kayouDetailBeen;
    }

    public void setKayouDetailBeen(List<KayouDetailBean> kayouDetailBeen) {
        this.kayouDetailBeen = kayouDetailBeen;
    }

    public String getQA_ID() {
        return QA_ID;
    }

    public void setQA_ID(String QA_ID) {
        this.QA_ID = QA_ID;
    }

    public String getQA_REPLYNUM() {
        return QA_REPLYNUM;
    }

    public void setQA_REPLYNUM(String QA_REPLYNUM) {
        this.QA_REPLYNUM = QA_REPLYNUM;
    }

    public String getQA_CONTENT() {
        return QA_CONTENT;
    }

    public void setQA_CONTENT(String QA_CONTENT) {
        this.QA_CONTENT = QA_CONTENT;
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

    public List<ImgListBean> getImgList() {
        return ImgList;
    }

    public void setImgList(List<ImgListBean> imgList) {
        // Parameter imgList differs from field ImgList only in case, which is why the field is
        // assigned without this; giving the parameter the field's exact name would make this a
        // self-assignment.
        ImgList = imgList;
    }

    /**
     * Static, so an ImgListBean can be created and serialized without an enclosing RepeatBean; its
     * three strings start null and are stored as given.
     */
    public static class ImgListBean implements Serializable{
        private String QAM_ID;
        private String QAM_QA_ID;
        private String QAM_IMGURL;

        public String getQAM_ID() {
            return QAM_ID;
        }

        public void setQAM_ID(String QAM_ID) {
            this.QAM_ID = QAM_ID;
        }

        public String getQAM_QA_ID() {
            return QAM_QA_ID;
        }

        public void setQAM_QA_ID(String QAM_QA_ID) {
            this.QAM_QA_ID = QAM_QA_ID;
        }

        public String getQAM_IMGURL() {
            return QAM_IMGURL;
        }

        public void setQAM_IMGURL(String QAM_IMGURL) {
            this.QAM_IMGURL = QAM_IMGURL;
        }
    }

}
