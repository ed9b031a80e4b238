/*
 * Opens ZhuantiActivity for user 1002 with "name" set to "专题" and settles before each test. In the
 * list, row 1 is a grid with two session buttons and round-table topics start at row 2, with
 * pull-up paging. The first grid button switches to sharing sessions, which puts a coming-soon row
 * at 2 and topics from 3; that row's "more" opens SpecialMoreActivity. The second test opens a
 * topic in ZhuantiWebViewWithpinglun and comments on it.
 */
package zlk.com.zhonglika.zhonglika2.View;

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

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.SpecialMoreActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Special topics: round tables paged, sharing sessions with the coming ones (SpecialMoreActivity); a topic read and commented on. */
@RunWith(RobolectricTestRunner.class)
public class ZhuantiActivityTest {

    private ZhuantiActivity screen;

    /** The screen as XueXitaiActivity's grid opens it. */
    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhuantiActivity.class).putExtra("name", "专题");
        screen = Robolectric.buildActivity(ZhuantiActivity.class, intent).setup().get();
        StandIn.settle();
    }

    private PullToRefreshListView list() {
        return (PullToRefreshListView) screen.findViewById(R.id.lv_list);
    }

    /**
     * from skips the rows above the topics: 2 for round tables, 3 once the coming-soon row comes
     * before them.
     */
    private List<String> topics(int from) {
        return Rows.texts(list().getRefreshableView(), from, R.id.special_list_item_tv);
    }

    @Test
    public void roundTablesPageInAndSharingSessionsShowWhatIsComing() {
        ListView rows = list().getRefreshableView();
        View grid = Rows.row(rows, 1);
        assertEquals("圆桌分享会", Rows.text(grid, R.id.article_decision_tv));
        assertEquals("大咖分享会", Rows.text(grid, R.id.article_vules_tv));
        // The first page shows 10 topics, and a topic row shows its tags in
        // special_list_comment_tv.
        assertEquals(10, topics(2).size());
        assertEquals("企业如何留住核心人才", topics(2).get(0));
        assertEquals("标签：管理,经营", Rows.text(Rows.row(rows, 2), R.id.special_list_comment_tv));
        Rows.pullUp(list());
        // Index 11 exists only if the pull-up added at least two more topics.
        assertEquals("如何做好年度规划", topics(2).get(11));

        // grid is the view taken before the switch; clicking article_llayout1 reloads the same
        // list with sharing sessions.
        grid.findViewById(R.id.article_llayout1).performClick();
        StandIn.settle();
        View coming = Rows.row(rows, 2);
        assertEquals("大咖分享会：品牌全球化", Rows.text(coming, R.id.article_item_one_name_tv));
        assertEquals(Arrays.asList("大咖分享会：资本市场新趋势", "大咖说：十年创业路", "大咖说：从工厂到平台", "大咖说：家族企业治理"),
                topics(3));

        coming.findViewById(R.id.more).performClick();
        Intent more = shadowOf(screen).getNextStartedActivity();
        assertEquals(SpecialMoreActivity.class.getName(), more.getComponent().getClassName());
        // The activity is built from the exact intent that was started, so it gets the same extras
        // the screen put in.
        SpecialMoreActivity preview = Robolectric.buildActivity(SpecialMoreActivity.class, more).setup().get();
        StandIn.settle();
        // This list is looked up as the app's own pulltorefresh list class, not the library class
        // imported above.
        ListView previews = ((zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshListView)
                preview.findViewById(R.id.mPullListView_ids)).getRefreshableView();
        assertEquals(Arrays.asList("预告：AI时代的组织", "预告：新消费品牌的打法"), Rows.texts(previews, 0, R.id.special_list_item_tv));
        Rows.pullDown((PullToRefreshListView) preview.findViewById(R.id.mPullListView_ids));
        // A pull-down refresh leaves the same two previews, not a doubled list.
        assertEquals(Arrays.asList("预告：AI时代的组织", "预告：新消费品牌的打法"), Rows.texts(previews, 0, R.id.special_list_item_tv));
    }

    @Test
    public void aTopicOpensAndTakesACommentButNotAnEmptyOne() {
        // Row 3 is the second round-table topic, whose id 1202 appears in the loaded URL and on
        // the saved comment.
        Rows.tap(list().getRefreshableView(), 3);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhuantiWebViewWithpinglun.class.getName(), intent.getComponent().getClassName());
        ZhuantiWebViewWithpinglun page = Robolectric.buildActivity(ZhuantiWebViewWithpinglun.class, intent).setup().get();
        assertEquals("https://app.example/special/involvement_APP.html?id=1202",
                shadowOf((WebView) page.findViewById(R.id.sanhaodai_web)).getLastLoadedUrl());

        // An empty comment gives the toast and leaves the call count unchanged.
        int calls = StandIn.calls().size();
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());

        ((EditText) page.findViewById(R.id.ed_pinglun)).setText("交接班要早规划");
        page.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After a successful send the input field is cleared.
        assertEquals("", ((EditText) page.findViewById(R.id.ed_pinglun)).getText().toString());
        // The comment row is found by its text, then its object id, type and user id are checked.
        Map<String, String> comment = StandIn.row("zlqComments", "ZCT_CONTENT", "交接班要早规划");
        assertEquals("1202", comment.get("ZCT_OBJECT_ID"));
        assertEquals("ZLQ_Topic", comment.get("ZCT_TYPE"));
        assertEquals("1002", comment.get("ZCT_UNION_ID"));
    }
}
