/*
 * Tests CompanyAddressActivity, which shows departments as ExpandableListView groups with their
 * staff as children, together with the contact menu a staff tap opens. openAs1001 runs before each
 * test: it saves member 1001 before setup and settles before the list field is read. staff builds
 * a child row straight from the adapter. choose expands the group, clicks the child at its flat
 * position, taps a button in the latest PopupWindow, then settles.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The department directory (消息中心 → 部门通讯录): departments, their staff, chat, call, SMS. */
@RunWith(RobolectricTestRunner.class)
public class CompanyAddressActivityTest {

    /**
     * Both fields are assigned anew in openAs1001 before every test.
     */
    private CompanyAddressActivity activity;
    private ExpandableListView list;

    @Before
    public void openAs1001() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        activity = Robolectric.buildActivity(CompanyAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CompanyAddressActivity.class)).setup().get();
        StandIn.settle();
        list = (ExpandableListView) activity.findViewById(R.id.expandlist);
    }

    private View staff(int department, int person) {
        // Passing null as convertView makes every call build a fresh child row, so nothing carries
        // over from an earlier view.
        return list.getExpandableListAdapter().getChildView(department, person, false, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the employee and then the button of the contact menu that pops up. */
    private void choose(int department, int person, int button) {
        list.expandGroup(department);
        // performItemClick on an ExpandableListView takes a flat position, so the group/child pair
        // is packed and then converted. The child only has a flat position once its group is
        // expanded. With only group 2 expanded, child 0 of group 2 sits at flat index 3, after the
        // headers at 0, 1 and 2.
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(department, person));
        list.performItemClick(staff(department, person), flat, 0);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(button).performClick();
        StandIn.settle();
    }

    @Test
    public void departmentsShowTheirStaffAndAFriendOpensTheChat() {
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> departments = new ArrayList<>();
        List<Integer> sizes = new ArrayList<>();
        // Reads every group's title and child count. The last department has 0 staff and is still
        // listed.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            departments.add(text(adapter.getGroupView(i, false, null, list), R.id.CompanyAddress_context));
            sizes.add(adapter.getChildrenCount(i));
        }
        assertEquals(Arrays.asList("总经办", "财务部", "销售部", "技术部", "行政部"), departments);
        assertEquals(Arrays.asList(1, 1, 2, 1, 0), sizes);
        // Group 2's type label holds 销, the first character of that department's name.
        assertEquals("销", text(adapter.getGroupView(2, false, null, list), R.id.CompanyAddress_type));
        assertEquals("陈静", text(staff(2, 0), R.id.CompanyAddress_name));
        assertEquals("13800000005", text(staff(2, 0), R.id.CompanyAddress_phone));

        // Staff member 0 of group 2 is friend 1005, so chat goes straight to EChatActivity with
        // that id and name.
        choose(2, 0, R.id.btn_chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(EChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1005", chat.getStringExtra("userId"));
        assertEquals("陈静", chat.getStringExtra("chatType"));
    }

    @Test
    public void aColleagueWhoIsNoFriendIsAskedAndOneselfIsRefused() {
        // Staff member 1 of group 2 is not a friend. Confirming the dialog records a request from
        // 1001 to 1006.
        choose(2, 1, R.id.btn_chat);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先添加好友关系", text(ask.findViewById(R.id.dialog), R.id.tx_content_info));
        ask.findViewById(R.id.tv_dialog_commit_but).performClick();
        StandIn.settle();
        assertEquals("好友申请已发送，等待对方同意", ShadowToast.getTextOfLatestToast());
        assertEquals("1001", StandIn.row("friendRequests", "UC_ACCEPT_TU_ID", "1006").get("UC_APPLY_TU_ID"));

        // Choosing chat for group 0's member gives the 暂无匹配人员 toast, and no activity is started.
        choose(0, 0, R.id.btn_chat);
        assertEquals("暂无匹配人员", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void callAndSmsHandTheNumberToTheSystemFromTheMenuAndTheRow() {
        // The menu hands the number on as a tel: URI for dialing and an smsto: URI for messages.
        choose(3, 0, R.id.btn_photo);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000007", call.getDataString());
        choose(3, 0, R.id.btn_zhaoshang_message);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000007", sms.getDataString());

        // This row is built by the adapter and never attached to the list, yet its phone and
        // message icons start the same intents. Those click handlers are therefore set while the
        // adapter builds the view.
        View row = staff(1, 0);
        row.findViewById(R.id.companyaddress_phone_img).performClick();
        assertEquals("tel:13800000002", shadowOf(activity).getNextStartedActivity().getDataString());
        row.findViewById(R.id.companyaddress_message).performClick();
        assertEquals("smsto:13800000002", shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
