/*
 * Signs a user in by saving the id with SharedPreferencesTool, then builds ShenQingActivity and
 * settles StandIn. User 1001 has two applications, listed in the order shown. Each row opens
 * WebActivityfor20 with a page that depends on the event's kind. User 1004 has none, which brings
 * up a 没有数据 toast and leaves the adapter empty. `tap` clicks a row and returns the next intent the
 * activity started.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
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
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My applications (我的 → 我的申请): the events applied for, each opening its page by kind. */
@RunWith(RobolectricTestRunner.class)
public class ShenQingActivityTest {

    private ShenQingActivity open(String user) {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The id is saved before the build, because `setup()` creates the activity at once.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
        ShenQingActivity activity = Robolectric.buildActivity(ShenQingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShenQingActivity.class)).setup().get();
        StandIn.settle();
        return activity;
    }

    private static Intent tap(ShenQingActivity activity, int row) {
        ((ListView) activity.findViewById(R.id.lv_list)).performItemClick(null, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void applicationsAreListedNewestFirstAndOpenTheirEventPages() {
        ShenQingActivity activity = open("1001");
        assertEquals("我的申请", ((TextView) activity.findViewById(R.id.tetle_text)).getText().toString());
        ListView list = (ListView) activity.findViewById(R.id.lv_list);
        assertEquals(Arrays.asList("第17期私董会：现金流管理", "考察报告：日本精益制造"), Rows.texts(list, 0, R.id.myaction_title));
        assertEquals(Arrays.asList("私董会", "考察报告"), Rows.texts(list, 0, R.id.myaction_type));

        Intent board = tap(activity, 0);
        assertEquals(WebActivityfor20.class.getName(), board.getComponent().getClassName());
        // A 私董会 row opens `seven_periods_APP` with id 502. `flag` is read with a default of true,
        // so a missing extra fails.
        assertTrue(board.getStringExtra("URL").endsWith("seven_periods_APP.html?id=502"));
        assertFalse(board.getBooleanExtra("flag", true));

        Intent report = tap(activity, 1);
        assertEquals(WebActivityfor20.class.getName(), report.getComponent().getClassName());
        // A 考察报告 row opens the `seven_periods_ZLKAPP` page instead, so the event's kind chooses
        // the page.
        assertTrue(report.getStringExtra("URL").endsWith("seven_periods_ZLKAPP.html?id=506"));
    }

    @Test
    public void withoutApplicationsTheListIsEmpty() {
        ShenQingActivity activity = open("1004");
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        // Besides the toast, the adapter must hold no rows.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lv_list)).getAdapter().getCount());
    }
}
