/*
 * Binds WebActivityfor20's views. inject finds the required WebView and return ImageView in the
 * source, casts each into the target's field, and attaches a debounced click listener on the
 * return view that calls target.onClick(). reset sets both fields back to null.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class WebActivityfor20$$ViewInjector<T extends WebActivityfor20> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.webview, "field 'enroll_web'");
        target.enroll_web = finder.castView(view, R.id.webview, "field 'enroll_web'");
        // The return view is looked up once and reused for both its field and its click listener.
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.enroll_web = null;
        target.ivReturn = null;
    }
}
