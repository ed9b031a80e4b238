/*
 * Covers ZSYSearchContentActivity: searching by typed keyword, by hot-word tag, by history row and
 * with an empty keyword, and the stored history. search calls focus first, then sets the text,
 * sends IME_ACTION_SEARCH and settles. results reads the tv_title texts of the search_data list,
 * and history reads the search_history list. The "searchhistory" table in DatabaseHelper's
 * database is queried directly to check what was stored.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.DatabaseHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search knowledge content: keyword, hot word, history, an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class ZSYSearchContentActivityTest {

    private ZSYSearchContentActivity activity;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(ZSYSearchContentActivity.class);
        StandIn.settle();
    }

    /** The user has typed into the field (Robolectric keeps the activity's focus apart from the views'). */
    private void focus(android.view.View field) {
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
    }

    private void search(String keyword) {
        EditText field = (EditText) activity.findViewById(R.id.edit_search);
        focus(field);
        field.setText(keyword);
        // The search starts from this editor action; setting the text alone does not trigger it in
        // these tests.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StandIn.settle();
    }

    private List<String> results() {
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.search_data)).getRefreshableView();
        return Rows.texts(list, 0, R.id.tv_title);
    }

    private List<String> history() {
        return Rows.texts((ListView) activity.findViewById(R.id.search_history), 0, R.id.search_history_content);
    }

    @Test
    public void keywordSearchListsMatchesAndKeepsTheHistory() {
        search("股权");
        List<String> found = results();
        // The keyword gives one full page of 10 results, and each title must contain it.
        assertEquals(10, found.size());
        for (String title : found) {
            assertTrue(title, title.contains("股权"));
        }
        search("上市");
        // History is shown newest first, so "上市" comes before "股权".
        assertEquals(Arrays.asList("上市", "股权"), history());
        SQLiteDatabase db = new DatabaseHelper(activity).getReadableDatabase();
        // Sorting by date descending mirrors the screen's order. A count of 2 for two distinct
        // keywords shows that each one is stored once.
        Cursor stored = db.query("searchhistory", new String[]{"content"}, null, null, null, null, "date desc");
        assertEquals(2, stored.getCount());
        stored.close();
        db.close();
    }

    @Test
    public void aNewWordAfterAPullUpStartsAtTheFirstPage() {
        search("激励");
        Rows.pullUp((PullToRefreshListView) activity.findViewById(R.id.search_data));
        // Thirteen rows are 10 from the first page plus 3 from the pull-up.
        assertEquals(13, results().size());
        search("转型");
        // After the pull-up, a new word shows only its two matches, so paging restarts at the
        // first page instead of continuing from the second.
        assertEquals(Arrays.asList("传统企业互联网转型之路", "互联网转型：数据驱动增长"), results());
    }

    @Test
    public void hotWordsAndHistoryRowsSearchAgain() {
        TagFlowLayout hot = (TagFlowLayout) activity.findViewById(R.id.search_hot);
        assertEquals("股权激励", ((TextView) hot.getChildAt(0)).getText().toString());
        // The tag click runs the same search path as typing, so the field needs the same focus set
        // first.
        focus(activity.findViewById(R.id.edit_search));
        hot.getChildAt(0).performClick();
        StandIn.settle();
        assertTrue(results().contains("股权激励的十大误区"));
        assertEquals(Arrays.asList("股权激励"), history());

        search("营销");
        ListView history = (ListView) activity.findViewById(R.id.search_history);
        // Position 1 is the second history row, "股权激励", because "营销" is now newest. Clicking it
        // refills the field and moves it to the top without adding a duplicate.
        history.performItemClick(history, 1, 1);
        StandIn.settle();
        assertEquals("股权激励", ((EditText) activity.findViewById(R.id.edit_search)).getText().toString());
        assertEquals(Arrays.asList("股权激励", "营销"), history());
    }

    @Test
    public void anEmptyKeywordSearchesEverything() {
        search("");
        // An empty keyword still returns a full page of 10 and is kept as a history entry.
        assertEquals(10, results().size());
        assertEquals(Arrays.asList(""), history());
    }
}
