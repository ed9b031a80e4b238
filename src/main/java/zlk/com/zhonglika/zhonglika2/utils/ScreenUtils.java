/*
 * Returns the screen height in pixels by asking the default display through WindowManager. If no
 * WindowManager is returned, it falls back to the resources' display metrics.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return context.getResources().getDisplayMetrics().heightPixels;
        }
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }
}
