/*
 * Exercises MyJourneyActivity, the trip calendar, and exports helpers that the month, notice and
 * details tests reuse. signIn stores a teacher's id and name through SharedPreferencesTool, and
 * calendar builds and settles the screen. showDecember2026 steps the grid to the target month, and
 * busyDays and tapDay read and press its day cells by tag. The tests check which days carry the
 * busy mark and what a tapped day shows. They also check how picking another teacher redraws the
 * marks and the grid of other teachers' states for a day. The helpers depend on the grid tagging
 * its cells with zero-padded year-month-day strings and its arrows with next and prev.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.Picker;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.GridCalendarsView;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teachers' trip calendar: marked days, a tapped day, another teacher, the status grid. */
@RunWith(RobolectricTestRunner.class)
public class MyJourneyActivityTest {

    @Before
    public void signedInAsZhangWei() {
        // Every test in this class runs as user 1001.
        signIn("1001", "张伟");
    }

    static void signIn(String id, String name) {
        // Static so that other screens' tests can sign in as any teacher; the preferences are
        // written before any screen is built, so it starts as that user.
        StandIn.point(RuntimeEnvironment.getApplication());
        SharedPreferencesTool preferences = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        preferences.saveId(id);
        preferences.saveName(name);
    }

    static ActivityController<MyJourneyActivity> calendar() {
        // Returns the controller rather than the activity so callers can pause and resume the
        // calendar around another screen.
        ActivityController<MyJourneyActivity> controller = Robolectric.buildActivity(MyJourneyActivity.class).setup();
        StandIn.settle();
        return controller;
    }

    /** Switches the calendar from the month it opened on (this month) to December 2026. */
    static void showDecember2026(Activity activity) {
        GridCalendarsView grid = (GridCalendarsView) activity.findViewById(R.id.calendar);
        Calendar now = Calendar.getInstance();
        // Months are counted as year*12 + month, and Calendar.MONTH is zero-based, so 11 is
        // December. The difference is the number of taps. Example: opened three months before the
        // target, steps is 3 and next is tapped three times; a later month gives a negative value
        // and taps on prev.
        int steps = (2026 * 12 + 11) - (now.get(Calendar.YEAR) * 12 + now.get(Calendar.MONTH));
        for (int i = 0; i < Math.abs(steps); i++) {
            grid.findViewWithTag(steps > 0 ? "next" : "prev").performClick();
        }
    }

    /** The days of December 2026 the calendar marks as busy. */
    static List<Integer> busyDays(Activity activity) {
        GridCalendarsView grid = (GridCalendarsView) activity.findViewById(R.id.calendar);
        List<Integer> busy = new ArrayList<>();
        for (int day = 1; day <= 31; day++) {
            // Each cell is found by its zero-padded date tag; a missing tag would return null and
            // fail on getText.
            TextView cell = (TextView) grid.findViewWithTag(String.format("2026-12-%02d", day));
            // A day counts as busy when its cell text contains the busy character.
            if (cell.getText().toString().contains("忙")) {
                busy.add(day);
            }
        }
        return busy;
    }

    static void tapDay(Activity activity, int day) {
        GridCalendarsView grid = (GridCalendarsView) activity.findViewById(R.id.calendar);
        grid.findViewWithTag(String.format("2026-12-%02d", day)).performClick();
        // Tapping a day loads that day's trip, so callers can read the detail views right after
        // this returns.
        StandIn.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void marksTheTripDaysAndATappedDayShowsItsTrip() {
        MyJourneyActivity activity = calendar().get();
        showDecember2026(activity);
        // own trips 801, 802, 803, 807 and 804 shared with him; 805 and 806 are other teachers'
        assertEquals(Arrays.asList(3, 8, 9, 15, 17, 18, 28), busyDays(activity));

        // A day with one of the teacher's own trips fills the detail block from that trip.
        tapDay(activity, 17);
        assertTrue(activity.findViewById(R.id.teacherd_item_title).isShown());
        assertEquals("上海公开课", text(activity, R.id.teacherd_item_title));
        assertEquals("授课", text(activity, R.id.teacherd_item_type));
        assertEquals("上海市 - 上海", text(activity, R.id.teacherd_item_site));
        assertEquals("远航智能制造股份有限公司", text(activity, R.id.teacherd_item_client));
        assertEquals("From: 2026-12-17 09:00", text(activity, R.id.teacherd_start_time));

        // A day without a trip shows a toast and hides the detail block.
        tapDay(activity, 10);
        assertEquals("当天暂无行程", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.findViewById(R.id.teacherd_item_title).isShown());
    }

    @Test
    public void aPickedTeacherGetsTheirTripDaysMarked() {
        ActivityController<MyJourneyActivity> controller = calendar();
        MyJourneyActivity activity = controller.get();
        // The head image opens the teacher picker, whose grid lists three teachers.
        activity.findViewById(R.id.imageView_head).performClick();
        Picker teachers = Picker.open(activity);
        assertEquals(Arrays.asList("张伟", "李娜", "赵敏"),
                Rows.texts((GridView) teachers.screen.findViewById(R.id.people_Choose_gv), 0, R.id.peoplechoose_name));
        teachers.tap(R.id.people_Choose_gv, R.id.peoplechoose_name, "李娜");
        // The calendar is paused before the picker goes back and resumed afterwards, as on a
        // device, so whatever the calendar does on resume runs with the picked teacher; settle
        // waits for that reload.
        controller.pause();
        teachers.back();
        controller.resume();
        StandIn.settle();

        assertEquals("李娜", text(activity, R.id.teacherd_item_name));
        showDecember2026(activity);
        // 808 (Nov 30 - Dec 1), 802 shared, 804, 805
        assertEquals(Arrays.asList(1, 8, 9, 17, 18, 22, 23), busyDays(activity));
    }

    @Test
    public void otherTeachersOfATappedDayAndOneTripOpensItsDetails() {
        MyJourneyActivity activity = calendar().get();
        showDecember2026(activity);
        // Day 3 has trips for several teachers. The grid of others stays hidden until the others
        // button is pressed, and pressing it hides the teacher's own detail block.
        tapDay(activity, 3);
        GridView others = (GridView) activity.findViewById(R.id.gridview_areas);
        assertFalse(others.isShown());
        activity.findViewById(R.id.myjourney_others).performClick();
        StandIn.settle();
        assertTrue(others.isShown());
        assertFalse(activity.findViewById(R.id.teacherd_llayout).isShown());
        assertEquals(Arrays.asList("张伟", "李娜", "赵敏"), Rows.texts(others, 0, R.id.other_item02_nametv));
        assertEquals(Arrays.asList("授课", "闲", "个人安排"), Rows.texts(others, 0, R.id.other_item02_statetv));

        // Requests are counted before the idle teacher's row is tapped, to prove that the tap only
        // shows a toast and sends nothing.
        int calls = StandIn.calls().size();
        others.performItemClick(null, 1, 1);
        assertEquals("此老师暂无行程安排", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        assertEquals(calls, StandIn.calls().size());

        // The third teacher has a trip that day. The tap opens a dialog, and its commit button
        // starts the details screen with that trip's id and owner name.
        others.performItemClick(null, 2, 2);
        StandIn.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("个人体检", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_commit_but).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("806", details.getStringExtra("TI_USER_ID"));
        assertEquals("赵敏", details.getStringExtra("UR_NAME"));
    }
}
