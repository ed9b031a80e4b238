/*
 * Draws one dot per banner page in a row, filling the current dot solid white and the rest
 * half-transparent white. setCount changes the row width, so it requests a new layout as well as a
 * redraw, while setCurrent only redraws. onMeasure and onDraw use the same width formula, so the
 * drawn dots fit the measured size.
 */
package zlk.com.zhonglika.zhonglika2.banners;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 轮播图下方的圆点指示器：由 BannerView.setIndicator(this) 关联后，
 * 轮播图通过 setCount / setCurrent 告诉它页数和当前页。
 */
public class BannerIndicatorView extends View {

    private static final int COLOR_NORMAL = 0x80FFFFFF;   // 半透明白
    private static final int COLOR_SELECTED = 0xFFFFFFFF; // 白

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;  // 圆点半径（px）
    private final float spacing; // 圆点间距（px）
    private int count;
    private int current;

    public BannerIndicatorView(Context context) {
        this(context, null);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and converted to pixels: at density 3 the radius is 9 px and the
        // gap is 24 px.
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        spacing = 8 * density;
    }

    /**
     * 设置圆点个数；当前页超出范围时回到第 0 页
     */
    public void setCount(int count) {
        // Negative counts are clamped to 0.
        this.count = Math.max(0, count);
        // Keeps current below count; for example, current 4 with a new count of 3 resets to 0.
        if (current >= this.count) {
            current = 0;
        }
        requestLayout();
        invalidate();
    }

    public int getCount() {
        return count;
    }

    /**
     * 设置当前页（高亮的圆点），超出范围的值忽略
     */
    public void setCurrent(int position) {
        // A position equal to current also returns early, which skips a needless redraw.
        if (position < 0 || position >= count || position == current) {
            return;
        }
        current = position;
        invalidate();
    }

    public int getCurrent() {
        return current;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width of all dots and gaps: 4 dots at radius 9 and spacing 24 give 4*18 + 3*24 = 144 px
        // before padding.
        int dots = count == 0 ? 0 : (int) Math.ceil(count * radius * 2 + (count - 1) * spacing);
        int width = dots + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(radius * 2) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps this size unless the parent's spec forces or caps it.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With count 1 the view is still measured one dot wide, but nothing is drawn.
        if (count <= 1) {
            return; // 只有一张图时不显示圆点
        }
        float total = count * radius * 2 + (count - 1) * spacing;
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // 圆点整体在可用区域内居中
        float x = getPaddingLeft() + (contentWidth - total) / 2f + radius;
        float y = getPaddingTop() + contentHeight / 2f;
        // x starts at the first dot's centre and moves one diameter plus one gap per dot, which is
        // 18 + 24 = 42 px at density 3.
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
