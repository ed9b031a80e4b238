/*
 * Shared setup for activities. onCreate registers the activity with ActivityCollector, lets the
 * subclass set its layout, binds ButterKnife fields and optionally colors the status bar. The
 * class also offers a lazily created loading dialog, a short toast and a lazily created
 * SharedPreferencesTool.
 */
package zlk.com.zhonglika.zhonglika2.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import zlk.com.zhonglika.zhonglika2.utils.ActivityCollector;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 所有界面的基类：子类在 initContentView() 里 setContentView，随后注入视图、着色状态栏。
 */
public abstract class BaseActivity extends FragmentActivity {

    private LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool mSharedTool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollector.addActivity(this);
        // Must come before ButterKnife.inject, which finds the annotated views in the layout set
        // here.
        initContentView();
        ButterKnife.inject(this);
        int color = getStatusBarTintColor();
        // Window.setStatusBarColor exists only from Lollipop (API 21), so older devices keep the
        // default color.
        if (color != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 设置布局
     */
    public abstract void initContentView();

    /**
     * 状态栏颜色，0 表示不着色
     */
    public int getStatusBarTintColor() {
        return 0;
    }

    public void showDialog() {
        // One dialog per activity, created on first use and reused afterwards.
        if (mDialogUitl == null) {
            mDialogUitl = new LoadingDialogUitl(this);
        }
        mDialogUitl.showDialog();
    }

    public void closeDialog() {
        // Calling close before any show does nothing.
        if (mDialogUitl != null) {
            mDialogUitl.closedDialog();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public SharedPreferencesTool getSharedToolInstance() {
        // Created on the first call and then reused by the same activity.
        if (mSharedTool == null) {
            mSharedTool = new SharedPreferencesTool(this);
        }
        return mSharedTool;
    }
}
