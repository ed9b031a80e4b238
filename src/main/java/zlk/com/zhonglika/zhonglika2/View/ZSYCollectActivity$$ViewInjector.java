/*
 * Binds ZSYCollectActivity's four view fields to their layout ids in inject and clears them in
 * reset. Each lookup is a required one, so a layout missing any of these ids fails during inject,
 * with the quoted field name in the message. Only the back view gets a click listener: a
 * debouncing one that drops rapid repeat taps and forwards the tapped view to target.onClick.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class ZSYCollectActivity$$ViewInjector<T extends ZSYCollectActivity> implements ButterKnife.Injector<T> {
    @Override 
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
        target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(
          new DebouncingOnClickListener() {
            @Override public void doClick(
              View p0
            ) {
              target.onClick(p0);
            }
          });
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = (PullToRefreshListView) finder.castView(view, R.id.listview, "field 'listview'");
        view = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'layout_no_data'");
        target.layout_no_data = (RelativeLayout) finder.castView(view, R.id.layout_no_data, "field 'layout_no_data'");
      }

  /**
   * Drops the activity's references to the four views; the click listener set in inject is not
   * removed from the back view.
   */
  @Override 
  public void reset(T target) {
    target.back = null;
    target.title = null;
    target.listview = null;
    target.layout_no_data = null;
  }
}
