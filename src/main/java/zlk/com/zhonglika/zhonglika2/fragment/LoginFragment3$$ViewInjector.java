/*
 * Binds LoginFragment3's phone input and its two text buttons to views found in the layout. Clicks
 * on both buttons go to the fragment's onClick, which tells them apart by id, and reset clears the
 * same three fields.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class LoginFragment3$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.fragment.LoginFragment3> implements ButterKnife.Injector<T>{
  /**
   * A layout that lacks any of these ids fails during inject instead of leaving a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = (EditText) finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
    target.tvForget = (TextView) finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = (TextView) finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the listeners stay on the views.
   */
  @Override public void reset(T target) {
    target.edPhone = null;
    target.tvForget = null;
    target.tvLogin = null;
  }
}
