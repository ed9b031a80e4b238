/*
 * Builds SearchAreaActivity and reads its ListView row by row through the adapter's `getView`.
 * With the filter box empty, row 0 holds the `sa_hot_grid` of hot areas and each row after it
 * holds one area's `sa_name`. With text in the box, names start at row 0. `tapHot` walks the
 * grid's rows and cells and is also used by QyfwActivityTest. After a choice, `assertChose`
 * expects the picker to be finishing with result code 0 and with the name and id as extras.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The area picker of enterprise services and business circles: hot areas, the sorted list, the filter box; the choice goes back. */
@RunWith(RobolectricTestRunner.class)
public class SearchAreaActivityTest {

    private SearchAreaActivity picker;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        picker = Robolectric.buildActivity(SearchAreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchAreaActivity.class)).setup().get();
        StandIn.settle();
    }

    private ListView list() {
        return (ListView) picker.findViewById(R.id.country_lvcountry);
    }

    /** Taps the hot area with the name in the grid of the list's first row. */
    static void tapHot(ListView list, String name) {
        // Row 0 is built by the adapter with no view to reuse; its `sa_hot_grid` holds rows of
        // TextView cells.
        ViewGroup grid = (ViewGroup) list.getAdapter().getView(0, null, list).findViewById(R.id.sa_hot_grid);
        // The loop goes two levels deep: each child of the grid is a row, and each child of a row
        // is a cell.
        for (int r = 0; r < grid.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(r);
            for (int c = 0; c < row.getChildCount(); c++) {
                TextView cell = (TextView) row.getChildAt(c);
                if (name.equals(cell.getText().toString())) {
                    cell.performClick();
                    return;
                }
            }
        }
        // Fails the test if no cell has the name, instead of going on with nothing chosen.
        throw new AssertionError("no hot area " + name);
    }

    private void assertChose(String name, String id) {
        assertTrue(picker.isFinishing());
        // The result code must be 0; the chosen name comes back under `result` and its id under
        // `id`.
        assertEquals(0, shadowOf(picker).getResultCode());
        assertEquals(name, shadowOf(picker).getResultIntent().getStringExtra("result"));
        assertEquals(id, shadowOf(picker).getResultIntent().getStringExtra("id"));
    }

    /** The area names the list shows from the row on (the hot-area row has none). */
    private List<String> shownFrom(int first) {
        List<String> names = new ArrayList<>();
        // `getCount` is read on every pass; the filter text decides how many rows there are.
        for (int i = first; i < list().getAdapter().getCount(); i++) {
            names.add(((TextView) list().getAdapter().getView(i, null, list()).findViewById(R.id.sa_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void hotAreasComeFirstThenTheAreasByPinyin() {
        // Starts at 1 to skip the hot-area row.
        assertEquals(Arrays.asList("北京市", "广东省", "湖北省", "江苏省", "上海市", "四川省", "山东省", "浙江省"), shownFrom(1));
        tapHot(list(), "全国");
        // 全国 comes back with an empty id.
        assertChose("全国", "");
    }

    @Test
    public void aRowOfTheFilteredListIsTheOneChosen() {
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("江");
        // With filter text in the box there is no hot-area row, so names are read from row 0, and
        // only those containing 江 are left.
        assertEquals(Arrays.asList("江苏省", "浙江省"), shownFrom(0));
        // Position 1 of the filtered list is 浙江省. The id returned is 4, which comes from the area
        // and not from the position.
        list().performItemClick(null, 1, 1);
        assertChose("浙江省", "4");
    }

    @Test
    public void theOnlyRowLeftByTheFilterCanBeChosen() {
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("湖");
        assertEquals(Arrays.asList("湖北省"), shownFrom(0));
        // With a single row left, position 0 is chosen, and it returns id 7.
        list().performItemClick(null, 0, 0);
        assertChose("湖北省", "7");
    }

    @Test
    public void theFullPinyinTypedFindsTheArea() {
        ((EditText) picker.findViewById(R.id.filter_edit)).setText("zhe");
        // Typed pinyin also filters: `zhe` leaves only 浙江省.
        assertEquals(Arrays.asList("浙江省"), shownFrom(0));
    }
}
