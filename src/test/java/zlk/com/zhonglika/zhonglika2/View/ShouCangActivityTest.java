/*
 * Saves a user id, builds ShouCangActivity and reaches its three ViewPager pages through `tab`.
 * `tab` clicks the `text1`–`text3` label that matches a name, settles StandIn, and takes the
 * fragment at the pager's current item from ViewPagerAdpater. The events page holds `lv_list`
 * while the other pages hold `myfav_list`, so `tab` tries `lv_list` first. The recreate test
 * instead finds the pages in the fragment manager by their `android:switcher` tags. User 1001 has
 * favourites in every tab; user 1003 has none.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My favourites (我的 → 我的收藏): events, articles and companies in three tabs. */
@RunWith(RobolectricTestRunner.class)
public class ShouCangActivityTest {

    /**
     * The three tab labels that `tab` checks, in this order.
     */
    private static final int[] LABELS = {R.id.text1, R.id.text2, R.id.text3};

    private ShouCangActivity open(String user) {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The id is saved before the build, because `setup()` creates the activity at once.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
        ShouCangActivity activity = Robolectric.buildActivity(ShouCangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouCangActivity.class)).setup().get();
        StandIn.settle();
        return activity;
    }

    /** Taps the tab with this label and returns the list of the page then shown. */
    private static ListView tab(ShouCangActivity activity, String label) {
        for (int id : LABELS) {
            TextView tab = (TextView) activity.findViewById(id);
            // `contentEquals` compares the name against the CharSequence that `getText` returns,
            // without converting it first.
            if (label.contentEquals(tab.getText())) {
                tab.performClick();
                // The click and the settle come before the pager is read, so the chosen page is
                // current and its list is loaded.
                StandIn.settle();
                ViewPager pager = (ViewPager) activity.findViewById(R.id.viewPager);
                // The page's fragment comes from the adapter's `getItem` at the pager's current
                // item, and its view is then searched for the list.
                Fragment page = ((ViewPagerAdpater) pager.getAdapter()).getItem(pager.getCurrentItem());
                ListView events = (ListView) page.getView().findViewById(R.id.lv_list);
                // A null from the `lv_list` lookup falls back to `myfav_list`.
                return events != null ? events : (ListView) page.getView().findViewById(R.id.myfav_list);
            }
        }
        // An unknown label fails the test.
        throw new AssertionError("no tab " + label);
    }

    private static Intent tap(ShouCangActivity activity, ListView list, int row) {
        // No header offset is applied: the row index is used directly as the position.
        list.performItemClick(null, row, row);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Recreated, as when the phone is turned, each page lists its favourites again. */
    @Test
    public void aRecreatedScreenListsTheFavouritesAgain() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        ActivityController<ShouCangActivity> screen = Robolectric.buildActivity(ShouCangActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShouCangActivity.class)).setup();
        StandIn.settle();
        // `recreate` destroys and rebuilds the activity as a configuration change would. The
        // settle that follows lets the rebuilt pages load their lists again.
        screen.recreate();
        StandIn.settle();
        List<Integer> rows = new ArrayList<>();
        for (int page = 0; page < 3; page++) {
            // Each fragment is looked up in the new activity's manager by the tag
            // `android:switcher:<pager id>:<position>`, the form the support library's
            // FragmentPagerAdapter gives its fragments.
            View view = screen.get().getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page).getView();
            // Pages 0 and 1 hold `myfav_list`, and page 2 holds `lv_list`.
            ListView list = (ListView) view.findViewById(page < 2 ? R.id.myfav_list : R.id.lv_list);
            rows.add(list.getAdapter().getCount());
        }
        // The counts 2, 2 and 1 match user 1001's two articles, two companies and one event.
        assertEquals(Arrays.asList(2, 2, 1), rows);
    }

    @Test
    public void eachTabListsItsFavouritesAndOpensThem() {
        ShouCangActivity activity = open("1001");
        assertEquals("我的收藏", ((TextView) activity.findViewById(R.id.tetle_text)).getText().toString());

        ListView events = tab(activity, "活动");
        assertEquals(Arrays.asList("新生代企业家游学营"), Rows.texts(events, 0, R.id.tv_text));
        assertEquals("新生代", Rows.texts(events, 0, R.id.tv_ntname).get(0));
        Intent event = tap(activity, events, 0);
        assertEquals(DetailActivity.class.getName(), event.getComponent().getClassName());
        // The event page gets the event's id as `AC_ATY_ID` and its title as `name`.
        assertEquals("503", event.getStringExtra("AC_ATY_ID"));
        assertEquals("新生代企业家游学营", event.getStringExtra("name"));

        ListView articles = tab(activity, "文章");
        assertEquals(Arrays.asList("星河咨询入选行业百强", "示例科技完成新一轮融资"), Rows.texts(articles, 0, R.id.myaction_title));
        Intent article = tap(activity, articles, 1);
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        // Article row 1 opens article 701, with the URL passed under `WebViewActivity.EXTRA_URL`.
        assertTrue(article.getStringExtra(WebViewActivity.EXTRA_URL).endsWith("articleDetail_APP.html?NAC_ID=701"));

        ListView companies = tab(activity, "公司");
        assertEquals(Arrays.asList("远航智能制造股份有限公司", "样例贸易有限公司"), Rows.texts(companies, 0, R.id.myaction_title));
        assertEquals(Arrays.asList("公司", "公司"), Rows.texts(companies, 0, R.id.myaction_type));
        Intent company = tap(activity, companies, 1);
        assertEquals(WebActivityWithShare.class.getName(), company.getComponent().getClassName());
        // The second company opens with ID 202 and gets its name as `title`.
        assertTrue(company.getStringExtra("URL").endsWith("Index.html?ID=202"));
        assertEquals("样例贸易有限公司", company.getStringExtra("title"));
    }

    @Test
    public void withoutFavouritesTheTabsAreEmpty() {
        ShouCangActivity activity = open("1003");
        // User 1003 has no favourites.
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        for (String label : new String[]{"活动", "文章", "公司"}) {
            assertEquals(0, tab(activity, label).getAdapter().getCount());
        }
        // The articles list also shows an empty view carrying its own message.
        assertEquals("还没有收藏的文章", ((TextView) tab(activity, "文章").getEmptyView()).getText().toString());
    }
}
