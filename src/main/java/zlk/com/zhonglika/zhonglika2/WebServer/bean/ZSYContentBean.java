/*
 * Holds one ZC_ content entry with fifteen String fields: a date, parent and child type names and
 * ids, counts, image and url text, a paging row number and the body text. Each field has a plain
 * get/set pair that stores and returns values unchanged. The class implements Serializable so
 * instances can pass through Java object serialization.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding, removing
 * or retyping a field changes it and makes streams written earlier fail to deserialize with
 * InvalidClassException.
 */
public class ZSYContentBean implements Serializable{

    private String ZC_CREATE_DATE;//日期
    private String parentName;//父类型名称
    private String CT_Name;//子类型名称
    private String CT_Ico;//子类型ico,可null
    private String ZC_CT_ID;//子类型ID
    private String CT_Type;
    private String ZC_Title;
    private String ZC_ID;
    /**
     * Read and discuss counts are text, so string comparison ranks "100" below "99"; parse before
     * numeric use.
     */
    private String ZC_Read_Num;
    private String ZC_discuss_Num;
    private String ZC_images;
    /**
     * Paging value kept as a String; arithmetic such as next-page offsets needs parsing, and a
     * null here makes Integer.parseInt throw NumberFormatException.
     */
    private String rowNum;//分页
    private String ZC_Is_hot;//是否是热门话题（可null）
    private String ZC_Url;
    private String ZT_CONTENT;//内容

    public String getZT_CONTENT() {
        return ZT_CONTENT;
    }

    public void setZT_CONTENT(String ZT_CONTENT) {
        this.ZT_CONTENT = ZT_CONTENT;
    }

    public String getRowNum() {
        return rowNum;
    }

    public void setRowNum(String rowNum) {
        this.rowNum = rowNum;
    }

    public String getZC_ID() {
        return ZC_ID;
    }

    public void setZC_ID(String ZC_ID) {
        this.ZC_ID = ZC_ID;
    }

    public String getZC_CREATE_DATE() {
        return ZC_CREATE_DATE;
    }

    public void setZC_CREATE_DATE(String ZC_CREATE_DATE) {
        this.ZC_CREATE_DATE = ZC_CREATE_DATE;
    }

    public String getCT_Name() {
        return CT_Name;
    }

    public void setCT_Name(String CT_Name) {
        this.CT_Name = CT_Name;
    }

    public String getCT_Ico() {
        return CT_Ico;
    }

    public void setCT_Ico(String CT_Ico) {
        this.CT_Ico = CT_Ico;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getZC_CT_ID() {
        return ZC_CT_ID;
    }

    public void setZC_CT_ID(String ZC_CT_ID) {
        this.ZC_CT_ID = ZC_CT_ID;
    }

    /**
     * CT_Type has no fixed set of values here; any String, null included, is accepted.
     */
    public String getCT_Type() {
        return CT_Type;
    }

    public void setCT_Type(String CT_Type) {
        this.CT_Type = CT_Type;
    }

    public String getZC_Read_Num() {
        return ZC_Read_Num;
    }

    public void setZC_Read_Num(String ZC_Read_Num) {
        this.ZC_Read_Num = ZC_Read_Num;
    }

    public String getZC_discuss_Num() {
        return ZC_discuss_Num;
    }

    public void setZC_discuss_Num(String ZC_discuss_Num) {
        this.ZC_discuss_Num = ZC_discuss_Num;
    }

    public String getZC_images() {
        return ZC_images;
    }

    public void setZC_images(String ZC_images) {
        this.ZC_images = ZC_images;
    }

    public String getZC_Title() {
        return ZC_Title;
    }

    public void setZC_Title(String ZC_Title) {
        this.ZC_Title = ZC_Title;
    }

    public String getZC_Is_hot() {
        return ZC_Is_hot;
    }

    public void setZC_Is_hot(String ZC_Is_hot) {
        this.ZC_Is_hot = ZC_Is_hot;
    }

    public String getZC_Url() {
        return ZC_Url;
    }

    public void setZC_Url(String ZC_Url) {
        this.ZC_Url = ZC_Url;
    }
}
