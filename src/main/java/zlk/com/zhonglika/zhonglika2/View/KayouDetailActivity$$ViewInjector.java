/*
 * Binds the detail screen's five views into the activity's fields and wires the back and comment
 * views to the activity's onClick. reset clears the same five fields again. Each lookup is
 * required, so the layout must contain every id listed here.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class KayouDetailActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.KayouDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field and method that need this view, and is used in the error
    // raised when the id is not found.
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // The debouncing listener drops a repeat tap that comes before the previous one has been
    // handled, so one tap starts at most one finish or screen launch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk'");
    target.tetleTvOk = finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.iv_pinglun, "field 'ivPinglun' and method 'onClick'");
    target.ivPinglun = finder.castView(view, R.id.iv_pinglun, "field 'ivPinglun'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears every bound field so the activity holds no view references once the views are released.
   */
  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.tetleTvOk = null;
    target.lvList = null;
    target.ivPinglun = null;
  }
}
