/*
 * Binds the three tab labels, cursor image, ViewPager, search and question icons and root layout
 * into KayouhuiFragment. The labels and both icons also get a click listener that forwards to the
 * fragment's single onClick, which tells them apart by view id. reset sets every bound field back
 * to null.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class KayouhuiFragment$$ViewInjector<T extends KayouhuiFragment> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing instead of returning null.
    // DebouncingOnClickListener drops clicks that arrive in quick succession before passing the
    // click on.
    view = finder.findRequiredView(source, R.id.text1, "field 'text1' and method 'onClick'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text2, "field 'text2' and method 'onClick'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text3, "field 'text3' and method 'onClick'");
    target.text3 = finder.castView(view, R.id.text3, "field 'text3'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The cursor, pager and root layout get no listener; the fragment only reads or animates them.
    view = finder.findRequiredView(source, R.id.cursor, "field 'cursor'");
    target.cursor = finder.castView(view, R.id.cursor, "field 'cursor'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onClick'");
    target.ivQuestion = finder.castView(view, R.id.iv_question, "field 'ivQuestion'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
    target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
  }

  /**
   * Must null the same eight fields that inject sets, or the fragment keeps references to the
   * views of a discarded layout.
   */
  @Override
  public void reset(T target) {
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.cursor = null;
    target.viewPager = null;
    target.ivSearch = null;
    target.ivQuestion = null;
    target.llMain = null;
  }
}
