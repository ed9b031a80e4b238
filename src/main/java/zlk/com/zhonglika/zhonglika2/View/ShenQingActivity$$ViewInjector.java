/*
 * Binds ShenQingActivity's back image, title text and list view to their layout ids and sends taps
 * on the back view to its onClick. reset clears the same three fields. findRequiredView fails when
 * an id is not in the layout, and the description strings name the field and method for that
 * error.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class ShenQingActivity$$ViewInjector<T extends ShenQingActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = (ImageView) finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        // DebouncingOnClickListener filters rapid repeat taps before doClick calls the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
        target.tetleText = (TextView) finder.castView(view, R.id.tetle_text, "field 'tetleText'");
        view = (View) finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = (ListView) finder.castView(view, R.id.lv_list, "field 'lvList'");
    }

    @Override
    public void reset(T target) {
        // Nulling the fields lets the target drop its references to the views.
        target.tetleBack = null;
        target.tetleText = null;
        target.lvList = null;
    }
}
