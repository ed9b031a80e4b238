/*
 * Holds nine String fields behind getters and setters with no checks. It implements Serializable
 * so instances can be written with Java object serialization. Field declarations are interleaved
 * with the accessors, which does not affect behaviour.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is derived from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized earlier then fail to load.
 */
public class MyShenQingBean implements Serializable {
     private String img;
     private  String NT_ID;
     private  String NT_Name;
     /**
      * Only a String. Nothing here resolves it against another instance's NT_ID.
      */
     private  String NT_PARENT_NT_ID;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    private  String ID;
     private  String Time;

    public String getTime() {
        return Time;
    }

    /**
     * The parameter time differs from the field Time only in case, so this assignment writes the
     * field without needing this.
     */
    public void setTime(String time) {
        Time = time;
    }

    public String getOBJECTID() {
        return OBJECTID;
    }

    public void setOBJECTID(String OBJECTID) {
        this.OBJECTID = OBJECTID;
    }

    public String getOBJECT_TYPE() {
        return OBJECT_TYPE;
    }

    public void setOBJECT_TYPE(String OBJECT_TYPE) {
        this.OBJECT_TYPE = OBJECT_TYPE;
    }

    private  String OBJECTID;
     private  String OBJECT_TYPE;

    public String getNAC_TITLE() {
        return NAC_TITLE;
    }

    public void setNAC_TITLE(String NAC_TITLE) {
        this.NAC_TITLE = NAC_TITLE;
    }

    private  String NAC_TITLE;


    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNT_ID() {
        return NT_ID;
    }

    public void setNT_ID(String NT_ID) {
        this.NT_ID = NT_ID;
    }

    public String getNT_Name() {
        return NT_Name;
    }

    public void setNT_Name(String NT_Name) {
        this.NT_Name = NT_Name;
    }

    public String getNT_PARENT_NT_ID() {
        return NT_PARENT_NT_ID;
    }

    public void setNT_PARENT_NT_ID(String NT_PARENT_NT_ID) {
        this.NT_PARENT_NT_ID = NT_PARENT_NT_ID;
    }
}
