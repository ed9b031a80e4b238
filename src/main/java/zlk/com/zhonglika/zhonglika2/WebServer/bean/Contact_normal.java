/*
 * Same contact shape as Contact: photo ID, name, phone, sort key, profile name, head image URL,
 * applicant ID and company. Unlike Contact, it adds a name-and-number constructor and a phone
 * setter, so phone can change after construction; photoId is still set only by the three-argument
 * constructor.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 此Contact是很泛型的存储每个联系人的信息的实体类，
 * 凡是用到联系人的都可以使用此Contant
 */

public class Contact_normal {
	private String TR_NAME;
	private String TR_HEADIMGURL;
	private String sortKey;
	private int photoId;
	private String name;
	private String phone;
	private String UC_APPLY_TU_ID;
	private String UC_COMPANY;
	
	public Contact_normal(int photoId, String name, String phone) {
		super();
		this.photoId = photoId;
		this.name = name;
		this.phone = phone;
	}
	
	/**
	 * Sets name and phone only; with no setter for photoId, contacts built here always keep
	 * photoId at 0 and print photoId=0.
	 */
	public Contact_normal(String name, String number) {
		this.name = name;
		this.phone = number;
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
		// The label reads Contact, not Contact_normal, so printed values from the two classes
		// cannot be told apart by their prefix.
		return "Contact [photoId=" + photoId + ", name=" + name + ", phone="
				+ phone + "]";
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public Contact_normal() {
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
