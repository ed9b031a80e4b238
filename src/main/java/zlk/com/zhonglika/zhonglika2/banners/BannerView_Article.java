/*
 * Wraps a BannerView in a FrameLayout and feeds it ArticleData converted into Home_Banner objects.
 * init builds a fresh list on each call and hands it to BannerView.init, which copies it, returns
 * to page 0 and resets the timer. setIndicator is passed straight through.
 */
package zlk.com.zhonglika.zhonglika2.banners;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;

/**
 * 文章类页面（学习文章、案例、专题）的自动轮播广告图，数据是 ArticleData。
 * 用法与 {@link BannerView} 相同：init(list); setIndicator(indicatorView);
 * 内部就是一个 BannerView：每条 ArticleData 转成 Home_Banner（AD_COVER_IMAGE 为图片，
 * AD_URL 放进 AC_TITLE，所以点击 http/https 地址时用浏览器打开），轮播、暂停、
 * 圆点和 2:1 默认高度都由 BannerView 负责。
 */
public class BannerView_Article extends FrameLayout {

    private final BannerView bannerView;

    public BannerView_Article(Context context) {
        this(context, null);
    }

    public BannerView_Article(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The inner pager is built from the context alone, so XML attributes apply to this frame
        // and not to the pager.
        bannerView = new BannerView(context);
        addView(bannerView, new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置（或替换）轮播的文章广告，回到第一页。null 当作空列表，列表里的 null 跳过。
     */
    public void init(List<ArticleData> list) {
        List<Home_Banner> banners = new ArrayList<>();
        if (list != null) {
            for (ArticleData data : list) {
                if (data == null) {
                    continue;
                }
                Home_Banner banner = new Home_Banner();
                banner.setAC_ID(data.getAD_ID());
                // AD_URL goes into AC_TITLE because that is the field BannerView.openLink reads.
                banner.setAC_TITLE(data.getAD_URL());
                banner.setAC_COVER_IMAGE(data.getAD_COVER_IMAGE());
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
