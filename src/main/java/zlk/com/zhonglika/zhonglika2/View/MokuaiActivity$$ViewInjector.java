/*
 * Binds the six view fields of MokuaiActivity to views looked up by resource id, and sends clicks
 * on the back arrow and the three filter labels to the activity's single onClick handler. inject
 * needs the activity's layout to be in place, because every lookup goes through findRequiredView
 * on that source. reset undoes the binding by nulling each field that inject set.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class MokuaiActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.MokuaiActivity> implements ButterKnife.Injector<T> {

  /**
   * Each view is fetched into the shared local view, cast into its field and, if clickable, given
   * its listener before view is reused for the next id. The description strings name the field in
   * the error raised when an id is missing.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // DebouncingOnClickListener drops clicks that follow another debounced click too closely, so a
    // rapid double tap opens only one picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = finder.castView(view, R.id.tv_area, "field 'tvArea'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trade, "field 'tvTrade' and method 'onClick'");
    target.tvTrade = finder.castView(view, R.id.tv_trade, "field 'tvTrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ziben, "field 'tvZiben' and method 'onClick'");
    target.tvZiben = finder.castView(view, R.id.tv_ziben, "field 'tvZiben'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  /**
   * After this runs, the view fields must not be used until inject runs again.
   */
  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.tvArea = null;
    target.tvTrade = null;
    target.tvZiben = null;
    target.lvList = null;
  }
}
