/*
 * Binds SidonghuiAcitivity's title bar views and pull-to-refresh list to its annotated fields.
 * Only the back image gets a click handler, which calls the activity's no-argument onClick. reset
 * nulls the four fields so the views are no longer referenced after unbinding.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class SidonghuiAcitivity$$ViewInjector<T extends SidonghuiAcitivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id raises an error naming the field, instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick();
                    }
                });
        view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
        target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
        view = finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        target.tetleTvOk = finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        // castView assigns the found view to the PullToRefreshListView field and fails if the view
        // at this id is of another type.
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    }

    @Override public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.tetleTvOk = null;
        target.lvList = null;
    }
}
