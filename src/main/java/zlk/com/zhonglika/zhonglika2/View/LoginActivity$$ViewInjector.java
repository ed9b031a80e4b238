/*
 * Binds the login screen's pager into its viewPager field, and reset clears that field again.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;

import butterknife.ButterKnife;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class LoginActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.LoginActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Clears the field so the activity holds no view reference once the views are released.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
  }
}
