/*
 * Robolectric tests that host ShipingFragment in a bare FragmentActivity and drive its course list
 * and category tiles. show() builds the host, adds the fragment with commitNow and calls
 * StandIn.settle before each test. The tests then read titles through list(), click views and take
 * the started intents from the host's shadow in click order. The last test replays a started
 * intent into HomeVideoActivity to see what that page plays.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The video tab (hosted by the test, given the host's ask button): the course list, and its tiles open a category of the online courses. */
@RunWith(RobolectricTestRunner.class)
public class ShipingFragmentTest {

    private FragmentActivity host;

    @Before
    public void show() {
        StandIn.point(RuntimeEnvironment.getApplication());
        host = Robolectric.setupActivity(FragmentActivity.class);
        ShipingFragment videos = new ShipingFragment(new ImageView(host));
        // commitNow attaches the fragment before show() returns, so its views can be looked up on
        // the host; a plain commit would leave the transaction pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, videos).commitNow();
        StandIn.settle();
    }

    private PullToRefreshListView list() {
        return (PullToRefreshListView) host.findViewById(R.id.lv_list);
    }

    @Test
    public void coursesPageInAndACoverPlaysItsVideo() {
        ListView rows = list().getRefreshableView();
        // The first page gives ten titles; after one pull-up position 11 exists, so the list then
        // holds at least twelve.
        assertEquals(10, Rows.texts(rows, 0, R.id.tv_title).size());
        assertEquals("中力学堂：股权激励第一课", Rows.texts(rows, 0, R.id.tv_title).get(0));
        Rows.pullUp(list());
        assertEquals("林哥会客室：对话新生代（金牌）", Rows.texts(rows, 0, R.id.tv_title).get(11));

        // Row 4's cover and its text do different things: the cover starts WebViewActivity with
        // the video address in the ID extra, and the text starts a category screen with tag and
        // ng_id extras.
        Rows.row(rows, 4).findViewById(R.id.iv_background).performClick();
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/zlq/video/1405.mp4", player.getStringExtra("ID"));

        Rows.row(rows, 4).findViewById(R.id.tv_content).performClick();
        Intent category = shadowOf(host).getNextStartedActivity();
        assertEquals("咖说", category.getStringExtra("tag"));
        assertEquals("13", category.getStringExtra("ng_id"));
    }

    @Test
    public void aCategoryTileOpensTheCoursesAtThatCategory() {
        int[] tiles = {R.id.ll_xuetang, R.id.ll_kashuo, R.id.ll_zhiku, R.id.ll_huikeshi};
        String[] tags = {"中力学堂", "咖说", "中力智库", "林哥会客室"};
        Intent courses = null;
        // Each click's intent is taken before the next click, so it belongs to that tile; courses
        // ends up holding the fourth tile's intent, which is replayed below.
        for (int i = 0; i < tiles.length; i++) {
            host.findViewById(tiles[i]).performClick();
            StandIn.settle();
            courses = shadowOf(host).getNextStartedActivity();
            assertEquals(HomeVideoActivity.class.getName(), courses.getComponent().getClassName());
            assertEquals(tags[i], courses.getStringExtra("tag"));
        }
        HomeVideoActivity screen = Robolectric.buildActivity(HomeVideoActivity.class, courses).setup().get();
        StandIn.settle();
        assertEquals("http://127.0.0.1/zlq/video/1411.mp4",
                shadowOf((WebView) screen.findViewById(R.id.videos_title_web)).getLastLoadedUrl());
    }
}
