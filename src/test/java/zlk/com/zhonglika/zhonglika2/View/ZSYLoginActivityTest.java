/*
 * Drives the fragments of ZSYLoginActivity: login, activation and forgotten password.
 * openTheLoginScreen opens the activity with an empty "pwd" extra and asserts the login title
 * before each test. page finds the attached fragment of a given class and returns its view, so a
 * test switches pages with a click and then looks up the new fragment. click settles after every
 * click, so toast, data and next-activity checks can follow at once.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zlk.com.zhonglika.zhonglika2.NavigationTwoActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYActivationFragment;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYForgotPwdFragment;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYLoginFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ZSY login pages. This package selects the main front end, so the ZSY login routes as
 * it does: members other than silver reach NavigationTwoActivity, silver ones are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ZSYLoginActivityTest {

    private ZSYLoginActivity login;

    @Before
    public void openTheLoginScreen() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The title check at 387 confirms that the login page, not another fragment, is the one
        // shown first.
        login = Robolectric.buildActivity(ZSYLoginActivity.class, new Intent().putExtra("pwd", "")).setup().get();
        assertEquals("登录", title());
    }

    /** The chat stand-in is one instance for every test: leave nobody signed in to it. */
    @After
    public void signOutOfChat() {
        EMClient.getInstance().logout(false, null);
    }

    private String title() {
        return ((TextView) login.findViewById(R.id.title)).getText().toString();
    }

    /**
     * Throws AssertionError when no fragment of that class is attached, which is what a failed
     * page switch would show.
     */
    private View page(Class<? extends Fragment> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static void type(View page, int field, String text) {
        ((EditText) page.findViewById(field)).setText(text);
    }

    /**
     * Settling after every click, including clicks that only change pages, lets each caller check
     * results straight away.
     */
    private static void click(View page, int button) {
        page.findViewById(button).performClick();
        StandIn.settle();
    }

    private void logIn(String phone, String password) {
        View page = page(ZSYLoginFragment.class);
        type(page, R.id.ed_phone, phone);
        type(page, R.id.ed_password, password);
        click(page, R.id.tv_login);
    }

    @Test
    public void activationPageActivatesTheMember() {
        click(page(ZSYLoginFragment.class), R.id.tv_jihuo);
        assertEquals("会员激活", title());
        View activation = page(ZSYActivationFragment.class);
        type(activation, R.id.ed_phone, "13800000015");
        click(activation, R.id.tv_jihuo);
        assertEquals("激活成功，初始密码已发送至13800000015", ShadowToast.getTextOfLatestToast());
        // Activating phone 13800000015 sets "active" to "1" on the row of user 1015.
        assertEquals("1", StandIn.row("users", "TR_UNION_ID", "1015").get("active"));

        click(activation, R.id.tv_login);
        assertEquals("登录", title());
    }

    @Test
    public void aGoldMemberReachesThisPackagesHome() {
        // Phone 13800000002 with password 654321 signs in and is sent to NavigationTwoActivity.
        logIn("13800000002", "654321");
        assertEquals(NavigationTwoActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSilverMemberIsRefusedByThisPackage() {
        // Phone 13800000001 is the silver member: it gets the refusal toast and no activity is
        // started.
        logIn("13800000001", "123456");
        assertEquals("不存在此会员", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutACall() {
        // The count is taken before any click. An empty password on the login page and an empty
        // account on the reset page must both be refused on screen, leaving the count unchanged.
        int calls = StandIn.calls().size();
        logIn("13800000001", "");
        assertEquals("请您输入密码", ShadowToast.getTextOfLatestToast());
        click(page(ZSYLoginFragment.class), R.id.tv_forget);
        click(page(ZSYForgotPwdFragment.class), R.id.tv_forget);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());
    }

    @Test
    public void aPasswordResetSendsANewPassword() {
        click(page(ZSYLoginFragment.class), R.id.tv_forget);
        assertEquals("忘记密码", title());
        View reset = page(ZSYForgotPwdFragment.class);
        type(reset, R.id.ed_phone, "13800000001");
        click(reset, R.id.tv_forget);
        assertEquals("新密码已发送至13800000001", ShadowToast.getTextOfLatestToast());
        // The test checks only that the stored password changed, not what it became.
        assertNotEquals("123456", StandIn.row("users", "TR_UNION_ID", "1001").get("password"));
    }
}
