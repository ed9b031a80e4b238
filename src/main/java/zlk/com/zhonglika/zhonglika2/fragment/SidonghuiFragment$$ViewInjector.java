/*
 * Binds the lv_list view of a SidonghuiFragment layout to its lvList field through ButterKnife's
 * Injector. findRequiredView looks the view up, castView casts it, and reset clears the field
 * again.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class SidonghuiFragment$$ViewInjector<T extends SidonghuiFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = (PullToRefreshListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void reset(T target) {
    target.lvList = null;
  }
}
