/*
 * Mutable bean pairing an ID, a user's name and user ID with a head image and a description, all
 * Strings left null until set.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

public class GetTeacherStatus {
    private String TT_ID;
    private String UR_NAME;

    /**
     * Named headimages here, while GetTeacherTripBytime uses headimage, so code that maps between
     * the two must use each class's own accessor.
     */
    private String headimages;
    private String descs;
	private String UR_USER_ID;
    
    public  String getTT_ID() {
		return TT_ID;
	}

	public  void setTT_ID(String tT_ID) {
        TT_ID = tT_ID;
    }

    public  String getUR_NAME() {
        return UR_NAME;
    }
    public  void setUR_NAME(String UR_NAME) {
        this.UR_NAME = UR_NAME;
    }


    public  String getHeadimages() {
        return headimages;
    }

    public  void setHeadimages(String headimages) {
        this.headimages = headimages;
    }

    public  String getDescs() {
        return descs;
    }

    public  void setDescs(String descs) {
        this.descs = descs;
    }

	public  String getUR_USER_ID() {
		return UR_USER_ID;
	}

	public  void setUR_USER_ID(String uR_USER_ID) {
		UR_USER_ID = uR_USER_ID;
	}
}
