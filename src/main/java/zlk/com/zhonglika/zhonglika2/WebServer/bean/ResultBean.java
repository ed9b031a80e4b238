/*
 * Wraps one AreaListBean list, dsList; the setter stores and the getter returns that same
 * reference, null until set.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.util.List;

public class ResultBean {


    private List<AreaListBean> dsList;

    public List<AreaListBean> getdsList() {
        return dsList;
    }

    public void setdList(List<AreaListBean> AreaList) {
        this.dsList = AreaList;
    }

}
