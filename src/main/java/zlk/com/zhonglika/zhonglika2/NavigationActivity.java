/*
 * Hosts the two-page main screen: a swipeable pager holds a home fragment and a mine fragment, and
 * a bottom tab bar sets the pager page when a tab is selected. While the activity lives, it
 * listens to the chat client's connection. When the account is removed or signed in on another
 * device, it shows a dialog whose buttons send the user to ZSYLoginActivity and close this screen.
 * Back pressed twice within two seconds logs out of the chat and finishes every activity
 * ActivityCollector tracks. onCreate registers the listener and onDestroy removes it.
 */
package zlk.com.zhonglika.zhonglika2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zlk.com.zhonglika.zhonglika2.View.ZSYLoginActivity;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.MineFragmentForZSy;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYHomeFragment;
import zlk.com.zhonglika.zhonglika2.utils.ActivityCollector;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;
import zlk.com.zhonglika.zhonglika2.widgets.TabIndicator;

/**
 * The activity is its own click listener, so the dialog buttons built in showAccountDialog report
 * to onClick.
 */
public class NavigationActivity extends BaseActivity implements View.OnClickListener{
    public TabIndicator tabIndicator;/**底部选项*/
    private MyViewPager viewPager;/**多视图的viewpager*/
    private List<Fragment> fragments;/**多个的Fragment*/
    private ViewPagerAdpater adapter;
    private SharedPreferencesTool sharedPreferencesTool;
    private Timer mTimer;
    /**
     * Back-press counter that is only ever 0 or 1. The first Back sets it to 1 and the Timer
     * thread resets it to 0 after 2000 ms; it is volatile because that reset happens off the main
     * thread.
     */
    private volatile int isExit=0;
    /**
     * Kept in a field so onDestroy removes the same instance that onCreate registered with the
     * chat client.
     */
    private MyConnectionListener connectionListener;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_navigation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesTool=new SharedPreferencesTool(this);
        // Stores "2" through save_type on every creation; NavigationTwoActivity stores "1" at the
        // same point.
        sharedPreferencesTool.save_type("2");
        connectionListener=new MyConnectionListener();
        // Registered here and removed in onDestroy; without the removal the client would keep a
        // reference to this destroyed activity.
        EMClient.getInstance().addConnectionListener(connectionListener);
        // The list must exist before initFragments, which fills it.
        fragments=new ArrayList<>();
        initFragments();
    }

    @Override
    protected void onDestroy() {
        EMClient.getInstance().removeConnectionListener(connectionListener);
        super.onDestroy();
    }

    @Override
    public int getStatusBarTintColor() {
        return getResources().getColor(R.color.baseredcolor);
    }


    @SuppressLint("NewApi")
    private void initFragments() {
        viewPager = (MyViewPager)findViewById(R.id.viewPager);
        fragments.add(new ZSYHomeFragment());/**首页*/
        fragments.add(new MineFragmentForZSy());
        adapter = new ViewPagerAdpater(fragments,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two fragments the limit is 2, so both pages stay built while the user swipes
        // between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        CommonUtils.controlViewPagerSpeed(this,viewPager,viewPager.SCROLL_STATE_IDLE);
        tabIndicator = (TabIndicator)findViewById(R.id.tab_indicator);
        // Tab selection drives the pager by index in the order the fragments were added above: 0
        // shows the home fragment and 1 shows the mine fragment.
        tabIndicator.setOnSelectListener(new TabIndicator.OnSelectListener() {
            @Override
            public void onSelect(int index) {
                viewPager.setCurrentItem(index);
            }
        });
        // Starts on the first tab; the select listener is already attached when this runs.
        tabIndicator.setTab(0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Double-press to exit. The first Back shows a toast and opens a 2000 ms window. A second
        // Back inside that window signs out of the chat and finishes every activity tracked by
        // ActivityCollector.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExit == 0) {
                Toast.makeText(this, "再点一下退出", Toast.LENGTH_SHORT).show();
                mTimer = new Timer();
                mTimer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        mTimer.cancel();
                        isExit = 0;
                    }
                }, 2000);
                // Incremented after scheduling, so the counter reads 1 until the timer fires. A
                // second Back in that window takes the else branch.
                ++isExit;
            }else {
                if (isExit == 1) {/**退出*/
                    signOut();
                    ActivityCollector.finishAll();
                }
            }
        }
        // Returns false for every key, reporting the event as not handled.
        return false;
    }


    private void signOut() {
        // Logout runs asynchronously and its callbacks only log, so onKeyDown finishes the
        // activities without waiting for the outcome.
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                Log.i("Text", "------------------------退出失败");
            }

            @Override
            public void onSuccess() {
                Log.i("Text", "------------------------退出成功");
            }
        });
    }


    private TextView tv_dialog_i_know_but,tv_dialog_commit_but,tx_content_info;
    private LTBAlertDialog ltbAlertDialog;
    /**双弹框*/
    private void showAccountDialog(String mIkowButStr, String mCommitButStr, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title,
                (ViewGroup) findViewById(R.id.dialog));
        tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        // Each button is wired only if the inflated layout contains it.
        if (tv_dialog_i_know_but!=null) {
            tv_dialog_i_know_but.setOnClickListener(this);
        }
        if (tv_dialog_commit_but!=null) {
            tv_dialog_commit_but.setOnClickListener(this);
        }
        tx_content_info.setText(message);
        ltbAlertDialog=LTBAlertDialog.getLtbAlertDialog(this, false,false);
        ltbAlertDialog.setViewContainer(layout)
                .show();
    }

    @Override
    public void onClick(View view) {
        // Both buttons reset the saved password, open ZSYLoginActivity with the extra pwd "10002",
        // and finish this screen. The commit button does this even when no dialog is stored; the
        // other button does it only when ltbAlertDialog is set.
        switch (view.getId()) {
            case R.id.tv_dialog_commit_but: {
                if (ltbAlertDialog!=null) {
                    ltbAlertDialog.dismiss();
                }
                sharedPreferencesTool.savePassword("");
                Intent intent=new Intent(this, ZSYLoginActivity.class);
                intent.putExtra("pwd","10002");
                startActivity(intent);
                finish();
                break;
            }
            case R.id.tv_dialog_i_know_but:
                if (ltbAlertDialog!=null) {
                    ltbAlertDialog.dismiss();
                    sharedPreferencesTool.savePassword("");
                    Intent intent=new Intent(this, ZSYLoginActivity.class);
                    intent.putExtra("pwd","10002");
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    /**
     * 连接监听listener
     *
     */
    private class MyConnectionListener implements EMConnectionListener {

        @Override
        public void onConnected() {
        }

        @Override
        public void onDisconnected(final int error) {
            // The work is posted to the main thread so the dialog views are built there, whatever
            // thread the client calls from.
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    // Only these two error codes show a dialog; any other disconnect reason is
                    // ignored here.
                    if (error == EMError.USER_REMOVED) {// 显示帐号已经被删除
                        showAccountDialog("", "", "显示帐号已经被移除");
                    } else if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {// 显示帐号在其他设备登录
                        showAccountDialog("", "", "账号在其他设备登录");
                    }
                }
            });
        }
    }

}
