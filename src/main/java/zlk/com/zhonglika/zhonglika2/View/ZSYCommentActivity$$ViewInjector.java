/*
 * Binds the comment screen's views into a ZSYCommentActivity. inject looks up the back button,
 * title, pull-to-refresh list and no-data layout by id in source, casts each one to its field type
 * and stores it on the target. It also wires back-button clicks to the activity's onClick. reset
 * nulls the same four fields.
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

public class ZSYCommentActivity$$ViewInjector<T extends ZSYCommentActivity>
      implements ButterKnife.Injector<T> {
   public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      View view = (View)finder.findRequiredView(source, R.id.back, "field \'back\' and method \'onClick\'");
      target.back = (ImageView)finder.castView(view, R.id.back, "field \'back\'");
      // The debouncing listener filters clicks fired in quick succession before the activity's
      // onClick runs, where the back id leads to finish().
      view.setOnClickListener(new DebouncingOnClickListener() {
         public void doClick(View p1) {
            target.onClick(p1);
         }
      });
      target.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'");
      target.listview = (PullToRefreshListView)finder.castView((View)finder.findRequiredView(source, R.id.listview, "field \'listview\'"), R.id.listview, "field \'listview\'");
      target.layout_no_data = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.layout_no_data, "field \'layout_no_data\'"), R.id.layout_no_data, "field \'layout_no_data\'");
   }

   public void reset(T target) {
      target.back = null;
      target.title = null;
      target.listview = null;
      target.layout_no_data = null;
   }
}
