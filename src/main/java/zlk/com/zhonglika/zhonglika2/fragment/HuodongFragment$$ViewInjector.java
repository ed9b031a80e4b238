/*
 * Binds the list view with id lv_list into the fragment's lvList field when views are injected,
 * and sets that field back to null on reset so the fragment no longer holds the view.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import zlk.com.zhonglika.zhonglika2.R;

public class HuodongFragment$$ViewInjector<T extends HuodongFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  @Override
  public void reset(T target) {
    target.lvList = null;
  }
}
