/*
 * Robolectric tests for WenzhangFragment in a bare FragmentActivity: the recommended-articles
 * list, where each row shows a title and a type label, and the three section links that start
 * their own screens. show() builds the host, adds the fragment with commitNow and calls
 * StandIn.settle before each test, so the list is read only after that.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.AnliActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.WebView_homeActivity;
import zlk.com.zhonglika.zhonglika2.View.ZhuantiActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The articles tab (hosted by the test, given the host's ask button): recommended articles and the three section links. */
@RunWith(RobolectricTestRunner.class)
public class WenzhangFragmentTest {

    private FragmentActivity host;

    @Before
    public void show() {
        StandIn.point(RuntimeEnvironment.getApplication());
        host = Robolectric.setupActivity(FragmentActivity.class);
        WenzhangFragment articles = new WenzhangFragment(new ImageView(host));
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, articles).commitNow();
        StandIn.settle();
    }

    @Test
    public void recommendedArticlesOpenTheirPages() {
        ListView rows = ((PullToRefreshListView) host.findViewById(R.id.lv_list)).getRefreshableView();
        // Five articles; titles and type labels are read from the same rows, so position i in both
        // lists describes one article.
        assertEquals(Arrays.asList("股权结构设计入门", "中力咖年度峰会圆满落幕", "某制造企业的股权激励实践", "商业模式的本质",
                "会员企业联合发布行业白皮书"), Rows.texts(rows, 0, R.id.rw_title));
        assertEquals(Arrays.asList("文章", "中力动态", "案例", "文章", "中力动态"), Rows.texts(rows, 0, R.id.rw_type));

        // Row 2 is the third article; its tap starts WebView_homeActivity with the article's page
        // address, including its id 1121, in the ID extra.
        Rows.tap(rows, 2);
        Intent page = shadowOf(host).getNextStartedActivity();
        assertEquals(WebView_homeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://app.sample-portal.example/ZLQ/case/wonderful_case_APP.html?ZAC_ID=1121", page.getStringExtra("ID"));
    }

    @Test
    public void theSectionLinksOpenArticlesCasesAndTopics() {
        int[] links = {R.id.ll_wenzhang, R.id.ll_anli, R.id.ll_zhuanti};
        Class<?>[] screens = {ArticleActivity.class, AnliActivity.class, ZhuantiActivity.class};
        // links and screens are parallel arrays: the link at index i must start the screen at
        // index i, and each intent is taken before the next click.
        for (int i = 0; i < links.length; i++) {
            host.findViewById(links[i]).performClick();
            StandIn.settle();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** A pull-up reloads the recommended articles: each is listed once, not again below the first load. */
    @Test
    public void pullUpListsEachArticleOnce() {
        PullToRefreshListView ptr = (PullToRefreshListView) host.findViewById(R.id.lv_list);
        Rows.pullUp(ptr);
        // Still five titles after the pull-up, the same count as the first load.
        assertEquals(5, Rows.texts(ptr.getRefreshableView(), 0, R.id.rw_title).size());
    }
}
