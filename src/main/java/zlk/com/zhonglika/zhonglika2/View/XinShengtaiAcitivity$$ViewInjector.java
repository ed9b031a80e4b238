/*
 * Finds the back button, title text and list in the layout and assigns them to
 * XinShengtaiAcitivity's fields. Taps on the back button go through a DebouncingOnClickListener,
 * which drops repeated taps, and then call the activity's onClick. reset nulls the same three
 * fields so the activity stops holding the views.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class XinShengtaiAcitivity$$ViewInjector<T extends XinShengtaiAcitivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with this description when the id is missing, so the layout has to
    // contain tetle_back, tetle_text and lv_list.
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
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.lvList = null;
  }
}
