/*
 * Runs EaseListFragment1 inside a bare FragmentActivity, after open has stored the user's id and
 * name, logged EMClient in as that user and sent one text to each given id. The tests read the
 * conversation rows through Rows.texts. They follow taps through the next Intent the shadowed
 * activity started, and build the chat or add-friend screen from that Intent to act on it. Data
 * changed after the tab is showing is picked up with host.pause().resume() and StandIn.settle()
 * before the list is read again.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.contacts.AddFriendActivity;
import zlk.com.zhonglika.zhonglika2.View.contacts.ClienteleAddressActivity;
import zlk.com.zhonglika.zhonglika2.View.contacts.CompanyAddressActivity;
import zlk.com.zhonglika.zhonglika2.View.contacts.EChatActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 消息中心 tab: conversations named from the friend list, a chat, the search field, its entries (add a friend, the customer and department contact books). */
@RunWith(RobolectricTestRunner.class)
public class EaseListFragment1Test {

    /**
     * Set by open and kept so a test can pause and resume the same host after the fragment is
     * showing.
     */
    private ActivityController<FragmentActivity> host;

    /** Signed in as the user, with the conversations in the chat stand-in already sent to others. */
    private FragmentActivity open(String user, String... chattedWith) throws InterruptedException {
        // StandIn is pointed at the application before preferences, EMClient or the fragment are
        // touched.
        StandIn.point(RuntimeEnvironment.getApplication());
        SharedPreferencesTool prefs = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        prefs.saveId(user);
        // The stored name is the TR_NAME of the users row whose TR_UNION_ID is the given id, so
        // the id must have such a row; the chat test expects this name back as the Me_name extra.
        prefs.saveName(StandIn.row("users", "TR_UNION_ID", user).get("TR_NAME"));
        // Logging out first means the login below starts this user's session whatever an earlier
        // test left behind.
        EMClient.getInstance().logout(false, null);
        EMClient.getInstance().login(user, "", null);
        // One message per id, in argument order; with the sleep, the last id given is the newest
        // conversation. For example, open("1001", "1003", "1002") makes the 1002 conversation row
        // 0 and the 1003 conversation row 1.
        for (String other : chattedWith) {
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好 " + other, other));
            Thread.sleep(5); // the chat stand-in stamps messages with the real time; newest first
        }
        // setup() takes the host through create, start and resume, and commitNow attaches the
        // fragment at once, so its views exist before settle runs and before open returns.
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EaseListFragment1()).commitNow();
        StandIn.settle();
        return host.get();
    }

    /**
     * The conversation list; every read here starts at position 0.
     */
    private static ListView list(FragmentActivity activity) {
        return (ListView) activity.findViewById(R.id.msgc_list);
    }

    @Test
    public void aFriendsConversationIsNamedAndAMessageSentInTheChatShowsInTheList() throws InterruptedException {
        FragmentActivity activity = open("1001", "1003", "1002");
        // Row 0 (peer 1002, sent last) shows a name, while row 1 still shows the bare id 1003,
        // which gets no name here.
        assertEquals(Arrays.asList("李娜", "1003"), Rows.texts(list(activity), 0, R.id.msgrow_name));
        assertEquals("示例科技有限公司", Rows.texts(list(activity), 0, R.id.msgrow_company).get(0));
        assertEquals("你好 1002", Rows.texts(list(activity), 0, R.id.msgrow_message).get(0));

        // Position 0 is the 1002 conversation. The intent carries the peer id as userId, the
        // peer's display name under the key chatType, and the signed-in user's stored name as
        // Me_name.
        list(activity).performItemClick(null, 0, 0);
        Intent chatIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(EChatActivity.class.getName(), chatIntent.getComponent().getClassName());
        assertEquals("1002", chatIntent.getStringExtra("userId"));
        assertEquals("李娜", chatIntent.getStringExtra("chatType"));
        assertEquals("张伟", chatIntent.getStringExtra("Me_name"));

        // The chat screen is built from the very intent the list started, so its title must show
        // the same name.
        EChatActivity chat = Robolectric.buildActivity(EChatActivity.class, chatIntent).setup().get();
        assertEquals("李娜", ((TextView) chat.findViewById(R.id.echat_title)).getText().toString());
        ((EditText) chat.findViewById(R.id.echat_input)).setText("下午三点开会");
        chat.findViewById(R.id.echat_send).performClick();

        // After pause, resume and settle, row 0's last message must be the text just sent from the
        // chat screen, not the greeting open sent.
        host.pause().resume();
        StandIn.settle();
        assertEquals("下午三点开会", Rows.texts(list(activity), 0, R.id.msgrow_message).get(0));
    }

    @Test
    public void aFriendAcceptedAfterTheTabOpenedNamesTheNewChatOnReturn() throws InterruptedException {
        FragmentActivity activity = open("1001");
        // The add-friend button's intent builds AddFriendActivity, and the accept button of its
        // first request row is clicked.
        activity.findViewById(R.id.msgc_addfriend).performClick();
        Intent addIntent = shadowOf(activity).getNextStartedActivity();
        AddFriendActivity add = Robolectric.buildActivity(AddFriendActivity.class, addIntent).setup().get();
        StandIn.settle();
        ListView requests = (ListView) add.findViewById(R.id.addfriend_listview);
        requests.getAdapter().getView(0, null, requests).findViewById(R.id.addfriend_ok).performClick();
        StandIn.settle();
        // The message to 1004 is sent only after the accept. The single row must then show a name
        // rather than the id, so the name lookup has to take in a friend accepted after the tab
        // opened.
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage("你好", "1004"));

        host.pause().resume();
        StandIn.settle();
        assertEquals(Arrays.asList("赵敏"), Rows.texts(list(activity), 0, R.id.msgrow_name));
    }

    @Test
    public void theButtonsOpenTheContactBooksAndAddFriend() throws InterruptedException {
        FragmentActivity activity = open("1001");
        // Buttons and screens are paired by index and must keep the same length and order.
        int[] buttons = {R.id.msgc_clientele, R.id.msgc_company, R.id.msgc_addfriend};
        Class<?>[] screens = {ClienteleAddressActivity.class, CompanyAddressActivity.class, AddFriendActivity.class};
        // getNextStartedActivity takes the intent off the queue, so each pass checks only what its
        // own click started.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void theSearchFieldFiltersByName() throws InterruptedException {
        // Two conversations, with 1005 sent last.
        FragmentActivity activity = open("1001", "1002", "1005");
        ((EditText) activity.findViewById(R.id.msgc_search)).setText("陈");
        // Idling the main looper runs anything the text change posted before the rows are read.
        shadowOf(Looper.getMainLooper()).idle();
        // Of the two conversations, only the one whose name contains the typed character is left.
        assertEquals(Arrays.asList("陈静"), Rows.texts(list(activity), 0, R.id.msgrow_name));
        ((EditText) activity.findViewById(R.id.msgc_search)).setText("");
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the text brings back both conversations that open created.
        assertEquals(2, list(activity).getAdapter().getCount());
    }

    @Test
    public void withoutFriendsTheServersMessageShowsAndTheListStaysEmpty() throws InterruptedException {
        // User 1003 has no friends; the toast repeats the server's message and the empty view is
        // shown.
        FragmentActivity activity = open("1003");
        assertEquals("暂无好友", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.findViewById(R.id.msgc_empty).isShown());
    }
}
