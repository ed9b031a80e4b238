/*
 * Binds the views of AudioActivity's layout to its annotated fields, and sends clicks on five of
 * them to the activity's single onClick method. inject runs once against the inflated layout and
 * fills every field in turn. reset clears the same fields so the activity stops holding the view
 * tree. Each lookup names the field it serves, so a missing id fails with a message that points at
 * that field.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import zlk.com.zhonglika.zhonglika2.R;

public class AudioActivity$$ViewInjector<T extends AudioActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent from the layout, so a layout without any
        // of these ids fails here rather than leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = finder.castView(view, R.id.iv_play, "field 'ivPlay'");
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so a fast double tap on play does not toggle playback twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // The play, return, chat, favourite and share views all share this one handler,
                // which tells them apart by view id.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_return, "field 'ivReturn' and method 'onClick'");
        target.ivReturn = finder.castView(view, R.id.iv_return, "field 'ivReturn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_current, "field 'tvCurrent'");
        target.tvCurrent = finder.castView(view, R.id.tv_current, "field 'tvCurrent'");
        view = finder.findRequiredView(source, R.id.skbProgress, "field 'skbProgress'");
        target.skbProgress = finder.castView(view, R.id.skbProgress, "field 'skbProgress'");
        view = finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'");
        target.tvEnd = finder.castView(view, R.id.tv_end, "field 'tvEnd'");
        view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
        target.webview = finder.castView(view, R.id.webview, "field 'webview'");
        view = finder.findRequiredView(source, R.id.ed_pinglun, "field 'edPinglun'");
        target.edPinglun = finder.castView(view, R.id.ed_pinglun, "field 'edPinglun'");
        view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat' and method 'onClick'");
        target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.iv_shoucang, "field 'ivShoucang' and method 'onClick'");
        target.ivShoucang = finder.castView(view, R.id.iv_shoucang, "field 'ivShoucang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_comment, "field 'layout_comment'");
        target.layout_comment = finder.castView(view, R.id.layout_comment, "field 'layout_comment'");
        // No listener is attached to tv_send here, because the activity sets its own click
        // listener on it in onCreate.
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
        target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    }

    /**
     * Nulls all fourteen fields that inject set. The click listeners stay on the views themselves,
     * and only the activity's references are dropped.
     */
    @Override public void reset(T target) {
        target.ivIcon = null;
        target.ivPlay = null;
        target.ivReturn = null;
        target.tvCurrent = null;
        target.skbProgress = null;
        target.tvEnd = null;
        target.webview = null;
        target.edPinglun = null;
        target.ivChat = null;
        target.tvNum = null;
        target.ivShoucang = null;
        target.ivShare = null;
        target.layout_comment = null;
        target.tv_send = null;
    }
}
