/*
 * Tests KayouDetailActivity, opened with a QuestionID extra, whose list shows the question at row
 * 0 and its answers after it. It also covers the screens that one starts: ShowPhotoActivity for
 * the question's photos, RepeatActivity to answer, and RepeatDetailActivity for an answer's
 * replies. Helpers build row views from the adapter, count rows net of headers and footers, and
 * page by calling the private pull-up listener. Question 9999 is one that does not load; the tests
 * use it to check that loading ends and that nothing opens or is listed.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read a question and its answers, answer it, read and post replies; the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class KayouDetailActivityTest {

    @Before
    public void signedIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // The saved member is the one the answer and the reply are sent as.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1003");
    }

    /**
     * Opens and settles, so the question and its first answers are loaded before return.
     */
    private KayouDetailActivity open(String question) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KayouDetailActivity.class).putExtra("QuestionID", question);
        KayouDetailActivity activity = Robolectric.buildActivity(KayouDetailActivity.class, intent).setup().get();
        StandIn.settle();
        return activity;
    }

    /**
     * Takes any Activity because both the detail screen and the replies screen use R.id.lv_list.
     */
    private static PullToRefreshListView list(android.app.Activity activity) {
        return (PullToRefreshListView) activity.findViewById(R.id.lv_list);
    }

    /** Row views as the list makes them: the question first, then one per answer. */
    private static View row(PullToRefreshListView list, int position) {
        ListView rows = list.getRefreshableView();
        ListAdapter adapter = rows.getAdapter();
        return adapter.getView(position + rows.getHeaderViewsCount(), null, rows);
    }

    private static int rows(PullToRefreshListView list) {
        ListView rows = list.getRefreshableView();
        // Rows net of headers and footers; for question 17 the first load gives 1 question plus 10
        // answers.
        return rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount();
    }

    private static void pullUp(PullToRefreshListView list) {
        // Calls the pull-up listener read by reflection and settles, with no drag simulated.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(list, "mOnRefreshListener2");
        more.onPullUpToRefresh(list);
        StandIn.settle();
    }

    @Test
    public void questionWithItsAnswersAndImages() {
        KayouDetailActivity activity = open("17");
        PullToRefreshListView list = list(activity);
        View question = row(list, 0);
        // The title shown must equal Q_TITLE on the stored question row.
        assertEquals(StandIn.row("questions", "Q_ID", "17").get("Q_TITLE"), ((TextView) question.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1 + 10, rows(list));
        pullUp(list);
        // One pull-up adds a single answer, for 1 + 11 rows.
        assertEquals(1 + 11, rows(list));

        // question was built before the pull-up; its photo grid holds the question's two images.
        GridView photos = (GridView) question.findViewById(R.id.gridphoto);
        assertEquals(2, photos.getAdapter().getCount());
        // Tapping the second photo, position 1, starts the viewer on it. Its index reads 1/2, so
        // the viewer counts from one.
        photos.performItemClick(null, 1, 1);
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowPhotoActivity.class.getName(), viewer.getComponent().getClassName());
        ShowPhotoActivity photo = Robolectric.buildActivity(ShowPhotoActivity.class, viewer).setup().get();
        assertEquals("1/2", ((TextView) photo.findViewById(R.id.showphoto_index)).getText().toString());
    }

    /** A question that is not there: the loading dialog closes and a pull-down stops spinning. */
    @Test
    public void aMissingQuestionEndsTheLoading() {
        KayouDetailActivity activity = open("9999");
        // The latest dialog is the loading one, and it must be closed even though the question did
        // not load.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        PullToRefreshListView list = list(activity);
        // Showing the refreshing state first lets the next check prove that the failed reload
        // turned it off.
        list.setRefreshing(false);
        Rows.pullDown(list);
        assertFalse(list.isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Tapping the answer icon of a question that did not load opens nothing. */
    @Test
    public void aMissingQuestionCannotBeAnswered() {
        KayouDetailActivity activity = open("9999");
        activity.findViewById(R.id.iv_pinglun).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** A pull-up under a question that did not load stops spinning and lists nothing. */
    @Test
    public void aMissingQuestionHasNoAnswersToPage() {
        PullToRefreshListView list = list(open("9999"));
        list.setRefreshing(false);
        pullUp(list);
        assertFalse(list.isRefreshing());
        // The adapter stays null, so no rows were ever set when neither the question nor any
        // answers loaded.
        assertNull(list.getRefreshableView().getAdapter());
    }

    @Test
    public void anAnswerIsSentAndThenListed() {
        KayouDetailActivity activity = open("15");
        activity.findViewById(R.id.iv_pinglun).performClick();
        // The answer screen is started for a result, and its Intent carries the question id as
        // QID.
        Intent answerIntent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("15", answerIntent.getStringExtra("QID"));

        RepeatActivity answer = Robolectric.buildActivity(RepeatActivity.class, answerIntent).setup().get();
        // An empty answer is refused with a toast.
        answer.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请输入回答内容", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        ((EditText) answer.findViewById(R.id.ed_add)).setText("先梳理现金流再谈扩张");
        answer.findViewById(R.id.tv_fabu).performClick();
        StandIn.settle();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // On success the answer screen finishes with result code 1.
        assertTrue(answer.isFinishing());
        assertEquals(1, shadowOf(answer).getResultCode());

        // Robolectric does not hand the result back by itself, so receiveResult delivers code 1 to
        // the detail screen. After settling, the new answer is at row 1 and row 0's tv_num reads
        // 1.
        shadowOf(activity).receiveResult(answerIntent, 1, answerIntent);
        StandIn.settle();
        assertEquals("先梳理现金流再谈扩张", ((TextView) row(list(activity), 1).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("1", ((TextView) row(list(activity), 0).findViewById(R.id.tv_num)).getText().toString());
    }

    @Test
    public void repliesOfAnAnswerPageAndANewOneIsListed() {
        KayouDetailActivity detail = open("17");
        // Clicks the first answer, row 1 past the headers, with a null view. The started Intent
        // must target RepeatDetailActivity.
        list(detail).getRefreshableView().performItemClick(null, 1 + list(detail).getRefreshableView().getHeaderViewsCount(), 1);
        Intent repliesIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(RepeatDetailActivity.class.getName(), repliesIntent.getComponent().getClassName());

        RepeatDetailActivity replies = Robolectric.buildActivity(RepeatDetailActivity.class, repliesIntent).setup().get();
        StandIn.settle();
        PullToRefreshListView list = list(replies);
        // The first page's replies are kept so that, after a pull-up, the list can be shown to
        // hold more rows than that page.
        List<String> first = Rows.texts(list.getRefreshableView(), 0, R.id.rdetail_content);
        pullUp(list);
        int all = rows(list);
        assertTrue(all > first.size());

        ((EditText) replies.findViewById(R.id.ed_pinglun)).setText("同意楼上");
        // After sending, the new reply is listed and row 0's count reads 12.
        replies.findViewById(R.id.tv_send).performClick();
        StandIn.settle();
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Rows.texts(list.getRefreshableView(), 0, R.id.rdetail_content).contains("同意楼上"));
        assertEquals("共12条回复", ((TextView) row(list, 0).findViewById(R.id.rdetail_count)).getText().toString());
    }
}
