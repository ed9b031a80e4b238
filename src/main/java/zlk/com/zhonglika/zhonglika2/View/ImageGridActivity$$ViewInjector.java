/*
 * Binds ImageGridActivity's grid, back image and description text to its fields, and routes
 * back-image clicks through a debouncing listener to the no-argument target.onClick. reset nulls
 * the same three fields.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class ImageGridActivity$$ViewInjector<T extends ImageGridActivity> implements ButterKnife.Injector<T> {

  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid, "field 'grid'");
    target.grid = finder.castView(view, R.id.grid, "field 'grid'");
    // Because onClick takes no view, this is the only view whose clicks reach it.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tv_des, "field 'tvDes'");
  }

  /**
   * The back image's listener stays on the view; only the fields are cleared.
   */
  @Override public void reset(T target) {
    target.grid = null;
    target.btnBack = null;
    target.tvDes = null;
  }
}
