/*
 * Robolectric tests for HomeVideoActivity built from an intent with no extras. They cover the four
 * category labels, the paged list, playing inline or in WebViewActivity, the gold-only refusal,
 * posting a comment and the result coming back from VidioSearchActivity. open() stores member id
 * 1003 and calls StandIn.settle before each test. The helpers read the web view's last loaded URL
 * and any text in the window, and click a view and then settle. StandIn.row(name, column, value)
 * gives a Map of fields that expected addresses and posted comments are checked against.
 */
package zlk.com.zhonglika.zhonglika2.video_f;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshListView;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Online courses by category: tabs, the list, playing, the gold-only rule, comments; a hot video from the course search back here. */
@RunWith(RobolectricTestRunner.class)
public class HomeVideoActivityTest {

    private HomeVideoActivity screen;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // Stored before the activity is built; the comment test expects this id as the posted
        // comment's ZCT_UNION_ID.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1003");
        screen = Robolectric.buildActivity(HomeVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeVideoActivity.class)).setup().get();
        StandIn.settle();
    }

    private PullToRefreshListView list() {
        return (PullToRefreshListView) screen.findViewById(R.id.mPullListView_ids);
    }

    /**
     * What plays inline: the last URL loaded into the page's own web view, as opposed to an
     * address handed to WebViewActivity.
     */
    private String playing() {
        return shadowOf((WebView) screen.findViewById(R.id.videos_title_web)).getLastLoadedUrl();
    }

    private String text(int id) {
        return Rows.text(screen.getWindow().getDecorView(), id);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void categoriesAndPagedListAndATappedVideoPlays() {
        assertEquals(Arrays.asList("中力学堂", "咖说", "中力智库", "林哥会客室"), Arrays.asList(text(R.id.video_item_tv1),
                text(R.id.video_item_tv2), text(R.id.video_item_tv3), text(R.id.video_item_tv4)));
        ListView rows = list().getRefreshableView();
        // Five per page: five values first, and ten after one pull-up.
        assertEquals(Arrays.asList("1200", "860", "640", "520", "980"), Rows.texts(rows, 1, R.id.view_ones_tv01));
        Rows.pullUp(list());
        assertEquals(10, Rows.texts(rows, 1, R.id.view_ones_tv01).size());

        Rows.tap(rows, 1);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), player.getComponent().getClassName());
        // The expected address is read from the record with OV_ID 1401, so row 1 must hold that
        // video.
        assertEquals(StandIn.row("onlineVideos", "OV_ID", "1401").get("OV_MOVIE_URL"), player.getStringExtra("ID"));
    }

    @Test
    public void aGoldOnlyVideoIsRefusedToATypeTwoMember() {
        // With type 2 stored, row 2 starts nothing and a showing dialog carries the gold-only
        // notice, while row 3 still starts the player for video 1403, so the refusal depends on
        // the video, not only the member.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).save_type("2");
        ListView rows = list().getRefreshableView();
        Rows.tap(rows, 2);
        assertNull(shadowOf(screen).getNextStartedActivity());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("抱歉，此视频仅开放给金牌会员观看", Rows.text(notice.getWindow().getDecorView(), R.id.tx_content_info));

        Rows.tap(rows, 3);
        assertEquals("http://127.0.0.1/zlq/video/1403.mp4", shadowOf(screen).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void aCategoryPlaysItsNewestVideoAndTakesComments() {
        click(R.id.video_item_tv2);
        assertEquals("http://127.0.0.1/zlq/video/1405.mp4", playing());
        assertEquals("课程介绍", text(R.id.video_item_content_tv1));

        // The call count is taken before the empty comment is sent; an equal count afterwards
        // shows the empty text was refused with a toast and no call went out.
        int calls = StandIn.calls().size();
        click(R.id.video_itemTwo_tv);
        assertEquals("评论不能输入空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());

        ((EditText) screen.findViewById(R.id.video_itemTwo_et)).setText("创业故事很真实");
        click(R.id.video_itemTwo_tv);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The posted comment is found by its text, and it is tied to the inline video 1405, the
        // online-video type and member 1003.
        Map<String, String> comment = StandIn.row("zlqComments", "ZCT_CONTENT", "创业故事很真实");
        assertEquals("1405", comment.get("ZCT_OBJECT_ID"));
        assertEquals("ZLQ_OnlineVideo", comment.get("ZCT_TYPE"));
        assertEquals("1003", comment.get("ZCT_UNION_ID"));

        Rows.tap(list().getRefreshableView(), 1);
        assertEquals(StandIn.row("onlineVideos", "OV_ID", "1401").get("OV_MOVIE_URL"), shadowOf(screen).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void aRowsCategoryLabelPlaysThatRowsVideoAndReloadsPageZero() {
        ListView rows = list().getRefreshableView();
        // Both snapshots are taken before the label click: afterwards the list must equal the
        // first page alone, and one more pull-up must give the same two pages again, so the click
        // reloaded from page zero.
        List<String> firstPage = Rows.texts(rows, 1, R.id.view_ones_tv01);
        Rows.pullUp(list());
        List<String> twoPages = Rows.texts(rows, 1, R.id.view_ones_tv01);
        android.view.View row = Rows.row(rows, 5);
        assertEquals("咖说", Rows.text(row, R.id.view_ones_tv));
        row.findViewById(R.id.view_ones_tv).performClick();
        StandIn.settle();
        assertEquals("http://127.0.0.1/zlq/video/1405.mp4", playing());
        assertEquals(firstPage, Rows.texts(rows, 1, R.id.view_ones_tv01));
        Rows.pullUp(list());
        assertEquals(twoPages, Rows.texts(rows, 1, R.id.view_ones_tv01));
    }

    @Test
    public void aHotVideoPickedInSearchPlaysInItsCategory() {
        // The search screen is started for a result. The test builds it from the recorded intent,
        // taps hot video 3, which finishes it, and feeds its result code and intent back through
        // receiveResult as a return to this screen would.
        screen.findViewById(R.id.title_sousuo).performClick();
        ShadowActivity.IntentForResult search = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(VidioSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        VidioSearchActivity searching = Robolectric.buildActivity(VidioSearchActivity.class, search.intent).setup().get();
        StandIn.settle();
        GridView hot = (GridView) searching.findViewById(R.id.GridView_hotvideo);
        assertEquals("中力智库：宏观经济展望", Rows.text(Rows.row(hot, 3), R.id.videoseacher_fire_Video_content));
        Rows.tap(hot, 3);
        assertTrue(searching.isFinishing());

        shadowOf(screen).receiveResult(search.intent, shadowOf(searching).getResultCode(), shadowOf(searching).getResultIntent());
        StandIn.settle();
        // The returned pick makes this screen play video 1408 inline.
        assertEquals("http://127.0.0.1/zlq/video/1408.mp4", playing());
    }
}
