/*
 * Binds the article screen's views to ZSYArticleActivity fields and wires its click targets.
 * inject looks up each id in source through the Finder, casts it to the field's declared type and
 * stores it on target. The five clickable views also get a DebouncingOnClickListener that forwards
 * to the one shared target.onClick, which tells them apart by view id. reset nulls all twelve
 * fields so the activity stops referencing the old view tree.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class ZSYArticleActivity$$ViewInjector<T extends ZSYArticleActivity> implements Injector<T> {
  /**
   * findRequiredView fails when an id is absent from the inflated layout, and the quoted
   * description names the field and method so the failure message points at the broken binding.
   * The single view local is reused for every lookup, so each cast must follow its own find.
   */
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
    target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
    // Every listener in this method routes to the same target.onClick. DebouncingOnClickListener
    // drops repeat clicks that arrive in quick succession, so a double tap on return triggers only
    // once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ed_pinglun, "field 'edPinglun'");
    target.edPinglun = finder.castView(view, R.id.ed_pinglun, "field 'edPinglun'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    // The activity's onCreate calls setOnClickListener on this same view after binding. A view
    // holds only one click listener, so that later listener replaces the one attached here.
    view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onClick'");
    target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.comment_layout, "field 'comment_layout'");
    target.comment_layout = finder.castView(view, R.id.comment_layout, "field 'comment_layout'");
    // root_layout is stored without castView because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.root_layout, "field 'activityRootView'");
    target.activityRootView = view;
    view = finder.findRequiredView(source, R.id.commentandshare_layout, "field 'commentandshare_layout'");
    target.commentandshare_layout = finder.castView(view, R.id.commentandshare_layout, "field 'commentandshare_layout'");
  }

  /**
   * Clears every field that inject set, including the five clicked views, so the target keeps no
   * reference to views from a destroyed layout.
   */
  @Override public void reset(T target) {
    target.ivReturn = null;
    target.ivMore = null;
    target.edPinglun = null;
    target.ivChat = null;
    target.tvNum = null;
    target.ivShoucang = null;
    target.ivShare = null;
    target.webview = null;
    target.tv_send = null;
    target.comment_layout = null;
    target.activityRootView = null;
    target.commentandshare_layout = null;
  }
}
