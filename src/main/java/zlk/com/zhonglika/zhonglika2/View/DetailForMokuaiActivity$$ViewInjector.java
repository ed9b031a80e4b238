/*
 * Binds the detail screen's views to their fields and routes taps on the back icon and the apply
 * button to the activity's onClick. inject runs once per binding and fills every field; reset
 * clears the same fields afterwards.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class DetailForMokuaiActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.DetailForMokuaiActivity> implements ButterKnife.Injector<T> {
  /**
   * Each view is looked up in source by id. Its label text is used in the library's error message
   * if the view is missing or is of the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // A debouncing listener drops a tap that comes too soon after an earlier one. Without it, a
    // quick double tap on the back icon could call onClick twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk'");
    target.tetleTvOk = finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.iv_sex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_trade, "field 'tvTrade'");
    target.tvTrade = finder.castView(view, R.id.tv_trade, "field 'tvTrade'");
    // tvApply gets its own listener to the same onClick, which then tells the two views apart by
    // id.
    view = finder.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onClick'");
    target.tvApply = finder.castView(view, R.id.tv_apply, "field 'tvApply'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same fields that inject set, so the activity no longer holds those views after
   * unbinding.
   */
  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.tetleTvOk = null;
    target.ivHead = null;
    target.tvName = null;
    target.ivSex = null;
    target.tvCompany = null;
    target.tvTrade = null;
    target.tvApply = null;
  }
}
