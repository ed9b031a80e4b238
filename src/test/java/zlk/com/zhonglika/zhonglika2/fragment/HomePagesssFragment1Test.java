/*
 * Attaches HomePagesssFragment1 to a bare FragmentActivity after storing type "1", and reads it
 * through the Rows helpers. Its sections strip is the RecyclerView recy_view. Its recommended
 * articles are rows of the ListView inside the PullToRefreshListView lv_list, read from list
 * position 2 on. Taps are followed through the next Intent the host started, and pull gestures go
 * through Rows.pullUp and Rows.pullDown.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.AnliActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ZldongtaiActivity;
import zlk.com.zhonglika.zhonglika2.View.PlayZlKaActivity;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.View.ZhuantiActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The older home page (hosted by the test): its sections strip and its recommended articles, each opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesssFragment1Test {

    private FragmentActivity host;

    @Before
    public void show() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The type is stored before the fragment is added, so the first load sees type "1" and its
        // six sections.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).save_type("1");
        host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment before settle, so its loads have run when the tests
        // start.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomePagesssFragment1()).commitNow();
        StandIn.settle();
    }

    private ListView rows() {
        // The rows live in the inner ListView of the pull-to-refresh wrapper, not in the wrapper
        // itself.
        return ((PullToRefreshListView) host.findViewById(R.id.lv_list)).getRefreshableView();
    }

    @Test
    public void eachSectionOpensItsScreen() {
        RecyclerView sections = (RecyclerView) host.findViewById(R.id.recy_view);
        List<String> names = new ArrayList<>();
        // Reads the name of every section the adapter holds, one freshly bound card at a time.
        for (int i = 0; i < sections.getAdapter().getItemCount(); i++) {
            names.add(Rows.text(Rows.card(sections, i), R.id.tvName));
        }
        assertEquals(Arrays.asList("在线视频", "学习文章", "案例", "专题", "中力动态", "玩转中力咖"), names);

        Class<?>[] screens = {HomeVideoActivity.class, ArticleActivity.class, AnliActivity.class, ZhuantiActivity.class,
                ZldongtaiActivity.class, PlayZlKaActivity.class};
        // Screens are paired with sections by index; clicking the llayout of card i must start
        // screens[i].
        for (int i = 0; i < screens.length; i++) {
            Rows.card(sections, i).findViewById(R.id.llayout).performClick();
            assertEquals(screens[i].getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void recommendedArticlesOpenTheirPages() {
        // Five articles, starting at list position 2.
        assertEquals(Arrays.asList("股权结构设计入门", "中力咖年度峰会圆满落幕", "某制造企业的股权激励实践", "商业模式的本质",
                "会员企业联合发布行业白皮书"), Rows.texts(rows(), 2, R.id.home_item_name));

        String[] pages = {"https://app.portal.example/ZLQ/learn/learn_selected_APP.html?ZAC_ID=1101",
                "https://app.portal.example/zlarticledetailAPP.html?ATY_ID=611",
                "https://app.portal.example/ZLQ/case/wonderful_case_APP.html?ZAC_ID=1121"};
        // List position 2 + i holds article i. Only the first three are tapped, and each must open
        // the commented web page with its full page address, which differs in path and query key
        // from one article kind to the next.
        for (int i = 0; i < pages.length; i++) {
            Rows.tap(rows(), 2 + i);
            Intent page = shadowOf(host).getNextStartedActivity();
            assertEquals(WebViewActivityWithpinglun.class.getName(), page.getComponent().getClassName());
            assertEquals(pages[i], page.getStringExtra("URL"));
        }
    }

    /** A pull-up reloads the recommended articles: each is listed once, not again below the first load. */
    @Test
    public void pullUpListsEachArticleOnce() {
        // After a pull-up, the count must still be the five that recommendedArticlesOpenTheirPages
        // reads on first load.
        Rows.pullUp((PullToRefreshListView) host.findViewById(R.id.lv_list));
        assertEquals(5, Rows.texts(rows(), 2, R.id.home_item_name).size());
    }

    @Test
    public void aTypeWithoutSectionsEndsTheRefreshWithItsMessage() {
        // The type is changed only after the first load, so only the pull-down sees type "3".
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).save_type("3");
        PullToRefreshListView list = (PullToRefreshListView) host.findViewById(R.id.lv_list);
        Rows.pullDown(list);
        assertEquals("暂无栏目", ShadowToast.getTextOfLatestToast());
        // The latest dialog (the loading one) must be closed, and the list must stay visible
        // rather than be replaced.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
