/*
 * Bundles a company name, a list of employee strings and a more flag as public fields with no
 * methods.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.ArrayList;

/**
 * 公司
 */
public class Company {

    public String name;

    public ArrayList<String> employees;

    public boolean isMore;

}
