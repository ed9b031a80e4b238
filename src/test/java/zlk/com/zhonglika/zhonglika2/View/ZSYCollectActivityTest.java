/*
 * Opens ZSYCollectActivity with a "type" extra that selects collections ("收藏") or history ("历史"),
 * and also opens ZhishiShoucangActivity. Shown titles are compared with "contents" rows looked up
 * by ZC_ID. signIn must run before each open, because the saved user id decides whose rows are
 * listed. titles reads tv_title from every list row starting at index 0.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My collections and reading history, and ZhishiShoucangActivity's collected knowledge. */
@RunWith(RobolectricTestRunner.class)
public class ZSYCollectActivityTest {

    private void signIn(String user) {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
    }

    private ZSYCollectActivity open(String type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZSYCollectActivity.class).putExtra("type", type);
        ZSYCollectActivity activity = Robolectric.buildActivity(ZSYCollectActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    private static List<String> titles(android.app.Activity activity) {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        return Rows.texts(list, 0, R.id.tv_title);
    }

    private static String title(String id) {
        return StandIn.row("contents", "ZC_ID", id).get("ZC_Title");
    }

    @Test
    public void collectionsPageOnPullUpAndOpenTheItem() {
        signIn("1001");
        ZSYCollectActivity activity = open("收藏");
        assertEquals(10, titles(activity).size());
        PullToRefreshListView list = (PullToRefreshListView) activity.findViewById(R.id.listview);
        // The pull-up listener is read from the private field mOnRefreshListener2 and called
        // directly instead of through a gesture. Going from 10 rows to 12 shows a first page of
        // 10, with the second page adding user 1001's last 2.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        more.onPullUpToRefresh(list);
        StandIn.settle();
        assertEquals(12, titles(activity).size());

        // Only the class of the started activity is checked, not which article it was given.
        list.getRefreshableView().performItemClick(null, 1, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZSYArticleActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void historyListsWhatWasReadAndAnEmptyOneShowsNoData() {
        signIn("1002");
        // The expected ids are in the order history lists them for 1002, which is not id order.
        assertEquals(Arrays.asList(title("126"), title("120"), title("101"), title("114")), titles(open("历史")));

        // Switching users inside one test works because signIn saves the new id before the next
        // open. User 1003 has no collections, so the no-data layout shows.
        signIn("1003");
        ZSYCollectActivity empty = open("收藏");
        assertEquals(View.VISIBLE, empty.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void knowledgeCollectionListsTheCollectedItems() {
        signIn("1002");
        ZhishiShoucangActivity activity = Robolectric.setupActivity(ZhishiShoucangActivity.class);
        StandIn.settle();
        // User 1002's collected knowledge lists content 101 before 120.
        assertEquals(Arrays.asList(title("101"), title("120")), titles(activity));
    }
}
