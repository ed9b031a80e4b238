/*
 * Holds one video-page carousel ad as three strings, each filled through its own setter; the class
 * does no checking, so null or empty values are stored exactly as given.
 */
package zlk.com.zhonglika.zhonglika2.utils;

/**
 * 视频页轮播广告（AD_ID、AD_NT_ID、AD_COVER_IMAGE）
 */
public class VideoBanner {
    private String AD_ID;           //ID
    private String AD_NT_ID;        //所属ID
    private String AD_COVER_IMAGE;  //封面图片

    public void setAD_ID(String AD_ID) {
        this.AD_ID = AD_ID;
    }

    public void setAD_NT_ID(String AD_NT_ID) {
        this.AD_NT_ID = AD_NT_ID;
    }

    public void setAD_COVER_IMAGE(String AD_COVER_IMAGE) {
        this.AD_COVER_IMAGE = AD_COVER_IMAGE;
    }
}
