/*
 * Binds the fragment's layout views to its fields, wires one click handler, and later clears those
 * fields again. inject looks up each view by resource id in the source, casts it to the field's
 * type and stores it on the target. The comment send view also gets a listener that forwards taps
 * to the fragment's onClick. reset undoes inject by nulling the same seven fields, so inject must
 * run before the fragment touches any of them.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class VideoFragment2$$ViewInjector<T extends VideoFragment2> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description in its message when the id is absent, so a
    // layout missing any of these ids stops injection instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.videos_title_web, "field 'videosTitleWeb'");
    target.videosTitleWeb = finder.castView(view, R.id.videos_title_web, "field 'videosTitleWeb'");
    view = finder.findRequiredView(source, R.id.recy_head, "field 'recyHead'");
    target.recyHead = finder.castView(view, R.id.recy_head, "field 'recyHead'");
    view = finder.findRequiredView(source, R.id.videw_content, "field 'videwContent'");
    target.videwContent = finder.castView(view, R.id.videw_content, "field 'videwContent'");
    view = finder.findRequiredView(source, R.id.video_itemTwo_tv, "field 'videoItemTwoTv' and method 'onClick'");
    target.videoItemTwoTv = finder.castView(view, R.id.video_itemTwo_tv, "field 'videoItemTwoTv'");
    // The debouncing listener drops rapid repeat clicks, so one tap on the send view triggers one
    // comment request; the view argument is ignored because onClick takes none.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.video_itemTwo_et, "field 'videoItemTwoEt'");
    target.videoItemTwoEt = finder.castView(view, R.id.video_itemTwo_et, "field 'videoItemTwoEt'");
    view = finder.findRequiredView(source, R.id.rl_pinglun, "field 'rlPinglun'");
    target.rlPinglun = finder.castView(view, R.id.rl_pinglun, "field 'rlPinglun'");
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
  }

  /**
   * Clears the same seven fields that inject set; the click listener stays attached to the view
   * itself.
   */
  @Override public void reset(T target) {
    target.videosTitleWeb = null;
    target.recyHead = null;
    target.videwContent = null;
    target.videoItemTwoTv = null;
    target.videoItemTwoEt = null;
    target.rlPinglun = null;
    target.rlMain = null;
  }
}
