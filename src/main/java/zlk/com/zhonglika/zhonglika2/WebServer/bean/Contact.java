/*
 * Carries one contact's display data: photo ID, name and phone from the three-argument
 * constructor, plus a sort key, profile name, head image URL, applicant ID and company filled in
 * through setters.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class Contact {
	private String TR_NAME;
	private String TR_HEADIMGURL;
	private String sortKey;
	/**
	 * photoId and phone have no setters, so an instance built with the no-argument constructor
	 * keeps photoId at 0 and phone null for good.
	 */
	private int photoId;
	private String name;
	private String phone;
	private String UC_APPLY_TU_ID;
	private String UC_COMPANY;
	
	public Contact(int photoId, String name, String phone) {
		super();
		this.photoId = photoId;
		this.name = name;
		this.phone = phone;
	}
	public String getName() {
		return name;
	}
	public String getPhone() {
		return phone;
	}
	public int getPhotoId() {
		return photoId;
	}
	public String getSortKey() {
		return sortKey;
	}
	
	@Override
	public String toString() {
		return "Contact [photoId=" + photoId + ", name=" + name + ", phone="
				+ phone + "]";
	}
	public Contact() {
		super();
	}
	
	public String getTR_NAME() {
		return TR_NAME;
	}
	public void setTR_NAME(String tR_NAME) {
		TR_NAME = tR_NAME;
	}
	public String getTR_HEADIMGURL() {
		return TR_HEADIMGURL;
	}
	public void setTR_HEADIMGURL(String tR_HEADIMGURL) {
		this.TR_HEADIMGURL = tR_HEADIMGURL;
	}
	public String getUC_APPLY_TU_ID() {
		return UC_APPLY_TU_ID;
	}
	public void setUC_APPLY_TU_ID(String uC_APPLY_TU_ID) {
		UC_APPLY_TU_ID = uC_APPLY_TU_ID;
	}
	public String getUC_COMPANY() {
		return UC_COMPANY;
	}
	
	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setUC_COMPANY(String uC_COMPANY) {
		UC_COMPANY = uC_COMPANY;
	}
}
