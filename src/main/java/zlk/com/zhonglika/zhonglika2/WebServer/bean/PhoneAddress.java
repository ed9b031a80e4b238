/*
 * Holds six String values that can be set through the six-argument constructor, the setters, or
 * direct writes to the public fields, all reaching the same storage. Because the fields are
 * public, any code can change them without a setter, so a setter is not the only place a value can
 * change.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class PhoneAddress {

    /**
     * Arguments are assigned in the order AU_ID, AU_Phone, AU_Name, AU_User_UnionID,
     * AU_User_Friend_UnionID, AU_IS_RingMessage; all are Strings, so swapped arguments compile
     * silently.
     */
    public PhoneAddress(String AU_ID, String AU_Phone, String AU_Name, String AU_User_UnionID, String AU_User_Friend_UnionID, String AU_IS_RingMessage) {
        this.AU_ID = AU_ID;
        this.AU_Phone = AU_Phone;
        this.AU_Name = AU_Name;
        this.AU_User_UnionID = AU_User_UnionID;
        this.AU_User_Friend_UnionID = AU_User_Friend_UnionID;
        this.AU_IS_RingMessage=AU_IS_RingMessage;
    }
    public PhoneAddress() {
    }

    public String AU_ID;
    public String AU_Phone;
    public String AU_Name;
    public String AU_User_UnionID;
    public String getAU_ID() {
        return AU_ID;
    }

    public void setAU_ID(String AU_ID) {
        this.AU_ID = AU_ID;
    }

    public String getAU_Phone() {
        return AU_Phone;
    }

    public void setAU_Phone(String AU_Phone) {
        this.AU_Phone = AU_Phone;
    }

    public String getAU_Name() {
        return AU_Name;
    }

    public void setAU_Name(String AU_Name) {
        this.AU_Name = AU_Name;
    }

    public String getAU_User_UnionID() {
        return AU_User_UnionID;
    }

    public void setAU_User_UnionID(String AU_User_UnionID) {
        this.AU_User_UnionID = AU_User_UnionID;
    }

    public String getAU_User_Friend_UnionID() {
        return AU_User_Friend_UnionID;
    }

    public void setAU_User_Friend_UnionID(String AU_User_Friend_UnionID) {
        this.AU_User_Friend_UnionID = AU_User_Friend_UnionID;
    }

    public String getAU_IS_RingMessage() {
        return AU_IS_RingMessage;
    }

    public void setAU_IS_RingMessage(String AU_IS_RingMessage) {
        this.AU_IS_RingMessage = AU_IS_RingMessage;
    }

    /**
     * These two fields are declared after the methods but behave like the others.
     * AU_IS_RingMessage is a String, so callers decide how its value is read as a flag.
     */
    public String AU_User_Friend_UnionID;
    public String AU_IS_RingMessage;

}
