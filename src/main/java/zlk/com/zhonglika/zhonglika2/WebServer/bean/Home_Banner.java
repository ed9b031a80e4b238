/*
 * Mutable bean holding one banner entry's ID, title and cover image path as Strings; with no
 * constructor declared, all three stay null until their setters run.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class Home_Banner {
	private String AC_ID;
	private String AC_TITLE;
	private String AC_COVER_IMAGE;

	public String getAC_ID() {
		return AC_ID;
	}
	public void setAC_ID(String aC_ID) {
		AC_ID = aC_ID;
	}
	public String getAC_TITLE() {
		return AC_TITLE;
	}
	public void setAC_TITLE(String aC_TITLE) {
		AC_TITLE = aC_TITLE;
	}
	public String getAC_COVER_IMAGE() {
		return AC_COVER_IMAGE;
	}
	public void setAC_COVER_IMAGE(String aC_COVER_IMAGE) {
		AC_COVER_IMAGE = aC_COVER_IMAGE;
	}
	
}
