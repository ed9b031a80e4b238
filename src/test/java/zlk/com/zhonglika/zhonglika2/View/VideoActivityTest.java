/*
 * Drives VideoActivity with user 1002 saved and checks its row of category tabs, the ViewPager of
 * pages behind them, commenting on a category page, the home page list and the search icon. The
 * tap helper clicks a tab's title, settles, and returns the view of the fragment at the pager's
 * current index, which most tests then inspect. The expected video ids and URLs depend on the data
 * StandIn serves, and each tab index maps to a fixed page position.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.video_f.VidioSearchActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The alternate online-video screen: category tabs over a home page (VideoFragment1) and one page per category (VideoFragment2). */
@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * Set afresh by open() before each test, and replaced by the recreated instance in the
     * recreation test.
     */
    private VideoActivity screen;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1002");
        // The intent carries no extras, so the screen builds its tabs and pages only from what it
        // loads.
        screen = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup().get();
        StandIn.settle();
    }

    private RecyclerView tabs() {
        return (RecyclerView) screen.findViewById(R.id.recy_head);
    }

    private ViewPager pages() {
        return (ViewPager) screen.findViewById(R.id.viewPager);
    }

    /** Taps the tab and returns the page it shows, once that page has loaded. */
    private android.view.View tap(int tab) {
        // The click goes on the tv_title view inside the card, not on the card itself, because
        // that is the view the tab listens on.
        Rows.card(tabs(), tab).findViewById(R.id.tv_title).performClick();
        StandIn.settle();
        // The page comes from the adapter's getItem at the current index, so the view returned is
        // whatever that adapter hands back for the position, and getView() is null if that
        // fragment has no view yet.
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) pages().getAdapter()).getItem(pages().getCurrentItem());
        return page.getView();
    }

    @Test
    public void eachCategoryTabShowsItsPageWithItsNewestVideo() {
        List<String> names = new ArrayList<>();
        // Tab 0 is the home page and tabs 1 to 4 are the four categories, five titles in all.
        for (int i = 0; i < tabs().getAdapter().getItemCount(); i++) {
            names.add(Rows.text(Rows.card(tabs(), i), R.id.tv_title));
        }
        assertEquals(Arrays.asList("主页", "中力学堂", "咖说", "中力智库", "林哥会客室"), names);

        String[] newest = {"1401", "1405", "1408", "1411"};
        for (int tab = 1; tab <= 4; tab++) {
            android.view.View page = tap(tab);
            assertEquals(tab, pages().getCurrentItem());
            WebView player = (WebView) page.findViewById(R.id.videos_title_web);
            assertEquals("http://127.0.0.1/zlq/video/" + newest[tab - 1] + ".mp4", shadowOf(player).getLastLoadedUrl());
        }
    }

    /** Recreated, as when the phone is turned, the screen shows a category's page and newest video again. */
    @Test
    public void aRecreatedScreenShowsItsCategoryPagesAgain() {
        // A fresh controller is built here because recreate() needs it, and the screen field is
        // pointed at its activity so that tap() works on it.
        ActivityController<VideoActivity> controller = Robolectric.buildActivity(VideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class)).setup();
        StandIn.settle();
        screen = controller.get();
        tap(1);
        // recreate() destroys the activity and builds a new one from the saved state, so the old
        // views and fragments are gone.
        screen = controller.recreate().get();
        StandIn.settle();
        // FragmentPagerAdapter tags each fragment it adds "android:switcher:" plus the pager id
        // and the position, so this finds the page the recreated pager restored at position 1.
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":1");
        WebView player = (WebView) page.getView().findViewById(R.id.videos_title_web);
        assertEquals("http://127.0.0.1/zlq/video/1401.mp4", shadowOf(player).getLastLoadedUrl());
    }

    /** Only the tab last tapped is highlighted, not the first tab nor ones tapped before. */
    @Test
    public void onlyTheTabLastTappedIsSelected() {
        tap(1);
        tap(2);
        // Both the first tab and the tab tapped earlier must have lost their selection, not only
        // the first one.
        assertFalse(Rows.card(tabs(), 0).findViewById(R.id.tv_title).isSelected());
        assertFalse(Rows.card(tabs(), 1).findViewById(R.id.tv_title).isSelected());
        assertTrue(Rows.card(tabs(), 2).findViewById(R.id.tv_title).isSelected());
    }

    @Test
    public void aCategoryPageTakesCommentsButNotAnEmptyOne() {
        android.view.View page = tap(3);
        // The call count taken before the click shows that an empty comment sends no request at
        // all.
        int calls = StandIn.calls().size();
        page.findViewById(R.id.video_itemTwo_tv).performClick();
        assertEquals("评论不能输入空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());

        StandIn.settle();
        ((EditText) page.findViewById(R.id.video_itemTwo_et)).setText("宏观分析很透彻");
        page.findViewById(R.id.video_itemTwo_tv).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // Tab 3's newest video is 1408, and the saved comment's ZCT_OBJECT_ID must be that id,
        // which ties the comment to the video on the page.
        assertEquals("1408", StandIn.row("zlqComments", "ZCT_CONTENT", "宏观分析很透彻").get("ZCT_OBJECT_ID"));
    }

    @Test
    public void theHomePageListsVideosThatPlay() {
        android.view.View home = tap(0);
        PullToRefreshListView list = (PullToRefreshListView) home.findViewById(R.id.lv_list);
        ListView rows = list.getRefreshableView();
        // The first load shows 10 rows, and pulling up loads the next 2, giving 12.
        assertEquals(10, Rows.texts(rows, 1, R.id.view_ones_tv01).size());
        Rows.pullUp(list);
        assertEquals(12, Rows.texts(rows, 1, R.id.view_ones_tv01).size());

        // Row 5 opens WebViewActivity with the URL of video 1405 in its "ID" extra.
        Rows.tap(rows, 5);
        Intent player = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/zlq/video/1405.mp4", player.getStringExtra("ID"));
    }

    @Test
    public void theSearchIconOpensTheSearch() {
        screen.findViewById(R.id.title_sousuo).performClick();
        // The search screen is started for a result, which is why the ForResult variant is read
        // rather than getNextStartedActivity.
        Intent search = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(VidioSearchActivity.class.getName(), search.getComponent().getClassName());
    }
}
