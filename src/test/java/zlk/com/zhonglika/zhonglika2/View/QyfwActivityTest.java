/*
 * Drives QyfwActivity under Robolectric: `open` builds it with StandIn pointed at the application,
 * and each test reads the listed rows through `shown` and acts on the list or on the two picker
 * buttons. `pick` clicks a button, keeps the intent it started for a result in `request`, and
 * builds the picker from that intent. `answer` must follow with that same picker, so that the
 * picker's result code and intent come back to the list as the reply to `request`. The tests check
 * paging from 10 to 12 rows, the intent a row starts, area-then-type narrowing, and that a picker
 * closed without a choice sends nothing more through StandIn.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enterprise services by area and type, with the area and type pickers. */
@RunWith(RobolectricTestRunner.class)
public class QyfwActivityTest {

    /**
     * Rebuilt by `open` before each test; every helper reads from it.
     */
    private QyfwActivity services;
    /**
     * Set by `pick` and read by `answer`, so `answer` replies only to the picker opened last.
     */
    private Intent request;

    @Before
    public void open() {
        // StandIn is pointed before the build because `setup()` creates and resumes the activity
        // at once, and the tests expect 10 rows as soon as this method ends.
        StandIn.point(RuntimeEnvironment.getApplication());
        services = Robolectric.buildActivity(QyfwActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QyfwActivity.class)).setup().get();
        // Settled after setup, so the first page is listed before any test reads it.
        StandIn.settle();
    }

    private PullToRefreshListView ptr() {
        return (PullToRefreshListView) services.findViewById(R.id.lv_list);
    }

    private List<String> shown() {
        // Reads the `tv_content` text of each row from index 0; the assertions show that a row's
        // text is its service's `NA_Introduce`.
        return Rows.texts(ptr().getRefreshableView(), 0, R.id.tv_content);
    }

    private static String intro(String id) {
        // Finds the `companyServices` row whose `NA_ID` is `id` and returns its `NA_Introduce`,
        // which is the text the list shows for that service.
        return StandIn.row("companyServices", "NA_ID", id).get("NA_Introduce");
    }

    /** Opens the picker the button starts. */
    private <T extends Activity> T pick(int button, Class<T> type) {
        // The button must start the picker for a result. `getNextStartedActivityForResult` takes
        // that start off the queue, so each pick needs its own click.
        services.findViewById(button).performClick();
        request = shadowOf(services).getNextStartedActivityForResult().intent;
        // Fails early if the button opened some other screen.
        assertEquals(type.getName(), request.getComponent().getClassName());
        // The picker is built from the very intent the list sent, so it sees the same extras.
        T picker = Robolectric.buildActivity(type, request).setup().get();
        StandIn.settle();
        return picker;
    }

    /** Hands the picker's answer back to the list. */
    private void answer(Activity picker) {
        // Delivers the picker's result code and result intent to the list as the answer to
        // `request`.
        shadowOf(services).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandIn.settle();
    }

    @Test
    public void servicesPageOnPullUpAndARowOpensItsPage() {
        assertEquals(10, shown().size());
        // The listener is taken from the library's private field because no touch gesture is
        // driven here. Calling `onPullUpToRefresh` stands in for the pull-up.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(ptr(), "mOnRefreshListener2");
        more.onPullUpToRefresh(ptr());
        StandIn.settle();
        // A first page of 10 plus a second page of 2 gives 12 rows.
        assertEquals(12, shown().size());

        ListView rows = ptr().getRefreshableView();
        // Header rows that the pull-to-refresh list puts in front are added, so the click lands on
        // data row 4, the fifth service.
        int position = 4 + rows.getHeaderViewsCount();
        rows.performItemClick(null, position, rows.getAdapter().getItemId(position));
        Intent page = shadowOf(services).getNextStartedActivity();
        assertEquals(WebActivityfor20.class.getName(), page.getComponent().getClassName());
        // The URL must end with the `DetailsAPP` page for article 305. `flag` is read with a
        // default of true, so a missing extra also fails.
        assertTrue(page.getStringExtra("URL").endsWith("DetailsAPP.html?articleID=305"));
        assertFalse(page.getBooleanExtra("flag", true));
    }

    @Test
    public void areaThenTypeFilterTheList() {
        SearchAreaActivity area = pick(R.id.tv_choosearea, SearchAreaActivity.class);
        // `tapHot` from SearchAreaActivityTest clicks the named cell in the hot-area grid of the
        // picker's first row.
        SearchAreaActivityTest.tapHot((ListView) area.findViewById(R.id.country_lvcountry), "广东省");
        answer(area);
        assertEquals("广东省", ((TextView) services.findViewById(R.id.tv_choosearea)).getText().toString());
        // After the area is chosen, four services remain, listed as 301, 303, 304 and 308.
        assertEquals(Arrays.asList(intro("301"), intro("303"), intro("304"), intro("308")), shown());

        SearchTradeActivity trade = pick(R.id.tv_choosespace, SearchTradeActivity.class);
        ListView industries = (ListView) trade.findViewById(R.id.op_list);
        // The type picker lists 6 entries, and position 0 is the one clicked.
        assertEquals(6, industries.getAdapter().getCount());
        industries.performItemClick(null, 0, 0);
        answer(trade);
        assertEquals("信息技术", ((TextView) services.findViewById(R.id.tv_choosespace)).getText().toString());
        // The type narrows the area's four rows down to 301 and 303, so the area filter stays in
        // force and the type is added to it.
        assertEquals(Arrays.asList(intro("301"), intro("303")), shown());
    }

    @Test
    public void aPickerClosedWithoutAChoiceChangesNothing() {
        SearchTradeActivity trade = pick(R.id.tv_choosespace, SearchTradeActivity.class);
        // StandIn's calls are counted before closing, so any request sent by the close would show
        // up.
        int calls = StandIn.calls().size();
        trade.findViewById(R.id.op_close).performClick();
        assertTrue(trade.isFinishing());
        answer(trade);
        assertEquals(calls, StandIn.calls().size());
        // The list keeps its first 10 rows.
        assertEquals(10, shown().size());
    }
}
