/*
 * Opens XinShengtaiAcitivity titled 新生代 for user 1001 and works on the rows of its list. Rows are
 * built straight from the adapter, and icons are read back through the drawable's resource id. The
 * "actions" rows in WebServiceStandIn show what was saved. Applying and favouriting each send one
 * call and switch their icon. Repeats are refused with a toast and no call, and an item click
 * opens DetailActivity with the event's id, name and cover image.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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

import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 新生代 events: apply to or favourite one (once), open one (→ its articles and videos). User 1001 favourited 503. */
@RunWith(RobolectricTestRunner.class)
public class XinShengtaiAcitivityTest {

    /**
     * Set by open() before each test; every helper reads its list through this field.
     */
    private XinShengtaiAcitivity events;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        // The "name" extra must come back as the screen's title text.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XinShengtaiAcitivity.class).putExtra("name", "新生代");
        events = Robolectric.buildActivity(XinShengtaiAcitivity.class, intent).setup().get();
        StandIn.settle();
    }

    private ListView list() {
        return (ListView) events.findViewById(R.id.lv_list);
    }

    private View row(int position) {
        // A fresh row is built each time with no view to recycle, so calling row(1) again after a
        // click shows the adapter's current data and not a stale view.
        return list().getAdapter().getView(position, null, list());
    }

    /**
     * Returns the resource id the icon's drawable was created from, which lets the checks compare
     * R.mipmap ids directly.
     */
    private static int icon(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean acted(String event, String actType) {
        // Matches on user 1001, the event id and the actType together. The tests treat "1" as
        // applying and "2" as favouriting, going by the toasts that come before each check.
        return WebServiceStandIn.rows("actions").stream().anyMatch(action -> "1001".equals(action.get("UNION_ID"))
                && event.equals(action.get("ObjectID")) && actType.equals(action.get("actType")));
    }

    @Test
    public void applyingAndFavouritingAreSavedAndShown() {
        assertEquals("新生代", ((TextView) events.findViewById(R.id.tetle_text)).getText().toString());
        // Row 0 is event 503 and row 1 is event 504, as the item-click and action checks bear out.
        assertEquals(Arrays.asList("新生代企业家游学营", "新生代领导力沙龙"), Rows.texts(list(), 0, R.id.tv_tag));
        // Row 1 starts on the shenqing2 icon, meaning not yet applied; after the click it must
        // switch to shenqing1.
        assertEquals(R.mipmap.shenqing2, icon(row(1), R.id.iv_edit));

        row(1).findViewById(R.id.iv_edit).performClick();
        StandIn.settle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertTrue(acted("504", "1"));
        assertEquals(R.mipmap.shenqing1, icon(row(1), R.id.iv_edit));
        // After the application the count in tv_num reads 1.
        assertEquals("1", ((TextView) row(1).findViewById(R.id.tv_num)).getText().toString());

        row(1).findViewById(R.id.iv_zan).performClick();
        StandIn.settle();
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertTrue(acted("504", "2"));
        assertEquals(R.mipmap.shouchang1, icon(row(1), R.id.iv_zan));
    }

    @Test
    public void anAppliedOrFavouritedEventIsNotSentAgain() {
        // Event 503 is already favourited by user 1001, so its star starts on shouchang1 and the
        // click below must be refused without a call.
        assertEquals(R.mipmap.shouchang1, icon(row(0), R.id.iv_zan));
        int calls = StandIn.calls().size();
        row(0).findViewById(R.id.iv_zan).performClick();
        assertEquals("已收藏，无需重复收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());

        // The first apply click on row 1 is settled, and only the second one is counted, so the
        // check covers the repeat alone.
        row(1).findViewById(R.id.iv_edit).performClick();
        StandIn.settle();
        calls = StandIn.calls().size();
        row(1).findViewById(R.id.iv_edit).performClick();
        assertEquals("已申请，无需重复申请", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());
    }

    @Test
    public void aRowOpensTheEventsArticles() {
        // The item click at position 0 is fired with no view, which reaches the list's item click
        // listener directly.
        list().performItemClick(null, 0, 0);
        Intent detail = shadowOf(events).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("503", detail.getStringExtra("AC_ATY_ID"));
        assertEquals("新生代企业家游学营", detail.getStringExtra("name"));
        // The image passed on is the ATY_COVER_IMAGE of the activities row with ATY_ID 503.
        assertEquals(StandIn.row("activities", "ATY_ID", "503").get("ATY_COVER_IMAGE"), detail.getStringExtra("imgUrl"));
    }
}
