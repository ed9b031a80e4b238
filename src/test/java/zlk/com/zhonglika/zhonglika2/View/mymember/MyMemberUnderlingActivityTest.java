/*
 * Tests MyMemberUnderlingActivity, which lists one subordinate's companies in the same
 * pull-to-refresh expandable list, reusing companies and refresh from MyMemberActivityTest.
 * openAs1001 saves member 1001 before setup and settles, so the first subordinate's first page is
 * on screen. pick taps the search field, which opens a dialog of three subordinates, clicks one by
 * index, and settles.
 */
package zlk.com.zhonglika.zhonglika2.View.mymember;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static zlk.com.zhonglika.zhonglika2.View.mymember.MyMemberActivityTest.companies;
import static zlk.com.zhonglika.zhonglika2.View.mymember.MyMemberActivityTest.refresh;

/** My subordinates (我的 → 我的下属): the chosen subordinate's companies, five a page. */
@RunWith(RobolectricTestRunner.class)
public class MyMemberUnderlingActivityTest {

    /**
     * Both fields are assigned anew before every test.
     */
    private MyMemberUnderlingActivity activity;
    private PullToRefreshBase<ExpandableListView> pull;

    @Before
    public void openAs1001() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        activity = Robolectric.buildActivity(MyMemberUnderlingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyMemberUnderlingActivity.class)).setup().get();
        StandIn.settle();
        pull = (PullToRefreshBase<ExpandableListView>) activity.findViewById(R.id.mPullListView_id);
    }

    private void pick(int row) {
        activity.findViewById(R.id.myunderling_search_et).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView names = (ListView) dialog.findViewById(R.id.tv_dialog_title_list);
        // The names are checked on each pick, so a pick by index is known to land on the expected
        // row. The index is then passed as both position and id.
        assertEquals(Arrays.asList("陈静", "刘洋", "孙悦"), Rows.texts(names, 0, R.id.underling_name));
        names.performItemClick(null, row, row);
        StandIn.settle();
    }

    @Test
    public void theFirstSubordinatesCompaniesPageUpAndPullDownStartsOver() {
        assertEquals("我的下属", ((TextView) activity.findViewById(R.id.tetle_text)).getText().toString());
        // Pages hold five: page one shows these five companies.
        assertEquals(Arrays.asList("示例科技有限公司", "样例贸易有限公司", "远航智能制造股份有限公司",
                "青禾医疗器械有限公司", "晨光文化传媒有限公司"), companies(pull));
        // A pull-up adds the one remaining company (5 + 1 = 6). A further pull-up toasts 暂无数据 and
        // keeps all 6 rows, with group 0 still expanded. A pull-down returns to 5.
        refresh(pull, true);
        assertEquals(6, companies(pull).size());
        assertEquals("云杉软件有限公司", companies(pull).get(5));
        refresh(pull, true);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(6, companies(pull).size());
        assertEquals(true, pull.getRefreshableView().isGroupExpanded(0));
        refresh(pull, false);
        assertEquals(5, companies(pull).size());
    }

    @Test
    public void pickingASubordinateShowsTheirCompaniesOrThatThereAreNone() {
        // Index 1 puts that subordinate's name in the search field and swaps in their two
        // companies.
        pick(1);
        assertEquals("刘洋", ((TextView) activity.findViewById(R.id.myunderling_search_et)).getText().toString());
        assertEquals(Arrays.asList("恒信金融服务有限公司", "锦程供应链管理有限公司"), companies(pull));

        // Index 2 has no companies, so the toast shows and the list empties instead of keeping the
        // previous subordinate's rows.
        pick(2);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, companies(pull).size());
    }
}
