/*
 * Drives ZlzxAcitivity for user 1003. The screen shows question categories as fragments, each with
 * an lv_list. The tests cover paging and opening a question in the first category, asking a
 * question through the popup and AskActivity, and showing the same data after being recreated.
 * page takes the fragment at the given index from the support fragment manager, and titles reads
 * kq_title from each row starting at 0.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import zlk.com.zhonglika.zhonglika2.Picker;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse questions by category, ask a question. */
@RunWith(RobolectricTestRunner.class)
public class ZlzxAcitivityTest {

    @Before
    public void signedIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1003");
    }

    private ZlzxAcitivity open() {
        ZlzxAcitivity activity = Robolectric.setupActivity(ZlzxAcitivity.class);
        StandIn.settle();
        return activity;
    }

    private static PullToRefreshListView page(ZlzxAcitivity activity, int index) {
        View page = activity.getSupportFragmentManager().getFragments().get(index).getView();
        return (PullToRefreshListView) page.findViewById(R.id.lv_list);
    }

    private static List<String> titles(PullToRefreshListView list) {
        return Rows.texts(list.getRefreshableView(), 0, R.id.kq_title);
    }

    @Test
    public void categoriesPageOnPullUpAndOpenAQuestion() {
        ZlzxAcitivity activity = open();
        PullToRefreshListView first = page(activity, 0);
        List<String> shown = titles(first);
        assertEquals(10, shown.size());
        // The first row is question 17, which the detail intent at 782 also confirms.
        assertTrue(shown.get(0).contains(StandIn.row("questions", "Q_ID", "17").get("Q_TITLE")));
        // The pull-up listener is called directly as in the collection test; 10 rows become 12,
        // and the second category holds 3.
        PullToRefreshBase.OnRefreshListener2 more = ReflectionHelpers.getField(first, "mOnRefreshListener2");
        more.onPullUpToRefresh(first);
        StandIn.settle();
        assertEquals(12, titles(first).size());
        assertEquals(3, titles(page(activity, 1)).size());

        ListView rows = first.getRefreshableView();
        // Clicking position 1 opens KayouDetailActivity with question 17's id as the "QuestionID"
        // extra.
        rows.performItemClick(null, 1, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(KayouDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("17", detail.getStringExtra("QuestionID"));
    }

    @Test
    public void askedQuestionIsThenListed() {
        ZlzxAcitivity activity = open();
        // The icon opens a popup whose ask entry starts AskActivity with typeID "3".
        activity.findViewById(R.id.iv_question).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.popq_ask).performClick();
        Intent askIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals("3", askIntent.getStringExtra("typeID"));

        AskActivity ask = Robolectric.buildActivity(AskActivity.class, askIntent).setup().get();
        StandIn.settle();
        // the photo picker left with the back key, no photo chosen: the question stays open
        ask.findViewById(R.id.iv_image).performClick();
        // Opening the picker from the first grid cell and backing out must leave the grid at one
        // cell, so no photo was added.
        Rows.row((GridView) ask.findViewById(R.id.girdphoto), 0).findViewById(R.id.image).performClick();
        Picker photos = Picker.open(ask);
        photos.screen.onBackPressed();
        photos.back();
        assertEquals(1, ((GridView) ask.findViewById(R.id.girdphoto)).getAdapter().getCount());
        ((EditText) ask.findViewById(R.id.ed_question)).setText("短");
        // A one-character question is refused with a toast before anything is sent.
        ask.findViewById(R.id.tv_fabu).performClick();
        assertEquals("请输入5字以上的评论", ShadowToast.getTextOfLatestToast());
        StandIn.settle();
        ((EditText) ask.findViewById(R.id.ed_question)).setText("新店开业如何做预算？");
        ((EditText) ask.findViewById(R.id.ed_add)).setText("想请教各位的经验");
        ask.findViewById(R.id.tv_fabu).performClick();
        StandIn.settle();
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // A freshly opened screen lists the new question first in the first category.
        assertTrue(titles(page(open(), 0)).get(0).contains("新店开业如何做预算？"));
    }

    /** Recreated, as when the phone is turned, the screen shows each category's questions again. */
    @Test
    public void recreatedScreenShowsItsCategoriesAgain() {
        ActivityController<ZlzxAcitivity> screen = Robolectric.buildActivity(ZlzxAcitivity.class).setup();
        StandIn.settle();
        // After recreating and settling, the second category again shows 3 questions, the same
        // count as in the first test.
        screen.recreate();
        StandIn.settle();
        assertEquals(3, titles(page(screen.get(), 1)).size());
    }
}
