/*
 * Checks ForgetActivity's password reset by phone number. A known number gets a new password, and
 * the screen toasts where it was sent and finishes. An unknown number shows the server's message
 * and stays open. A blank number is refused before any call is made.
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ForgetActivityTest {

    @Before
    public void standIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
    }

    /**
     * Types the phone and presses forget_pwd_layout but does not settle, so the blank case can
     * check that no call was made.
     */
    private ForgetActivity send(String phone) {
        ForgetActivity activity = Robolectric.setupActivity(ForgetActivity.class);
        ((EditText) activity.findViewById(R.id.forget_phone)).setText(phone);
        activity.findViewById(R.id.forget_pwd_layout).performClick();
        return activity;
    }

    @Test
    public void knownPhoneGetsANewPasswordAndCloses() {
        ForgetActivity activity = send("13800000002");
        StandIn.settle();
        assertTrue(activity.isFinishing());
        assertEquals("新密码已发送至13800000002", ShadowToast.getTextOfLatestToast());
        // The stored password for 13800000002 no longer equals 654321.
        assertNotEquals("654321", StandIn.row("users", "TR_PHONE", "13800000002").get("password"));
    }

    @Test
    public void unknownPhoneShowsTheServerMessageAndStays() {
        ForgetActivity activity = send("13900000000");
        StandIn.settle();
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPhoneIsRefusedByTheScreen() {
        // Two spaces count as empty, and the refusal comes before any server call.
        ForgetActivity activity = send("  ");
        assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(StandIn.calls().isEmpty());
    }
}
