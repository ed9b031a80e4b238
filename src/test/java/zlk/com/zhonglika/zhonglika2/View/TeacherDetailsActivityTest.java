/*
 * Runs one flow across several screens. It signs in 1001 as 张伟 through MyJourneyActivityTest and
 * opens the add screen from the calendar. It fills ConsultantStrokeActivity with a type, a city, a
 * title and the current time for both ends, then submits. It opens TeacherDetailsActivity with the
 * intent started by the calendar's `consultantstroke_out_tv`. It checks that the new trip is
 * listed, that it drops out when the teacher filter is set to 李娜, and that it comes back when
 * every teacher is checked. The screen's title must equal the date taken from
 * `Calendar.getInstance()`.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.Picker;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every teacher's trips around today (the screen's date is today), narrowed to some teachers.
 * The trip it looks for is added first, through the add screen, at the current time.
 */
@RunWith(RobolectricTestRunner.class)
public class TeacherDetailsActivityTest {

    private static List<String> titles(TeacherDetailsActivity activity) {
        return Rows.texts((ListView) activity.findViewById(R.id.teacher_details_listview), 0, R.id.teacherd_item_title);
    }

    @Test
    public void todaysTripOfAllTeachersAndTheTeacherFilter() {
        MyJourneyActivityTest.signIn("1001", "张伟");
        MyJourneyActivity calendar = MyJourneyActivityTest.calendar().get();
        calendar.findViewById(R.id.myjourney_item01_add_imgview).performClick();
        ConsultantStrokeActivity form = Robolectric.buildActivity(ConsultantStrokeActivity.class,
                shadowOf(calendar).getNextStartedActivity()).setup().get();
        ConsultantStrokeActivityTest.pickType(form, "请假");
        ConsultantStrokeActivityTest.pickCity(form, "湖北省", "武汉");
        ((TextView) form.findViewById(R.id.item01_Title)).setText("今日请假");
        // Start and stop are both set to now, so the trip falls on the day the test runs.
        Picker.timeNow(form.findViewById(R.id.consultanstroke_start_time_et));
        Picker.timeNow(form.findViewById(R.id.consultanstroke_stop_time));
        // `submit` confirms the dialog that shows this message; the success toast proves the trip
        // was saved.
        ConsultantStrokeActivityTest.submit(form, "您确认添加行程吗？");
        assertEquals("添加行程成功", ShadowToast.getTextOfLatestToast());

        calendar.findViewById(R.id.consultantstroke_out_tv).performClick();
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        // The out button passes `type_number` 1.
        assertEquals("1", intent.getStringExtra("type_number"));
        TeacherDetailsActivity details = Robolectric.buildActivity(TeacherDetailsActivity.class, intent).setup().get();
        StandIn.settle();
        Calendar now = Calendar.getInstance();
        // The title is year-month-day joined by `-`. The month has 1 added because
        // `Calendar.MONTH` counts from 0, and no part is zero-padded.
        assertEquals(now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DAY_OF_MONTH),
                ((TextView) details.findViewById(R.id.tetle_text)).getText().toString());
        assertTrue(titles(details).contains("今日请假"));
        // Tapping the day title and settling must leave the trip listed.
        details.findViewById(R.id.title_my_journey_day).performClick();
        StandIn.settle();
        assertTrue(titles(details).contains("今日请假"));

        details.findViewById(R.id.teacherd_select_type_tv).performClick();
        // Opens the teacher chooser, ticks 李娜 in `lvperson`, confirms with `tetle_tv_ok` and goes
        // back. The list then leaves out the trip added for 张伟.
        Picker.open(details).tapRow(R.id.lvperson, R.id.checkteacher_name, "李娜").click(R.id.tetle_tv_ok).back();
        assertFalse(titles(details).contains("今日请假"));
        details.findViewById(R.id.teacherd_select_type_tv).performClick();
        // `check_all_tv` selects every teacher, which brings the trip back.
        Picker.open(details).click(R.id.check_all_tv).back();
        List<String> all = titles(details);
        assertTrue(all.contains("今日请假"));

        ListView rows = (ListView) details.findViewById(R.id.teacher_details_listview);
        // The position is the trip's index in the titles just read; the id passed is 0.
        rows.performItemClick(null, all.indexOf("今日请假"), 0);
        Intent trip = shadowOf(details).getNextStartedActivity();
        assertEquals("809", trip.getStringExtra("TI_USER_ID"));
        assertEquals("张伟", trip.getStringExtra("UR_NAME"));
        // The site is sent as the province and the city joined by ` - `.
        assertEquals("湖北省 - 武汉", trip.getStringExtra("site_name"));
    }
}
