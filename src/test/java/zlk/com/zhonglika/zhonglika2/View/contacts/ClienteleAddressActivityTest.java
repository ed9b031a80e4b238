/*
 * Exercises ClienteleAddressActivity, covering member 1001's customer list and the contact menu
 * that a row tap pops up. Its chat, call and SMS buttons lead to the chat screen, to a
 * friend-request dialog, or to dial and SMS intents for the system. The open helper saves the
 * member id before setup and settles afterwards. The choose helper taps a row, takes the latest
 * PopupWindow as the menu, taps one button, and checks the menu closed before settling.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The customer contact book (消息中心 → 客户通讯录): chat with a friend, else ask first; call; SMS. */
@RunWith(RobolectricTestRunner.class)
public class ClienteleAddressActivityTest {

    /**
     * Same order as in the other contact tests: the id is saved before setup so the list loads for
     * that member, then settle.
     */
    private ClienteleAddressActivity open(String user) {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
        ClienteleAddressActivity activity = Robolectric.buildActivity(ClienteleAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ClienteleAddressActivity.class)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Taps the contact's row and then the button of the contact menu that pops up. */
    private static void choose(ClienteleAddressActivity activity, int row, int button) {
        ((ListView) activity.findViewById(R.id.clientele_listview)).performItemClick(null, row, row);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(button).performClick();
        // Tapping a button must dismiss the menu. This is checked before settle, so a menu left
        // open fails here.
        assertFalse(menu.isShowing());
        StandIn.settle();
    }

    @Test
    public void customersAreListedAndAFriendOpensTheChat() {
        ClienteleAddressActivity activity = open("1001");
        ListView list = (ListView) activity.findViewById(R.id.clientele_listview);
        // Rows.texts reads the given field of every row from row 0. The five customers come in
        // this order, and row 1 holds 13800000003, member 1003 in the next tests.
        assertEquals(Arrays.asList("李娜", "王强", "赵敏", "郑雪", "冯涛"), Rows.texts(list, 0, R.id.clienteleaddress_name));
        assertEquals("13800000003", Rows.texts(list, 0, R.id.clienteleaddress_phone).get(1));

        // Row 0 is already a friend, so chat starts EChatActivity with userId 1002 and the
        // customer's name in the chatType extra.
        choose(activity, 0, R.id.btn_chat);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(EChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("userId"));
        assertEquals("李娜", chat.getStringExtra("chatType"));
    }

    @Test
    public void aCustomerWhoIsNoFriendIsAskedOnceAndASecondAskIsRefused() {
        ClienteleAddressActivity activity = open("1001");
        // Row 1 is not a friend, so chat opens a dialog instead of the chat screen. Confirming
        // stores a request to 1003 with status 0.
        choose(activity, 1, R.id.btn_chat);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("请先添加好友关系", ((TextView) ask.findViewById(R.id.tx_content_info)).getText().toString());
        ask.findViewById(R.id.tv_dialog_commit_but).performClick();
        StandIn.settle();
        assertEquals("好友申请已发送，等待对方同意", ShadowToast.getTextOfLatestToast());
        assertEquals("0", StandIn.row("friendRequests", "UC_ACCEPT_TU_ID", "1003").get("UC_STATUS"));

        // Asking the same customer again and confirming gets the 暂无匹配人员 toast.
        choose(activity, 1, R.id.btn_chat);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit_but).performClick();
        StandIn.settle();
        assertEquals("暂无匹配人员", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAndSmsHandTheNumberToTheSystem() {
        ClienteleAddressActivity activity = open("1001");
        // The customer's number is handed over as a tel: URI with ACTION_DIAL and as an smsto: URI
        // with ACTION_SENDTO.
        choose(activity, 1, R.id.btn_photo);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:13800000003", call.getDataString());

        choose(activity, 1, R.id.btn_zhaoshang_message);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13800000003", sms.getDataString());
    }

    @Test
    public void aMemberWithoutCustomersIsToldSo() {
        ClienteleAddressActivity activity = open("1003");
        assertEquals("暂无匹配人员", ShadowToast.getTextOfLatestToast());
        // With no customers no adapter is ever set, so getAdapter returns null, not an empty
        // adapter.
        assertEquals(null, ((ListView) activity.findViewById(R.id.clientele_listview)).getAdapter());
    }
}
