/*
 * Five-tab bottom bar: the constructors hand LABELS to BottomTabBar, and the onTabSelected
 * override passes the chosen index on to the single listener set through setOnSelectListener.
 */
package zlk.com.zhonglika.zhonglika2.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * NavigationTwoActivity（主版本）的底部选项栏，五项：0 首页（HomePageFragment1）、1 知识（ZSYHomeFragment）、
 * 2 发现（DiscoverFragment）、3 消息（消息中心，EaseListFragment1）、4 我的（MineFragment）。
 * 点一项或调 setTab(index) 会选中它并调用 OnSelectListener.onSelect(index)，宿主据此切换 ViewPager；
 * 首页顶部的“知识”（Head_RecyAdapter）就是用 setTab(1) 跳到知识页的。
 */
public class TabInTwodicator extends BottomTabBar {

    /**
     * Array order fixes each tab's index: 首页 is 0, 知识 is 1 and 我的 is 4.
     */
    private static final String[] LABELS = {"首页", "知识", "发现", "消息", "我的"};

    public interface OnSelectListener {
        /** @param index 被选中的项，从 0 起 */
        void onSelect(int index);
    }

    private OnSelectListener onSelectListener;

    public TabInTwodicator(Context context) {
        this(context, null);
    }

    public TabInTwodicator(Context context, AttributeSet attrs) {
        super(context, attrs, LABELS);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    void onTabSelected(int index) {
        // A selection made before setOnSelectListener is called reaches nobody.
        if (onSelectListener != null) {
            onSelectListener.onSelect(index);
        }
    }
}
