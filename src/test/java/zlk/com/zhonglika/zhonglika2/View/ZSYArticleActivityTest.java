/*
 * Drives ZSYArticleActivity under Robolectric for user 1003 and article 104, covering the read
 * log, the loaded page, sending comments and replies, the collect toggle and the share dialog.
 * Every test first runs signedIn, which points StandIn at the application and saves the user id.
 * It then opens the screen through open, which passes the article's content bean as the "content"
 * extra and settles before returning. Results are checked against rows from
 * WebServiceStandIn.rows, the latest toast, view state and the size of StandIn.calls.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read, comment on, collect and share an article. */
@RunWith(RobolectricTestRunner.class)
public class ZSYArticleActivityTest {

    private static final String USER = "1003";
    private static final String ARTICLE = "104";

    @Before
    public void signedIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // Saving the id is what makes the screen act as user 1003, and has() matches rows on this
        // same USER constant, so the two must stay equal.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(USER);
    }

    private ZSYArticleActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSYArticleActivity.class);
        // The bean comes from the "contents" row whose ZC_ID is 104, so the screen and the has()
        // checks refer to the same article.
        intent.putExtra("content", StandIn.bean("contents", "ZC_ID", ARTICLE, ZSYContentBean.class));
        ZSYArticleActivity activity = Robolectric.buildActivity(ZSYArticleActivity.class, intent).setup().get();
        // The start-up work, the read log included, is only checked after this settle.
        StandIn.settle();
        return activity;
    }

    /**
     * Returns true at the first row of the table whose userField equals USER and whose ZC_ID
     * equals ARTICLE; an empty table gives false. The user column is passed in because the tables
     * name it differently, for example "UNION_ID" in readLog.
     */
    private boolean has(String table, String userField) {
        for (Map<String, String> row : WebServiceStandIn.rows(table)) {
            if (USER.equals(row.get(userField)) && ARTICLE.equals(row.get("ZC_ID"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a fresh collection screen on each call, with type "收藏" as in ZSYCollectActivityTest,
     * so the titles reflect the rows at that moment rather than an earlier list.
     */
    private List<String> collected() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSYCollectActivity.class).putExtra("type", "收藏");
        ZSYCollectActivity list = Robolectric.buildActivity(ZSYCollectActivity.class, intent).setup().get();
        StandIn.settle();
        ListView rows = ((PullToRefreshListView) list.findViewById(R.id.listview)).getRefreshableView();
        return Rows.texts(rows, 0, R.id.tv_title);
    }

    @Test
    public void readingLogsTheReadAndLoadsThePage() {
        ZSYArticleActivity activity = open();
        assertTrue(has("readLog", "UNION_ID"));
        // User 1003 has nothing collected when the test opens the screen, so the icon starts
        // unselected; the collect test depends on that starting state.
        assertFalse(activity.findViewById(R.id.iv_shoucang).isSelected());
        WebView page = (WebView) activity.findViewById(R.id.webview);
        // Only the suffix is compared, so the host and path in front of the file name do not
        // affect the test.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("ArticleDetails.html?ID=" + ARTICLE));
    }

    @Test
    public void commentIsSentAndAnEmptyOneIsRefused() {
        ZSYArticleActivity activity = open();
        activity.findViewById(R.id.tv_send).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // The empty comment must not reach the service; this count is compared after the real
        // send, which must add exactly one call.
        int calls = StandIn.calls().size();

        ((EditText) activity.findViewById(R.id.ed_pinglun)).setText("讲得清楚");
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals(calls + 1, StandIn.calls().size());
        // Row 0 is taken as the comment just sent, and send() relies on the same ordering.
        Map<String, String> comment = WebServiceStandIn.rows("comments").get(0);
        assertEquals("讲得清楚", comment.get("ZT_CONTENT"));
        assertEquals(ARTICLE, comment.get("ZC_ID"));
    }

    /**
     * Types the text, clicks send, settles, asserts the success toast and returns row 0 of
     * "comments" as the new comment.
     */
    private static Map<String, String> send(ZSYArticleActivity activity, String text) {
        ((EditText) activity.findViewById(R.id.ed_pinglun)).setText(text);
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        return WebServiceStandIn.rows("comments").get(0);
    }

    @Test
    public void aCommentAfterAReplyIsNoReply() {
        ZSYArticleActivity activity = open();
        // The reply target is set through the object the page registers as the "android"
        // JavaScript interface; data_id carries the parent comment's id.
        String first = send(activity, "讲得清楚").get("ZT_ID");
        WebView page = (WebView) activity.findViewById(R.id.webview);
        ((ZSYArticleActivity.JScriptInterface) shadowOf(page).getJavascriptInterface("android"))
                .replyComment("{\"data_id\":\"" + first + "\",\"data_name\":\"王强\"}");
        // The comment after the reply gets the first comment's id as its parent, but the one after
        // that gets "0", so the reply target is used for one send only.
        assertEquals(first, send(activity, "同意").get("ZT_PARENT_ID"));
        assertEquals("0", send(activity, "还想再读一遍").get("ZT_PARENT_ID"));
    }

    @Test
    public void collectThenUncollectShowsInTheCollectionList() {
        ZSYArticleActivity activity = open();
        // The first click collects and the one at 128 uncollects; both the icon's selected state
        // and the collection list must follow each click.
        activity.findViewById(R.id.iv_shoucang).performClick();
        StandIn.settle();
        assertTrue(activity.findViewById(R.id.iv_shoucang).isSelected());
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        String title = StandIn.row("contents", "ZC_ID", ARTICLE).get("ZC_Title");
        assertTrue(collected().contains(title));

        activity.findViewById(R.id.iv_shoucang).performClick();
        StandIn.settle();
        assertFalse(activity.findViewById(R.id.iv_shoucang).isSelected());
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertFalse(collected().contains(title));
    }

    @Test
    public void shareShowsWhatWouldBeShared() {
        ZSYArticleActivity activity = open();
        activity.findViewById(R.id.iv_share).performClick();
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(dialog.getMessage().toString().contains("html技术发展"));
    }
}
