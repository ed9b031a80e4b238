/*
 * Tests LoginActivity, a ViewPager of three fragments: activation at page 0, log-in at page 1
 * where it opens, and password reset at page 2. Each page is found by its fragment type, filled
 * and clicked, and every click settles so answers and toasts are in place. The tests check which
 * accounts log in to NavigationTwoActivity and what is saved, and which passwords and accounts are
 * refused. They also check activation and reset results in the stored user rows, and that empty
 * fields are refused with no request sent.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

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
import zlk.com.zhonglika.zhonglika2.fragment.LoginFragment1;
import zlk.com.zhonglika.zhonglika2.fragment.LoginFragment2;
import zlk.com.zhonglika.zhonglika2.fragment.LoginFragment3;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main front end's login screen: activate (page 0), log in (page 1), password reset (page 2). */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity login;

    @Before
    public void openTheLoginScreen() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The pwd extra is given empty, and the pager must open on the log-in page, index 1.
        login = Robolectric.buildActivity(LoginActivity.class, new Intent().putExtra("pwd", "")).setup().get();
        assertEquals(1, login.getViewPager().getCurrentItem());
    }

    /** The chat stand-in is one instance for every test: leave nobody signed in to it. */
    @After
    public void signOutOfChat() {
        EMClient.getInstance().logout(false, null);
    }

    /** The view of the pager's page of the type. */
    private View page(Class<? extends Fragment> type) {
        // Searches every fragment the manager holds, so a page is found whether or not it is the
        // current one. A missing page fails the test with the page's name.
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

    private static void click(View page, int button) {
        page.findViewById(button).performClick();
        StandIn.settle();
    }

    private void logIn(String phone, String password) {
        View page = page(LoginFragment2.class);
        type(page, R.id.ed_phone, phone);
        type(page, R.id.ed_password, password);
        click(page, R.id.tv_login);
    }

    private String next() {
        Intent next = shadowOf(login).getNextStartedActivity();
        // Returns null when nothing was started, which lets refused log-ins be checked with
        // assertNull.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void activationFromTheLoginPageActivatesTheMember() {
        // The activation link on the log-in page moves the pager to page 0.
        click(page(LoginFragment2.class), R.id.tv_jihuo);
        assertEquals(0, login.getViewPager().getCurrentItem());
        View activation = page(LoginFragment1.class);
        type(activation, R.id.ed_phone, "13800000003");
        click(activation, R.id.tv_jihuo);
        assertEquals("激活成功，初始密码已发送至13800000003", ShadowToast.getTextOfLatestToast());
        // Activation sets active to 1 on member 1003's stored row, and the toast echoes the phone
        // typed.
        assertEquals("1", StandIn.row("users", "TR_UNION_ID", "1003").get("active"));
    }

    @Test
    public void aGoldMemberLogsInToTheHome() {
        logIn("13800000002", "654321");
        // A successful log-in starts the home screen, finishes the log-in screen and saves the id,
        // type and name read back below.
        assertEquals(NavigationTwoActivity.class.getName(), next());
        assertTrue(login.isFinishing());
        SharedPreferencesTool stored = new SharedPreferencesTool(login);
        assertEquals("1002", stored.readId());
        assertEquals("gold", stored.read_Type());
        assertEquals("李娜", stored.readName());
    }

    @Test
    public void staffLogInByTheirCodeToTheHome() {
        // Here the password 101300 is a staff code, and it also leads to the home screen with the
        // staff id saved.
        logIn("13800000013", "101300");
        assertEquals(NavigationTwoActivity.class.getName(), next());
        assertEquals("1013", new SharedPreferencesTool(login).readId());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        logIn("13800000002", "000000");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(next());
        // A wrong password starts nothing and leaves the screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void silverMembersDoNotExistOnThisFrontEnd() {
        // Two accounts get the same refusal toast. The toast is reset between them so the second
        // check cannot pass on the first one's toast.
        logIn("13800000001", "123456");
        assertEquals("不存在此会员", ShadowToast.getTextOfLatestToast());
        assertNull(next());

        ShadowToast.reset();
        logIn("13800000014", "101400");
        assertEquals("不存在此会员", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    @Test
    public void emptyFieldsAreRefusedWithoutACall() {
        // Every refusal below must happen before any request, so the recorded call count stays
        // unchanged.
        int calls = StandIn.calls().size();
        logIn("", "654321");
        assertEquals("请您输入账号", ShadowToast.getTextOfLatestToast());
        // A single space is refused as an empty password.
        logIn("13800000002", " ");
        assertEquals("请您输入密码", ShadowToast.getTextOfLatestToast());
        // Moves to the activation page and submits it with no phone.
        click(page(LoginFragment2.class), R.id.tv_jihuo);
        click(page(LoginFragment1.class), R.id.tv_jihuo);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        // Reset so that the last toast is known to come from the reset page.
        ShadowToast.reset();
        // tv_login on the activation page returns to log-in, whose tv_forget opens the reset page,
        // which is then submitted empty.
        click(page(LoginFragment1.class), R.id.tv_login);
        click(page(LoginFragment2.class), R.id.tv_forget);
        click(page(LoginFragment3.class), R.id.tv_forget);
        assertEquals("账号不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());
    }

    @Test
    public void aPasswordResetSendsANewPassword() {
        // The forgot-password link moves the pager to page 2.
        click(page(LoginFragment2.class), R.id.tv_forget);
        assertEquals(2, login.getViewPager().getCurrentItem());
        View reset = page(LoginFragment3.class);
        type(reset, R.id.ed_phone, "13800000002");
        click(reset, R.id.tv_forget);
        assertEquals("新密码已发送至13800000002", ShadowToast.getTextOfLatestToast());
        // After the reset, member 1002's stored password is no longer the one that logged in
        // before.
        assertNotEquals("654321", StandIn.row("users", "TR_UNION_ID", "1002").get("password"));
    }
}
