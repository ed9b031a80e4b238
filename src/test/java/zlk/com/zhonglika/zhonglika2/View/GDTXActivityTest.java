/*
 * Drives GDTXActivity through Robolectric with a parentID and title extra, then checks the tab
 * buttons, the rows on the first tab's page, paging by pull-up, a rebuild of the screen and a page
 * with no rows. Every test builds the screen from the same two Intent extras. StandIn.settle() is
 * called after setup and after each load, so the rows the tests assert are present before they are
 * read. StandIn.point runs before every test, ahead of any activity being built.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;

/** Browse a knowledge column: its sub-column tabs, each a paged list. */
@RunWith(RobolectricTestRunner.class)
public class GDTXActivityTest {

    @Before
    public void standIn() {
        // Runs in @Before, so it comes before open() or a test builds any activity.
        StandIn.point(RuntimeEnvironment.getApplication());
    }

    private GDTXActivity open(String parentID, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GDTXActivity.class)
                .putExtra("parentID", parentID).putExtra("title", title);
        // setup() takes the activity through create, start and resume. The settle that follows
        // makes the tabs and first rows readable once open returns.
        GDTXActivity activity = Robolectric.buildActivity(GDTXActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    private String tab(GDTXActivity activity, int id) {
        RadioButton button = (RadioButton) activity.findViewById(id);
        // A tab counts only while it is visible, and a hidden one gives null. For parentID "1"
        // that makes rb_tab4 null, so only as many tabs show as there are sub-columns.
        return button.getVisibility() == View.VISIBLE ? button.getText().toString() : null;
    }

    @Test
    public void tabsListTheSubColumnsAndPullUpLoadsTheNextPage() {
        GDTXActivity activity = open("1", "股动天下");
        assertEquals("股权激励", tab(activity, R.id.rb_tab1));
        assertEquals("上市规划", tab(activity, R.id.rb_tab3));
        assertEquals(null, tab(activity, R.id.rb_tab4));

        // The first fragment the manager lists is taken as the first tab's page, so this relies on
        // the manager's list order.
        View page = activity.getSupportFragmentManager().getFragments().get(0).getView();
        ListView list = (ListView) page.findViewById(R.id.lv_list);
        List<String> first = Rows.texts(list, 0, R.id.tv_title);
        assertEquals(10, first.size());
        assertEquals("股权激励的十大误区", first.get(0));

        PullToRefreshBase<?> scroll = (PullToRefreshBase<?>) page.findViewById(R.id.scrollview);
        // The pull-to-refresh view keeps its two-way listener in a private field. It is read by
        // reflection and its pull-up callback is called directly, with no drag simulated.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(scroll, "mOnRefreshListener2");
        more.onPullUpToRefresh(scroll);
        StandIn.settle();
        // The list grows from 10 to 13 rows, so the next page was appended after the first ten
        // rather than replacing them.
        assertEquals(13, Rows.texts(list, 0, R.id.tv_title).size());
    }

    /** Recreated, as when the phone is turned, the screen lists its first sub-column's rows again. */
    @Test
    public void aRecreatedScreenListsItsRowsAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GDTXActivity.class)
                .putExtra("parentID", "1").putExtra("title", "股动天下");
        // The controller is kept so that recreate() can destroy and rebuild the activity with the
        // same Intent. Afterwards screen.get() returns the rebuilt instance, and settling again
        // lets that instance reload its rows.
        ActivityController<GDTXActivity> screen = Robolectric.buildActivity(GDTXActivity.class, intent).setup();
        StandIn.settle();
        screen.recreate();
        StandIn.settle();
        View page = screen.get().getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("股权激励的十大误区", Rows.texts((ListView) page.findViewById(R.id.lv_list), 0, R.id.tv_title).get(0));
    }

    @Test
    public void anEmptySubColumnShowsNoData() {
        GDTXActivity activity = open("3", "中力兵法");
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // For parentID "3" the third page (index 2) has no rows and shows layout_no_data. The
        // first page has rows and keeps it gone, so both states are covered.
        View empty = pages.get(2).getView();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_data).getVisibility());
        assertEquals(View.GONE, pages.get(0).getView().findViewById(R.id.layout_no_data).getVisibility());
    }
}
