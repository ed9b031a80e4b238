/*
 * Hosts three login fragments in a MyViewPager that opens on the middle one. It also turns the
 * back key into a double-press exit: the first press shows a hint and arms a two-second window,
 * and a second press inside that window finishes every activity through ActivityCollector.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;

import butterknife.InjectView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.LoginFragment1;
import zlk.com.zhonglika.zhonglika2.fragment.LoginFragment2;
import zlk.com.zhonglika.zhonglika2.fragment.LoginFragment3;
import zlk.com.zhonglika.zhonglika2.utils.ActivityCollector;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class LoginActivity extends BaseActivity {
    @InjectView(R.id.viewPager)
    MyViewPager viewPager;

    /**
     * 0 means no exit is pending and 1 means the window is armed. It is volatile because the
     * Timer's own thread resets it.
     */
    private volatile int isExit=0;
    private Timer mTimer;




    private List<Fragment> fragments;
    private ViewPagerAdpater adapter;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_login);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments();

    }

    @SuppressLint("NewApi")
    private void initFragments() {

        fragments=new ArrayList<>();
        viewPager= (MyViewPager) findViewById(R.id.viewPager);
        fragments.add(new LoginFragment1());
        fragments.add(new LoginFragment2());
        fragments.add(new LoginFragment3());
        adapter=new ViewPagerAdpater(fragments,getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps all three fragments alive while the user swipes.
        viewPager.setOffscreenPageLimit(fragments.size());//设置显示三个treenment
        // Index 1 is LoginFragment2, so the pager opens on the middle page with one page on each
        // side.
        viewPager.setCurrentItem(1);//将其设置默认Trenment

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //Fragment 判断点击返回
                if(isExit==0){
                    showToast("再点一下退出");
                    mTimer= new Timer();
                    // After 2000 ms the task resets isExit and cancels its own Timer. A back press
                    // after that shows the hint again instead of exiting.
                    mTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            mTimer.cancel();
                            isExit=0;
                        }
                    }, 2000);
                    isExit++;
                }else
                if(isExit==1){
                    //退出
                    ActivityCollector.finishAll();
                }

                break;
        }
        return false;
    }

    //返回viewPager
    public MyViewPager getViewPager(){
        return viewPager;
    }

}
