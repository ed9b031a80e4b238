/*
 * Binds the home fragment's layout to its fields. inject looks up each of the twenty-five views by
 * resource id in source, casts it to the field's declared type and stores it on the target. On six
 * of those views it also installs a click listener that forwards to the target's single
 * onClick(View). reset clears the same twenty-five fields again. inject needs the layout to exist
 * already, and reset drops the references once the views are no longer used.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * Generic over the fragment type so ButterKnife can call it with the concrete target; it reads and
 * writes the target's package-private fields directly, which is why it sits in the same package.
 */
public class HomePageFragment1$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.fragment.HomePageFragment1> implements ButterKnife.Injector<T> {
  /**
   * Finder abstracts where views come from, and source is the object searched, such as a root view
   * or an activity. Views are bound in a fixed order, and the first required id that is missing
   * stops the method with an exception, leaving the later fields unset.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the id is absent; it names
    // both the field and the click method bound to this view.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    // Casting here turns a wrong view type in the layout into an exception that names the field,
    // rather than a ClassCastException somewhere later.
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    // The listener captures the final target. DebouncingOnClickListener drops a second click that
    // arrives before its posted re-enable runs, so a quick double tap triggers onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Views without a click binding only get their field set; the shared local view variable is
    // overwritten for each id.
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    target.bannerIndicatorView = finder.castView(view, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    view = finder.findRequiredView(source, R.id.tv_zldtmore, "field 'tvZldtmore' and method 'onClick'");
    target.tvZldtmore = finder.castView(view, R.id.tv_zldtmore, "field 'tvZldtmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_jzst, "field 'llJzst'");
    target.llJzst = finder.castView(view, R.id.ll_jzst, "field 'llJzst'");
    view = finder.findRequiredView(source, R.id.tv_xzstmore, "field 'tvXzstmore' and method 'onClick'");
    target.tvXzstmore = finder.castView(view, R.id.tv_xzstmore, "field 'tvXzstmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_xzst, "field 'recyXzst'");
    target.recyXzst = finder.castView(view, R.id.recy_xzst, "field 'recyXzst'");
    view = finder.findRequiredView(source, R.id.ll_xzst, "field 'llXzst'");
    target.llXzst = finder.castView(view, R.id.ll_xzst, "field 'llXzst'");
    view = finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
    target.recyHead = finder.castView(view, R.id.recy_head, "field 'recyHead'");
    view = finder.findRequiredView(source, R.id.ll_head, "field 'llHead'");
    target.llHead = finder.castView(view, R.id.ll_head, "field 'llHead'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
    target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.rl_zldt, "field 'rlzldt'");
    target.rlzldt = finder.castView(view, R.id.rl_zldt, "field 'rlzldt'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.recy_zldt, "field 'recyZldt'");
    target.recyZldt = finder.castView(view, R.id.recy_zldt, "field 'recyZldt'");
    view = finder.findRequiredView(source, R.id.ll_zldt, "field 'llZldt'");
    target.llZldt = finder.castView(view, R.id.ll_zldt, "field 'llZldt'");
    view = finder.findRequiredView(source, R.id.tv_kyhmore, "field 'tvKyhmore' and method 'onClick'");
    target.tvKyhmore = finder.castView(view, R.id.tv_kyhmore, "field 'tvKyhmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_kyh, "field 'recyKyh'");
    target.recyKyh = finder.castView(view, R.id.recy_kyh, "field 'recyKyh'");
    view = finder.findRequiredView(source, R.id.ll_kyh, "field 'llKyh'");
    target.llKyh = finder.castView(view, R.id.ll_kyh, "field 'llKyh'");
    view = finder.findRequiredView(source, R.id.tv_zsmore, "field 'tvZsmore' and method 'onClick'");
    target.tvZsmore = finder.castView(view, R.id.tv_zsmore, "field 'tvZsmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_zs, "field 'recyZs'");
    target.recyZs = finder.castView(view, R.id.recy_zs, "field 'recyZs'");
    view = finder.findRequiredView(source, R.id.ll_zs, "field 'llZs'");
    target.llZs = finder.castView(view, R.id.ll_zs, "field 'llZs'");
    view = finder.findRequiredView(source, R.id.tv_jzstmore, "field 'tvJzstmore' and method 'onClick'");
    target.tvJzstmore = finder.castView(view, R.id.tv_jzstmore, "field 'tvJzstmore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.recy_jzst, "field 'recyJzst'");
    target.recyJzst = finder.castView(view, R.id.recy_jzst, "field 'recyJzst'");
  }

  /**
   * Nulls every field set by inject so the fragment lets go of the old views; the click listeners
   * are not removed and stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.ivMore = null;
    target.bannerView = null;
    target.bannerIndicatorView = null;
    target.tvZldtmore = null;
    target.llJzst = null;
    target.tvXzstmore = null;
    target.recyXzst = null;
    target.llXzst = null;
    target.recyHead = null;
    target.llHead = null;
    target.scrollView = null;
    target.fragmentLayout = null;
    target.rlBanner = null;
    target.rlzldt = null;
    target.rlTitle = null;
    target.recyZldt = null;
    target.llZldt = null;
    target.tvKyhmore = null;
    target.recyKyh = null;
    target.llKyh = null;
    target.tvZsmore = null;
    target.recyZs = null;
    target.llZs = null;
    target.tvJzstmore = null;
    target.recyJzst = null;
  }
}
