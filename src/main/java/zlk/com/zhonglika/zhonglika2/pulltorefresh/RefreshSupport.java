/*
 * Holds the steps both list wrappers share, so each wrapper stays a thin delegate. Constructors
 * call useBothUnlessSet after the library constructor has read the layout attributes,
 * setOnRefreshListener goes through adapt, and setHasMoreData goes through showMoreData, which
 * changes only the footer labels and never the pull mode.
 */
package zlk.com.zhonglika.zhonglika2.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.R;

/**
 * PullToRefreshListView 和 PullToRefreshExpandableListView 共用的几步：
 * 默认两头都能拉、把界面的监听转成 handmark 的 OnRefreshListener2、底部“没有更多”的提示。
 */
final class RefreshSupport {

    /**
     * Used as both the pull and release label, so the footer reads the same before and after the
     * release threshold.
     */
    static final String NO_MORE_DATA = "没有更多数据了";

    private RefreshSupport() {
    }

    /** 布局里没写 ptrMode 时两头都能拉（界面既下拉刷新又上拉翻页）。 */
    static void useBothUnlessSet(com.handmark.pulltorefresh.library.PullToRefreshBase<?> view,
                                 Context context, AttributeSet attrs) {
        boolean modeSet = false;
        if (attrs != null) {
            // Reads the library's own styleable only to ask whether ptrMode was given; the
            // TypedArray must be recycled after use.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
            modeSet = a.hasValue(R.styleable.PullToRefresh_ptrMode);
            a.recycle();
        }
        // An explicit ptrMode in the layout is kept; with no attrs, as for a view built in code,
        // the mode always becomes BOTH.
        if (!modeSet) {
            view.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
        }
    }

    /** 把 handmark 的下拉/上拉回调转给界面的监听，参数是界面认识的那个控件。 */
    static <V extends View> com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<V> adapt(
            final PullToRefreshBase<V> owner, final PullToRefreshBase.OnRefreshListener<V> listener) {
        // Returning null lets a caller clear the listener through the library setter.
        if (listener == null) {
            return null;
        }
        return new com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2<V>() {
            @Override
            public void onPullDownToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<V> refreshView) {
                // Passes owner, the wrapper implementing this package's interface, instead of the
                // library's refreshView argument, so the listener gets the type it was registered
                // with.
                listener.onPullDownToRefresh(owner);
            }

            @Override
            public void onPullUpToRefresh(com.handmark.pulltorefresh.library.PullToRefreshBase<V> refreshView) {
                listener.onPullUpToRefresh(owner);
            }
        };
    }

    /** 底部（上拉那一头）的提示：没有更多时写明，否则恢复库里的“上拉加载”文字。 */
    static void showMoreData(com.handmark.pulltorefresh.library.PullToRefreshBase<?> view, boolean hasMoreData) {
        // getLoadingLayoutProxy(false, true) targets only the end (pull-up) loading layout,
        // leaving the header text unchanged.
        ILoadingLayout footer = view.getLoadingLayoutProxy(false, true);
        Context context = view.getContext();
        if (hasMoreData) {
            // Restores the library's own footer strings rather than fixed text, so turning more
            // data back on undoes the no-more-data labels.
            footer.setPullLabel(context.getString(R.string.pull_to_refresh_from_bottom_pull_label));
            footer.setReleaseLabel(context.getString(R.string.pull_to_refresh_from_bottom_release_label));
        } else {
            footer.setPullLabel(NO_MORE_DATA);
            footer.setReleaseLabel(NO_MORE_DATA);
        }
    }
}
