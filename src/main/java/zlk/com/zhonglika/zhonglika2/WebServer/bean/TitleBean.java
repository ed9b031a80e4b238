/*
 * Mutable holder for one tag category shown as a page title: id, name, parent id, sequence, icon,
 * active flag, type and an abstract, all as text. It can go through Java serialization, since it
 * implements Serializable and each field is a String.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

/**
 * 标签分类（页面标题）实体类
 */
public class TitleBean implements Serializable {
    /*CT_ID	自动编号
	CT_Name	分类名称
	CT_PARENT_ID	父分类
	CT_SEQ	自动编号
	CT_Ico	分类ICO
	CT_Active	标签状态
	CT_Type	标签类型*/
    private String CT_abstract;
    /**
     * CT_abstract above is the one field missing from the column list; CT_Active and CT_Type are
     * plain strings, so any test on them must compare their text.
     */
    private String CT_Type;
    private String CT_SEQ;
    private String CT_PARENT_ID;
    private String CT_ID;
    private String CT_Name;
    private String CT_Ico;
    private String CT_Active;

    public String getCT_Ico() {
        return CT_Ico;
    }

    public void setCT_Ico(String CT_Ico) {
        this.CT_Ico = CT_Ico;
    }

    public String getCT_ID() {
        return CT_ID;
    }

    public void setCT_ID(String CT_ID) {
        this.CT_ID = CT_ID;
    }

    public String getCT_Name() {
        return CT_Name;
    }

    public void setCT_Name(String CT_Name) {
        this.CT_Name = CT_Name;
    }

    public String getCT_PARENT_ID() {
        return CT_PARENT_ID;
    }

    public void setCT_PARENT_ID(String CT_PARENT_ID) {
        this.CT_PARENT_ID = CT_PARENT_ID;
    }

    public String getCT_SEQ() {
        return CT_SEQ;
    }

    public void setCT_SEQ(String CT_SEQ) {
        this.CT_SEQ = CT_SEQ;
    }

    public String getCT_Type() {
        return CT_Type;
    }

    public void setCT_Type(String CT_Type) {
        this.CT_Type = CT_Type;
    }

    public String getCT_abstract() {
        return CT_abstract;
    }

    public void setCT_abstract(String CT_abstract) {
        this.CT_abstract = CT_abstract;
    }

    public String getCT_Active() {
        return CT_Active;
    }

    public void setCT_Active(String CT_Active) {
        this.CT_Active = CT_Active;
    }
}
