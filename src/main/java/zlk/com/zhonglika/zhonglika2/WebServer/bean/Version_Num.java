/*
 * Holds one app version record from the server: the forced-update flag, the web package and APK
 * download addresses, and the record id, each as unchecked text.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class Version_Num {
    /*AWV_IS_Forced_Update	是否强制更新标识 0 非强制  1 强制更新
	AWV_WEB_Url	web更新包下载地址
	AWV_APK	APK更新地址
	AWV_ID	自动编号
	*/
    private String AWV_IS_Forced_Update;
    private String AWV_WEB_Url;
    private String AWV_APK;
    private String AWV_ID;

    public String getAWV_APK() {
        return AWV_APK;
    }

    public void setAWV_APK(String AWV_APK) {
        this.AWV_APK = AWV_APK;
    }

    public String getAWV_ID() {
        return AWV_ID;
    }

    public void setAWV_ID(String AWV_ID) {
        this.AWV_ID = AWV_ID;

    }

    public String getAWV_WEB_Url() {
        return AWV_WEB_Url;
    }

    public void setAWV_WEB_Url(String AWV_WEB_Url) {
        this.AWV_WEB_Url = AWV_WEB_Url;
    }

    /**
     * Returns the raw flag text, or null if it was never set; per the column list it is "0" or
     * "1", so test it with "1".equals(...) rather than by reference.
     */
    public String getAWV_IS_Forced_Update() {
        return AWV_IS_Forced_Update;
    }

    public void setAWV_IS_Forced_Update(String AWV_IS_Forced_Update) {
        this.AWV_IS_Forced_Update = AWV_IS_Forced_Update;
    }}
