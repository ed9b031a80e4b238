/*
 * Holds one navigation column of the video section: its id, parent column id, name, icon and
 * teacher code, all as text set and read through accessors.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class VideoBarDate {
    /* NG_ID	栏目编号
    NG_NT_ID	父级栏目编号
    NG_NAME	栏目名称（前3个导航按钮对应 轮播图）
    NG_ICON	栏目图标
    CPS_YS_CODE	医生代码,如果不为空  申请老师  也只显示该老师的内容*/
    private String NG_ID;
    private String NG_NT_ID;
    private String NG_NAME;
    private String CPS_YS_CODE;
    private String NG_ICON;

    public String getNG_ID() {
        return NG_ID;
    }

    public void setNG_ID(String NG_ID) {
        this.NG_ID = NG_ID;
    }

    public String getNG_NAME() {
        return NG_NAME;
    }

    public void setNG_NAME(String NG_NAME) {
        this.NG_NAME = NG_NAME;
    }

    public String getNG_ICON() {
        return NG_ICON;
    }

    public void setNG_ICON(String NG_ICON) {
        this.NG_ICON = NG_ICON;
    }

    public String getNG_NT_ID() {
        return NG_NT_ID;
    }

    public void setNG_NT_ID(String NG_NT_ID) {
        this.NG_NT_ID = NG_NT_ID;
    }

    /**
     * Per the column list, a non-empty value restricts the column to that teacher's content; this
     * class only stores the value and enforces nothing.
     */
    public String getCPS_YS_CODE() {
        return CPS_YS_CODE;
    }

    public void setCPS_YS_CODE(String CPS_YS_CODE) {
        this.CPS_YS_CODE = CPS_YS_CODE;
    }
}
