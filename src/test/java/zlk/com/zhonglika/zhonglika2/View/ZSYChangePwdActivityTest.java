/*
 * Tests ZSYChangePwdActivity for user 1002. A correct old password replaces the stored one and
 * closes the screen, a stale old password is refused, and each local field check shows its toast
 * without making a call. change fills the three fields and clicks but does not settle, so callers
 * settle only when a request is expected.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ZSYChangePwdActivityTest {

    private static final String USER = "1002";

    @Before
    public void signedIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(USER);
    }

    private ZSYChangePwdActivity change(String old, String pwd, String repeat) {
        ZSYChangePwdActivity activity = Robolectric.setupActivity(ZSYChangePwdActivity.class);
        ((EditText) activity.findViewById(R.id.user_oidpwd_et)).setText(old);
        ((EditText) activity.findViewById(R.id.new_pwd_et)).setText(pwd);
        ((EditText) activity.findViewById(R.id.user_next_newpwd_et)).setText(repeat);
        activity.findViewById(R.id.change_pwd_tv).performClick();
        return activity;
    }

    @Test
    public void changesThePasswordThenRefusesTheOldOne() {
        String old = StandIn.row("users", "TR_UNION_ID", USER).get("password");
        // The new password is padded with spaces but the repeat is not, and the stored value ends
        // up "newpw1", so the screen trims before comparing and saving.
        ZSYChangePwdActivity first = change(old, " newpw1 ", "newpw1");
        StandIn.settle();
        assertTrue(first.isFinishing());
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("newpw1", StandIn.row("users", "TR_UNION_ID", USER).get("password"));

        // The old password is now stale, so this attempt must be refused; the screen stays open
        // and the stored password is unchanged.
        ZSYChangePwdActivity second = change(old, "other22", "other22");
        StandIn.settle();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());
        assertEquals("newpw1", StandIn.row("users", "TR_UNION_ID", USER).get("password"));
    }

    @Test
    public void screenChecksSendNothing() {
        // Each row holds the old password, new password, repeat and expected toast. The rows cover
        // an empty old password, an empty new one, a repeat of only a space, a three-character new
        // password and a mismatched repeat.
        String[][] cases = {
                {"", "newpw1", "newpw1", "请输入原密码"},
                {"654321", "", "newpw1", "请输入新密码"},
                {"654321", "newpw1", " ", "请再次输入新密码"},
                {"654321", "abc", "abc", "密码长度必须大于6位"},
                {"654321", "newpw1", "newpw2", "两次新密码输入不一致，请重新输入"},
        };
        for (String[] c : cases) {
            ZSYChangePwdActivity activity = change(c[0], c[1], c[2]);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            assertFalse(activity.isFinishing());
        }
        // No settle is run in the loop, and the call list stays empty across all five cases, so
        // none of the checks reached the service.
        assertTrue(StandIn.calls().isEmpty());
    }
}
