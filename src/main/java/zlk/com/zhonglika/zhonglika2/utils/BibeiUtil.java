/*
 * Groups unrelated static helpers: a Wi-Fi check, image-to-Base64 encoding, relative time text,
 * server time parsing and a keyboard-aware scroll listener. Only the layout listener outlives its
 * call, staying attached to main's view tree.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.view.View;
import android.view.ViewTreeObserver;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 常用（必备）的小工具
 */
public class BibeiUtil {

    /** 服务器可能返回的几种时间格式，依次尝试 */
    private static final String[] DATE_PATTERNS = {
            "yyyy-M-d H:mm:ss",
            "yyyy/M/d H:mm:ss",
            "yyyy-M-d'T'H:mm:ss",
            "yyyy-M-d H:mm",
            "yyyy/M/d H:mm",
            "yyyy-M-d",
            "yyyy/M/d"
    };

    /**
     * 当前是否连着 Wi-Fi
     */
    public static boolean isWifiAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Only a connected network of type Wi-Fi counts; mobile data or a Wi-Fi still connecting
        // returns false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 图片压缩成 JPEG 后转成 Base64 字符串（用于上传），图片为空时返回 ""
     */
    public static String bitmapToByte(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Output is JPEG at quality 80 whatever the source, so any transparency is lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // NO_WRAP keeps the Base64 on one line, without the line breaks DEFAULT would insert.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * 把毫秒时间转成“刚刚 / x分钟前 / x小时前 / x天前 / x个月前 / x年前”，无效时间返回 ""
     */
    public static String convertTimeToFormat(long timeMs) {
        if (timeMs <= 0) {
            return "";
        }
        // A time in the future gives a negative count and falls into the first branch.
        long seconds = (System.currentTimeMillis() - timeMs) / 1000;
        if (seconds < 60) {
            return "刚刚";
        }
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days < 30) {
            return days + "天前";
        }
        // Months are 30-day blocks; e.g. 360 days gives 12 months, skipping this branch, and days
        // / 365 is 0, so Math.max shows 1年前.
        long months = days / 30;
        if (months < 12) {
            return months + "个月前";
        }
        return Math.max(1, days / 365) + "年前";
    }

    /**
     * 应用包名，用来区分两个版本（中力咖 / 中数苑）
     */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * 服务器时间字符串转毫秒，解析不了返回 0
     */
    public static long dateTimeMs(String time) {
        if (time == null) {
            return 0;
        }
        String s = time.trim();
        // Order matters: parse reads a prefix and ignores trailing text, so the date-only patterns
        // come last or they would drop the time part.
        for (String pattern : DATE_PATTERNS) {
            try {
                // A fresh SimpleDateFormat per attempt, since the class is not thread-safe and
                // each pattern needs its own.
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                // Non-lenient parsing rejects out-of-range fields such as month 13 instead of
                // rolling them over.
                format.setLenient(false);
                // The first pattern that parses wins; if none of the seven matches, 0 is returned.
                return format.parse(s).getTime();
            } catch (ParseException e) {
                // 换下一种格式
            }
        }
        return 0;
    }

    /**
     * 监听键盘：键盘弹出时把 main 整体上移，使 scroll（底部评论栏）露在键盘上方；键盘收起后复位。
     */
    public static void addLayoutListener(final View main, final View scroll) {
        main.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                main.getWindowVisibleDisplayFrame(rect);
                int rootHeight = main.getRootView().getHeight();
                // 不可见区域超过根布局的 1/4 视为键盘弹出
                int target = 0;
                // e.g. root height 1920 and visible bottom 1100 hide 820px, more than 480, so the
                // keyboard counts as shown.
                if (rootHeight - rect.bottom > rootHeight / 4) {
                    int[] location = new int[2];
                    scroll.getLocationInWindow(location);
                    // 加回当前滚动量，得到未上移时 scroll 底部的位置
                    target = Math.max(0, location[1] + main.getScrollY() + scroll.getHeight() - rect.bottom);
                }
                // Calls scrollTo only when the target differs, not on every layout pass.
                if (main.getScrollY() != target) {
                    main.scrollTo(0, target);
                }
            }
        });
    }
}
