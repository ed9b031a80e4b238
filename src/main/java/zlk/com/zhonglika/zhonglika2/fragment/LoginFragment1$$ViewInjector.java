/*
 * Binds the phone field and two text buttons into LoginFragment1. Both buttons forward debounced
 * clicks to the fragment's onClick, and reset sets the three fields back to null.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class LoginFragment1$$ViewInjector<T extends LoginFragment1> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The phone field gets no listener; the fragment reads its text when the activation button is
    // tapped.
    view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
    target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
    view = finder.findRequiredView(source, R.id.tv_jihuo, "field 'tvJihuo' and method 'onClick'");
    target.tvJihuo = finder.castView(view, R.id.tv_jihuo, "field 'tvJihuo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls the same three fields that inject sets, so the fragment holds no views after its layout
   * is gone.
   */
  @Override
  public void reset(T target) {
    target.edPhone = null;
    target.tvJihuo = null;
    target.tvLogin = null;
  }
}
