/*
 * Holds one company's ID and name, plus a separate result string; callers either pass ID and name
 * to the two-argument constructor or start empty and fill all three fields through setters.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 *直聘企业Name bean
 *
 */
public class CompanyName {
	private String result;
	private String TC_ID;
	private String TC_COMPANY_NAME;

	public CompanyName(){
	}

	/**
	 * Leaves result null; only setResult can fill it afterwards.
	 */
	public CompanyName(String TC_ID, String TC_COMPANY_NAME){
		this.TC_ID = TC_ID;
		this.TC_COMPANY_NAME = TC_COMPANY_NAME;
	}
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getTC_ID() {
		return TC_ID;
	}

	public void setTC_ID(String TC_ID) {
		this.TC_ID = TC_ID;
	}

	public String getTC_COMPANY_NAME() {
		return TC_COMPANY_NAME;
	}

	public void setTC_COMPANY_NAME(String TC_COMPANY_NAME) {
		this.TC_COMPANY_NAME = TC_COMPANY_NAME;
	}
	
	
}
