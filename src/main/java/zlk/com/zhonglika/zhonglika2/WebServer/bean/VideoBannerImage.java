/*
 * Holds one banner slide's image string, with a getter and a setter.
 */
package zlk.com.zhonglika.zhonglika2.WebServer.bean;

/**
 * 视频页轮播的一张图片（取自 AD_COVER_IMAGE）
 */
public class VideoBannerImage {
	private String img;

	public String getImg() {
		return img;
	}
	public void setImg(String img) {
		this.img = img;
	}
}
