/*
 * Plays an audio lesson in AudioActivity under Robolectric and posts comments on it. Each test
 * loads content 102 from the contents table as a ZSYContentBean and registers its URL with
 * ShadowMediaPlayer at 125000 ms. It then passes the bean as the content extra. Setup saves user
 * 1003 before any activity is built. The first test follows the play button's icon and the read
 * log written on opening. The second sends comments and makes one a reply through the JavaScript
 * interface that the page's WebView exposes.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Listen to an audio lesson. */
@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {

    @Before
    public void signedIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1003");
    }

    private static int shownImage(ImageView view) {
        // Icons are compared by the resource id Robolectric records for the drawable, not by the
        // drawable object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playsAndPausesTheLessonAndLogsTheListen() {
        ZSYContentBean audio = StandIn.bean("contents", "ZC_ID", "102", ZSYContentBean.class);
        // ShadowMediaPlayer needs media info for this URL before the activity prepares it, and
        // 125000 ms gives the duration.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getZC_Url()), new ShadowMediaPlayer.MediaInfo(125000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class).putExtra("content", audio);
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();
        AudioActivity activity = controller.get();
        StandIn.settle();
        // 125000 ms is 125 s, that is 2 min 5 s, shown as 02:05.
        assertEquals("02:05", ((TextView) activity.findViewById(R.id.tv_end)).getText().toString());
        assertTrue(StandIn.calls().contains("ZSYWriteReadLog"));
        // The readLog lookup for 102 is itself the check that opening logged the listen.
        StandIn.row("readLog", "ZC_ID", "102");

        ImageView play = (ImageView) activity.findViewById(R.id.iv_play);
        // The first click shows the pause icon, and the second brings back the play icon.
        play.performClick();
        StandIn.settle();
        assertEquals(R.drawable.mediacontroller_pause, shownImage(play));
        play.performClick();
        StandIn.settle();
        assertEquals(R.drawable.mediacontroller_play, shownImage(play));
        // Tearing down through the controller runs pause, stop and destroy with the player loaded.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCommentAfterAReplyIsPostedAtTheTopAgain() {
        ZSYContentBean audio = StandIn.bean("contents", "ZC_ID", "102", ZSYContentBean.class);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.getZC_Url()), new ShadowMediaPlayer.MediaInfo(125000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioActivity.class).putExtra("content", audio);
        AudioActivity activity = Robolectric.buildActivity(AudioActivity.class, intent).setup().get();
        StandIn.settle();
        EditText input = (EditText) activity.findViewById(R.id.ed_pinglun);
        input.setText("期权池讲得清楚");
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.settle();
        // The first comment's ZT_ID is read back so the reply below can name it as data_id.
        String first = StandIn.row("comments", "ZT_CONTENT", "期权池讲得清楚").get("ZT_ID");

        // The interface is the object registered on the WebView under the name android.
        AudioActivity.JScriptInterface page =
                (AudioActivity.JScriptInterface) shadowOf((WebView) activity.findViewById(R.id.webview)).getJavascriptInterface("android");
        page.replyComment("{\"data_name\":\"示例\",\"data_id\":\"" + first + "\"}");
        StandIn.settle();
        input.setText("同意");
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.settle();
        // The send after replyComment carries the first comment's id as ZT_PARENT_ID.
        assertEquals(first, StandIn.row("comments", "ZT_CONTENT", "同意").get("ZT_PARENT_ID"));

        input.setText("还想听行权部分");
        activity.findViewById(R.id.tv_send).performClick();
        StandIn.settle();
        // Only that one send is a reply; the next comment is top-level again, with parent 0.
        assertEquals("0", StandIn.row("comments", "ZT_CONTENT", "还想听行权部分").get("ZT_PARENT_ID"));
    }
}
