/*
 * Drives MokuaiActivity under Robolectric against data routed through StandIn. The tests check the
 * company list and the company page a row opens, paging on pull-up, and the area, industry and
 * listing-plan filters. Each test opens the screen with a title extra. picker() clicks a filter
 * button, keeps the for-result intent in request and builds the picker from it; choose() or
 * answer() then hands the picker's result back to the screen. StandIn.settle() follows every step
 * that may send a request, so the list has reloaded before it is read.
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
import static org.robolectric.Shadows.shadowOf;

/** Companies of a business circle, filtered by area, industry and listing plan. */
@RunWith(RobolectricTestRunner.class)
public class MokuaiActivityTest {

    /**
     * Rebuilt by open() in each test; the picker helpers start pickers from it and deliver their
     * results back to it.
     */
    private MokuaiActivity circle;
    /**
     * The intent of the last picker started for a result. answer() delivers the result against
     * this same intent, so picker() must run before choose() or answer().
     */
    private Intent request;

    @Before
    public void standIn() {
        // Runs before any screen is built, since the screens may send requests while they are
        // being set up.
        StandIn.point(RuntimeEnvironment.getApplication());
    }

    /** The screen as a circle icon of the discover page opens it. */
    private void open(String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MokuaiActivity.class).putExtra("title", title);
        // setup() runs create, start, resume and visibility, so the first list request has already
        // gone out when settle() waits for it.
        circle = Robolectric.buildActivity(MokuaiActivity.class, intent).setup().get();
        StandIn.settle();
    }

    private PullToRefreshListView ptr() {
        return (PullToRefreshListView) circle.findViewById(R.id.lv_list);
    }

    private List<String> shown() {
        return Rows.texts(ptr().getRefreshableView(), 0, R.id.tv_company);
    }

    private static String name(String id) {
        // Expected names are looked up by TC_ID in the companies table, so the assertions follow
        // the data rather than hard-coded strings.
        return StandIn.row("companies", "TC_ID", id).get("TC_COMPANY_NAME");
    }

    /** Opens the picker the button starts. */
    private <T extends Activity> T picker(int button, Class<T> type) {
        StandIn.settle();
        circle.findViewById(button).performClick();
        // getNextStartedActivityForResult removes the queued start, so each button click is read
        // once.
        request = shadowOf(circle).getNextStartedActivityForResult().intent;
        T picker = Robolectric.buildActivity(type, request).setup().get();
        StandIn.settle();
        return picker;
    }

    /** Picks the row of the picker's list and hands its answer back. */
    private void choose(Activity picker, int listId, int row) {
        ((ListView) picker.findViewById(listId)).performItemClick(null, row, row);
        answer(picker);
    }

    private void answer(Activity picker) {
        // Hands the picker's own result code and intent back as if it had finished; settle() then
        // waits for the filtered reload.
        shadowOf(circle).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        StandIn.settle();
    }

    @Test
    public void aCircleListsItsCompaniesAndARowOpensTheCompanyPage() {
        open("资本圈");
        assertEquals("资本圈", ((TextView) circle.findViewById(R.id.tetle_text)).getText().toString());
        assertEquals(Arrays.asList(name("201"), name("203"), name("204"), name("208"), name("213")), shown());

        ListView rows = ptr().getRefreshableView();
        // A pull-to-refresh list can carry header views, so data index 2 (company 204, the third
        // row) is shifted by their count to get the list position.
        int position = 2 + rows.getHeaderViewsCount();
        rows.performItemClick(null, position, rows.getAdapter().getItemId(position));
        Intent page = shadowOf(circle).getNextStartedActivity();
        assertEquals(WebActivityWithShare.class.getName(), page.getComponent().getClassName());
        // The page URL is built from the row's TC_ID, and the title, logo and introduction extras
        // come from the same company row.
        assertEquals("https://app.portal.example/Company/Index.html?ID=204", page.getStringExtra("URL"));
        assertEquals(name("204"), page.getStringExtra("title"));
        assertEquals(StandIn.row("companies", "TC_ID", "204").get("WC_Logo"), page.getStringExtra("imgUrl"));
        assertEquals(StandIn.row("companies", "TC_ID", "204").get("WC_Introduce"), page.getStringExtra("content"));
    }

    @Test
    public void theHotListPagesOnPullUp() {
        open("热门");
        assertEquals(10, shown().size());
        // The library keeps this listener in a private field. Calling onPullUpToRefresh directly
        // asks for the next page without simulating a gesture.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(ptr(), "mOnRefreshListener2");
        more.onPullUpToRefresh(ptr());
        StandIn.settle();
        // The first page holds 10 rows and the second adds 4, so the fourteenth row (index 13) is
        // company 214.
        assertEquals(14, shown().size());
        assertEquals(name("214"), shown().get(13));
    }

    @Test
    public void areaIndustryAndListingPlanFilterTheListAndNationwideClearsTheArea() {
        open("热门");
        // Row 2 of the area list picks the province shown on the button, which narrows the list to
        // four companies.
        choose(picker(R.id.tv_area, SearchAreaActivity.class), R.id.country_lvcountry, 2);
        assertEquals("广东省", ((TextView) circle.findViewById(R.id.tv_area)).getText().toString());
        assertEquals(Arrays.asList(name("201"), name("204"), name("207"), name("209")), shown());

        // The industry filter applies on top of the chosen area, leaving two companies.
        choose(picker(R.id.tv_trade, SearchTradeActivity.class), R.id.op_list, 0);
        assertEquals("信息技术", ((TextView) circle.findViewById(R.id.tv_trade)).getText().toString());
        assertEquals(Arrays.asList(name("201"), name("207")), shown());

        SearchAreaActivity area = picker(R.id.tv_area, SearchAreaActivity.class);
        // Picking the nationwide entry clears the area but keeps the industry, so company 213
        // comes back.
        SearchAreaActivityTest.tapHot((ListView) area.findViewById(R.id.country_lvcountry), "全国");
        answer(area);
        assertEquals(Arrays.asList(name("201"), name("207"), name("213")), shown());

        // The listing-plan filter narrows those three companies to one.
        choose(picker(R.id.tv_ziben, SearchZibenActivity.class), R.id.op_list, 0);
        assertEquals("新三板挂牌", ((TextView) circle.findViewById(R.id.tv_ziben)).getText().toString());
        assertEquals(Arrays.asList(name("207")), shown());
    }
}
