/*
 * Three String fields, set either one by one through setters or all at once through the
 * three-argument constructor.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class ZLJNotice {

    private String ID;   //通知标识
    private String NTime;   //通知时间
    private String NZ_TITLE;  // 通知内容
    /**
     * Declaring the three-argument constructor removes Java's implicit default, so this keeps new
     * ZLJNotice() compiling.
     */
    public ZLJNotice()
    {
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getNTime() {
        return NTime;
    }

    public void setNTime(String NTime) {
        this.NTime = NTime;
    }

    public String getNZ_TITLE() {
        return NZ_TITLE;
    }

    public void setNZ_TITLE(String NZ_TITLE) {
        this.NZ_TITLE = NZ_TITLE;
    }

    /**
     * All three parameters are Strings, so swapped arguments still compile but fill the wrong
     * fields.
     */
    public ZLJNotice( String ID,String NTime,  String NZ_TITLE) {

        this.ID = ID;
        this.NTime = NTime;
        this.NZ_TITLE = NZ_TITLE;
    }
}
