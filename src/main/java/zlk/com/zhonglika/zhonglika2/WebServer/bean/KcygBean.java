/*
 * Holds nine String fields behind plain getters and setters, with no checks or conversion. Every
 * field is null until its setter runs, and each setter stores its argument as given.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class KcygBean  {
    private String  MT_ID;
    private String  MR_ID;
    private String  MR_TITLE;
    /**
     * A single String, not a list. Nothing here splits or parses it.
     */
    private String  MR_IMAGES;
    private String  MR_READ_NUM;
    private String  MT_NAME;
    private String  href;
    private String ERP_YS_CODE;

    public String getLessonTime() {
        return LessonTime;
    }

    /**
     * The parameter differs from the field only in case, so the bare name on the next line
     * resolves to the field. If the parameter were renamed to match the field exactly, this
     * assignment would need this. to avoid assigning the parameter to itself.
     */
    public void setLessonTime(String lessonTime) {
        LessonTime = lessonTime;
    }

    public String getERP_YS_CODE() {
        return ERP_YS_CODE;
    }

    public void setERP_YS_CODE(String ERP_YS_CODE) {
        this.ERP_YS_CODE = ERP_YS_CODE;
    }

    /**
     * Declared after its own accessors; field placement has no effect on behaviour.
     */
    private  String  LessonTime;

    public String getMT_ID() {
        return MT_ID;
    }

    public void setMT_ID(String MT_ID) {
        this.MT_ID = MT_ID;
    }

    public String getMR_ID() {
        return MR_ID;
    }

    public void setMR_ID(String MR_ID) {
        this.MR_ID = MR_ID;
    }

    public String getMR_TITLE() {
        return MR_TITLE;
    }

    public void setMR_TITLE(String MR_TITLE) {
        this.MR_TITLE = MR_TITLE;
    }

    public String getMR_IMAGES() {
        return MR_IMAGES;
    }

    public void setMR_IMAGES(String MR_IMAGES) {
        this.MR_IMAGES = MR_IMAGES;
    }

    public String getMR_READ_NUM() {
        return MR_READ_NUM;
    }

    public void setMR_READ_NUM(String MR_READ_NUM) {
        this.MR_READ_NUM = MR_READ_NUM;
    }

    public String getMT_NAME() {
        return MT_NAME;
    }

    public void setMT_NAME(String MT_NAME) {
        this.MT_NAME = MT_NAME;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
