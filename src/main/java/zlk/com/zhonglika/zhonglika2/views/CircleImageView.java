/*
 * Adds no behavior of its own: the three constructors pass straight through to CircularImage, so
 * the view can be inflated from XML with or without a default style.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.util.AttributeSet;

import zlk.com.zhonglika.zhonglika2.utils.CircularImage;

/**
 * 圆形头像（MineFragmentForZSy 的 iv_head）：和 utils.CircularImage 相同，图片按 ImageView 的普通方式设置
 * （ImageLoaderUtil.loadImage 等），绘制时裁成居中的内切圆。在布局里用完整类名声明。
 */
public class CircleImageView extends CircularImage {

    public CircleImageView(Context context) {
        super(context);
    }

    /**
     * This two-argument form is the one layout inflation calls.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
