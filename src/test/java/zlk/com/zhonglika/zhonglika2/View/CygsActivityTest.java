/*
 * Checks CygsActivity's paged grid of startup stories and the WebViewActivity that a story opens.
 * The first page shows 10 stories. A pull-up is fired by reading the grid's mOnRefreshListener2
 * through reflection and calling onPullUpToRefresh, which adds a second page. Tapping a story
 * starts WebViewActivity with the page address in the ID extra, and the browser loads that
 * address. Without the extra, the browser toasts and finishes.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Startup stories: the paged grid and a story's page. */
@RunWith(RobolectricTestRunner.class)
public class CygsActivityTest {

    @Before
    public void standIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
    }

    @Test
    public void storiesPageOnPullUpAndAStoryOpensInTheBrowser() {
        CygsActivity stories = Robolectric.buildActivity(CygsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CygsActivity.class)).setup().get();
        StandIn.settle();
        PullToRefreshGridView ptr = (PullToRefreshGridView) stories.findViewById(R.id.gv_list);
        GridView grid = ptr.getRefreshableView();
        List<String> first = Rows.texts(grid, 0, R.id.cg_name);
        assertEquals(10, first.size());
        assertEquals("从车库到园区", first.get(0));
        // The listener is read by reflection so a pull-up can be fired without a touch gesture.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(ptr, "mOnRefreshListener2");
        more.onPullUpToRefresh(ptr);
        StandIn.settle();
        // Index 11 exists only after the second page is added behind the first 10.
        assertEquals("数据驱动的决策", Rows.texts(grid, 0, R.id.cg_name).get(11));

        // Position and id 11 select that twelfth story, whose page address ends in ID=412.
        grid.performItemClick(null, 11, 11);
        Intent story = shadowOf(stories).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), story.getComponent().getClassName());
        String url = story.getStringExtra("ID");
        assertTrue(url.endsWith("CreationStoryDetails.html?ID=412"));

        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class, story).setup().get();
        // The browser's last loaded URL is the ID extra, unchanged.
        assertEquals(url, shadowOf((WebView) browser.findViewById(R.id.wv_web)).getLastLoadedUrl());
    }

    @Test
    public void theBrowserWithoutAnAddressSaysSoAndCloses() {
        WebViewActivity browser = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)).setup().get();
        assertEquals("页面地址为空", ShadowToast.getTextOfLatestToast());
        assertTrue(browser.isFinishing());
    }
}
