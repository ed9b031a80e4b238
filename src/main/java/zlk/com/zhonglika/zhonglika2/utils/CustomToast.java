package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class CustomToast {

    /** 系统 Toast 一次显示的大致时长（毫秒），快到时再 show 一次以延长 */
    private static final int RESHOW_INTERVAL = 3000;

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private Context mContext;

    public CustomToast(Context context) {
        this.mContext = context;
    }

    /**
     * 显示 toast，并让它在屏幕上至少停留 cnTime 毫秒：时间不足系统时长时按系统时长显示，
     * 超过时每隔几秒重新 show 一次，到时间后取消。
     */
    public static void showMyToast(final Toast toast, final int cnTime) {
        if (toast == null) {
            return;
        }
        toast.show();
        int systemDuration = toast.getDuration() == Toast.LENGTH_LONG ? 3500 : 2000;
        if (cnTime <= systemDuration) {
            return;
        }
        final long endTime = SystemClock.uptimeMillis() + cnTime;
        sHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                long left = endTime - SystemClock.uptimeMillis();
                if (left <= 0) {
                    toast.cancel();
                    return;
                }
                toast.show();
                sHandler.postDelayed(this, Math.min(RESHOW_INTERVAL, left));
            }
        }, Math.min(RESHOW_INTERVAL, cnTime));
    }

    /**
     * 显示一条短 toast
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
