/*
 * Binds WebActivityWithShare's web view, return button and share button by id. Both buttons go
 * through a debouncing listener to the activity's onClick. findRequiredView reports a missing id
 * using the given field description, and reset nulls the three fields afterwards.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class WebActivityWithShare$$ViewInjector<T extends WebActivityWithShare> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field enroll_web is bound to the view whose id is webview; the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.webview, "field 'enroll_web'");
    target.enroll_web = finder.castView(view, R.id.webview, "field 'enroll_web'");
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void reset(T target) {
    // Clears the same three fields that inject set.
    target.enroll_web = null;
    target.ivReturn = null;
    target.ivShare = null;
  }
}
