/*
 * Holds two public String fields, each also reachable through a getter and setter that read and
 * write that same field.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class MyUnderling  {
    public String UR_NAME;


    public String getUR_NAME() {
        return UR_NAME;
    }

    public void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }

    public String getUR_TR_UNION_ID() {
        return UR_TR_UNION_ID;
    }

    public void setUR_TR_UNION_ID(String UR_TR_UNION_ID) {
        this.UR_TR_UNION_ID = UR_TR_UNION_ID;
    }

    public String UR_TR_UNION_ID;
}
