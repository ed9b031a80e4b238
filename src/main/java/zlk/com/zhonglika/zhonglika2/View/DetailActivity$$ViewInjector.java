/*
 * Binds DetailActivity's seven view fields from their layout ids and wires three of them to its
 * onClick, then clears the bindings on reset. inject looks up each required view through the
 * finder and casts it into the target field. For the back arrow and both tab labels it also
 * attaches a listener that forwards the clicked view to target.onClick. reset nulls the same
 * fields so the target stops holding the views.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;

public class DetailActivity$$ViewInjector<T extends DetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws with this description text if source lacks the id, so every
        // layout bound to DetailActivity must contain all seven ids.
        view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        // DebouncingOnClickListener ignores repeat clicks posted before the previous one has been
        // processed, so a quick double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // All three listeners call the same onClick, which tells the views apart by getId.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
        target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view = finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
        target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text2, "field 'text2' and method 'onClick'");
        target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
        target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
    }

    /**
     * Nulls exactly the fields inject set; the click listeners stay attached to the views
     * themselves.
     */
    @Override public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.ivImage = null;
        target.text1 = null;
        target.text2 = null;
        target.cursor = null;
        target.lvList = null;
    }
}
