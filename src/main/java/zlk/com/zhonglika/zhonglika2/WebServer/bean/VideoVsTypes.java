/*
 * Three-field String holder for VT_ID_ID, VT_NAME and VT_DESC with matching accessors; values
 * start null and setters accept anything, including null or empty text.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class VideoVsTypes {
    private String VT_ID_ID;
    private String VT_NAME;
    private String VT_DESC;

    public String getVT_ID_ID() {
        return VT_ID_ID;
    }

    public void setVT_ID_ID(String VT_ID_ID) {
        this.VT_ID_ID = VT_ID_ID;
    }

    public String getVT_NAME() {
        return VT_NAME;
    }

    public void setVT_NAME(String VT_NAME) {
        this.VT_NAME = VT_NAME;
    }

    public String getVT_DESC() {
        return VT_DESC;
    }

    public void setVT_DESC(String VT_DESC) {
        this.VT_DESC = VT_DESC;
    }
}
