/*
 * Binds the fragment's four view fields to the views with matching resource ids in the given
 * source, and clears them again on reset. inject looks up each id as a required view and casts it
 * to the field's declared type, so a missing id or a view of another type fails during binding
 * rather than on first use.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;

public class GDTXFragment$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.fragment.GDTXFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = (ImageView) finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = (ListViewForScrollView) finder.castView(view, R.id.lv_list, "field 'lvList'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = (PullToRefreshScrollView) finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    target.layout_no_data = (RelativeLayout) finder.castView(view, R.id.layout_no_data, "field 'layout_no_data'");
  }

  /**
   * Sets every field that inject assigned back to null, so the target holds no views after they
   * are released.
   */
  @Override public void reset(T target) {
    target.ivIcon = null;
    target.lvList = null;
    target.scrollview = null;
    target.layout_no_data = null;
  }
}
