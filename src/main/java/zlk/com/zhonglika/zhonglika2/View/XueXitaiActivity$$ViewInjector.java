/*
 * Finds XueXitaiActivity's back button, title text, banner view, banner indicator, banner
 * container and grid in the layout and assigns them to its fields. Taps on the back button go
 * through a DebouncingOnClickListener, which drops repeated taps, and then call the activity's
 * onClick. reset nulls the same six fields so the activity no longer holds the views.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class XueXitaiActivity$$ViewInjector<T extends XueXitaiActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when an id is absent from the layout, so
    // all six ids have to exist.
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    // getBanner's callback calls init on bannerView and passes it bannerIndicatorView, so both
    // must already be bound when that callback runs.
    view = finder.findRequiredView(source, R.id.banner_view, "field 'bannerView'");
    target.bannerView = finder.castView(view, R.id.banner_view, "field 'bannerView'");
    view = finder.findRequiredView(source, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    target.bannerIndicatorView = finder.castView(view, R.id.banner_indicator_view, "field 'bannerIndicatorView'");
    view = finder.findRequiredView(source, R.id.rl_banner, "field 'rlBanner'");
    target.rlBanner = finder.castView(view, R.id.rl_banner, "field 'rlBanner'");
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
  }

  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.bannerView = null;
    target.bannerIndicatorView = null;
    target.rlBanner = null;
    target.grid = null;
  }
}
