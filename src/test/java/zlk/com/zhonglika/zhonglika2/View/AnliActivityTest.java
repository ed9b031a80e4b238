/*
 * Drives AnliActivity under Robolectric and checks its pull-to-refresh list. In that list,
 * position 1 holds the column header, position 2 the consult-day block, and positions from 3 on
 * the case titles. Setup points StandIn at the application, saves id 1004 and builds the screen
 * with the name extra 案例. It then settles, so that loaded rows exist before any test reads them.
 * Each helper click also settles, so the next assertion sees the list the click produced. The
 * tests switch columns and member cases, and follow one case into ArticleDetailWebActivity, where
 * a posted comment is read back from zlqComments.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Case studies: columns, the consult day, cases and member cases; a case read and commented on. */
@RunWith(RobolectricTestRunner.class)
public class AnliActivityTest {

    /**
     * Rebuilt by open() before each test, so no test sees another's list state.
     */
    private AnliActivity screen;

    /** The screen as XueXitaiActivity's grid opens it. */
    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The id must be saved before the activity is built, since setup() runs creation at once.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1004");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnliActivity.class).putExtra("name", "案例");
        screen = Robolectric.buildActivity(AnliActivity.class, intent).setup().get();
        StandIn.settle();
    }

    private ListView rows() {
        // Rows sit in the inner ListView returned by getRefreshableView, not in the
        // PullToRefreshListView wrapper.
        return ((PullToRefreshListView) screen.findViewById(R.id.lv_list)).getRefreshableView();
    }

    private List<String> titles() {
        // Titles are read from position 3 on, which skips the header row at 1 and the consult
        // block at 2.
        return Rows.texts(rows(), 3, R.id.article_list_item_tv1);
    }

    private void click(View row, int id) {
        row.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void consultDayCasesAndMemberCasesByColumn() {
        assertEquals("股权案例", Rows.text(Rows.row(rows(), 1), R.id.article_decision_tv));
        View consult = Rows.row(rows(), 2);
        assertEquals("深圳市南山区示例大厦8楼", Rows.text(consult, R.id.article_item_one_site_tv));
        assertEquals(Arrays.asList("某制造企业的股权激励实践", "连锁门店的合伙人模式", "科技公司的期权设计"), titles());

        // tv_huiyuan inside the consult block swaps the case rows for the two member cases.
        click(consult, R.id.tv_huiyuan);
        assertEquals(Arrays.asList("会员案例：示例科技的股改之路", "会员案例：样例贸易的激励方案"), titles());
        // article_item_book_tv swaps back, so the count returns to the three cases of the first
        // column.
        click(Rows.row(rows(), 2), R.id.article_item_book_tv);
        assertEquals(3, titles().size());

        // article_llayout1 in the header row picks another column, and both the consult address
        // and the case titles change with it.
        click(Rows.row(rows(), 1), R.id.article_llayout1);
        assertEquals("上海市浦东新区样例路100号", Rows.text(Rows.row(rows(), 2), R.id.article_item_one_site_tv));
        assertEquals(Arrays.asList("传统零售的平台化转型", "制造企业的服务化转型"), titles());
        Rows.tap(rows(), 2);
        assertEquals("1126", shadowOf(screen).getNextStartedActivity().getStringExtra("ID"));
    }

    @Test
    public void memberCasesStartFromTheFirstAfterAPullUp() {
        // A pull-up keeps three titles, and member cases afterwards still start from their first
        // entry.
        Rows.pullUp((PullToRefreshListView) screen.findViewById(R.id.lv_list));
        assertEquals(3, titles().size());
        click(Rows.row(rows(), 2), R.id.tv_huiyuan);
        assertEquals(Arrays.asList("会员案例：示例科技的股改之路", "会员案例：样例贸易的激励方案"), titles());
    }

    @Test
    public void aCaseOpensAndTakesAComment() {
        Rows.tap(rows(), 4);
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(ArticleDetailWebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1122", intent.getStringExtra("ID"));
        // The started intent is reused unchanged, so the detail page gets the same ID extra.
        ArticleDetailWebActivity page = Robolectric.buildActivity(ArticleDetailWebActivity.class, intent).setup().get();
        ((EditText) page.findViewById(R.id.ed_pinglun)).setText("门店合伙人值得借鉴");
        page.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // The saved comment is found by its text and must point at object 1122, the case that was
        // opened.
        assertEquals("1122", StandIn.row("zlqComments", "ZCT_CONTENT", "门店合伙人值得借鉴").get("ZCT_OBJECT_ID"));
    }
}
