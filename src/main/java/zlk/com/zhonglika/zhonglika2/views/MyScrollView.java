/*
 * Narrows ScrollView's scroll callback to the vertical position alone: after the platform handles
 * each change, the new top offset is passed to the listener if one is set.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 会报告竖直滚动位置的 ScrollView：每次滚动后把新的 scrollY 交给 OnScrollListener。
 */
public class MyScrollView extends ScrollView {

    public interface OnScrollListener {
        /** @param scrollY 当前的竖直滚动距离（像素） */
        void onScroll(int scrollY);
    }

    /**
     * Null by default; setting it back to null stops the reporting.
     */
    private OnScrollListener onScrollListener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // Only t, the new vertical offset, is passed on; the horizontal and old values are
            // dropped, so a listener that needs the scroll direction must keep the last value
            // itself.
            onScrollListener.onScroll(t);
        }
    }
}
