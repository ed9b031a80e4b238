/*
 * Holds five String fields behind getters and setters. It offers an empty constructor plus one
 * that sets only YS_CODE and YS_DESC.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class MyjourneyTypes {

    public MyjourneyTypes() {
    }

    /**
     * After this constructor, all_type, ID and name stay null until their setters are called.
     */
    public MyjourneyTypes(String YS_CODE, String YS_DESC) {
        this.YS_CODE = YS_CODE;
        this.YS_DESC = YS_DESC;
    }

    private String all_type;

    public String getAll_type() {
        return all_type;
    }

    public void setAll_type(String all_type) {
        this.all_type = all_type;
    }

    public String getYS_CODE() {
        return YS_CODE;
    }

    public void setYS_CODE(String YS_CODE) {
        this.YS_CODE = YS_CODE;
    }

    public String getYS_DESC() {
        return YS_DESC;
    }

    public void setYS_DESC(String YS_DESC) {
        this.YS_DESC = YS_DESC;
    }

    private  String YS_CODE;
    private  String YS_DESC;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private  String ID;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private  String name;




}
