/*
 * Binds the five views of the company-services screen into a QyfwActivity and unbinds them. inject
 * finds each view by resource id in the source, casts it to the field's type and stores it. The
 * back button and both filter text views also get a debounced click listener that passes the
 * clicked view to onClick(View), which switches on the view's id. reset sets all five fields to
 * null.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class QyfwActivity$$ViewInjector<T extends QyfwActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // The clicked view is passed on so that the single handler can tell the back button and the
    // two filters apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.tv_choosearea, "field 'tvChoosearea' and method 'onClick'");
    target.tvChoosearea = finder.castView(view, R.id.tv_choosearea, "field 'tvChoosearea'");
    // The area filter is forwarded the same way; the handler opens the area picker for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choosespace, "field 'tvChoosespace' and method 'onClick'");
    target.tvChoosespace = finder.castView(view, R.id.tv_choosespace, "field 'tvChoosespace'");
    // The trade filter is forwarded the same way; the handler opens the trade picker for it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.tvChoosearea = null;
    target.tvChoosespace = null;
    target.lvList = null;
  }
}
