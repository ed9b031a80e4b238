/*
 * Robolectric tests for VideoFragment in a bare FragmentActivity. They cover paging the list,
 * playing a row's video in the page's web view or in WebViewActivity, and refusing gold-only
 * videos to a member whose stored type is 2. show() adds the fragment with commitNow and calls
 * StandIn.settle before each test; list() looks the list up again on every call.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshListView;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The fragment copy of the online-course list (hosted by the test): pages, refresh, playing, the gold-only rule. */
@RunWith(RobolectricTestRunner.class)
public class VideoFragmentTest {

    private FragmentActivity host;

    @Before
    public void show() {
        StandIn.point(RuntimeEnvironment.getApplication());
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoFragment()).commitNow();
        StandIn.settle();
    }

    /**
     * The list here is the app's own pulltorefresh class, not the handmark one the tab tests cast
     * to.
     */
    private PullToRefreshListView list() {
        return (PullToRefreshListView) host.findViewById(R.id.mPullListView_ids);
    }

    @Test
    public void videosPageInAndARefreshStartsOverWithTheNewest() {
        ListView rows = list().getRefreshableView();
        // Five per page: the first load gives five values, a pull-up appends five more for ten,
        // and a pull-down replaces both pages with the same first five.
        assertEquals(Arrays.asList("1200", "860", "640", "520", "980"), Rows.texts(rows, 1, R.id.view_ones_tv01));
        Rows.pullUp(list());
        assertEquals(10, Rows.texts(rows, 1, R.id.view_ones_tv01).size());
        Rows.pullDown(list());
        assertEquals(Arrays.asList("1200", "860", "640", "520", "980"), Rows.texts(rows, 1, R.id.view_ones_tv01));
    }

    @Test
    public void aRowsCategoryLabelPlaysThatRowsVideo() {
        // The label on row 5 names its category; clicking it plays that row's video in the
        // fragment's own web view instead of starting another activity.
        android.view.View row = Rows.row(list().getRefreshableView(), 5);
        assertEquals("咖说", Rows.text(row, R.id.view_ones_tv));
        row.findViewById(R.id.view_ones_tv).performClick();
        StandIn.settle();
        assertEquals("http://127.0.0.1/zlq/video/1405.mp4",
                shadowOf((WebView) host.findViewById(R.id.videos_title_web)).getLastLoadedUrl());
    }

    @Test
    public void aTappedVideoPlaysButGoldOnlyOnesAreRefusedToATypeTwoMember() {
        // The type is stored before any tap, so the gold-only check sees type 2; row 1 is not
        // gold-only and still starts WebViewActivity with its address.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).save_type("2");
        ListView rows = list().getRefreshableView();
        Rows.tap(rows, 1);
        Intent player = shadowOf(host).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/zlq/video/1401.mp4", player.getStringExtra("ID"));

        Rows.tap(rows, 2);
        // For row 2 no activity starts; the refusal shows only as the latest dialog, whose content
        // text is the gold-only notice.
        assertNull(shadowOf(host).getNextStartedActivity());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("抱歉，此视频仅开放给金牌会员观看", Rows.text(notice.getWindow().getDecorView(), R.id.tx_content_info));
    }
}
