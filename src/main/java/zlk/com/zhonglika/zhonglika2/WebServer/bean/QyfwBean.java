/*
 * Carries five string values for one record, each read and written through a getter and setter
 * pair that passes the reference through unchanged. Nothing is validated, trimmed or converted: a
 * new instance holds null in every field until its setter runs, and null or empty strings are
 * stored as given.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class QyfwBean {
    private String NA_ID;
    private String WC_Logo;
    private String WC_Name;
    private String NA_Area;
    private String NA_Introduce;

    public String getNA_ID() {
        return NA_ID;
    }

    public void setNA_ID(String NA_ID) {
        this.NA_ID = NA_ID;
    }

    public String getWC_Logo() {
        return WC_Logo;
    }

    public void setWC_Logo(String WC_Logo) {
        this.WC_Logo = WC_Logo;
    }

    public String getWC_Name() {
        return WC_Name;
    }

    public void setWC_Name(String WC_Name) {
        this.WC_Name = WC_Name;
    }

    public String getNA_Area() {
        return NA_Area;
    }

    public void setNA_Area(String NA_Area) {
        this.NA_Area = NA_Area;
    }

    public String getNA_Introduce() {
        return NA_Introduce;
    }

    public void setNA_Introduce(String NA_Introduce) {
        this.NA_Introduce = NA_Introduce;
    }
}
