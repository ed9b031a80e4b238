/*
 * Binds RepeatActivity's eleven views to its fields, then unbinds them. inject finds each required
 * id in the source, casts the view to the field's declared type and stores it on target. tvCancle,
 * tvFabu, ivDown, ivNiming and ivImage also get debounced listeners that forward to the single
 * target.onClick(View), which tells them apart by the clicked view's id. reset nulls every field
 * that inject set.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class RepeatActivity$$ViewInjector<T extends RepeatActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Lookups run in field order, so a missing id throws from findRequiredView before the
        // later fields are bound and leaves those fields null.
        view = finder.findRequiredView(source, R.id.tv_cancle, "field 'tvCancle' and method 'onClick'");
        target.tvCancle = finder.castView(view, R.id.tv_cancle, "field 'tvCancle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                // p0 is the tapped view itself, and passing it on lets the shared onClick switch
                // on its getId().
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_fabu, "field 'tvFabu' and method 'onClick'");
        target.tvFabu = finder.castView(view, R.id.tv_fabu, "field 'tvFabu'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // tvQuestion and edAdd get no listener because the activity only reads and writes them
        // directly.
        view = finder.findRequiredView(source, R.id.tv_question, "field 'tvQuestion'");
        target.tvQuestion = finder.castView(view, R.id.tv_question, "field 'tvQuestion'");
        view = finder.findRequiredView(source, R.id.ed_add, "field 'edAdd'");
        target.edAdd = finder.castView(view, R.id.ed_add, "field 'edAdd'");
        view = finder.findRequiredView(source, R.id.iv_down, "field 'ivDown' and method 'onClick'");
        target.ivDown = finder.castView(view, R.id.iv_down, "field 'ivDown'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_niming, "field 'ivNiming' and method 'onClick'");
        target.ivNiming = finder.castView(view, R.id.iv_niming, "field 'ivNiming'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onClick'");
        target.ivImage = finder.castView(view, R.id.iv_image, "field 'ivImage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(android.view.View p0) {
                target.onClick(p0);
            }
        });
        // These four views take no clicks and are only bound for the activity to show, hide or
        // fill through an adapter.
        view = finder.findRequiredView(source, R.id.girdphoto, "field 'girdphoto'");
        target.girdphoto = finder.castView(view, R.id.girdphoto, "field 'girdphoto'");
        view = finder.findRequiredView(source, R.id.ll_photo, "field 'llPhoto'");
        target.llPhoto = finder.castView(view, R.id.ll_photo, "field 'llPhoto'");
        view = finder.findRequiredView(source, R.id.fragment_layout, "field 'fragmentLayout'");
        target.fragmentLayout = finder.castView(view, R.id.fragment_layout, "field 'fragmentLayout'");
        view = finder.findRequiredView(source, R.id.ll_edit, "field 'llEdit'");
        target.llEdit = finder.castView(view, R.id.ll_edit, "field 'llEdit'");
    }



    /**
     * Clearing the fields releases the target's references to the views, and any use of them
     * before another inject meets null.
     */
    @Override public void reset(T target) {
        target.tvCancle = null;
        target.tvFabu = null;
        target.tvQuestion = null;
        target.edAdd = null;
        target.ivDown = null;
        target.ivNiming = null;
        target.ivImage = null;
        target.girdphoto = null;
        target.llPhoto = null;
        target.fragmentLayout = null;
        target.llEdit = null;
    }
}
