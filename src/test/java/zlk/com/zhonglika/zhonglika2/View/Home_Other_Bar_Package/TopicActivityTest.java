/*
 * Tests TopicActivity, the form for a new discussion topic, reached through ZhuantiActivity's list
 * as a user would reach it. Picked grid tags and a typed tag fill the topic_tag slots. Tapping a
 * slot removes its tag, and later tags move up. Submitting checks title, then content, then tags,
 * refusing each gap with a toast and no request. A valid topic is stored with the member id and
 * its tags joined by commas, and then appears in a newly opened topics list.
 */
package zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import stub.webservice.WebServiceStandIn;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.ZhuantiActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** Post a discussion topic with tags from the topics screen; it is then listed there. */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    private TopicActivity form;

    @Before
    public void openFromTheTopicsScreen() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // Member 1005 is the id the posted topic must carry in TR_UNION_ID.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1005");
        ZhuantiActivity topics = topics();
        // Row 1 of the topics list holds the control that opens the form. The started Intent is
        // checked to target TopicActivity before it is used to build the form.
        Rows.row(rows(topics), 1).findViewById(R.id.article_topic_tv).performClick();
        Intent intent = shadowOf(topics).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());
        form = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        StandIn.settle();
    }

    private static ZhuantiActivity topics() {
        ZhuantiActivity topics = Robolectric.buildActivity(ZhuantiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZhuantiActivity.class).putExtra("name", "专题")).setup().get();
        StandIn.settle();
        return topics;
    }

    private static ListView rows(ZhuantiActivity topics) {
        return ((PullToRefreshListView) topics.findViewById(R.id.lv_list)).getRefreshableView();
    }

    private void type(int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    /**
     * Settles after every click, so a submit's answer and toast are in place before the next
     * assertion.
     */
    private void click(int id) {
        form.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void aTopicWithPickedAndTypedTagsIsPostedAndThenListed() {
        GridView tags = (GridView) form.findViewById(R.id.topic_gv);
        // Six tags are offered in this order; taps at indexes 0 and 3 pick the first and the
        // fourth.
        assertEquals(Arrays.asList("股权激励", "税务筹划", "劳动合同", "融资", "团队管理", "商业模式"), Rows.texts(tags, 0, R.id.tt_name));
        Rows.tap(tags, 0);
        Rows.tap(tags, 3);
        // A typed tag is added with topic_add__tv and lands in topic_tag3, beside the two grid
        // picks in topic_tag and topic_tag1.
        type(R.id.topic_add_tag_et, "传承");
        click(R.id.topic_add__tv);
        assertEquals(Arrays.asList("股权激励", "融资", "传承"),
                Arrays.asList(text(R.id.topic_tag), text(R.id.topic_tag1), text(R.id.topic_tag3)));

        type(R.id.topic_tetle_et, "家族企业如何交班");
        type(R.id.topic_content_et, "聊聊二代接班的节奏");
        click(R.id.topic_submit);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> topic = StandIn.row("topics", "TP_TITLE", "家族企业如何交班");
        assertEquals("1005", topic.get("TR_UNION_ID"));
        // Tags are stored as one comma-joined string in pick order, with the grid tags before the
        // typed one.
        assertEquals("股权激励,融资,传承", topic.get("tag"));

        // the form stays open for the next topic: a tag taken off and another picked
        click(R.id.topic_tag);
        // After the first slot is cleared its neighbour moves up into topic_tag, and the newly
        // picked tag fills topic_tag1, so the form kept its tags after a successful submit.
        Rows.tap(tags, 1);
        assertEquals(Arrays.asList("融资", "税务筹划"), Arrays.asList(text(R.id.topic_tag), text(R.id.topic_tag1)));

        // A new ZhuantiActivity loads the list again. The posted topic is at row 2, with its tags
        // shown after a label.
        ListView listed = rows(topics());
        assertEquals("家族企业如何交班", Rows.text(Rows.row(listed, 2), R.id.special_list_item_tv));
        assertEquals("标签：股权激励,融资,传承", Rows.text(Rows.row(listed, 2), R.id.special_list_comment_tv));
    }

    @Test
    public void atMostTwoTagsAreOfferedAndATopicNeedsTitleContentAndTags() {
        GridView tags = (GridView) form.findViewById(R.id.topic_gv);
        // A third grid pick is refused with a toast, and topic_tag1 keeps the second pick.
        Rows.tap(tags, 0);
        Rows.tap(tags, 1);
        Rows.tap(tags, 2);
        assertEquals("只能选择两个标签", ShadowToast.getTextOfLatestToast());
        assertEquals("税务筹划", text(R.id.topic_tag1));

        // Tapping both slots empties them, so the last submit can reach the tag rule.
        form.findViewById(R.id.topic_tag).performClick();
        form.findViewById(R.id.topic_tag1).performClick();
        assertEquals("", text(R.id.topic_tag) + text(R.id.topic_tag1));
        // Here topics is the number of recorded calls, used to show that each refused submit sends
        // nothing.
        int topics = StandIn.calls().size();
        click(R.id.topic_submit);
        // Each missing field has its own toast, shown only once the fields checked before it are
        // filled.
        assertEquals("讨论主题不能为空", ShadowToast.getTextOfLatestToast());
        type(R.id.topic_tetle_et, "没有标签的话题");
        click(R.id.topic_submit);
        assertEquals("讨论内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(topics, StandIn.calls().size());

        type(R.id.topic_content_et, "内容");
        click(R.id.topic_submit);
        assertEquals("便签不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(topics, StandIn.calls().size());
        // No stored topic has the tag-less title.
        for (Map<String, String> topic : WebServiceStandIn.rows("topics")) {
            assertNotEquals("没有标签的话题", topic.get("TP_TITLE"));
        }
    }
}
