/*
 * Binds the views of the about screen onto AboutUsActivity's fields and routes their taps to its
 * onClick. `inject` runs a required lookup for each of the six ids in `source`, casts each view to
 * its field's type, stores it and, for four of them, attaches a click listener. `reset` later
 * drops the references again. The quoted strings name the field and method, so a missing id or
 * wrong view type can be reported by name.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class AboutUsActivity$$ViewInjector<T extends AboutUsActivity> implements ButterKnife.Injector<T> {
    public AboutUsActivity$$ViewInjector() {
    }

    /**
     * Each step looks up the view, casts it, then attaches the listener. The listener is attached
     * to the looked-up view, so the field and the listener always refer to the same widget.
     */
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View)finder.findRequiredView(source, R.id.tetle_back, "field \'tetleBack\' and method \'onClick\'");
        target.tetleBack = (ImageView)finder.castView(view, R.id.tetle_back, "field \'tetleBack\'");
        // ButterKnife's `DebouncingOnClickListener` ignores taps that arrive while an earlier tap
        // is still being dispatched. Every bound listener forwards to the same `target.onClick`,
        // which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title text and the version label are only stored in fields; no click listener is
        // attached to them.
        view = (View)finder.findRequiredView(source, R.id.tetle_text, "field \'tetleText\'");
        target.tetleText = (TextView)finder.castView(view, R.id.tetle_text, "field \'tetleText\'");
        view = (View)finder.findRequiredView(source, R.id.tv_update, "field \'tvUpdate\' and method \'onClick\'");
        target.tvUpdate = (TextView)finder.castView(view, R.id.tv_update, "field \'tvUpdate\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_contactus, "field \'tvContactus\' and method \'onClick\'");
        target.tvContactus = (TextView)finder.castView(view, R.id.tv_contactus, "field \'tvContactus\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_companyweb, "field \'tvCompanyweb\' and method \'onClick\'");
        target.tvCompanyweb = (TextView)finder.castView(view, R.id.tv_companyweb, "field \'tvCompanyweb\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_version, "field \'tvVersion\'");
        target.tvVersion = (TextView)finder.castView(view, R.id.tv_version, "field \'tvVersion\'");
    }

    /**
     * `reset` nulls all six view fields so the activity stops holding the views. It does not
     * detach the click listeners set in `inject`.
     */
    public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.tvUpdate = null;
        target.tvContactus = null;
        target.tvCompanyweb = null;
        target.tvVersion = null;
    }
}
