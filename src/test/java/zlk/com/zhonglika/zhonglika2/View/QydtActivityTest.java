/*
 * Tests QydtActivity, the company news list. The tests cover the first page of ten rows with their
 * comment counts, and a pull-up that adds the next page. They also cover a tap on the last row
 * that opens the article in the commented web view, and a pull-up retried after a failed one. The
 * pull-up is driven either by calling the listener the library keeps in a private field or through
 * Rows.pullUp, and the response must be settled before rows are read.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.webkit.WebView;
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
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Company news: the paged list with comment counts, and a row's article page. */
@RunWith(RobolectricTestRunner.class)
public class QydtActivityTest {

    @Test
    public void newsPageOnPullUpAndARowOpensItsArticle() {
        StandIn.point(RuntimeEnvironment.getApplication());
        QydtActivity news = Robolectric.buildActivity(QydtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QydtActivity.class)).setup().get();
        StandIn.settle();
        PullToRefreshListView ptr = (PullToRefreshListView) news.findViewById(R.id.lv_list);
        ListView rows = ptr.getRefreshableView();
        List<String> counts = Rows.texts(rows, 0, R.id.qd_comment);
        assertEquals(10, counts.size());
        // Each comment count is shown as a label followed by the number: one comment on the first
        // article, none on the second.
        assertEquals("评论 1", counts.get(0));
        assertEquals("评论 0", counts.get(1));

        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(ptr, "mOnRefreshListener2");
        more.onPullUpToRefresh(ptr);
        StandIn.settle();
        List<String> titles = Rows.texts(rows, 0, R.id.qd_title);
        // The second page holds two rows, giving 12, with the last at index 11.
        assertEquals(12, titles.size());
        assertEquals("康宁健康发布社会责任报告", titles.get(11));

        // Header views shift list positions, so index 11 becomes 11 plus their count.
        int position = 11 + rows.getHeaderViewsCount();
        rows.performItemClick(null, position, rows.getAdapter().getItemId(position));
        Intent article = shadowOf(news).getNextStartedActivity();
        assertEquals(WebViewActivityWithpinglun.class.getName(), article.getComponent().getClassName());
        assertEquals("712", article.getStringExtra("ID"));

        WebViewActivityWithpinglun page = Robolectric.buildActivity(WebViewActivityWithpinglun.class, article).setup().get();
        // The web view must load exactly the URL extra it was given.
        assertEquals(article.getStringExtra("URL"), shadowOf((WebView) page.findViewById(R.id.sanhaodai_web)).getLastLoadedUrl());
        assertEquals("https://app.vendor.example/articleDetail_APP.html?NAC_ID=712", article.getStringExtra("URL"));
    }

    @Test
    public void aPullUpThatGotNoAnswerIsAskedAgain() {
        // point() returns the address it stored, kept here so the test can restore it later.
        String url = StandIn.point(RuntimeEnvironment.getApplication());
        QydtActivity news = Robolectric.buildActivity(QydtActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QydtActivity.class)).setup().get();
        StandIn.settle();
        PullToRefreshListView ptr = (PullToRefreshListView) news.findViewById(R.id.lv_list);
        SharedPreferencesTool stored = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        // With an address where nothing is expected to listen, the pull-up fails and the list
        // stays at ten rows.
        stored.save_url("http://127.0.0.1:1/webservice/APP_webservice.asmx");
        Rows.pullUp(ptr);
        assertEquals(10, Rows.texts(ptr.getRefreshableView(), 0, R.id.qd_title).size());
        // After the address is restored, a second pull-up must still fetch the second page, the
        // same two rows the failed attempt missed.
        stored.save_url(url);
        Rows.pullUp(ptr);
        List<String> titles = Rows.texts(ptr.getRefreshableView(), 0, R.id.qd_title);
        assertEquals(12, titles.size());
        assertEquals("康宁健康发布社会责任报告", titles.get(11));
    }
}
