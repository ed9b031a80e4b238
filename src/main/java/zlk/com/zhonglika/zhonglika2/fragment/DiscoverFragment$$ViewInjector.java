/*
 * Binds fourteen view fields of DiscoverFragment to views in its layout and later clears them.
 * inject looks up each id in source with findRequiredView, casts the view to the field's type with
 * castView and stores it on the target. For the four "more" text views it also installs a click
 * listener that forwards to target.onClick. reset nulls every field again, so the fragment must
 * not use them between reset and the next inject.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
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

public class DiscoverFragment$$ViewInjector<T extends DiscoverFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view to search. The string passed with each lookup appears only in the
   * exception ButterKnife throws when an id is missing or the view has the wrong type, so a layout
   * without one of these ids fails here and not later.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    target.bannerIndicatorView = finder.castView(view, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.tv_qyfumore, "field 'tvQyfumore' and method 'onClick'");
    target.tvQyfumore = finder.castView(view, R.id.tv_qyfumore, "field 'tvQyfumore'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on a "more" view starts only one activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // p0 is the clicked view, and onClick tells the four views apart by its id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_qyfu, "field 'lvQyfu'");
    target.lvQyfu = finder.castView(view, R.id.lv_qyfu, "field 'lvQyfu'");
    view = finder.findRequiredView(source, R.id.tv_cygsmore, "field 'tvCygsmore' and method 'onClick'");
    target.tvCygsmore = finder.castView(view, R.id.tv_cygsmore, "field 'tvCygsmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_cygs, "field 'recyCygs'");
    target.recyCygs = finder.castView(view, R.id.recy_cygs, "field 'recyCygs'");
    view = finder.findRequiredView(source, R.id.ll_cygs, "field 'llCygs'");
    target.llCygs = finder.castView(view, R.id.ll_cygs, "field 'llCygs'");
    view = finder.findRequiredView(source, R.id.tv_qydtmore, "field 'tvQydtmore' and method 'onClick'");
    target.tvQydtmore = finder.castView(view, R.id.tv_qydtmore, "field 'tvQydtmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_qydt, "field 'lvQydt'");
    target.lvQydt = finder.castView(view, R.id.lv_qydt, "field 'lvQydt'");
    view = finder.findRequiredView(source, R.id.tv_qytjmore, "field 'tvQytjmore' and method 'onClick'");
    target.tvQytjmore = finder.castView(view, R.id.tv_qytjmore, "field 'tvQytjmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lv_qytj, "field 'lvQytj'");
    target.lvQytj = finder.castView(view, R.id.lv_qytj, "field 'lvQytj'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
    target.recyHead = finder.castView(view, R.id.recy_head, "field 'recyHead'");
  }

  /**
   * Run from the fragment's onDestroyView. After this, bannerView is null, and the last request
   * callback in DiscoverFragment checks exactly that to avoid binding data into a destroyed view.
   */
  @Override public void reset(T target) {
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
