/*
 * Two-tab bottom bar built the same way: LABELS go to BottomTabBar through the constructors, and
 * onTabSelected forwards the index to the listener from setOnSelectListener.
 */
package zlk.com.zhonglika.zhonglika2.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NavigationActivity（ZSY 版）的底部选项栏，两项：0 首页（ZSYHomeFragment）、1 我的（MineFragmentForZSy）。
 * 点一项或调 setTab(index) 会选中它并调用 OnSelectListener.onSelect(index)，宿主据此切换 ViewPager。
 */
public class TabIndicator extends BottomTabBar {

    /**
     * Index 0 is 首页 and index 1 is 我的, in array order.
     */
    private static final String[] LABELS = {"首页", "我的"};

    public interface OnSelectListener {
        /** @param index 被选中的项，从 0 起 */
        void onSelect(int index);
    }

    private OnSelectListener onSelectListener;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, LABELS);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    void onTabSelected(int index) {
        // Without a listener the selection is ignored; a second setOnSelectListener call replaces
        // the first listener.
        if (onSelectListener != null) {
            onSelectListener.onSelect(index);
        }
    }
}
