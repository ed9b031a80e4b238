/*
 * Drives AddFriendActivity and AddFriend_affirmActivity under Robolectric against the server data
 * that StandIn.point sets up. It covers both the list of waiting friend requests and the
 * add-by-phone flow. Every test starts through open, which saves the signed-in member id before
 * the activity is built and calls StandIn.settle before any check. Outcomes are read from the
 * screens and the latest toast. The request helper reads the friendRequests rows of
 * WebServiceStandIn directly, to confirm what the server side recorded.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Add a friend by phone (消息中心 → 添加好友) and accept the requests waiting for me. */
@RunWith(RobolectricTestRunner.class)
public class AddFriendActivityTest {

    /**
     * The id is saved before buildActivity because setup runs the activity's creation, and the
     * tests show the list depends on which member is saved. Settle follows so the waiting-request
     * list is filled before the caller inspects it.
     */
    private AddFriendActivity open(String user) {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
        AddFriendActivity activity = Robolectric.buildActivity(AddFriendActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddFriendActivity.class)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Types the phone and taps the search row, which echoes it. */
    private static void search(AddFriendActivity activity, String phone) {
        ((EditText) activity.findViewById(R.id.search_et)).setText(phone);
        // The search row repeats the typed text. Asserting that before the click confirms the
        // entered phone reached the row that the click acts on.
        View row = activity.findViewById(R.id.addfriend_seach_llayout);
        assertEquals(phone, ((TextView) row.findViewById(R.id.seach_context)).getText().toString());
        row.performClick();
        StandIn.settle();
    }

    /**
     * Scans every friendRequests row for the first one whose applicant and acceptor ids match, and
     * returns its UC_STATUS, or null when no such pair exists. For example, applicant 1004 and
     * acceptor 1001 finds the request that 1004 sent to 1001.
     */
    private static String request(String from, String to) {
        for (Map<String, String> row : WebServiceStandIn.rows("friendRequests")) {
            if (from.equals(row.get("UC_APPLY_TU_ID")) && to.equals(row.get("UC_ACCEPT_TU_ID"))) {
                return row.get("UC_STATUS");
            }
        }
        return null;
    }

    @Test
    public void aWaitingRequestIsListedAndAccepted() {
        // Member 1001 starts with exactly one waiting request, from member 1004. Accepting it
        // changes the button text, shows a toast and moves the stored status from 0 to 2.
        AddFriendActivity activity = open("1001");
        ListView list = (ListView) activity.findViewById(R.id.addfriend_listview);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("赵敏", ((TextView) row.findViewById(R.id.addfriend_name)).getText().toString());
        assertEquals("星河咨询有限公司", ((TextView) row.findViewById(R.id.addfriend_company_name)).getText().toString());

        // The click is made on the same row view the adapter returned, so the text change checked
        // below is on that view.
        TextView accept = (TextView) row.findViewById(R.id.addfriend_ok);
        accept.performClick();
        StandIn.settle();
        assertEquals("已添加", accept.getText().toString());
        assertEquals("已同意好友申请", ShadowToast.getTextOfLatestToast());
        assertEquals("2", request("1004", "1001"));
    }

    /** After one applicant is accepted, the next applicant's row, made from the same view, still offers 添加. */
    @Test
    public void aRowReusedForAnotherApplicantShowsThatApplicantsButton() {
        // Member 1003 first sends 1001 a request, because 13800000001 is the number of member
        // 1001, as the self-check in a later test shows. After that, 1001 has two waiting
        // applicants.
        AddFriendActivity other = open("1003");
        search(other, "13800000001");
        Robolectric.buildActivity(AddFriend_affirmActivity.class, shadowOf(other).getNextStartedActivity())
                .setup().get().findViewById(R.id.addfriend_affirm_add).performClick();
        StandIn.settle();
        // The saved member switches to 1001 before a fresh AddFriendActivity is built, so the list
        // loads for the acceptor.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        ListView list = (ListView) Robolectric.buildActivity(AddFriendActivity.class).setup().get()
                .findViewById(R.id.addfriend_listview);
        StandIn.settle();
        assertEquals(2, list.getAdapter().getCount());
        // Row 0 is accepted. The same View is then passed as convertView for position 1 and again
        // for position 0, so the adapter must set the button from each item's own state and not
        // keep what the recycled view showed: position 1 reads 添加 and position 0 reads 已添加.
        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.addfriend_ok).performClick();
        StandIn.settle();
        assertEquals("添加", Rows.text(list.getAdapter().getView(1, row, list), R.id.addfriend_ok));
        assertEquals("已添加", Rows.text(list.getAdapter().getView(0, row, list), R.id.addfriend_ok));
    }

    /** An accept that gets no answer from the server turns the button back to 添加. */
    @Test
    public void anAcceptWithNoAnswerIsNotShownAsAdded() {
        AddFriendActivity activity = open("1001");
        ListView list = (ListView) activity.findViewById(R.id.addfriend_listview);
        View row = list.getAdapter().getView(0, null, list);
        // The row is taken while the real address is saved. The saved service URL then points at
        // loopback port 1, so the accept gets no answer: the button must fall back to 添加 and the
        // stored status stays 0.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).save_url("http://127.0.0.1:1/webservice/APP_webservice.asmx");
        row.findViewById(R.id.addfriend_ok).performClick();
        StandIn.settle();
        assertEquals("添加", Rows.text(list.getAdapter().getView(0, row, list), R.id.addfriend_ok));
        assertEquals("0", request("1004", "1001"));
    }

    @Test
    public void aNewMemberFoundByPhoneGetsOneRequest() {
        AddFriendActivity activity = open("1001");
        search(activity, "13800000003");
        // Robolectric only records started activities, so the profile screen is built by hand from
        // the recorded intent.
        Intent profileIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddFriend_affirmActivity.class.getName(), profileIntent.getComponent().getClassName());

        AddFriend_affirmActivity profile = Robolectric.buildActivity(AddFriend_affirmActivity.class, profileIntent).setup().get();
        assertEquals("王强", ((TextView) profile.findViewById(R.id.friend_affirm_name)).getText().toString());
        assertEquals("样例贸易有限公司", ((TextView) profile.findViewById(R.id.addfriend_context)).getText().toString());
        profile.findViewById(R.id.addfriend_affirm_add).performClick();
        StandIn.settle();
        assertEquals("好友申请已发送，等待对方同意", ShadowToast.getTextOfLatestToast());
        assertEquals("0", request("1001", "1003"));

        // The call count is taken after the first send. A second tap on add must make no further
        // server call, so the count stays the same.
        int calls = StandIn.calls().size();
        profile.findViewById(R.id.addfriend_affirm_add).performClick();
        StandIn.settle();
        assertEquals(calls, StandIn.calls().size());
    }

    @Test
    public void theNumberIsCheckedAndRefusalsShowTheServersMessage() {
        AddFriendActivity activity = open("1001");
        // Spaces only and a 7-digit number are refused for the input itself. Then come the
        // member's own number, an existing friend, a pending request and an unknown number, each
        // named by its own toast.
        search(activity, "   ");
        assertEquals("电话号码不能为空", ShadowToast.getTextOfLatestToast());
        search(activity, "1380000");
        assertEquals("电话号码位数不对哦！", ShadowToast.getTextOfLatestToast());

        search(activity, "13800000001");
        assertEquals("申请添加人是自己本人，无需添加", ShadowToast.getTextOfLatestToast());
        search(activity, "13800000002");
        assertEquals("已经是您的好友，无需重复添加", ShadowToast.getTextOfLatestToast());
        search(activity, "13800000004");
        assertEquals("已经申请添加，等待对方同意，无需重复申请", ShadowToast.getTextOfLatestToast());
        search(activity, "13899999999");
        assertEquals("不存在当前会员", ShadowToast.getTextOfLatestToast());
        // None of the six searches may open the profile screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void withNoRequestWaitingTheHeaderHidesAndTheServerSaysSo() {
        // Member 1003 has no waiting request, so the header is hidden and the server's message is
        // toasted at load.
        AddFriendActivity activity = open("1003");
        assertEquals(View.GONE, activity.findViewById(R.id.new_friend).getVisibility());
        assertEquals("暂无新的好友申请", ShadowToast.getTextOfLatestToast());
    }
}
