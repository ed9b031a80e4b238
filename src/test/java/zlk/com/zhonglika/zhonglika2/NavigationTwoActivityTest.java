/*
 * Robolectric tests of NavigationTwoActivity. signedInHome runs before each test: it points the
 * app at StandIn, stores id 1002 with type gold and a password, builds the activity through setup
 * and settles its web calls. The tests then click the five tabs and check the visible fragment
 * through shownPage, press Back twice, and fire a connection listener's disconnect with the
 * signed-in-elsewhere error to follow its dialog to LoginActivity.
 */
package zlk.com.zhonglika.zhonglika2;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.fragment.DiscoverFragment;
import zlk.com.zhonglika.zhonglika2.fragment.EaseListFragment1;
import zlk.com.zhonglika.zhonglika2.fragment.HomePageFragment1;
import zlk.com.zhonglika.zhonglika2.fragment.MineFragment;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYHomeFragment;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main home host: its five tabs, double Back to leave, signed in elsewhere. */
@RunWith(RobolectricTestRunner.class)
public class NavigationTwoActivityTest {

    private NavigationTwoActivity home;

    @Before
    public void signedInHome() {
        StandIn.point(RuntimeEnvironment.getApplication());
        SharedPreferencesTool stored = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        // All three values are stored before setup so they are present when the activity is
        // created.
        stored.saveId("1002");
        stored.saveType("gold");
        stored.savePassword("654321");
        home = Robolectric.buildActivity(NavigationTwoActivity.class).setup().get();
        StandIn.settle();
    }

    /** The page the pager shows: the one fragment it marks visible to the user. */
    private Fragment shownPage() {
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                // A second visible fragment fails the test; with none visible the helper returns
                // null.
                assertNull("one page shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void eachTabOpensItsFragment() {
        // After setup, the page at index 0 is the one shown.
        assertTrue(shownPage() instanceof HomePageFragment1);
        String[] labels = {"首页", "知识", "发现", "消息", "我的"};
        Class<?>[] pages = {HomePageFragment1.class, ZSYHomeFragment.class, DiscoverFragment.class,
                EaseListFragment1.class, MineFragment.class};
        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tab_indicator);
        // Runs from tab 4 down to tab 0 because tab 0 is already shown; clicking it first would
        // change nothing.
        for (int i = labels.length - 1; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            assertEquals(labels[i], ((TextView) tab.getChildAt(1)).getText().toString());
            tab.performClick();
            StandIn.settle();
            assertEquals(pages[i], shownPage().getClass());
        }
    }

    @Test
    public void backTwiceLeavesTheApp() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first press only shows this toast and leaves the activity running.
        assertEquals("再点一下退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Pressed again right away, so the activity finishes.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
    }

    @Test
    public void signedInElsewhereTheDialogLeadsToTheLoginScreen() {
        // connectionListeners is a private EMClient field, read by reflection; the last entry is
        // the most recently added listener.
        List<EMConnectionListener> listeners = ReflectionHelpers.getField(EMClient.getInstance(), "connectionListeners");
        // Reports a disconnect with the code for a login on another device, which the test expects
        // to raise the dialog checked below.
        listeners.get(listeners.size() - 1).onDisconnected(EMError.USER_LOGIN_ANOTHER_DEVICE);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("账号在其他设备登录", ((TextView) dialog.findViewById(R.id.tx_content_info)).getText().toString());
        TextView ok = (TextView) dialog.findViewById(R.id.tv_dialog_commit_but);
        assertEquals("确定", ok.getText().toString());

        // Confirming closes the dialog, starts LoginActivity with a pwd extra, blanks the password
        // stored in zhonglika_config and finishes the activity.
        ok.performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("pwd"));
        assertEquals("", home.getSharedPreferences("zhonglika_config", 0).getString("password", null));
        assertTrue(home.isFinishing());
    }
}
