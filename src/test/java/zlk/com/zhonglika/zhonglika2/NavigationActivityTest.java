/*
 * Robolectric tests of NavigationActivity. Each test calls StandIn.point, stores account 1001,
 * builds the activity through setup and runs StandIn.settle before asserting, so web calls started
 * during creation have answered. One test clicks both tabs and checks the visible fragment through
 * shownPage. The other sends a chat message and checks that a single Back keeps the conversation,
 * while two quick presses finish the activity and clear it.
 */
package zlk.com.zhonglika.zhonglika2;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zlk.com.zhonglika.zhonglika2.fragment.MineFragmentForZSy;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYHomeFragment;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ZSY home host: each of its two tabs opens its fragment. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    public void eachTabOpensItsFragment() {
        // This must run before the activity is built so that calls made during setup use the
        // address point sets.
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        StandIn.settle();
        assertEquals(ZSYHomeFragment.class, shownPage(home).getClass());

        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tab_indicator);
        String[] labels = {"首页", "我的"};
        Class<?>[] pages = {ZSYHomeFragment.class, MineFragmentForZSy.class};
        // Walks from the last tab down because tab 0 is already shown, so clicking it first would
        // prove nothing.
        for (int i = labels.length - 1; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            // Child 1 of each tab view holds its label.
            assertEquals(labels[i], ((TextView) tab.getChildAt(1)).getText().toString());
            tab.performClick();
            StandIn.settle();
            assertEquals(pages[i], shownPage(home).getClass());
        }
    }

    @Test
    public void oneBackKeepsTheChatAndTwoLeaveSignedOut() throws InterruptedException {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        // EMClient is one instance across tests, so any earlier sign-in is dropped before signing
        // in as 1001; the message to 1002 makes the one conversation counted below.
        EMClient.getInstance().logout(false, null);
        EMClient.getInstance().login("1001", "", null);
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", "1002"));
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        StandIn.settle();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        Thread.sleep(2500); // the window for a second Back is 2 s
        assertEquals(1, EMClient.getInstance().chatManager().getAllConversations().size());
        assertFalse(home.isFinishing());

        // The first Back's window has passed, so this press starts a new one and the next press,
        // made at once, finishes the activity.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(home.isFinishing());
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
    }

    /** The page the pager shows: the one fragment it marks visible to the user. */
    private static Fragment shownPage(NavigationActivity home) {
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                // Fails if a second fragment is visible; the helper returns null if none is.
                assertEquals("one page shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
