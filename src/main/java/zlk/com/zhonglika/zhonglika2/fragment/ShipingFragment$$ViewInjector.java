/*
 * Connects a ShipingFragment to its inflated layout through ButterKnife's Injector contract.
 * inject looks up each id with findRequiredView and casts it with castView into the matching
 * field. It gives the three tiles and ll_huikeshi a click listener that forwards to the fragment's
 * onClick. reset nulls the four fields again.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class ShipingFragment$$ViewInjector<T extends ShipingFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_xuetang, "field 'llXuetang' and method 'onClick'");
    target.llXuetang = (LinearLayout) finder.castView(view, R.id.ll_xuetang, "field 'llXuetang'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a tile
    // starts one activity rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_kashuo, "field 'llKashuo' and method 'onClick'");
    target.llKashuo = (LinearLayout) finder.castView(view, R.id.ll_kashuo, "field 'llKashuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_zhiku, "field 'llZhiku' and method 'onClick'");
    target.llZhiku = (LinearLayout) finder.castView(view, R.id.ll_zhiku, "field 'llZhiku'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // lv_list is only bound to a field and gets no click listener here.
    view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
    target.lvList = (PullToRefreshListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
    // ll_huikeshi has a click binding but no field, so reset has nothing to clear for it.
    view = (View) finder.findRequiredView(source, R.id.ll_huikeshi, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.llXuetang = null;
    target.llKashuo = null;
    target.llZhiku = null;
    target.lvList = null;
  }
}
