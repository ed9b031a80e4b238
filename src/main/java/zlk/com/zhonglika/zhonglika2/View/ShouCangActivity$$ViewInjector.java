/*
 * Binds the views of ShouCangActivity's layout to its annotated fields and wires their clicks, and
 * reset clears those fields again. inject looks up each id in source and casts the view into the
 * matching field of target. The back image calls the no-argument onClick. The three tab labels
 * call onClick(View), so the activity can switch on the clicked id.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class ShouCangActivity$$ViewInjector<T extends ShouCangActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, and the error names the
        // field and method from the description string. A layout change that drops a view
        // therefore fails here rather than as a later null.
        view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a quick double tap does not run the handler twice.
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
        view = finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.text2, "field 'text2' and method 'onClick'");
        target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.text3, "field 'text3' and method 'onClick'");
        target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
        target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Nulls every field that inject set, so the activity no longer references its views after
     * unbinding. The listeners attached to the views are not removed here.
     */
    @Override public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.cursor = null;
        target.viewPager = null;
    }
}
