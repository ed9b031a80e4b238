/*
 * Covers DetailForMokuaiActivity, a member's profile, whose tv_apply button changes with the
 * relation between the two users. profile() saves the viewer id, builds the screen for the member
 * id and settles. To a stranger, a request is sent once; after that the button reads 申请中... and a
 * click only toasts. A member id with no data shows 没有数据, and its button starts nothing. For a
 * friend, the button opens EChatActivity, where an empty message is refused and a sent one is
 * listed again after reopening.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.contacts.EChatActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A member's profile: send a friend request, or chat with a friend. */
@RunWith(RobolectricTestRunner.class)
public class DetailForMokuaiActivityTest {

    private DetailForMokuaiActivity profile(String viewer, String member) {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(viewer);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailForMokuaiActivity.class).putExtra("id", member);
        DetailForMokuaiActivity activity = Robolectric.buildActivity(DetailForMokuaiActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    private static String apply(DetailForMokuaiActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_apply)).getText().toString();
    }

    @Test
    public void aFriendRequestIsSentOnce() {
        DetailForMokuaiActivity activity = profile("1001", "1003");
        // The shown name must equal the TR_NAME stored for user 1003.
        assertEquals(StandIn.row("users", "TR_UNION_ID", "1003").get("TR_NAME"), ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("添加为好友", apply(activity));
        activity.findViewById(R.id.tv_apply).performClick();
        StandIn.settle();
        assertEquals("好友申请已发送，等待对方同意", ShadowToast.getTextOfLatestToast());
        assertEquals("申请中...", apply(activity));
        // The second click only toasts, with no settle needed, so no new request is made.
        activity.findViewById(R.id.tv_apply).performClick();
        assertEquals("已申请，待对方同意", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theButtonOfAMemberWhoIsGoneDoesNothing() {
        DetailForMokuaiActivity activity = profile("1001", "1099");
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.tv_apply).performClick();
        StandIn.settle();
        // No activity starts, and the toast stays 没有数据.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFriendOpensTheChatAndAMessageIsSent() {
        DetailForMokuaiActivity activity = profile("1002", "1001");
        assertEquals("发送消息", apply(activity));
        activity.findViewById(R.id.tv_apply).performClick();
        Intent chatIntent = shadowOf(activity).getNextStartedActivity();
        // The chat intent names the friend in the userId extra.
        assertEquals("1001", chatIntent.getStringExtra("userId"));

        EChatActivity chat = Robolectric.buildActivity(EChatActivity.class, chatIntent).setup().get();
        chat.findViewById(R.id.echat_send).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) chat.findViewById(R.id.echat_input)).setText("你好，周末见");
        chat.findViewById(R.id.echat_send).performClick();
        // A send clears the input and adds the message as a chatmsg_mine_text row.
        assertEquals("", ((EditText) chat.findViewById(R.id.echat_input)).getText().toString());
        assertEquals(Arrays.asList("你好，周末见"), Rows.texts((ListView) chat.findViewById(R.id.echat_list), 0, R.id.chatmsg_mine_text));

        // A second chat screen built from the same intent still lists the message, so it outlives
        // the first instance.
        EChatActivity again = Robolectric.buildActivity(EChatActivity.class, chatIntent).setup().get();
        assertTrue(Rows.texts((ListView) again.findViewById(R.id.echat_list), 0, R.id.chatmsg_mine_text).contains("你好，周末见"));
    }
}
