/*
 * Covers MyJourneyMonthActivity as the calendar's day, week and month buttons open it, after the
 * signed-in teacher has tapped a day. open() clicks a button and checks that the started intent
 * carries the teacher user id. It then builds the list screen from that intent and settles its
 * request. The tests compare row titles for each range and check that a failed request still
 * closes the loading dialog. They also check a row's extras for the details screen, and that after
 * the trip is quit on the details screen the list keeps the old row and it still opens.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A teacher's trips of the tapped day, its week and its month, opened from the calendar. */
@RunWith(RobolectricTestRunner.class)
public class MyJourneyMonthActivityTest {

    private MyJourneyActivity calendar;

    @Before
    public void zhangWeiTapsDecember17() {
        MyJourneyActivityTest.signIn("1001", "张伟");
        calendar = MyJourneyActivityTest.calendar().get();
        MyJourneyActivityTest.showDecember2026(calendar);
        MyJourneyActivityTest.tapDay(calendar, 17);
    }

    private MyJourneyMonthActivity open(int button) {
        calendar.findViewById(button).performClick();
        Intent intent = shadowOf(calendar).getNextStartedActivity();
        // Each range button passes the same teacher user id, 3001, and the list screen is built
        // from that intent.
        assertEquals("3001", intent.getStringExtra("teacher_user_id"));
        MyJourneyMonthActivity list = Robolectric.buildActivity(MyJourneyMonthActivity.class, intent).setup().get();
        StandIn.settle();
        return list;
    }

    private static List<String> titles(MyJourneyMonthActivity activity) {
        return Rows.texts((ListView) activity.findViewById(R.id.month_listview), 0, R.id.my_journey_month_item_title);
    }

    @Test
    public void theDayTheWeekAndTheMonthOfTheTappedDay() {
        assertEquals(Arrays.asList("上海公开课"), titles(open(R.id.my_journey_day)));
        // Monday 14 to Sunday 20 December
        assertEquals(Arrays.asList("年度合作商谈", "上海公开课"), titles(open(R.id.my_journey_week)));
        // The month adds the trips before and after that week, five in all.
        assertEquals(Arrays.asList("股权激励内训", "杭州客户走访", "年度合作商谈", "上海公开课", "企业诊断咨询"),
                titles(open(R.id.my_journey_month)));
    }

    /** With the service out of reach the city list fails, and the loading dialog closes. */
    @Test
    public void aFailedCityListClosesTheLoadingDialog() {
        // Nothing is expected to listen on port 1 of the loopback address, so the request fails.
        // Saving this address before open() sends the screen's first request there.
        new SharedPreferencesTool(calendar).save_url("http://127.0.0.1:1/webservice/APP_webservice.asmx");
        open(R.id.my_journey_day);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        // The loading dialog has to be dismissed on failure as well as on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRowOpensItsTrip() {
        MyJourneyMonthActivity day = open(R.id.my_journey_day);
        ListView rows = (ListView) day.findViewById(R.id.month_listview);
        assertEquals(Arrays.asList("上海市 - 上海"), Rows.texts(rows, 0, R.id.my_journey_month_item_site));
        // The started intent carries the row's trip id, owner name, type and site text as shown in
        // the row.
        rows.performItemClick(null, 0, 0);
        Intent details = shadowOf(day).getNextStartedActivity();
        assertEquals(ParticularsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("804", details.getStringExtra("TI_USER_ID"));
        assertEquals("李娜", details.getStringExtra("UR_NAME"));
        assertEquals("授课", details.getStringExtra("site_type"));
        assertEquals("上海市 - 上海", details.getStringExtra("site_name"));
    }

    @Test
    public void theRowStillShownAfterItsTripIsQuitOpensThatTrip() {
        calendar.findViewById(R.id.my_journey_day).performClick();
        // The controller is kept so the list can be paused while the details screen runs and
        // resumed afterwards.
        ActivityController<MyJourneyMonthActivity> controller = Robolectric.buildActivity(
                MyJourneyMonthActivity.class, shadowOf(calendar).getNextStartedActivity()).setup();
        StandIn.settle();
        MyJourneyMonthActivity day = controller.get();
        ListView rows = (ListView) day.findViewById(R.id.month_listview);
        Rows.tap(rows, 0);
        // on the details he quits 上海公开课, the only trip of his day, and comes back to the list
        controller.pause();
        ParticularsActivity details = Robolectric.buildActivity(ParticularsActivity.class,
                shadowOf(day).getNextStartedActivity()).setup().get();
        StandIn.settle();
        details.findViewById(R.id.particulars_but_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit_but_quit).performClick();
        StandIn.settle();
        // Resuming reloads the day. With no trip left the screen shows a toast, yet the old row
        // must stay in the list and still open trip 804.
        controller.resume();
        StandIn.settle();
        assertEquals("该时间段暂无行程", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("上海公开课"), titles(day));
        Rows.tap(rows, 0);
        assertEquals("804", shadowOf(day).getNextStartedActivity().getStringExtra("TI_USER_ID"));
    }
}
