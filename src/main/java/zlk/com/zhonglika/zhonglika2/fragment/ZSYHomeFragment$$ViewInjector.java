/*
 * Binds a ZSYHomeFragment's views: inject looks up each layout id in source through the Finder,
 * casts the view to its field's type and assigns it to target. For ten of the sixteen ids it also
 * sets a click listener that forwards to target.onClick. reset sets all sixteen fields back to
 * null. inject must run after the layout exists and before the fragment reads any of these fields,
 * and after reset they stay null until the next inject.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;
import zlk.com.zhonglika.zhonglika2.views.MyPullRefreshScrollView;

/**
 * T may be the fragment or a subclass of it, and the fields it assigns are package-private, so
 * this type has to stay in the fragment's package.
 */
public class ZSYHomeFragment$$ViewInjector<T extends ZSYHomeFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it holds the current view only until the next
        // findRequiredView overwrites it.
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // source, so every layout that getContentViewId can return must contain all sixteen ids.
        view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
        // castView casts the found view to the declared field type and fails with the same
        // description when the view is of another class, e.g. a plain ListView where
        // ListViewForScrollView is declared.
        target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
        view = finder.findRequiredView(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
        target.bannerIndicatorView = finder.castView(view, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
        view = finder.findRequiredView(source, R.id.iv_gdtx, "field 'ivGdtx' and method 'onClick'");
        target.ivGdtx = finder.castView(view, R.id.iv_gdtx, "field 'ivGdtx'");
        // DebouncingOnClickListener drops a repeat click that arrives before its posted re-enable
        // runs on the main thread; doClick then passes the clicked view to onClick, which tells
        // the buttons apart by id.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining click-bound ids repeat this pattern: look up, cast, assign, then attach a
        // listener that forwards to the same onClick.
        view = finder.findRequiredView(source, R.id.iv_cxsm, "field 'ivCxsm' and method 'onClick'");
        target.ivCxsm = finder.castView(view, R.id.iv_cxsm, "field 'ivCxsm'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_zlbf, "field 'ivZlbf' and method 'onClick'");
        target.ivZlbf = finder.castView(view, R.id.iv_zlbf, "field 'ivZlbf'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_jzbz, "field 'ivJzbz' and method 'onClick'");
        target.ivJzbz = finder.castView(view, R.id.iv_jzbz, "field 'ivJzbz'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_kcyg, "field 'lvKcyg'");
        target.lvKcyg = finder.castView(view, R.id.lv_kcyg, "field 'lvKcyg'");
        view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.lv_scrollview, "field 'lvScrollview'");
        target.lvScrollview = finder.castView(view, R.id.lv_scrollview, "field 'lvScrollview'");
        view = finder.findRequiredView(source, R.id.iv_gdtx_top, "field 'ivGdtxTop' and method 'onClick'");
        target.ivGdtxTop = finder.castView(view, R.id.iv_gdtx_top, "field 'ivGdtxTop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_cxsm_top, "field 'ivCxsmTop' and method 'onClick'");
        target.ivCxsmTop = finder.castView(view, R.id.iv_cxsm_top, "field 'ivCxsmTop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_zlbf_top, "field 'ivZlbfTop' and method 'onClick'");
        target.ivZlbfTop = finder.castView(view, R.id.iv_zlbf_top, "field 'ivZlbfTop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_jzbz_top, "field 'ivJzbzTop' and method 'onClick'");
        target.ivJzbzTop = finder.castView(view, R.id.iv_jzbz_top, "field 'ivJzbzTop'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_title, "field 'llTitle'");
        target.llTitle = finder.castView(view, R.id.ll_title, "field 'llTitle'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Every field set by inject is cleared here, so any of them read after reset is null until
     * inject runs again.
     */
    @Override
    public void reset(T target) {
        target.bannerView = null;
        target.bannerIndicatorView = null;
        target.ivGdtx = null;
        target.ivCxsm = null;
        target.ivZlbf = null;
        target.ivJzbz = null;
        target.lvKcyg = null;
        target.tvMore = null;
        target.lvList = null;
        target.lvScrollview = null;
        target.ivGdtxTop = null;
        target.ivCxsmTop = null;
        target.ivZlbfTop = null;
        target.ivJzbzTop = null;
        target.llTitle = null;
        target.tvSearch = null;
    }
}
