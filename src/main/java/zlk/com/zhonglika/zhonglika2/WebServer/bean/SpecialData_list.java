/*
 * Carries the same seven TP_ string fields and tag as SpecialData, plus a List of SpecialData
 * entries, all behind plain getters and setters that store and return references unchanged.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class SpecialData_list {
    private String TP_ID;
    private String TP_ABSTRACT;
    private String TP_COVER_IMAGE;
    private String TP_NG_ID;
    private String TP_TITLE;
    private String TP_MOVIE_URL;
    private String TP_START_DATE;
    private String tag;
    /**
     * Each SpecialData in this list has its own TP_ values and tag; setting a field on this object
     * never changes the entries, and getSpecialDatas returns the stored list itself, so edits to
     * it appear here.
     */
    private List<SpecialData> specialDatas;

    /**
     * Declared as List, unlike SpecialData's ArrayList fields, so any List implementation can be
     * stored here.
     */
    public List<SpecialData> getSpecialDatas() {
        return specialDatas;
    }

    public void setSpecialDatas(List<SpecialData> specialDatas) {
        this.specialDatas = specialDatas;
    }

    public String getTP_ID() {
        return TP_ID;
    }

    public void setTP_ID(String TP_ID) {
        this.TP_ID = TP_ID;
    }

    public String getTP_ABSTRACT() {
        return TP_ABSTRACT;
    }

    public void setTP_ABSTRACT(String TP_ABSTRACT) {
        this.TP_ABSTRACT = TP_ABSTRACT;
    }

    public String getTP_COVER_IMAGE() {
        return TP_COVER_IMAGE;
    }

    public void setTP_COVER_IMAGE(String TP_COVER_IMAGE) {
        this.TP_COVER_IMAGE = TP_COVER_IMAGE;
    }

    public String getTP_NG_ID() {
        return TP_NG_ID;
    }

    public void setTP_NG_ID(String TP_NG_ID) {
        this.TP_NG_ID = TP_NG_ID;
    }

    public String getTP_TITLE() {
        return TP_TITLE;
    }

    public void setTP_TITLE(String TP_TITLE) {
        this.TP_TITLE = TP_TITLE;
    }

    public String getTP_MOVIE_URL() {
        return TP_MOVIE_URL;
    }

    public void setTP_MOVIE_URL(String TP_MOVIE_URL) {
        this.TP_MOVIE_URL = TP_MOVIE_URL;
    }

    public String getTP_START_DATE() {
        return TP_START_DATE;
    }

    public void setTP_START_DATE(String TP_START_DATE) {
        this.TP_START_DATE = TP_START_DATE;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
