/*
 * Types into SearchActivity's filter box and compares the number of question rows shown with a
 * count that `matching` works out from WebServiceStandIn's `questions` table. One test searches by
 * a typed word, then clicks the first tag in the grid and expects the tag to fill the box and run
 * the same search. The other test checks that clearing the box sends no request through StandIn
 * and leaves `ll_content` visible.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import stub.webservice.WebServiceStandIn;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Search questions by keyword or tag, and an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private SearchActivity activity;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        activity = Robolectric.setupActivity(SearchActivity.class);
        StandIn.settle();
    }

    private List<String> found() {
        // The rows are in the refreshable ListView inside the pull-to-refresh wrapper.
        ListView list = ((PullToRefreshListView) activity.findViewById(R.id.lv_list)).getRefreshableView();
        // Reads the `kq_title` text of each row from index 0.
        return Rows.texts(list, 0, R.id.kq_title);
    }

    /** How many of the stand-in's questions have the word in their title or text. */
    private static int matching(String word) {
        int count = 0;
        // A question is counted once if the word appears in its `Q_TITLE` or in its `Q_CONTENT`.
        for (Map<String, String> question : WebServiceStandIn.rows("questions")) {
            if (question.get("Q_TITLE").contains(word) || question.get("Q_CONTENT").contains(word)) {
                count++;
            }
        }
        // Guards against an empty pass: a word that matched nothing would make an empty result
        // look correct.
        assertTrue(count > 0);
        return count;
    }

    @Test
    public void keywordAndTagFindMatchingQuestions() {
        ((EditText) activity.findViewById(R.id.filter_edit)).setText("发票");
        // Settled after typing, so the search that the text change sends has finished before the
        // rows are read.
        StandIn.settle();
        assertEquals(matching("发票"), found().size());

        ((EditText) activity.findViewById(R.id.filter_edit)).setText("");
        // The box is emptied first, so the check that follows proves the tag's text was written
        // into the box.
        GridView tags = (GridView) activity.findViewById(R.id.grid);
        // The grid's first tag must be 股权, so the click at position 0 picks that word.
        assertEquals("股权", Rows.texts(tags, 0, R.id.qtag_text).get(0));
        tags.performItemClick(null, 0, 0);
        StandIn.settle();
        assertEquals("股权", ((EditText) activity.findViewById(R.id.filter_edit)).getText().toString());
        assertEquals(matching("股权"), found().size());
    }

    @Test
    public void anEmptyKeywordShowsTheTagsAndSendsNothing() {
        // Calls are counted before the box is cleared, so any request sent for an empty keyword
        // would change the count.
        int calls = StandIn.calls().size();
        ((EditText) activity.findViewById(R.id.filter_edit)).setText("");
        StandIn.settle();
        assertEquals(calls, StandIn.calls().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_content).getVisibility());
    }
}
