/*
 * Drives DetailActivity, which lists an event's items in two tabs: text1 for articles and text2
 * for videos. open() fetches the title and cover from the activities table and passes them with
 * the event id. Tapping a row starts WebViewActivityWithpinglun. Invitation rows set AC_IS_INVITE,
 * pass the event as ATY_ID and use an applyDetail_APP address, while article rows use a
 * zlarticledetailAPP address. Events 501, 502 and 503 cover both tabs filled, an empty video tab,
 * and an invitation in the video tab.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An event's articles and videos; invitation rows open the article page in invite mode. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void standIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
    }

    /** The screen as an event row of XinShengtaiAcitivity opens it. */
    private DetailActivity open(String event) {
        // The event row is looked up twice, once for the title and once for the cover image.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("AC_ATY_ID", event)
                .putExtra("name", StandIn.row("activities", "ATY_ID", event).get("ATY_TITLE"))
                .putExtra("imgUrl", StandIn.row("activities", "ATY_ID", event).get("ATY_COVER_IMAGE"));
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        StandIn.settle();
        return detail;
    }

    private static ListView list(DetailActivity detail) {
        return (ListView) detail.findViewById(R.id.lv_list);
    }

    private static Intent tap(DetailActivity detail, int position) {
        // The row is clicked with a null view, and the position doubles as the id.
        list(detail).performItemClick(null, position, position);
        // Returns the intent the tap started, or null if it started none.
        return shadowOf(detail).getNextStartedActivity();
    }

    @Test
    public void articlesAndVideosAreListedAndOpenTheirPages() {
        DetailActivity detail = open("501");
        assertEquals("第18期私董会：增长与组织", ((TextView) detail.findViewById(R.id.tetle_text)).getText().toString());
        assertEquals(Arrays.asList("私董会报名：增长与组织", "私董会回顾：组织升级三步法"), Rows.texts(list(detail), 0, R.id.da_title));

        Intent invitation = tap(detail, 0);
        assertEquals(WebViewActivityWithpinglun.class.getName(), invitation.getComponent().getClassName());
        // The default passed to getBooleanExtra is the opposite of the expected value, so a
        // missing extra fails the check.
        assertTrue(invitation.getBooleanExtra("AC_IS_INVITE", false));
        assertEquals("601", invitation.getStringExtra("ID"));
        assertEquals("501", invitation.getStringExtra("ATY_ID"));
        assertTrue(invitation.getStringExtra("URL").endsWith("applyDetail_APP.html?ATY_ID=601"));

        Intent article = tap(detail, 1);
        // Defaulting to true here means only an explicit false passes.
        assertFalse(article.getBooleanExtra("AC_IS_INVITE", true));
        assertEquals("602", article.getStringExtra("ID"));
        assertTrue(article.getStringExtra("URL").endsWith("zlarticledetailAPP.html?ATY_ID=602"));

        detail.findViewById(R.id.text2).performClick();
        assertEquals(Arrays.asList("视频：第18期私董会预告"), Rows.texts(list(detail), 0, R.id.da_title));
        assertEquals("603", tap(detail, 0).getStringExtra("ID"));
    }

    @Test
    public void anInvitationInTheVideoTabOpensInInviteMode() {
        DetailActivity detail = open("503");
        detail.findViewById(R.id.text2).performClick();
        Intent invitation = tap(detail, 0);
        assertTrue(invitation.getBooleanExtra("AC_IS_INVITE", false));
        assertEquals("606", invitation.getStringExtra("ID"));
        assertEquals("503", invitation.getStringExtra("ATY_ID"));
    }

    @Test
    public void anEmptyTabSaysThereIsNoData() {
        DetailActivity detail = open("502");
        detail.findViewById(R.id.text2).performClick();
        // The empty tab toasts 没有数据 and leaves the adapter with 0 rows.
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(detail).getAdapter().getCount());
        // Settling before switching back lets the article tab load its single row.
        StandIn.settle();
        detail.findViewById(R.id.text1).performClick();
        assertEquals(Arrays.asList("私董会报名：现金流管理"), Rows.texts(list(detail), 0, R.id.da_title));
    }
}
