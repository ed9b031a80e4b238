/*
 * Same two text fields as TagBean, the id and name of a dynamic tag, but as a separate type, so
 * one can't be passed where the other is expected.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

//动态标签实体类
public class TopicData_Tag {
    /*TG_ID	自动编号
	TG_NAME	标签名称*/
    private String TG_ID;
    private String TG_NAME;

    public String getTG_ID() {
        return TG_ID;
    }

    public void setTG_ID(String TG_ID) {
        this.TG_ID = TG_ID;
    }

    public String getTG_NAME() {
        return TG_NAME;
    }

    public void setTG_NAME(String TG_NAME) {
        this.TG_NAME = TG_NAME;
    }
}
