/*
 * Checks MyMemberActivity opened with type 1 and a type_name that becomes the title. Member
 * companies appear as expandable groups with a service person on the group row and people as
 * children. They are loaded page by page through a handmark PullToRefreshBase and narrowed by a
 * search field. The package-visible static helpers companies and refresh are reused by
 * MyMemberUnderlingActivityTest. companies reads group names and refresh fires the callbacks a
 * pull gesture would, and each action is followed by StandIn.settle before the asserts.
 */
package zlk.com.zhonglika.zhonglika2.View.mymember;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;

/** My members (我的 → 我的会员, role 1): the companies with boss and staff, paging and search. */
@RunWith(RobolectricTestRunner.class)
public class MyMemberActivityTest {

    /**
     * The id is saved before setup so the first page loads for this member.
     */
    private MyMemberActivity open(String user) {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMemberActivity.class)
                .putExtra("type", "1").putExtra("type_name", "我的会员");
        MyMemberActivity activity = Robolectric.buildActivity(MyMemberActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    private static PullToRefreshBase<ExpandableListView> pull(MyMemberActivity activity) {
        return (PullToRefreshBase<ExpandableListView>) activity.findViewById(R.id.mPullListView_id);
    }

    /** The company names the list shows. */
    static List<String> companies(PullToRefreshBase<ExpandableListView> pull) {
        ExpandableListView list = pull.getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        // A null adapter yields an empty list instead of an exception, so a screen that never set
        // an adapter counts as 0 companies.
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            names.add(((TextView) adapter.getGroupView(i, true, null, list).findViewById(R.id.group_name)).getText().toString());
        }
        return names;
    }

    /** A pull-up (more) or pull-down (start over) of the list, as handmark reports it. */
    static void refresh(PullToRefreshBase<ExpandableListView> pull, boolean up) {
        // The private mOnRefreshListener2 field is read by reflection and called directly, so no
        // touch gesture is needed. This ties the helper to that field name inside the library.
        PullToRefreshBase.OnRefreshListener2<ExpandableListView> listener = ReflectionHelpers.getField(pull, "mOnRefreshListener2");
        if (up) {
            listener.onPullUpToRefresh(pull);
        } else {
            listener.onPullDownToRefresh(pull);
        }
        StandIn.settle();
    }

    /** Types the words and presses the keyboard's action key (the action the field asks the keyboard for). */
    private static void searchByKeyboard(MyMemberActivity activity, String words) {
        EditText search = (EditText) activity.findViewById(R.id.search_et);
        search.setText(words);
        // The field's imeOptions are masked down to the action bits and passed to onEditorAction.
        // The editor listener therefore sees the action id a keyboard key would report, whatever
        // extra flags the field carries.
        search.onEditorAction(search.getImeOptions() & EditorInfo.IME_MASK_ACTION);
        StandIn.settle();
    }

    @Test
    public void companiesWithBossAndStaffPageUpAndPullDownStartsOver() {
        MyMemberActivity activity = open("1001");
        assertEquals("我的会员", ((TextView) activity.findViewById(R.id.tetle_text)).getText().toString());
        PullToRefreshBase<ExpandableListView> pull = pull(activity);
        ExpandableListView list = pull.getRefreshableView();
        // The first page holds 10 companies. Group 0 shows its service person and 2 children and
        // is expanded on load.
        assertEquals(10, companies(pull).size());
        assertEquals("样例贸易有限公司", companies(pull).get(0));
        assertEquals("王强", ((TextView) list.getExpandableListAdapter().getGroupView(0, true, null, list)
                .findViewById(R.id.group_service_name)).getText().toString());
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("周杰", ((TextView) list.getExpandableListAdapter().getChildView(0, 1, true, null, list)
                .findViewById(R.id.group_name)).getText().toString());
        assertEquals(true, list.isGroupExpanded(0));

        // A pull-up appends the next page: 10 + 1 = 11. A second pull-up finds nothing, toasts
        // 暂无数据, and leaves both the 11 rows and group 0's expansion as they were.
        refresh(pull, true);
        assertEquals(11, companies(pull).size());
        assertEquals("康宁健康管理有限公司", companies(pull).get(10));
        refresh(pull, true);
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(11, companies(pull).size());
        assertEquals(true, list.isGroupExpanded(0));
        // A pull-down reloads from the first page, back to 10. The message argument prints the
        // names if the count differs.
        refresh(pull, false);
        assertEquals(companies(pull).toString(), 10, companies(pull).size());
        assertEquals("样例贸易有限公司", companies(pull).get(0));
    }

    @Test
    public void searchFromTheKeyboardOrTheIconFindsCompaniesAfterPaging() {
        MyMemberActivity activity = open("1001");
        // Paging first shows that search covers more than page one: the 健康 match below came from
        // the second page.
        refresh(pull(activity), true);
        searchByKeyboard(activity, "贸易");
        assertEquals(Arrays.asList("样例贸易有限公司"), companies(pull(activity)));

        ((EditText) activity.findViewById(R.id.search_et)).setText("医疗");
        activity.findViewById(R.id.search_img01).performClick();
        StandIn.settle();
        assertEquals(Arrays.asList("青禾医疗器械有限公司"), companies(pull(activity)));

        searchByKeyboard(activity, "健康");
        assertEquals(Arrays.asList("康宁健康管理有限公司"), companies(pull(activity)));

        // No match toasts 暂无匹配的会员 and empties the list instead of keeping the previous result.
        searchByKeyboard(activity, "北辰");
        assertEquals("暂无匹配的会员", ShadowToast.getTextOfLatestToast());
        assertEquals(0, companies(pull(activity)).size());
    }

    @Test
    public void aMemberWithoutMembersIsToldSo() {
        // Member 1003 has no members: the first load toasts 暂无数据 and shows no groups.
        MyMemberActivity activity = open("1003");
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        assertEquals(0, companies(pull(activity)).size());
    }
}
