/*
 * Code-and-description pair, YS_CODE with its YS_DESC text, both mutable Strings that start null.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class HyTypeBean {
	private String YS_CODE;
	private String YS_DESC;
	
	public String getYS_CODE() {
		return YS_CODE;
	}
	public void setYS_CODE(String yS_CODE) {
		YS_CODE = yS_CODE;
	}
	public String getYS_DESC() {
		return YS_DESC;
	}
	public void setYS_DESC(String yS_DESC) {
		YS_DESC = yS_DESC;
	}
}
