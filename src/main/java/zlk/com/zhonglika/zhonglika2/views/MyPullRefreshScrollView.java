/*
 * Swaps the library's refreshable ScrollView for an inner subclass that forwards scroll changes to
 * an optional listener and still feeds over-scroll to OverscrollHelper, so pull-to-refresh keeps
 * working. The listener lives on the outer view and is read on every scroll, so it can be set or
 * replaced at any time after construction; setting null stops the callbacks.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.OverscrollHelper;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

/**
 * 可下拉刷新 / 上拉加载的 ScrollView（handmark PullToRefreshScrollView），
 * 另外把内部 ScrollView 的滚动变化通过 {@link OnScrollListener#onScrollChang} 回调出去。
 */
public class MyPullRefreshScrollView extends PullToRefreshScrollView {

    /**
     * 滚动监听，参数同 View.onScrollChanged(l, t, oldl, oldt)
     */
    public interface OnScrollListener {
        void onScrollChang(int l, int t, int oldl, int oldt);
    }

    /**
     * Null until setOnScrollListener is called; the inner view checks it on each scroll.
     */
    private OnScrollListener onScrollListener;

    public MyPullRefreshScrollView(Context context) {
        super(context);
    }

    public MyPullRefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
        // 父类在构造时调用本方法，此时本类的字段尚未赋值；监听器只在滚动时读取
        ScrollView scrollView = new InternalScrollView(context, attrs);
        // The view takes the library's own scrollview id, so code that looks the inner view up by
        // that id finds this one.
        scrollView.setId(com.handmark.pulltorefresh.library.R.id.scrollview);
        return scrollView;
    }

    /**
     * 与父类内部的 ScrollView 相同（越界拉动交给 OverscrollHelper），并转发 onScrollChanged
     */
    private class InternalScrollView extends ScrollView {

        /**
         * Inner, not static, so it can reach the outer listener and pass the outer view to
         * OverscrollHelper.
         */
        InternalScrollView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            // super runs first, so the platform's own scroll handling is complete before the
            // listener hears of the change.
            super.onScrollChanged(l, t, oldl, oldt);
            if (onScrollListener != null) {
                onScrollListener.onScrollChang(l, t, oldl, oldt);
            }
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
                                       int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
            // The platform's result is kept and returned unchanged; OverscrollHelper is then
            // called with the same deltas so the pull-to-refresh wrapper can react to pulls past
            // either end.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX,
                    scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            OverscrollHelper.overScrollBy(MyPullRefreshScrollView.this, deltaX, scrollX, deltaY, scrollY,
                    getScrollRange(), isTouchEvent);
            return returnValue;
        }

        /**
         * The scroll range is how far the first child's height exceeds the space inside the
         * padding, never below zero. Example: a 1500 px child in an 800 px view with 20 px padding
         * at top and bottom gives 1500 - (800 - 20 - 20) = 740; with no child, or a shorter child,
         * it is 0.
         */
        private int getScrollRange() {
            int scrollRange = 0;
            if (getChildCount() > 0) {
                View child = getChildAt(0);
                scrollRange = Math.max(0, child.getHeight() - (getHeight() - getPaddingBottom() - getPaddingTop()));
            }
            return scrollRange;
        }
    }
}
