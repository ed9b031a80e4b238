/*
 * Mutable record for one item tied to a company, carrying its own ID, name, introduction, image
 * and praise count together with the owning company's TC_ID and TC_COMPANY_NAME. No constructor is
 * declared, so every field stays null until its setter is called.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class CygsBean {
	private String CS_ID;
	private String TC_ID;
	private String CS_Name;
	private String TC_COMPANY_NAME;
	private String CS_Introduce;
	private String CS_Image;
	/**
	 * The praise count is held as a String, so callers must parse it before counting or comparing
	 * it; Integer.parseInt throws on null or on text that is not digits.
	 */
	private String CS_Praise_Num;

	
	public String getCS_ID() {
		return CS_ID;
	}
	public void setCS_ID(String cS_ID) {
		CS_ID = cS_ID;
	}
	public String getTC_ID() {
		return TC_ID;
	}
	public void setTC_ID(String tC_ID) {
		TC_ID = tC_ID;
	}
	public String getCS_Name() {
		return CS_Name;
	}
	public void setCS_Name(String cS_Name) {
		CS_Name = cS_Name;
	}
	public String getTC_COMPANY_NAME() {
		return TC_COMPANY_NAME;
	}
	public void setTC_COMPANY_NAME(String tC_COMPANY_NAME) {
		TC_COMPANY_NAME = tC_COMPANY_NAME;
	}
	public String getCS_Introduce() {
		return CS_Introduce;
	}
	public void setCS_Introduce(String cS_Introduce) {
		CS_Introduce = cS_Introduce;
	}
	public String getCS_Image() {
		return CS_Image;
	}
	public void setCS_Image(String cS_Image) {
		CS_Image = cS_Image;
	}
	public String getCS_Praise_Num() {
		return CS_Praise_Num;
	}
	public void setCS_Praise_Num(String cS_Praise_Num) {
		CS_Praise_Num = cS_Praise_Num;
	}
	
}
