/*
 * Immutable triple of ID, area and status strings; with no setters and no no-argument constructor,
 * all three are fixed at construction.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 这是对电商Intent Area进行包装
 */
public class DsListBean {
	private String ID;
	private String Areas;
	private String Status;
	public DsListBean (String ID, String Areas, String Status){
		this.ID = ID;
		this.Areas = Areas;
		this.Status = Status;
	}
	public String getID() {
		return ID;
	}
	public String getAreas() {
		return Areas;
	}
	public String getStatus() {
		return Status;
	}
}
