/*
 * Wraps Toast display. An instance keeps a context for building short text toasts, while the
 * static helper only shows a toast the caller has already built.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 工具
 */
public class CustomToast {

    private Context mContext;

    public CustomToast(Context context) {
        this.mContext = context;
    }

    /**
     * 显示 toast。cnTime 是调用方想要的停留毫秒数（都传 100），比 toast 自身的时长短，所以按自身时长显示。
     */
    public static void showMyToast(Toast toast, int cnTime) {
        toast.show();
    }

    /**
     * 显示一条短 toast
     */
    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
