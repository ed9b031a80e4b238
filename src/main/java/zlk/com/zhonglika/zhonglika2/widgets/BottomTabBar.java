/*
 * Builds its tabs in code from the label array the subclass passes in, keeping each tab's
 * container, icon and label at the same index in three parallel lists. Selection is a single
 * index: setTab stores it, repaints every tab through updateLook, then calls the subclass hook.
 * Each tab's click simply calls setTab with its own index. The bar starts with no tab selected
 * until a host or a click sets one.
 */
package zlk.com.zhonglika.zhonglika2.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部选项栏的共同部分（TabIndicator 两项、TabInTwodicator 五项）：每项是一个图标占位块加文字，
 * 等宽排成一行。点一项或调 setTab(index) 都会选中它（图标和文字变成红色，其余变灰），
 * 然后交给子类的 onTabSelected 通知宿主（宿主再切换 ViewPager）。
 * 各项在代码里建好，布局里只需写这个控件本身（不带子控件）。
 */
abstract class BottomTabBar extends LinearLayout {

    /**
     * Opaque ARGB colors: selected, unselected, and the top divider line.
     */
    private static final int COLOR_SELECTED = 0xFFD93A3A;
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_LINE = 0xFFE0E0E0;

    /**
     * The three lists grow together in addTab, so index i names the same tab in each of them.
     */
    private final List<View> tabs = new ArrayList<View>();
    private final List<ImageView> icons = new ArrayList<ImageView>();
    private final List<TextView> labels = new ArrayList<TextView>();
    private final Paint linePaint = new Paint();
    /**
     * -1 means no tab is selected; updateLook then shows every tab in the unselected color.
     */
    private int selectedIndex = -1;

    BottomTabBar(Context context, AttributeSet attrs, String[] tabLabels) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
        linePaint.setColor(COLOR_LINE);
        // Tabs are added in array order, so each label's array index becomes its tab index.
        for (int i = 0; i < tabLabels.length; i++) {
            addTab(context, i, tabLabels[i]);
        }
        // Paints the initial state; no selection is made and onTabSelected is not called during
        // construction.
        updateLook();
    }

    private void addTab(Context context, final int index, String text) {
        LinearLayout tab = new LinearLayout(context);
        tab.setOrientation(VERTICAL);
        tab.setGravity(Gravity.CENTER);
        tab.setPadding(0, dp(6), 0, dp(5));
        tab.setClickable(true);
        tab.setContentDescription(text);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the same setTab path as a selection made from code, so both look
                // and notify alike.
                setTab(index);
            }
        });

        // 图标占位：圆角小方块，颜色随选中状态变化
        ImageView icon = new ImageView(context);
        // A 22 dp square; its drawable is supplied only by updateLook.
        tab.addView(icon, new LayoutParams(dp(22), dp(22)));

        TextView label = new TextView(context);
        label.setText(text);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        LayoutParams labelParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelParams.topMargin = dp(3);
        tab.addView(label, labelParams);

        // A width of 0 with weight 1 gives every tab an equal share; example: 5 tabs on a 1080 px
        // bar get 216 px each.
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        tabs.add(tab);
        icons.add(icon);
        labels.add(label);
    }

    /**
     * 选中第 index 项（从 0 起）并通知宿主；已选中的项再选一次也会通知。
     * 超出范围的 index 不做任何事。
     */
    public void setTab(int index) {
        // Checked against tabs.size(), so an out-of-range index leaves the look and the selected
        // index unchanged.
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        updateLook();
        // The look is updated before the hook runs, so the bar already shows the new selection
        // when the subclass passes it on.
        onTabSelected(index);
    }

    /** 子类把选中的序号交给自己的 OnSelectListener */
    abstract void onTabSelected(int index);

    /**
     * Repaints every tab, not just the old and new ones, so the look is always consistent with
     * selectedIndex.
     */
    private void updateLook() {
        for (int i = 0; i < tabs.size(); i++) {
            boolean selected = i == selectedIndex;
            tabs.get(i).setSelected(selected);
            int color = selected ? COLOR_SELECTED : COLOR_NORMAL;
            // A new drawable is built for each tab on each call, with the same 6 dp corner radius.
            GradientDrawable block = new GradientDrawable();
            block.setShape(GradientDrawable.RECTANGLE);
            block.setCornerRadius(dp(6));
            block.setColor(color);
            icons.get(i).setImageDrawable(block);
            labels.get(i).setTextColor(color);
        }
    }

    /**
     * 布局里宽度写成 wrap_content 时也铺满父容器给的宽度，各项才能等分整行。
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only an AT_MOST width is turned into EXACTLY with the same size; EXACTLY and UNSPECIFIED
        // specs pass through unchanged.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(
                    MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /** 顶部画一条 1px 的分隔线，和上面的页面分开 */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the line lies on top of them; its height of 1 is in raw
        // pixels, not dp.
        canvas.drawRect(0, 0, getWidth(), 1, linePaint);
    }

    /**
     * Converts dp to pixels for the current screen and truncates the result; example: at density
     * 3, dp(22) gives 66 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
