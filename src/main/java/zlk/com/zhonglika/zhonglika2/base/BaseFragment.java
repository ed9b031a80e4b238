/*
 * Shared setup for fragments. onCreateView records the host activity, inflates getContentViewId(),
 * binds ButterKnife fields to that view and then calls initAll. The dialog, toast and
 * SharedPreferencesTool helpers mirror BaseActivity but use getActivity().
 */
package zlk.com.zhonglika.zhonglika2.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 所有 Fragment 的基类：加载 getContentViewId() 布局，注入视图后调用 initAll()。
 */
public abstract class BaseFragment extends Fragment {

    /**
     * 宿主界面
     */
    protected Context context;
    private LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool mSharedTool;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // context is set only here, so it is null before the first onCreateView.
        context = getActivity();
        View view = inflater.inflate(getContentViewId(), container, false);
        // Injecting before initAll lets subclass setup use the bound views.
        ButterKnife.inject(this, view);
        // Runs on every onCreateView call, including each time the view is rebuilt.
        initAll();
        return view;
    }

    public abstract int getContentViewId();

    protected abstract void initAll();

    public void showDialog() {
        if (mDialogUitl == null) {
            // Created with the activity current at the first call and reused afterwards.
            mDialogUitl = new LoadingDialogUitl(getActivity());
        }
        mDialogUitl.showDialog();
    }

    public void closeDialog() {
        if (mDialogUitl != null) {
            mDialogUitl.closedDialog();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public SharedPreferencesTool getSharedToolInstance() {
        if (mSharedTool == null) {
            // Created on the first call with the activity current at that time, then reused.
            mSharedTool = new SharedPreferencesTool(getActivity());
        }
        return mSharedTool;
    }
}
