/*
 * Binds RemenActivity's title-bar views and pull-to-refresh list to its fields, then unbinds them.
 * inject looks up each id, casts the view to the field's type and stores it on target. It also
 * hooks the back view to target.onClick through a debounced listener. reset nulls the same four
 * fields.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class RemenActivity$$ViewInjector<T extends RemenActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        // The debouncing listener drops taps that arrive in quick succession after one is handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
        target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
        view = finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        target.tetleTvOk = finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    }



    @Override public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.tetleTvOk = null;
        target.lvList = null;
    }
}
