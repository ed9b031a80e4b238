/*
 * Clips an ImageView's ordinary drawing to a circle. onSizeChanged rebuilds a circular path for
 * each new size, and onDraw clips the canvas to that path around the superclass drawing, so any
 * drawable comes out round.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像：按 ImageView 的普通方式设置图片（setImageBitmap / setImageResource / ImageLoaderUtil），
 * 绘制时裁成内切圆（以宽高中较小的一边为直径，居中）。
 */
public class CircularImage extends ImageView {

    /**
     * Reused for every size. For a 200 x 120 view it holds a circle centred at (100, 60) with
     * radius 60.
     */
    private final Path clipPath = new Path();

    public CircularImage(Context context) {
        this(context, null);
    }

    public CircularImage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularImage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // 4.3 以下硬件加速不支持 clipPath
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Saving first and restoring to the returned count keeps the clip from reaching anything
        // drawn on this canvas after the image.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
