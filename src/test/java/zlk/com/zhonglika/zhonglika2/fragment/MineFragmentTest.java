/*
 * Attaches MineFragment to a bare FragmentActivity after storing an id, password, name and phone.
 * click taps a view and returns the next started Intent, or null when nothing started, and
 * assertOpens compares the target class name. The first test walks every entry and checks the
 * extras two of them carry. The second checks that logging out asks for confirmation first.
 * Cancelling changes nothing; confirming clears the stored id and password, empties the chat
 * conversations, starts LoginActivity and finishes another open activity.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.AboutUsActivity;
import zlk.com.zhonglika.zhonglika2.View.ForgetActivity;
import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.View.MyJourneyActivity;
import zlk.com.zhonglika.zhonglika2.View.ShenQingActivity;
import zlk.com.zhonglika.zhonglika2.View.ShouCangActivity;
import zlk.com.zhonglika.zhonglika2.View.ZhishiShoucangActivity;
import zlk.com.zhonglika.zhonglika2.View.mymember.MyMemberActivity;
import zlk.com.zhonglika.zhonglika2.View.mymember.MyMemberUnderlingActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: the signed-in user, its entries (favourites, applications, the trip calendar, members, subordinates, about us, the knowledge favourites, the password reset) and logging out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private SharedPreferencesTool prefs;
    private FragmentActivity host;

    @Before
    public void signedInAs1001() {
        StandIn.point(RuntimeEnvironment.getApplication());
        prefs = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        prefs.saveId("1001");
        // The password is stored so the logout test can see it replaced by an empty string.
        prefs.savePassword("123456");
        prefs.saveName("张伟");
        // The phone stored here comes back as the PHONE extra of the password-reset entry.
        prefs.savePhone("13800000001");
        host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment at once, so its views can be found as soon as this
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
    }

    private Intent click(int id) {
        host.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees only what its
        // own tap started.
        return shadowOf(host).getNextStartedActivity();
    }

    private static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void showsTheUserAndEachEntryOpensItsScreen() {
        assertEquals("张伟", ((TextView) host.findViewById(R.id.minetab_name)).getText().toString());
        assertOpens(ShouCangActivity.class, click(R.id.minetab_shoucang));
        assertOpens(ZhishiShoucangActivity.class, click(R.id.minetab_zhishi));
        assertOpens(ShenQingActivity.class, click(R.id.minetab_shenqing));
        assertOpens(MyJourneyActivity.class, click(R.id.minetab_journey));
        Intent members = click(R.id.minetab_member);
        assertOpens(MyMemberActivity.class, members);
        // The members entry passes type 1 and its title as extras.
        assertEquals("1", members.getStringExtra("type"));
        assertEquals("我的会员", members.getStringExtra("type_name"));
        assertOpens(MyMemberUnderlingActivity.class, click(R.id.minetab_underling));
        assertOpens(AboutUsActivity.class, click(R.id.minetab_about));
        Intent forget = click(R.id.minetab_forget);
        assertOpens(ForgetActivity.class, forget);
        assertEquals("13800000001", forget.getStringExtra("PHONE"));
    }

    @Test
    public void logOutIsConfirmedThenSignsOutOpensLoginAndClosesTheScreens() {
        // A second activity is opened before logging out so the test can check that logout
        // finishes it too, not only the host.
        Activity opened = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        EMClient.getInstance().login("1001", "", null);
        // Logging in and sending one message leaves a conversation for logout to clear.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("在吗", "1002"));

        // The first tap starts no screen; it only shows the confirm dialog.
        assertNull(click(R.id.minetab_logout));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_cancel).performClick();
        assertFalse(confirm.isShowing());
        // After a cancel, the stored id is unchanged.
        assertEquals("1001", prefs.readId());

        click(R.id.minetab_logout);
        ShadowDialog.getLatestDialog().findViewById(R.id.button_logout).performClick();
        assertOpens(LoginActivity.class, shadowOf(host).getNextStartedActivity());
        assertEquals("", prefs.readId());
        // The default is null, so this passes only if the password key is set to an empty string
        // rather than removed.
        assertEquals("", host.getSharedPreferences("zhonglika_config", Context.MODE_PRIVATE).getString("password", null));
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
        // The extra activity opened at the start must be finishing after logout.
        assertTrue(opened.isFinishing());
    }
}
