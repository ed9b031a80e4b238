package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 省份 / 热门地区（getprovince、getHotprovince 返回的行，由 Gson 解析），
 * 字段名与 JSON 键 ID、name 一致。
 */
public class AreaBean {
	private String ID;
	private String name;

	public String getID() {
		return ID;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
}
