/*
 * Tests NoticeActivity as the calendar's notice link opens it. @Before signs in, starts the screen
 * from the calendar's own intent, and sets the month through the time picker behind the title's
 * right-hand button. The tests check the notices' titles and change types, then narrow the list by
 * trip type and by teacher through two pickers. They also check that tapping a notice either shows
 * a toast for a deleted trip or starts the details screen with the trip's extras.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.Picker;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The trip notices of a picked month, by type and by teacher; a notice opens its trip. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    private NoticeActivity notices;

    @Before
    public void zhangWeiOpensTheNoticesOfDecember() {
        MyJourneyActivityTest.signIn("1001", "张伟");
        MyJourneyActivity calendar = MyJourneyActivityTest.calendar().get();
        calendar.findViewById(R.id.myjourney_notice_tv).performClick();
        // Built from the intent the calendar actually started, so it carries whatever extras the
        // calendar passes.
        notices = Robolectric.buildActivity(NoticeActivity.class, shadowOf(calendar).getNextStartedActivity()).setup().get();
        StandIn.settle();
        assertEquals("公告", ((TextView) notices.findViewById(R.id.tetle_text)).getText().toString());
        // The picked time falls in the target month; the list that follows holds that month's
        // notices.
        Picker.time(notices.findViewById(R.id.tetle_tv_ok), 2026, 12, 10, 8, 0);
    }

    private ListView list() {
        return (ListView) notices.findViewById(R.id.consultantstroke_listview);
    }

    private List<String> titles() {
        return Rows.texts(list(), 0, R.id.notuci_TI_TT_TITLE);
    }

    @Test
    public void theMonthsNoticesNewestFirstByTypeAndByTeacher() {
        assertEquals("2026-12-10 08:00", ((TextView) notices.findViewById(R.id.tetle_tv_ok)).getText().toString());
        // Listed newest first; the third notice records a deletion, which is why its type reads
        // differently.
        assertEquals(Arrays.asList("个人体检", "年假", "临时会议", "年度合作商谈", "上海公开课", "杭州客户走访", "股权激励内训"), titles());
        assertEquals(Arrays.asList("添加了", "添加了", "删除了", "更改了", "添加了", "添加了", "添加了"),
                Rows.texts(list(), 0, R.id.notuci_type));

        notices.findViewById(R.id.notuci_myjourney_type_tv).performClick();
        // The type filter leaves only the teaching trips.
        Picker.open(notices).tap(R.id.myjourneyytpe_listv, R.id.trippick_name, "授课").back();
        assertEquals(Arrays.asList("上海公开课", "股权激励内训"), titles());

        notices.findViewById(R.id.notuci_myjourney_type_teacher_tv).performClick();
        // The teacher picker needs a row selected and then its confirm button before going back.
        // The expected list holds notices outside the earlier type, so choosing a teacher does not
        // keep that type filter.
        Picker.open(notices).tapRow(R.id.lvperson, R.id.checkteacher_name, "李娜").click(R.id.tetle_tv_ok).back();
        assertEquals(Arrays.asList("年假", "临时会议", "上海公开课"), titles());
    }

    @Test
    public void aNoticeOpensItsTripUnlessTheTripWasDeleted() {
        // Position 2 is the notice of a deleted trip: it shows a toast and starts nothing.
        list().performItemClick(null, 2, 2);
        assertEquals("此行程已删除", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(notices).getNextStartedActivity());

        // Position 4 is a trip notice. Its site extra has no spaces around the dash, unlike the
        // text the day list sends.
        list().performItemClick(null, 4, 4);
        Intent trip = shadowOf(notices).getNextStartedActivity();
        assertEquals("804", trip.getStringExtra("TI_USER_ID"));
        assertEquals("李娜", trip.getStringExtra("UR_NAME"));
        assertEquals("上海市-上海", trip.getStringExtra("site_name"));
        // These extras are enough for the details screen to load and show the trip's title.
        ParticularsActivity details = Robolectric.buildActivity(ParticularsActivity.class, trip).setup().get();
        StandIn.settle();
        assertEquals("上海公开课", ((TextView) details.findViewById(R.id.particulars_companyname_tv)).getText().toString());
    }
}
