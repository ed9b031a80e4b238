/*
 * Binds CygsActivity's back button, title text and pull-to-refresh grid into its fields by view
 * ID, and routes back-button clicks to the activity's onClick. Clicks go through
 * DebouncingOnClickListener, and reset sets the same three fields back to null.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import zlk.com.zhonglika.zhonglika2.R;

public class CygsActivity$$ViewInjector<T extends CygsActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // view still refers to the back button at this point; it is reused for the later lookups only
    // after this listener is attached.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View view) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.gv_list, "field 'gvList'");
    target.gvList = finder.castView(view, R.id.gv_list, "field 'gvList'");
  }

  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.gvList = null;
  }
}
