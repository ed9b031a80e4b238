/*
 * Binds the lv_list view from the given source to the target fragment's lvList field through
 * ButterKnife's Finder, and reset clears that field again so the fragment drops its view
 * reference.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class VideoFragment1$$ViewInjector<T extends VideoFragment1> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override public void reset(T target) {
    target.lvList = null;
  }
}
