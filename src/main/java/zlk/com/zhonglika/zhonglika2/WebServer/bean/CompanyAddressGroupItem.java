/*
 * Groups one department's id and name with the list of its member entries, reachable as public
 * fields or through accessors.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class CompanyAddressGroupItem {

    public String DP_ID;
    public String DP_DEPARTMENT_NAME;
    /**
     * The list is held by reference and not copied, so changes made to the caller's list appear
     * here; it is null after the empty constructor.
     */
    public List<CompanyAddressChildItem> CA_lists;

    public CompanyAddressGroupItem() {
    }

    /**
     * Stores the three arguments as given, including a null or empty list.
     */
    public CompanyAddressGroupItem(String DP_ID, String DP_DEPARTMENT_NAME, List<CompanyAddressChildItem> CA_lists) {
        this.DP_ID = DP_ID;
        this.DP_DEPARTMENT_NAME = DP_DEPARTMENT_NAME;
        this.CA_lists = CA_lists;
    }

    public String getDP_ID() {
        return DP_ID;
    }

    public void setDP_ID(String DP_ID) {
        this.DP_ID = DP_ID;
    }

    public String getDP_DEPARTMENT_NAME() {
        return DP_DEPARTMENT_NAME;
    }

    public void setDP_DEPARTMENT_NAME(String DP_DEPARTMENT_NAME) {
        this.DP_DEPARTMENT_NAME = DP_DEPARTMENT_NAME;
    }

    public List<CompanyAddressChildItem> getCA_lists() {
        return CA_lists;
    }

    public void setCA_lists(List<CompanyAddressChildItem> CA_lists) {
        this.CA_lists = CA_lists;
    }
}
