/*
 * Hosts the activation, login and forgot-password pages in a swipeable pager that opens on login
 * and retitles the header when the page changes. onCreate builds the pages after the base class
 * has set the layout and bound the views. The back key drives a two-press exit. The first press
 * arms a two-second timer, and a second press within that window finishes every activity in
 * ActivityCollector.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYActivationFragment;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYForgotPwdFragment;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYLoginFragment;
import zlk.com.zhonglika.zhonglika2.utils.ActivityCollector;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class ZSYLoginActivity extends BaseActivity{

    @InjectView(R.id.viewPager)
    MyViewPager viewPager;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    private List<Fragment> fragments;
    private ViewPagerAdpater adapter;

    /**
     * Back-press count, where 0 is idle and 1 is armed for exit. It is volatile because the timer
     * thread resets it while the UI thread reads it.
     */
    private volatile int isExit = 0;
    private Timer mTimer;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zsylogin);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initFragments();


    }


@SuppressLint("NewApi")
private void initFragments() {
        fragments = new ArrayList<>();
        viewPager = (MyViewPager) findViewById(R.id.viewPager);
        fragments.add(new ZSYActivationFragment());
        fragments.add(new ZSYLoginFragment());
        fragments.add(new ZSYForgotPwdFragment());
        adapter = new ViewPagerAdpater(fragments, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Setting the limit to the page count, 3, keeps every page alive while swiping, so none is
        // torn down and rebuilt.
        viewPager.setOffscreenPageLimit(fragments.size());
        // Index 1 is the login page, which matches the title set next; index 0 is activation and
        // index 2 is forgot password.
        viewPager.setCurrentItem(1);
        title.setText("登录");
        back.setVisibility(View.GONE);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 0) {

                    title.setText("会员激活");
                } else if (position == 1) {

                    title.setText("登录");
                } else if (position == 2) {
                    title.setText("忘记密码");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            switch (isExit) {
                case 0:
                    // 第一次按返回键
                    showToast("再点一下退出");
                    // Each first press creates a new timer. After 2000 ms its task cancels the
                    // timer and sets isExit back to 0, so a later second press starts over.
                    mTimer = new Timer();
                    mTimer.schedule(new TimerTask() {
                        // 启动一个定时器，如果2秒内没再按一次返回键，重置退出状态
                        @Override
                        public void run() {
                            mTimer.cancel();
                            isExit = 0;
                        }
                    }, 2000);
                    isExit++;
                    break;

                case 1:
                    // 第二次按返回键
                    ActivityCollector.finishAll();
                    break;
            }
        }
        // Every key, back included, is reported as not handled by this method.
        return false;
    }


/**
 * Returns the pager whose pages are 0 activation, 1 login and 2 forgot password, so callers can
 * read or change the visible page.
 */
public MyViewPager getViewPager() {
        return viewPager;
    }

}
