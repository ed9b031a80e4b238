/*
 * Binds the login screen's pager, back button and title into a ZSYLoginActivity by looking each
 * one up by id in source and casting it to its field type; reset clears the three fields. No click
 * listener is attached here.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class ZSYLoginActivity$$ViewInjector<T extends ZSYLoginActivity>
      implements ButterKnife.Injector<T> {
   public void inject(ButterKnife.Finder finder, T target, Object source) {
      target.viewPager = (MyViewPager)finder.castView((View)finder.findRequiredView(source, R.id.viewPager, "field \'viewPager\'"), R.id.viewPager, "field \'viewPager\'");
      target.back = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.back, "field \'back\'"), R.id.back, "field \'back\'");
      target.title = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.title, "field \'title\'"), R.id.title, "field \'title\'");
   }

   public void reset(T target) {
      target.viewPager = null;
      target.back = null;
      target.title = null;
   }
}
