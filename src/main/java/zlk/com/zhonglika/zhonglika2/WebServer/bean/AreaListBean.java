/*
 * Groups an area record's id, area text and status with a list of ResultBean entries, all passed
 * in and out as given.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.ArrayList;

public class AreaListBean {

    private String ID;

    private String Areas;

    private String Status;

    /**
     * The list reference is stored as given, so later changes made through the caller's reference
     * to that list show up here; it is null until set.
     */
    private ArrayList<ResultBean> dsList;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getAreas() {
        return Areas;
    }

    public void setAreas(String areas) {
        Areas = areas;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public ArrayList<ResultBean> getdsList() {
        return dsList;
    }

    /**
     * This setter is the only way to fill the list that getdsList returns.
     */
    public void setdList(ArrayList<ResultBean> dsList) {
        this.dsList = dsList;
    }

}
