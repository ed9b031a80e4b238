/*
 * Turns off all three input paths a ViewPager uses to change pages by itself: touch interception,
 * drag handling and key handling. The current item therefore changes only through calls from code.
 */
package zlk.com.zhonglika.zhonglika2.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * 不能手指滑动翻页的 ViewPager：页面只随 setCurrentItem 切换。
 * <p>
 * 用在两个底部选项栏宿主（NavigationActivity、NavigationTwoActivity）、两个登录页（LoginActivity、
 * ZSYLoginActivity）和 VideoActivity。宿主都不监听滑动来同步选项栏 / 顶部标签，页面本身也有横向列表，
 * 所以由选项栏（TabIndicator、TabInTwodicator）、标签（Bar_RecyAdapter）或登录页里的“激活”“忘记密码”“返回登录”
 * 按钮调用 setCurrentItem 换页。触摸照常交给当前页里的控件。
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 不拦截子控件的触摸，横向列表等照常滑动 */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A false result for every event, including horizontal drags, keeps each gesture with the
        // child that received it.
        return false;
    }

    /** 自己不处理拖动，所以手指滑动不会翻页 */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A false result also reports the event as unconsumed, so touches on empty parts of a page
        // travel up to the pager's parents.
        return false;
    }

    /** 方向键也不翻页，按键交给普通的焦点移动 */
    @Override
    public boolean executeKeyEvent(KeyEvent event) {
        // ViewPager's key dispatch goes through this method, so a false result lets the key
        // continue through normal dispatch.
        return false;
    }
}
