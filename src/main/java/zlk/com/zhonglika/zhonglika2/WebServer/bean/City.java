/*
 * One city: its name, its ID, an index and the ID of its province. Every field has a setter, but
 * city_index has no getter.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 城市（getcity 返回的行：name、ID、city_index、province_id）
 */
public class City {
	private String name;
	private String ID;
	private String city_index;
	private String province_id;

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public void setCity_index(String city_index) {
		this.city_index = city_index;
	}
	public String getProvince_id() {
		return province_id;
	}
	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}
}
