/*
 * Holds two static helpers. One swaps a ViewPager's private scroller, by reflection, for one whose
 * page-change animation has a fixed length. The other turns a colour string into a colour int,
 * falling back to transparent.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * 通用工具
 */
public class CommonUtils {

    /**
     * 通过反射替换 ViewPager 的 Scroller，使翻页动画固定为 duration 毫秒（0 表示直接切换）。
     */
    public static void controlViewPagerSpeed(Context context, ViewPager viewPager, int duration) {
        try {
            // If the field lookup or the assignment fails, the exception is only printed and the
            // pager keeps its own scroller.
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new FixedSpeedScroller(context, duration));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 服务器给的颜色串（如 "#RRGGBB"）的颜色；空的或认不出的返回 Color.TRANSPARENT，即不着色。
     */
    public static int parseColorOrTransparent(String color) {
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            return Color.TRANSPARENT;
        }
    }

    /**
     * 忽略调用方给的时长，始终用固定时长滚动
     */
    private static class FixedSpeedScroller extends Scroller {
        private final int mDuration;

        FixedSpeedScroller(Context context, int duration) {
            super(context, new DecelerateInterpolator());
            // A negative duration is clamped to 0, so -300 becomes 0 and pages switch at once.
            mDuration = Math.max(0, duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, mDuration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // Without this override, the four-argument form would fall back to Scroller's default
            // duration.
            super.startScroll(startX, startY, dx, dy, mDuration);
        }
    }
}
