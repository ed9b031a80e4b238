/*
 * Robolectric tests for SidonghuiFragment, hosted in a bare FragmentActivity that open() builds at
 * the start of each test. open() stores member id 1001 in SharedPreferencesTool before the
 * fragment is added, so the id is in place whenever the fragment reads it. The tests read event
 * titles from the pull-to-refresh list and the intent that a tapped row starts.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The board-events tab (hosted by the test, given the host's ask button): the events and an event's page. */
@RunWith(RobolectricTestRunner.class)
public class SidonghuiFragmentTest {

    private static FragmentActivity open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SidonghuiFragment(new ImageView(host))).commitNow();
        StandIn.settle();
        return host;
    }

    @Test
    public void eventsAreListedAndOpenTheirPage() {
        FragmentActivity host = open();
        ListView rows = ((PullToRefreshListView) host.findViewById(R.id.lv_list)).getRefreshableView();
        // Exactly two titles, in this order, so row 0 tapped next is the first of them.
        assertEquals(Arrays.asList("第18期私董会：增长与组织", "第17期私董会：现金流管理"), Rows.texts(rows, 0, R.id.sdh_title));

        // Tapping row 0 starts WebActivityfor20 with that event's page address, carrying its id
        // 501, in the URL extra.
        Rows.tap(rows, 0);
        Intent event = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivityfor20.class.getName(), event.getComponent().getClassName());
        assertEquals("https://app.example/seven_periods_APP.html?id=501", event.getStringExtra("URL"));
    }

    /** A pull-up reloads the events: each is listed once, not again below the first load. */
    @Test
    public void pullUpListsEachEventOnce() {
        FragmentActivity host = open();
        PullToRefreshListView ptr = (PullToRefreshListView) host.findViewById(R.id.lv_list);
        Rows.pullUp(ptr);
        assertEquals(Arrays.asList("第18期私董会：增长与组织", "第17期私董会：现金流管理"),
                Rows.texts(ptr.getRefreshableView(), 0, R.id.sdh_title));
    }
}
