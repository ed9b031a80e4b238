/*
 * Describes one grid entry with a key, a display name, an icon path and a target link, built
 * either all at once by the four-argument constructor or empty and filled through setters.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 网格上的功能的bean类，通过：
 *              Icon:加载图片
 *              NT_HREF:加载链接
 *              ...
 *              生成
 */
public class Home_Griddate {

	private String NT_ID;/* tech_native表的主键ID */

	private String NT_NAME;/* 这是功能的名字，如：头条 */

	private String NT_ICO;/* 这是功能图片（ICON）的路径 */

	private String NT_HREF;/* 点击该功能后转到的页面地址 */

	/**
	 * Argument order is ID, link, name, icon, unlike the field order ID, name, icon, link; passing
	 * name before link still compiles but stores the name as NT_HREF.
	 */
	public Home_Griddate(String NT_ID, String NT_HREF, String NT_NAME,
			String iCON) {
		super();
		this.NT_ID = NT_ID;
		this.NT_HREF = NT_HREF;
		this.NT_NAME = NT_NAME;
		this.NT_ICO = iCON;
	}

	/**
	 * Leaves every field null.
	 */
	public Home_Griddate() {
		super();
	}

	public String getNT_ID() {
		return NT_ID;
	}

	public void setNT_ID(String nT_ID) {
		NT_ID = nT_ID;
	}

	public String getNT_HREF() {
		return NT_HREF;
	}

	public void setNT_HREF(String nT_HREF) {
		NT_HREF = nT_HREF;
	}

	public String getNT_NAME() {
		return NT_NAME;
	}

	public void setNT_NAME(String nT_NAME) {
		NT_NAME = nT_NAME;
	}

	public String getNT_ICO() {
		return NT_ICO;
	}

	public void setNT_ICO(String nT_ICO) {
		NT_ICO = nT_ICO;
	}

}
