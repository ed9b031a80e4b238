/*
 * Tests ParticularsActivity, the trip details screen, under three identities: the trip's owner, a
 * companion listed on it, and an unrelated teacher. details() builds the screen from the extras
 * the day, week and month list sends and settles its load. confirm() presses a button on the
 * latest dialog and settles the request that follows. Which of the delete, edit and quit controls
 * are visible depends on the signed-in user's relation to the trip. The delete and quit paths are
 * checked against the calls StandIn recorded and the rows left in its trips table.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stub.webservice.WebServiceStandIn;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A trip's details; its owner deletes or edits it, a companion quits it. */
@RunWith(RobolectricTestRunner.class)
public class ParticularsActivityTest {

    /** The trip as a row of the day/week/month list opens it (extras of MyJourneyMonthActivity). */
    static ActivityController<ParticularsActivity> details(String trip, String owner, String type, String site) {
        // Headimage is sent as an empty string; no test here checks the avatar.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParticularsActivity.class)
                .putExtra("site_type", type).putExtra("site_name", site).putExtra("UR_NAME", owner)
                .putExtra("TI_USER_ID", trip).putExtra("Headimage", "");
        // Returns the controller so callers can pause and resume the screen; open() only unwraps
        // it.
        ActivityController<ParticularsActivity> controller = Robolectric.buildActivity(ParticularsActivity.class, intent).setup();
        StandIn.settle();
        return controller;
    }

    private static ParticularsActivity open(String trip, String owner, String type, String site) {
        return details(trip, owner, type, site).get();
    }

    private static String text(ParticularsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void confirm(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails first if no dialog is showing, which catches a button that acts without asking for
        // confirmation.
        assertTrue(dialog.isShowing());
        dialog.findViewById(button).performClick();
        StandIn.settle();
    }

    @Test
    public void anOwnTripShowsItsDetailsAndIsDeleted() {
        MyJourneyActivityTest.signIn("1001", "张伟");
        // User 1001 opens their own trip 803. The owner controls show and the quit button is
        // hidden, and empty fields show a placeholder text.
        ParticularsActivity activity = open("803", "张伟", "商谈", "北京市 - 北京");
        assertEquals("年度合作商谈", text(activity, R.id.particulars_companyname_tv));
        assertEquals("审核中", text(activity, R.id.particulars_tv));
        assertEquals("示例科技有限公司", text(activity, R.id.particulars_company_name_tv));
        assertEquals("2026-12-15 14:00", text(activity, R.id.particulars_start_time_tv));
        assertEquals("(暂无信息)", text(activity, R.id.particulars_vehicle_tv));
        assertEquals("同行讲师：(暂无信息)", text(activity, R.id.particulars_together_tv));
        assertTrue(activity.findViewById(R.id.particulars_delete).isShown());
        assertTrue(activity.findViewById(R.id.particulars_updated).isShown());
        assertFalse(activity.findViewById(R.id.particulars_but_tv).isShown());

        // After confirmation the screen shows a toast, records a DeleteTripdetailss call and
        // finishes, and no row with TT_ID 803 may remain in the trips table.
        activity.findViewById(R.id.particulars_delete).performClick();
        confirm(R.id.tv_dialog_commit_but);
        assertEquals("删除行程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertTrue(StandIn.calls().contains("DeleteTripdetailss"));
        for (Map<String, String> trip : WebServiceStandIn.rows("trips")) {
            assertFalse("803".equals(trip.get("TT_ID")));
        }
    }

    @Test
    public void aCompanionQuitsASharedTrip() {
        MyJourneyActivityTest.signIn("1001", "张伟");
        // Trip 804 belongs to another teacher and lists 1001 as a companion, so only the quit
        // button shows, and the grid names both companions.
        ParticularsActivity activity = open("804", "李娜", "授课", "上海市 - 上海");
        assertEquals("审核通过", text(activity, R.id.particulars_tv));
        assertEquals("同行讲师：总共(2人)", text(activity, R.id.particulars_together_tv));
        assertEquals(Arrays.asList("张伟", "赵敏"),
                Rows.texts((GridView) activity.findViewById(R.id.grid), 0, R.id.particulars_together1_name_tv));
        assertEquals("G101", text(activity, R.id.particulars_flight_number_tv));
        assertFalse(activity.findViewById(R.id.particulars_delete).isShown());
        assertFalse(activity.findViewById(R.id.particulars_updated).isShown());
        assertTrue(activity.findViewById(R.id.particulars_but_tv).isShown());

        activity.findViewById(R.id.particulars_but_tv).performClick();
        confirm(R.id.tv_dialog_commit_but_quit);
        assertEquals("已退出该行程", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // After quitting, the companion field holds only the remaining companion's user id.
        assertEquals("3004", StandIn.row("trips", "TT_ID", "804").get("TT_TOGERHER_USER_ID"));
    }

    @Test
    public void someoneElsesTripOffersNoChange() {
        // User 1004 neither owns nor accompanies trip 802, so none of the three controls is shown.
        MyJourneyActivityTest.signIn("1004", "赵敏");
        ParticularsActivity activity = open("802", "张伟", "走访", "浙江省 - 杭州");
        assertEquals("杭州客户走访", text(activity, R.id.particulars_companyname_tv));
        assertFalse(activity.findViewById(R.id.particulars_delete).isShown());
        assertFalse(activity.findViewById(R.id.particulars_updated).isShown());
        assertFalse(activity.findViewById(R.id.particulars_but_tv).isShown());
    }
}
