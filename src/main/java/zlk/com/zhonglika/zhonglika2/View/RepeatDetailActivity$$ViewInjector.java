/*
 * Connects the reply-detail screen's layout to RepeatDetailActivity. inject finds eight views by
 * id in source and casts each into the matching field of the target. It also gives the back icon
 * and the send button debounced click listeners that forward to target.onClick, and reset nulls
 * the same fields. The layout must already be inflated in source, because findRequiredView fails
 * on a missing id rather than leaving the field null.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import zlk.com.zhonglika.zhonglika2.R;

public class RepeatDetailActivity$$ViewInjector<T extends zlk.com.zhonglika.zhonglika2.View.RepeatDetailActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string goes into the error ButterKnife raises if the id is missing or
        // the view has the wrong type.
        view = finder.findRequiredView(source, R.id.tetle_back, "field 'tetleBack' and method 'onClick'");
        target.tetleBack = finder.castView(view, R.id.tetle_back, "field 'tetleBack'");
        // DebouncingOnClickListener drops clicks that come too soon after a previous one, so a
        // quick double tap calls onClick once; both listeners share target.onClick, which tells
        // them apart by view id.
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tetle_text, "field 'tetleText'");
        target.tetleText = finder.castView(view, R.id.tetle_text, "field 'tetleText'");
        view = finder.findRequiredView(source, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        target.tetleTvOk = finder.castView(view, R.id.tetle_tv_ok, "field 'tetleTvOk'");
        view = finder.findRequiredView(source, R.id.lv_list, "field 'lvList'");
        target.lvList = finder.castView(view, R.id.lv_list, "field 'lvList'");
        view = finder.findRequiredView(source, R.id.ed_pinglun, "field 'edPinglun'");
        target.edPinglun = finder.castView(view, R.id.ed_pinglun, "field 'edPinglun'");
        view = finder.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
        target.tvSend = finder.castView(view, R.id.tv_send, "field 'tvSend'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_pinglun, "field 'llPinglun'");
        target.llPinglun = finder.castView(view, R.id.ll_pinglun, "field 'llPinglun'");
        view = finder.findRequiredView(source, R.id.ll_main, "field 'llMain'");
        target.llMain = finder.castView(view, R.id.ll_main, "field 'llMain'");
    }

    /**
     * Clears every field that inject set, so the target no longer holds the views.
     */
    @Override public void reset(T target) {
        target.tetleBack = null;
        target.tetleText = null;
        target.tetleTvOk = null;
        target.lvList = null;
        target.edPinglun = null;
        target.tvSend = null;
        target.llPinglun = null;
        target.llMain = null;
    }
}
