/*
 * Binds the login fragment's views from its layout into the fragment's fields, and sends clicks on
 * the login, tv_jihuo and forgot-password text views to the fragment's single onClick. inject must
 * run after the layout exists, and reset clears every bound field.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class ZSYLoginFragment$$ViewInjector<T extends ZSYLoginFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // only used in that error message.
        view = finder.findRequiredView(source, R.id.ed_phone, "field 'edPhone'");
        target.edPhone = finder.castView(view, R.id.ed_phone, "field 'edPhone'");
        view = finder.findRequiredView(source, R.id.ed_password, "field 'edPassword'");
        target.edPassword = finder.castView(view, R.id.ed_password, "field 'edPassword'");
        view = finder.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
        target.tvLogin = finder.castView(view, R.id.tv_login, "field 'tvLogin'");
        // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
        // double tap on login sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_jihuo, "field 'tvJihuo' and method 'onClick'");
        target.tvJihuo = finder.castView(view, R.id.tv_jihuo, "field 'tvJihuo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onClick'");
        target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        // Nulling the fields lets the fragment drop its views once they are gone; any use of them
        // after reset throws a NullPointerException.
        target.edPhone = null;
        target.edPassword = null;
        target.tvLogin = null;
        target.tvJihuo = null;
        target.tvForget = null;
    }
}
