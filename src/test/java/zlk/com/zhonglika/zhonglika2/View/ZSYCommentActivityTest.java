/*
 * Signs in as 1001, opens ZSYCommentActivity and checks that the rows show the titles of contents
 * 119 and 101 in that order, each with the user's comment; only the first row's comment text is
 * compared.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;

/** My comments: each commented item with my comment on it. */
@RunWith(RobolectricTestRunner.class)
public class ZSYCommentActivityTest {

    @Test
    public void listsMyCommentsWithTheirItems() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        ZSYCommentActivity activity = Robolectric.setupActivity(ZSYCommentActivity.class);
        StandIn.settle();
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.listview)).getRefreshableView();
        // The expected titles are read from the "contents" rows, so the test follows the data
        // rather than fixed title strings.
        assertEquals(Arrays.asList(StandIn.row("contents", "ZC_ID", "119").get("ZC_Title"), StandIn.row("contents", "ZC_ID", "101").get("ZC_Title")),
                Rows.texts(list, 0, R.id.tv_content));
        assertEquals("商业模式讲得很透彻", Rows.texts(list, 0, R.id.tv_commentcontent).get(0));
    }
}
