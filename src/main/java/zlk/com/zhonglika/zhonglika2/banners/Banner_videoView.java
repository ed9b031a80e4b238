/*
 * Wraps a BannerView in a FrameLayout and feeds it VideoBannerImage entries converted into
 * Home_Banner objects. init converts the list and hands it to BannerView.init, which copies it,
 * returns to page 0 and restarts the timer. setIndicator is forwarded unchanged.
 */
package zlk.com.zhonglika.zhonglika2.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBannerImage;

/**
 * 视频列表顶部（Video_ones_Adapter）的自动轮播图，数据是 VideoBannerImage（getImg 为图片地址）。
 * 用法与 {@link BannerView} 相同：init(list); setIndicator(indicatorView);
 * 内部就是一个 BannerView：每张图转成只有 AC_COVER_IMAGE 的 Home_Banner；
 * 视频广告没有链接，点击不做事。
 */
public class Banner_videoView extends FrameLayout {

    private final BannerView bannerView;

    public Banner_videoView(Context context) {
        this(context, null);
    }

    public Banner_videoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner pager is built from the context only, so this frame takes the XML attributes
        // and layout size.
        bannerView = new BannerView(context);
        addView(bannerView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置（或替换）轮播的图片，回到第一页。null 当作空列表，列表里的 null 跳过。
     */
    public void init(List<VideoBannerImage> list) {
        List<Home_Banner> banners = new ArrayList<>();
        if (list != null) {
            for (VideoBannerImage image : list) {
                if (image == null) {
                    continue;
                }
                Home_Banner banner = new Home_Banner();
                // Only the cover is set; the id and title are left as a new Home_Banner has them.
                banner.setAC_COVER_IMAGE(image.getImg());
                banners.add(banner);
            }
        }
        bannerView.init(banners);
    }

    /**
     * 关联圆点指示器（见 {@link BannerView#setIndicator}）
     */
    public void setIndicator(BannerIndicatorView indicator) {
        bannerView.setIndicator(indicator);
    }
}
