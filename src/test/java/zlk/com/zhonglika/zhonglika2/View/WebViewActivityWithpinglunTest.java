/*
 * Opens WebViewActivityWithpinglun in two ways, as a news row opens it and as an invitation opens
 * it, saving the given user id before each start. The news form hides the state bar and takes
 * comments. It refuses an empty one without any request, saves a filled one to "articleComments"
 * and clears the box. The invitation form shows the state bar, whose text depends on the user and
 * event. Clicking 申请 saves an apply action and switches the text to 已申请, while 已申请 and 活动结束 send
 * nothing.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Read an article and comment on it; apply to its event from the state bar (invite mode). */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityWithpinglunTest {

    @Before
    public void standIn() {
        // Runs before each test, since every helper below starts a screen that goes through
        // StandIn.
        StandIn.point(RuntimeEnvironment.getApplication());
    }

    /** The page as a news row opens it (QydtActivity, DiscoverFragment). */
    private WebViewActivityWithpinglun news(String user, String id) {
        // The article id goes both into the "ID" extra and into the NAC_ID query of the URL.
        return open(user, new Intent().putExtra("ID", id)
                .putExtra("URL", "https://app.vendor.example/articleDetail_APP.html?NAC_ID=" + id));
    }

    /** The page as DetailActivity opens an invitation row. */
    private WebViewActivityWithpinglun invitation(String user, String article, String event) {
        // The article id fills both the "ID" extra and the URL's ATY_ID query, while the event id
        // goes in the ATY_ID extra, and AC_IS_INVITE switches on the state bar.
        return open(user, new Intent().putExtra("ID", article).putExtra("ATY_ID", event).putExtra("AC_IS_INVITE", true)
                .putExtra("URL", "https://app.example/applyDetail_APP.html?ATY_ID=" + article));
    }

    private WebViewActivityWithpinglun open(String user, Intent intent) {
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId(user);
        // The helpers build their intents without a target class, so the class is set here before
        // the activity is built.
        intent.setClass(RuntimeEnvironment.getApplication(), WebViewActivityWithpinglun.class);
        WebViewActivityWithpinglun page = Robolectric.buildActivity(WebViewActivityWithpinglun.class, intent).setup().get();
        StandIn.settle();
        return page;
    }

    private static TextView state(WebViewActivityWithpinglun page) {
        return (TextView) page.findViewById(R.id.tv_state);
    }

    @Test
    public void aCommentIsSavedAndAnEmptyOneIsRefused() {
        WebViewActivityWithpinglun page = news("1001", "702");
        // A news page keeps the state bar hidden.
        assertFalse(state(page).isShown());
        int calls = StandIn.calls().size();
        page.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        // An unchanged call count shows that the empty comment reached no service.
        assertEquals(calls, StandIn.calls().size());

        EditText box = (EditText) page.findViewById(R.id.ed_pinglun);
        box.setText("祝贺新品发布");
        page.findViewById(R.id.tv_submit).performClick();
        StandIn.settle();
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        // After a successful comment the input box is emptied.
        assertEquals("", box.getText().toString());
        Map<String, String> comment = StandIn.row("articleComments", "CM_CONTENT", "祝贺新品发布");
        // The comment is stored against the article id 702 in ATY_ID and the signed-in user in
        // UNION_ID.
        assertEquals("702", comment.get("ATY_ID"));
        assertEquals("1001", comment.get("UNION_ID"));
    }

    @Test
    public void applyingFromTheStateBarMarksItApplied() {
        WebViewActivityWithpinglun page = invitation("1001", "601", "501");
        assertTrue(state(page).isShown());
        assertEquals("申请", state(page).getText().toString());
        state(page).performClick();
        StandIn.settle();
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已申请", state(page).getText().toString());
        Map<String, String> action = StandIn.row("actions", "UNION_ID", "1001");
        // The action points at the event 501, not the article 601, and actType "1" marks an
        // application.
        assertEquals("501", action.get("ObjectID"));
        assertEquals("1", action.get("actType"));
        // A newly opened invitation page for the same user and event reads 已申请, so the state comes
        // from saved data and not from the earlier page.
        assertEquals("已申请", state(invitation("1001", "601", "501")).getText().toString());
    }

    @Test
    public void anAppliedOrEndedEventCannotBeAppliedTo() {
        // User 1002 starts out applied to event 501, so the bar opens as 已申请 and a click sends no
        // call.
        WebViewActivityWithpinglun applied = invitation("1002", "601", "501");
        assertEquals("已申请", state(applied).getText().toString());
        int calls = StandIn.calls().size();
        state(applied).performClick();
        assertEquals(calls, StandIn.calls().size());

        // Event 502 is over for user 1003, so the bar reads 活动结束 and a click sends no call either.
        WebViewActivityWithpinglun ended = invitation("1003", "604", "502");
        assertEquals("活动结束", state(ended).getText().toString());
        calls = StandIn.calls().size();
        state(ended).performClick();
        assertEquals(calls, StandIn.calls().size());
    }
}
