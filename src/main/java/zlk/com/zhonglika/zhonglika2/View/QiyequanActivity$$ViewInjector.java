/*
 * Binds the views of QiyequanActivity's layout to its fields and routes clicks on five of them to
 * its onClick method. inject looks each id up in source through the ButterKnife finder, casts the
 * view to the field's declared type and stores it on target. reset clears the same seventeen
 * fields afterward. The back icon and the four "more" labels get a DebouncingOnClickListener that
 * passes the clicked view to target.onClick, where the view id selects the action. inject must run
 * after the layout is set, because every lookup is required.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;
import zlk.com.zhonglika.zhonglika2.views.MyScrollView;

/**
 * Generic over T, so one binder serves QiyequanActivity and any subclass, since subclasses inherit
 * the package-visible fields it writes.
 */
public class QiyequanActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.QiyequanActivity> implements ButterKnife.Injector<T> {
  /**
   * If an id is absent from source, findRequiredView throws an exception whose message includes
   * the quoted field and method description. castView throws in the same way when the view is not
   * the expected type. The first failure therefore stops the binding, and no later field gets set.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each listener is attached to whatever it holds
    // right after that id's lookup. Each lookup must stay directly before its own
    // setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = (ImageView) finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // The debouncing listener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one. A quick double tap on back or a "more" label therefore
    // triggers onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = (TextView) finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk'");
    target.tetleTvOk = (TextView) finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = (BannerView) finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    target.bannerIndicatorView = (BannerIndicatorView) finder.castView(view, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = (RelativeLayout) finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.tv_qyfumore, "field 'tvQyfumore' and method 'onClick'");
    target.tvQyfumore = (TextView) finder.castView(view, R.id.tv_qyfumore, "field 'tvQyfumore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_qyfu, "field 'lvQyfu'");
    target.lvQyfu = (ListViewForScrollView) finder.castView(view, R.id.lv_qyfu, "field 'lvQyfu'");
    view = finder.findRequiredView(source, R.id.tv_cygsmore, "field 'tvCygsmore' and method 'onClick'");
    target.tvCygsmore = (TextView) finder.castView(view, R.id.tv_cygsmore, "field 'tvCygsmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_cygs, "field 'recyCygs'");
    target.recyCygs = (RecyclerView) finder.castView(view, R.id.recy_cygs, "field 'recyCygs'");
    view = finder.findRequiredView(source, R.id.ll_cygs, "field 'llCygs'");
    target.llCygs = (LinearLayout) finder.castView(view, R.id.ll_cygs, "field 'llCygs'");
    view = finder.findRequiredView(source, R.id.tv_qydtmore, "field 'tvQydtmore' and method 'onClick'");
    target.tvQydtmore = (TextView) finder.castView(view, R.id.tv_qydtmore, "field 'tvQydtmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_qydt, "field 'lvQydt'");
    target.lvQydt = (ListViewForScrollView) finder.castView(view, R.id.lv_qydt, "field 'lvQydt'");
    view = finder.findRequiredView(source, R.id.tv_qytjmore, "field 'tvQytjmore' and method 'onClick'");
    target.tvQytjmore = (TextView) finder.castView(view, R.id.tv_qytjmore, "field 'tvQytjmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_qytj, "field 'lvQytj'");
    target.lvQytj = (ListViewForScrollView) finder.castView(view, R.id.lv_qytj, "field 'lvQytj'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (MyScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
    target.recyHead = (RecyclerView) finder.castView(view, R.id.recy_head, "field 'recyHead'");
  }

  /**
   * Nulls exactly the seventeen fields that inject assigned, dropping the activity's references to
   * the views. The click listeners set in inject stay on the views and still capture target.
   */
  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.tetleTvOk = null;
    target.bannerView = null;
    target.bannerIndicatorView = null;
    target.rlBanner = null;
    target.tvQyfumore = null;
    target.lvQyfu = null;
    target.tvCygsmore = null;
    target.recyCygs = null;
    target.llCygs = null;
    target.tvQydtmore = null;
    target.lvQydt = null;
    target.tvQytjmore = null;
    target.lvQytj = null;
    target.scrollView = null;
    target.recyHead = null;
  }
}
