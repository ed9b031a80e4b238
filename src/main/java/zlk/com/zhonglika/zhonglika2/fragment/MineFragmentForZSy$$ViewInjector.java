/*
 * Binds the twelve views of MineFragmentForZSy's layout onto its fields and routes clicks on
 * eleven of them to the fragment's single onClick(View). inject looks up each view in the given
 * source by resource id and casts it to the field's type. For every view except the user-name
 * text, it attaches a debouncing listener that passes the clicked view to target.onClick, which
 * then switches on the view id. reset clears the same twelve fields, so it pairs with inject over
 * the fragment's view lifecycle.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.views.CircleImageView;

public class MineFragmentForZSy$$ViewInjector<T extends MineFragmentForZSy> implements ButterKnife.Injector<T> {

  /**
   * Every lookup goes through finder.findRequiredView, which in ButterKnife throws when the id is
   * absent, so each of these ids must exist in the inflated layout. The description string names
   * the field and method for that error message. A cast fails with a ClassCastException if the
   * layout view's type differs from the field's.
   */
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {

    // This one local holds each looked-up view in turn. Each listener is attached to the view just
    // found before the variable is reassigned, and each listener gets its clicked view as a
    // parameter instead of reading this variable.
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = (CircleImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click
    // from any such listener is still being handled in the same frame. A double tap therefore
    // opens one dialog or screen, not two. Every listener in this method forwards to the same
    // target.onClick.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_collect, "field 'layout_collect' and method 'onClick'");
    target.layout_collect = (LinearLayout) finder.castView(view, R.id.layout_collect, "field 'layout_collect'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_history, "field 'layout_history' and method 'onClick'");
    target.layout_history = (LinearLayout) finder.castView(view, R.id.layout_history, "field 'layout_history'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment' and method 'onClick'");
    target.layout_comment = (LinearLayout) finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.layout_push, "field 'layout_push' and method 'onClick'");
    target.layout_push = (LinearLayout) finder.castView(view, R.id.layout_push, "field 'layout_push'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.rl_contact_us, "field 'rlContactUs' and method 'onClick'");
    target.rlContactUs = (RelativeLayout) finder.castView(view, R.id.rl_contact_us, "field 'rlContactUs'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.rl_advice, "field 'rlAdvice' and method 'onClick'");
    target.rlAdvice = (RelativeLayout) finder.castView(view, R.id.rl_advice, "field 'rlAdvice'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = (RelativeLayout) finder.castView(view, R.id.rl_version, "field 'rlVersion'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.rl_complie, "field 'rlComplie' and method 'onClick'");
    target.rlComplie = (RelativeLayout) finder.castView(view, R.id.rl_complie, "field 'rlComplie'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onClick'");
    target.rlPassword = (RelativeLayout) finder.castView(view, R.id.rl_password, "field 'rlPassword'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    view = finder.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onClick'");
    target.rlLogin = (RelativeLayout) finder.castView(view, R.id.rl_login, "field 'rlLogin'");
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(
                View view
          ) {
            target.onClick(view);
          }
        });
    // The user-name text is bound without a listener, matching its absence from the fragment's
    // @OnClick id list.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
  }

  /**
   * Sets every field that inject assigned back to null, so the fragment stops referencing the old
   * views. The listeners attached in inject are not removed here.
   */
  public void reset(T target) {

    target.ivHead = null;
    target.layout_collect = null;
    target.layout_history = null;
    target.layout_comment = null;
    target.layout_push = null;
    target.rlContactUs = null;
    target.rlAdvice = null;
    target.rlVersion = null;
    target.rlComplie = null;
    target.rlPassword = null;
    target.rlLogin = null;
    target.tv_user_name = null;
  }
}
