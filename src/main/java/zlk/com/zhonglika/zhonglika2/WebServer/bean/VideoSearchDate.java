/*
 * Carries three String values, SHL_ID, SHL_CLASS and SHL_CONTENT, through plain get/set pairs;
 * nothing is validated and each field stays null until its setter is called.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class VideoSearchDate {
    private String SHL_ID;
    private String SHL_CLASS;
    private String SHL_CONTENT;

    public String getSHL_ID() {
        return SHL_ID;
    }

    public void setSHL_ID(String SHL_ID) {
        this.SHL_ID = SHL_ID;
    }

    public String getSHL_CLASS() {
        return SHL_CLASS;
    }

    public void setSHL_CLASS(String SHL_CLASS) {
        this.SHL_CLASS = SHL_CLASS;
    }

    public String getSHL_CONTENT() {
        return SHL_CONTENT;
    }

    public void setSHL_CONTENT(String SHL_CONTENT) {
        this.SHL_CONTENT = SHL_CONTENT;
    }
}
