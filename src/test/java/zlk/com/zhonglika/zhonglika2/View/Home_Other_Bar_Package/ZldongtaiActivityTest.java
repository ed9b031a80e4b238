/*
 * Tests ZldongtaiActivity, a feed whose single ListView holds a banner row at position 0, a grid
 * row at 1 and article rows from 2 on. The helpers build row views straight from the adapter and
 * add the header count, so positions are those of the wrapped adapter. The tests cover the title,
 * the grid, the first ten articles and the article opened from a list row or a grid cell. They
 * also cover paging by pull-up and a pull-up whose request cannot connect.
 */
package zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The 中力动态 news feed: banner row, grid row, then the articles, ten at a time. */
@RunWith(RobolectricTestRunner.class)
public class ZldongtaiActivityTest {

    private ZldongtaiActivity feed;
    private PullToRefreshListView list;

    @Before
    public void openTheFeed() {
        StandIn.point(RuntimeEnvironment.getApplication());
        feed = Robolectric.buildActivity(ZldongtaiActivity.class).setup().get();
        StandIn.settle();
        list = (PullToRefreshListView) feed.findViewById(R.id.lv_list);
    }

    /** The row the list makes for the adapter position (0 banner, 1 grid, then articles). */
    private View row(int position) {
        ListView rows = list.getRefreshableView();
        // getView with a null convertView builds a new row on each call, so rows can be read
        // without being laid out. Adding the header count skips the views the pull-to-refresh list
        // puts before the feed.
        return rows.getAdapter().getView(position + rows.getHeaderViewsCount(), null, rows);
    }

    private List<String> articles() {
        List<String> titles = new ArrayList<>();
        HeaderViewListAdapter rows = (HeaderViewListAdapter) list.getRefreshableView().getAdapter();
        // The wrapped adapter's count excludes header and footer views. Articles start at position
        // 2, so a count of 12 yields ten titles.
        for (int i = 2; i < rows.getWrappedAdapter().getCount(); i++) {
            titles.add(((TextView) row(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private String opened() {
        Intent article = shadowOf(feed).getNextStartedActivity();
        // getNextStartedActivity consumes the Intent, so each call reads the next one. The ID
        // extra tells which article was opened.
        assertEquals(WebViewActivityWithpinglun.class.getName(), article.getComponent().getClassName());
        return article.getStringExtra("ID");
    }

    @Test
    public void showsTheGridAndTheFirstArticlesAndOpensThem() {
        assertEquals("中力动态", ((TextView) feed.findViewById(R.id.tetle_text)).getText().toString());
        GridView grid = (GridView) row(1).findViewById(R.id.gv_article);
        assertEquals(Arrays.asList("中力咖年度峰会圆满落幕", "中力咖深圳分院正式启用", "会员企业联合发布行业白皮书", "新一期私董会导师团亮相"),
                Rows.texts(grid, 0, R.id.artgrid_title));
        List<String> articles = articles();
        assertEquals(10, articles.size());
        assertEquals("中力咖年度峰会圆满落幕", articles.get(0));
        assertEquals("财税新政解读会顺利召开", articles.get(9));

        ListView rows = list.getRefreshableView();
        // Position 4 is the third article (2 rows of banner and grid plus 2). performItemClick
        // needs the full list position with headers included, and the adapter's id for it.
        int third = rows.getHeaderViewsCount() + 4;
        rows.performItemClick(row(4), third, rows.getAdapter().getItemId(third));
        assertEquals("613", opened());
        // The fourth grid cell is clicked with a null view. The test expects that cell's article
        // to open.
        grid.performItemClick(null, 3, 3);
        assertEquals("614", opened());
    }

    @Test
    public void pullingUpAppendsTheNextArticles() {
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        more.onPullUpToRefresh(list);
        StandIn.settle();
        List<String> articles = articles();
        // One pull-up adds two articles to the ten.
        assertEquals(12, articles.size());
        assertEquals("年度优秀会员企业评选揭晓", articles.get(11));
    }

    @Test
    public void aPullUpThatGotNoAnswerStopsSpinningAndIsAskedAgain() {
        // The static base URL is swapped for a local port that refuses connections. It is put back
        // before the second pull-up so that request reaches the service.
        String url = UrlTools.URL_https;
        UrlTools.URL_https = "http://127.0.0.1:1/webservice/APP_webservice.asmx";
        // a pull-up as the list runs it: the indicator shows, then the listener is called
        list.setRefreshing(false);
        Rows.pullUp(list);
        assertFalse(list.isRefreshing());
        // The failed load leaves the ten rows untouched. The later pull-up still brings the usual
        // second page, ending in the same twelfth title as a normal pull-up, so the failure did
        // not skip a page.
        assertEquals(10, articles().size());
        UrlTools.URL_https = url;
        Rows.pullUp(list);
        List<String> articles = articles();
        assertEquals(12, articles.size());
        assertEquals("年度优秀会员企业评选揭晓", articles.get(11));
    }
}
