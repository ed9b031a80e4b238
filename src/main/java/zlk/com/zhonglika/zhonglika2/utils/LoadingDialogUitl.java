/*
 * Manages one ProgressDialog per instance, created on the first showDialog and reused after that.
 * Show and close both check the dialog's state first and swallow runtime failures from a window
 * that is already gone.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;

/**
 * 加载中对话框：请求前 showDialog()，回调里 closedDialog()。
 * 关闭时对话框没在显示、或界面已经在结束，都不会出错。
 */
public class LoadingDialogUitl {

    private Context mContext;
    private ProgressDialog mDialog;

    public LoadingDialogUitl(Context context) {
        this.mContext = context;
    }

    public void showDialog() {
        // Showing a dialog for a finishing or destroyed activity would fail, so the call returns
        // before any dialog is created.
        if (mContext == null || isFinishing()) {
            return;
        }
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage("加载中...");
            mDialog.setIndeterminate(true);
            mDialog.setCancelable(true);
            mDialog.setCanceledOnTouchOutside(false);
        }
        // Repeated showDialog calls before a close leave one dialog on screen instead of stacking
        // several.
        if (!mDialog.isShowing()) {
            try {
                mDialog.show();
            } catch (RuntimeException e) {
                // 窗口已失效（界面已关闭）时忽略
            }
        }
    }

    public void closedDialog() {
        if (mDialog == null || !mDialog.isShowing()) {
            return;
        }
        try {
            mDialog.dismiss();
        } catch (RuntimeException e) {
            // 界面销毁后窗口已移除，忽略
        }
    }

    private boolean isFinishing() {
        if (!(mContext instanceof Activity)) {
            return false;
        }
        Activity activity = (Activity) mContext;
        if (activity.isFinishing()) {
            return true;
        }
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }
}
