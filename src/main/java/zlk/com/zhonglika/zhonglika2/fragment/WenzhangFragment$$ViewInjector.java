/*
 * Looks up the fragment's three LinearLayout tabs and its pull-to-refresh list in the view source,
 * stores them in the target's fields, and sends clicks on the three tabs to the target's single
 * onClick. The inject method has to run before the fragment reads these fields. The reset method
 * nulls the same four fields so the fragment stops holding the views. The description strings name
 * the field and method in the failure message that ButterKnife gives when a required id is missing
 * from the layout.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class WenzhangFragment$$ViewInjector<T extends WenzhangFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // All three tabs share one onClick, which tells them apart by view id, so each listener just
    // forwards the clicked view.
    view = finder.findRequiredView(source, R.id.ll_wenzhang, "field 'llWenzhang' and method 'onClick'");
    target.llWenzhang = finder.castView(view, R.id.ll_wenzhang, "field 'llWenzhang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_anli, "field 'llAnli' and method 'onClick'");
    target.llAnli = finder.castView(view, R.id.ll_anli, "field 'llAnli'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_zhuanti, "field 'llZhuanti' and method 'onClick'");
    target.llZhuanti = finder.castView(view, R.id.ll_zhuanti, "field 'llZhuanti'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The list gets only a field binding and no click listener; the fragment adds its own item,
    // refresh and scroll listeners.
    view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
  }

  /**
   * Clears exactly the fields that inject filled.
   */
  @Override public void reset(T target) {
    target.llWenzhang = null;
    target.llAnli = null;
    target.llZhuanti = null;
    target.lvList = null;
  }
}
