/*
 * A title-less Dialog that can only be created through the static factory, which sets its cancel
 * behaviour. setViewContainer then installs the caller's view and returns the dialog for chaining.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 自定义弹框：内容由调用方布局提供。
 * 用法：LTBAlertDialog.getLtbAlertDialog(ctx, false, false).setViewContainer(view).show();
 */
public class LTBAlertDialog extends Dialog {

    private LTBAlertDialog(Context context) {
        super(context);
        // A window feature must be requested before any content is added, so this runs in the
        // constructor, ahead of setViewContainer.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * @param cancelable             返回键能否关闭
     * @param canceledOnTouchOutside 点击外部能否关闭
     */
    public static LTBAlertDialog getLtbAlertDialog(Context context, boolean cancelable, boolean canceledOnTouchOutside) {
        LTBAlertDialog dialog = new LTBAlertDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    /**
     * 设置弹框内容，背景透明，由布局自己决定样式；返回自身便于链式 show()
     */
    public LTBAlertDialog setViewContainer(View view) {
        setContentView(view);
        Window window = getWindow();
        if (window != null) {
            // The default dialog frame is replaced with a transparent one, so only the caller's
            // view is visible.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return this;
    }
}
