/*
 * Robolectric tests for ZSYHomeFragment in a bare FragmentActivity: the hot-content list and the
 * class list it fills, the screens their rows open, a column button and the search bar. showHome()
 * adds the fragment with commitNow and calls StandIn.settle before each test. next() pops the
 * host's next started intent, so each check reads exactly one intent per click, in click order.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;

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
import zlk.com.zhonglika.zhonglika2.View.GDTXActivity;
import zlk.com.zhonglika.zhonglika2.View.WebComplieActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYSearchContentActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browse the knowledge home (hosted by the test until the home hosts come in). */
@RunWith(RobolectricTestRunner.class)
public class ZSYHomeFragmentTest {

    private FragmentActivity host;

    @Before
    public void showHome() {
        StandIn.point(RuntimeEnvironment.getApplication());
        host = Robolectric.setupActivity(FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ZSYHomeFragment()).commitNow();
        StandIn.settle();
    }

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void showsClassesAndHotContentAndOpensThem() {
        ListView hot = (ListView) host.findViewById(R.id.lv_list);
        // Only the first hot title is compared by text; the adapter holds seven entries in all.
        assertEquals(Arrays.asList("股权激励的十大误区"), Rows.texts(hot, 0, R.id.tv_title).subList(0, 1));
        assertEquals(7, hot.getAdapter().getCount());
        ListView classes = (ListView) host.findViewById(R.id.lv_kcyg);
        assertEquals("股权激励实战班（第12期）", Rows.texts(classes, 0, R.id.kcyg_title).get(0));

        // performItemClick at position 0 fires the list's item-click listener as a tap on the
        // first row would; a hot row opens ZSYArticleActivity.
        hot.performItemClick(hot, 0, 0);
        Intent article = next();
        assertEquals(ZSYArticleActivity.class.getName(), article.getComponent().getClassName());

        classes.performItemClick(classes, 0, 0);
        Intent page = next();
        // A class row opens WebComplieActivity with a detail page address built from the class id
        // 501 in the URL extra.
        assertEquals(WebComplieActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/zsy/class/detail.html?MR_ID=501&from=app", page.getStringExtra("URL"));
    }

    @Test
    public void columnButtonsAndSearchBarOpenTheirScreens() {
        host.findViewById(R.id.iv_zlbf).performClick();
        Intent column = next();
        assertEquals(GDTXActivity.class.getName(), column.getComponent().getClassName());
        // The column button passes parentID 3 and the column's title to GDTXActivity.
        assertEquals("3", column.getStringExtra("parentID"));
        assertEquals("中力兵法", column.getStringExtra("title"));

        StandIn.settle();
        host.findViewById(R.id.tv_search).performClick();
        assertEquals(ZSYSearchContentActivity.class.getName(), next().getComponent().getClassName());
    }
}
