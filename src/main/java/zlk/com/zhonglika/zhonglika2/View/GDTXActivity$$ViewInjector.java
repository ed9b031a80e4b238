/*
 * Binds GDTXActivity's layout views to its fields and wires their clicks, for use with Butter
 * Knife. inject looks up each required view by id in source, casts it to the field's type and
 * stores it on target. The title back image, title text and search icon also get a debouncing
 * listener that passes the clicked view to target.onClick. reset clears every field that inject
 * set, so the activity holds no view references once unbound.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class GDTXActivity$$ViewInjector<T extends GDTXActivity> implements ButterKnife.Injector<T> {

  /**
   * findRequiredView throws when the id is missing from the layout, and the quoted text names the
   * field, and the method where there is one, so the error shows which binding needed the view.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    // One handler serves all three clickable views because the clicked view is passed on and the
    // activity switches on its id; the debouncing base class ignores a click that arrives before
    // the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText' and method 'onClick'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tab buttons, radio group and pager get no listeners here; the activity attaches its own
    // after the titles arrive from the server.
    view = finder.findRequiredView(source, R.id.rb_tab1, "field 'rbTab1'");
    target.rbTab1 = finder.castView(view, R.id.rb_tab1, "field 'rbTab1'");
    view = finder.findRequiredView(source, R.id.rb_tab2, "field 'rbTab2'");
    target.rbTab2 = finder.castView(view, R.id.rb_tab2, "field 'rbTab2'");
    view = finder.findRequiredView(source, R.id.rb_tab3, "field 'rbTab3'");
    target.rbTab3 = finder.castView(view, R.id.rb_tab3, "field 'rbTab3'");
    view = finder.findRequiredView(source, R.id.rb_tab4, "field 'rbTab4'");
    target.rbTab4 = finder.castView(view, R.id.rb_tab4, "field 'rbTab4'");
    view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
    target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    // Both content containers are bound so the activity can show one and hide the other depending
    // on whether titles were loaded.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'layout_data'");
    target.layout_data = finder.castView(view, R.id.layout_data, "field 'layout_data'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
    target.layout_no_data = finder.castView(view, R.id.layout_no_data, "field 'layout_no_data'");
  }

  /**
   * Nulls exactly the fields inject assigned, in the same order, leaving the click listeners on
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.tetleBack = null;
    target.tetleText = null;
    target.ivSearch = null;
    target.rbTab1 = null;
    target.rbTab2 = null;
    target.rbTab3 = null;
    target.rbTab4 = null;
    target.radiogroup = null;
    target.viewpager = null;
    target.layout_data = null;
    target.layout_no_data = null;
  }
}
