/*
 * Tests ArticleActivity, opened with a name extra and a saved member id, and
 * ArticleDetailWebActivity, which it starts for an item. One ListView mixes row kinds: row 1 holds
 * the four course labels, row 2 the chosen course's announcement, and rows from 3 on the articles,
 * so every helper reads from those offsets. Choosing a course replaces the announcement and the
 * article list. Tapping an article starts the detail screen, whose comment form is checked through
 * the toast, the recorded call count and the comment row found with StandIn.row.
 */
package zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.ArticleDetailWebActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Learning articles by course: courses, the course's announcement, paged articles; an article read and commented on. */
@RunWith(RobolectricTestRunner.class)
public class ArticleActivityTest {

    private ArticleActivity screen;

    /** The screen as XueXitaiActivity's grid opens it. */
    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The saved id is the member a new comment is recorded under; the comment test expects
        // 1003 in ZCT_UNION_ID.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1003");
        screen = reopen();
    }

    /**
     * It is static and returns a new screen, so the comment test can open a fresh screen and read
     * the count as it loads again.
     */
    private static ArticleActivity reopen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleActivity.class).putExtra("name", "学习文章");
        ArticleActivity screen = Robolectric.buildActivity(ArticleActivity.class, intent).setup().get();
        StandIn.settle();
        return screen;
    }

    private static PullToRefreshListView list(ArticleActivity screen) {
        return (PullToRefreshListView) screen.findViewById(R.id.lv_list);
    }

    private static ListView rows(ArticleActivity screen) {
        // PullToRefreshListView wraps the real ListView, and rows and taps go to that inner list.
        return list(screen).getRefreshableView();
    }

    private static List<String> titles(ArticleActivity screen) {
        // Titles start at row 3, past the course row and the announcement row.
        return Rows.texts(rows(screen), 3, R.id.article_list_item_tv1);
    }

    @Test
    public void coursesWithTheirAnnouncementAndPagedArticles() {
        // The course row is kept as a view because it is clicked later in this test to switch
        // course.
        View courses = Rows.row(rows(screen), 1);
        assertEquals(Arrays.asList("股权课程", "商模课程", "财税课程", "直播课堂"), Arrays.asList(
                Rows.text(courses, R.id.article_decision_tv), Rows.text(courses, R.id.article_vules_tv),
                Rows.text(courses, R.id.article_equity_tv), Rows.text(courses, R.id.article_innovation_tv)));
        assertEquals("股权激励实战班（第12期）", Rows.text(Rows.row(rows(screen), 2), R.id.article_item_one_name_tv));
        // The first page has ten titles. One pull-up brings the total to 12, with the last at
        // index 11.
        assertEquals(10, titles(screen).size());
        assertEquals("股权结构设计入门", titles(screen).get(0));
        Rows.pullUp(list(screen));
        assertEquals(12, titles(screen).size());
        assertEquals("股权激励常见误区", titles(screen).get(11));

        // Clicking article_llayout1 switches course. After settling, both the announcement and the
        // whole article list belong to the other course: exactly three titles, none left over from
        // the first course.
        courses.findViewById(R.id.article_llayout1).performClick();
        StandIn.settle();
        assertEquals("商业模式创新特训营", Rows.text(Rows.row(rows(screen), 2), R.id.article_item_one_name_tv));
        assertEquals(Arrays.asList("商业模式的本质", "平台型商业模式", "订阅制的得与失"), titles(screen));

        // Tapping row 2, the announcement, opens the course itself in ArticleDetailWebActivity. It
        // passes the course's ID and ZCT_TYPE AP_COURSE rather than an article.
        Rows.tap(rows(screen), 2);
        Intent course = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailWebActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("502", course.getStringExtra("ID"));
        assertEquals("AP_COURSE", course.getStringExtra("ZCT_TYPE"));
    }

    @Test
    public void anArticleOpensAndTakesACommentButNotAnEmptyOne() {
        // Row 3's comment count reads 2 here and 3 after the comment is posted.
        assertEquals("评论：2", Rows.text(Rows.row(rows(screen), 3), R.id.article_list_comment_tv));
        Rows.tap(rows(screen), 3);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals("1101", intent.getStringExtra("ID"));
        // The detail screen is built from the same Intent the list started, so its ID extra
        // reaches the loaded page address as ZAC_ID=1101.
        ArticleDetailWebActivity article = Robolectric.buildActivity(ArticleDetailWebActivity.class, intent).setup().get();
        assertEquals("https://app.example/ZLQ/learn/learn_selected_APP.html?ZAC_ID=1101",
                shadowOf((WebView) article.findViewById(R.id.sanhaodai_web)).getLastLoadedUrl());

        // Comparing the call count before and after shows that a comment of only two spaces is
        // refused with a toast and sends nothing, so whitespace-only input counts as empty.
        int calls = StandIn.calls().size();
        ((EditText) article.findViewById(R.id.ed_pinglun)).setText("  ");
        article.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());

        ((EditText) article.findViewById(R.id.ed_pinglun)).setText("期权池比例讲得好");
        article.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The stored comment is found by its content and must carry the article id, type
        // ZLQ_ARTICLE and the saved member id.
        Map<String, String> comment = StandIn.row("zlqComments", "ZCT_CONTENT", "期权池比例讲得好");
        assertEquals("1101", comment.get("ZCT_OBJECT_ID"));
        assertEquals("ZLQ_ARTICLE", comment.get("ZCT_TYPE"));
        assertEquals("1003", comment.get("ZCT_UNION_ID"));
        // A freshly opened screen shows the raised count, so the new count is part of what the
        // list loads.
        assertEquals("评论：3", Rows.text(Rows.row(rows(reopen()), 3), R.id.article_list_comment_tv));
    }

    @Test
    public void aCommentWithoutASignedInMemberIsRefused() {
        // The saved id is cleared after @Before has already opened the screen, so the list loads
        // as usual and only the comment is affected.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("");
        Rows.tap(rows(screen), 3);
        ArticleDetailWebActivity article = Robolectric.buildActivity(ArticleDetailWebActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ((EditText) article.findViewById(R.id.ed_pinglun)).setText("匿名评论");
        article.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        // On refusal the failure toast shows and the typed text stays in the field. The loop then
        // checks that no stored comment has that content.
        assertEquals("添加失败", ShadowToast.getTextOfLatestToast());
        assertEquals("匿名评论", ((EditText) article.findViewById(R.id.ed_pinglun)).getText().toString());
        for (Map<String, String> comment : WebServiceStandIn.rows("zlqComments")) {
            assertNotEquals("匿名评论", comment.get("ZCT_CONTENT"));
        }
    }
}
