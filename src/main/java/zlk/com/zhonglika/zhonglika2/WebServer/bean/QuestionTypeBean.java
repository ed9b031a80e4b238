/*
 * Pairs QKW_ID with QKW_Name as two String fields, each null until its setter runs.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class QuestionTypeBean {
    private String QKW_ID, QKW_Name;

    public String getQKW_ID() {
        return QKW_ID;
    }

    public void setQKW_ID(String QKW_ID) {
        this.QKW_ID = QKW_ID;
    }

    public String getQKW_Name() {
        return QKW_Name;
    }

    public void setQKW_Name(String QKW_Name) {
        this.QKW_Name = QKW_Name;
    }
}
