/*
 * Tests RemenActivity in one pass. It builds the activity with StandIn pointed at the application
 * and reads the `tv_company` texts of the first page. It then pulls up through the listener held
 * in the PullToRefreshListView's private field and checks that the second page is appended after
 * the first 10 rows. Finally it clicks the last row and checks the intent that row starts.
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

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** RemenActivity's list (热门): recommended companies, paged, a row opens the company page. */
@RunWith(RobolectricTestRunner.class)
public class RemenActivityTest {

    @Test
    public void recommendedCompaniesPageOnPullUpAndARowOpensItsPage() {
        StandIn.point(RuntimeEnvironment.getApplication());
        RemenActivity hot = Robolectric.buildActivity(RemenActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RemenActivity.class)).setup().get();
        StandIn.settle();
        PullToRefreshListView ptr = (PullToRefreshListView) hot.findViewById(R.id.lv_list);
        List<String> first = Rows.texts(ptr.getRefreshableView(), 0, R.id.tv_company);
        assertEquals(10, first.size());

        // The pull-up is triggered through the library's listener field rather than by a touch
        // gesture.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(ptr, "mOnRefreshListener2");
        more.onPullUpToRefresh(ptr);
        StandIn.settle();
        List<String> all = Rows.texts(ptr.getRefreshableView(), 0, R.id.tv_company);
        assertEquals(12, all.size());
        // The first 10 rows must be unchanged, which proves the new page is appended to the list
        // rather than replacing it.
        assertEquals(first, all.subList(0, 10));
        // Row 11, the last of the 12, must be the company with `TC_ID` 212; its name comes from
        // that row's `WC_Name`.
        assertEquals(StandIn.row("companies", "TC_ID", "212").get("WC_Name"), all.get(11));

        ListView rows = ptr.getRefreshableView();
        // Header views are counted in, so the click reaches data row 11.
        int position = 11 + rows.getHeaderViewsCount();
        rows.performItemClick(null, position, rows.getAdapter().getItemId(position));
        Intent page = shadowOf(hot).getNextStartedActivity();
        assertEquals(WebActivityWithShare.class.getName(), page.getComponent().getClassName());
        // The company page URL carries the same ID, 212, so the row passes on its company id.
        assertEquals("https://app.portal.example/Company/Index.html?ID=212", page.getStringExtra("URL"));
    }
}
