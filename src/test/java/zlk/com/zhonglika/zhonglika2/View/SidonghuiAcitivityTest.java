/*
 * Saves user 1001 and builds SidonghuiAcitivity, settling StandIn so the first load is listed. The
 * first test reads the `sdh_title` and `sdh_count` rows and runs a pull-down reload through the
 * listener held in the PullToRefreshListView's private field. It checks that the list still has 2
 * rows, then clicks the second event and checks the WebActivityfor20 intent. The second test pulls
 * up through `Rows.pullUp` and checks that the same two events each appear exactly once.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Board (私董会) events: the list, pull-down reload, and an event's page. */
@RunWith(RobolectricTestRunner.class)
public class SidonghuiAcitivityTest {

    private static SidonghuiAcitivity open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The user is saved before the build, because `setup()` creates the activity at once.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        SidonghuiAcitivity board = Robolectric.buildActivity(SidonghuiAcitivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SidonghuiAcitivity.class)).setup().get();
        StandIn.settle();
        return board;
    }

    @Test
    public void eventsAreListedReloadedAndOpenTheirPage() {
        SidonghuiAcitivity board = open();
        PullToRefreshListView ptr = (PullToRefreshListView) board.findViewById(R.id.lv_list);
        ListView rows = ptr.getRefreshableView();
        // The higher-numbered session, 第18期, comes first.
        assertEquals(Arrays.asList("第18期私董会：增长与组织", "第17期私董会：现金流管理"), Rows.texts(rows, 0, R.id.sdh_title));
        // Each row shows its applicant count in the 已申请 N 人 form.
        assertEquals(Arrays.asList("已申请 2 人", "已申请 1 人"), Rows.texts(rows, 0, R.id.sdh_count));

        // The library keeps its two-way listener in `mOnRefreshListener2`; calling
        // `onPullDownToRefresh` stands in for the gesture.
        PullToRefreshBase.OnRefreshListener2 reload = ReflectionHelpers.getField(ptr, "mOnRefreshListener2");
        reload.onPullDownToRefresh(ptr);
        StandIn.settle();
        // The reload must replace the rows rather than add to them, so there are still 2.
        assertEquals(2, Rows.texts(rows, 0, R.id.sdh_title).size());

        // Header views are added to the position, so the click reaches data row 1, the 第17期 event.
        int position = 1 + rows.getHeaderViewsCount();
        rows.performItemClick(null, position, rows.getAdapter().getItemId(position));
        Intent event = shadowOf(board).getNextStartedActivity();
        assertEquals(WebActivityfor20.class.getName(), event.getComponent().getClassName());
        assertEquals("https://app.example/seven_periods_APP.html?id=502", event.getStringExtra("URL"));
        // `flag` is read with a default of true, so a missing extra fails.
        assertFalse(event.getBooleanExtra("flag", true));
    }

    /** A pull-up reloads the events: each is listed once, not again below the first load. */
    @Test
    public void pullUpListsEachEventOnce() {
        SidonghuiAcitivity board = open();
        PullToRefreshListView ptr = (PullToRefreshListView) board.findViewById(R.id.lv_list);
        // After `Rows.pullUp` the list must still hold exactly these two titles, in this order.
        Rows.pullUp(ptr);
        assertEquals(Arrays.asList("第18期私董会：增长与组织", "第17期私董会：现金流管理"),
                Rows.texts(ptr.getRefreshableView(), 0, R.id.sdh_title));
    }
}
