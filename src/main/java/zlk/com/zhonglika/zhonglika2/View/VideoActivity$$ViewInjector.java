/*
 * Binds VideoActivity's annotated view fields to views looked up by id in the source. It also
 * connects the back and search buttons to the activity's onClick through a debouncing listener
 * that ignores rapid repeat taps. inject must run before any bound field is used. findRequiredView
 * fails when an id is absent, and it uses the given field description in its error. reset clears
 * every field that inject set.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class VideoActivity$$ViewInjector<T extends VideoActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
    target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
    target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
    view = finder.findRequiredView(source, R.id.title_sousuo, "field 'titleSousuo' and method 'onClick'");
    target.titleSousuo = finder.castView(view, R.id.title_sousuo, "field 'titleSousuo'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager and the tab list get no listener here; VideoActivity configures them after the
    // reply arrives.
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
    target.recyHead = finder.castView(view, R.id.recy_head, "field 'recyHead'");
  }

  @Override
  public void reset(T target) {
    // Sets the same five fields that inject assigned back to null.
    target.tetleBack = null;
    target.tetleText = null;
    target.titleSousuo = null;
    target.viewPager = null;
    target.recyHead = null;
  }
}
