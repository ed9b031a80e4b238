/*
 * Opens VideoActivity1 under Robolectric with user id 1003 saved in shared preferences and the
 * active network set to a connected mobile connection before every test. Each test starts the
 * screen with a ZSYContentBean taken from StandIn.bean as the "content" extra. It then clicks
 * views, feeds a player event or sends a connectivity broadcast, and checks the icons, dialogs,
 * log lines or receivers that follow. StandIn.settle() comes after each step whose outcome is
 * checked next. The open() helper repeats the start-up that the first test writes out inline.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

import com.tencent.rtmp.TXLiveConstants;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Watch a video lesson: on mobile data the screen asks first; turning to landscape keeps the screen. */
@RunWith(RobolectricTestRunner.class)
public class VideoActivity1Test {

    @Before
    public void onMobileData() {
        // StandIn is pointed at the application before any screen is built, so every call the
        // screen makes afterwards goes through it.
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1003");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The mobile network is marked both available and connected with subtype 0, so the screen
        // sees a data connection and must ask before it plays.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void asksOnMobileDataThenPlaysAndPauses() {
        // The bean is the "contents" row whose ZC_ID is 103, returned as a ZSYContentBean so it
        // can travel as a Serializable or Parcelable extra.
        ZSYContentBean video = StandIn.bean("contents", "ZC_ID", "103", ZSYContentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity1.class).putExtra("content", video);
        // setup() runs create, start, resume and visible in order, so the views can be searched as
        // soon as it returns.
        ActivityController<VideoActivity1> screen = Robolectric.buildActivity(VideoActivity1.class, intent).setup();
        VideoActivity1 activity = screen.get();
        StandIn.settle();
        // Opening the lesson must already have recorded a call named ZSYWriteReadLog.
        assertTrue(StandIn.calls().contains("ZSYWriteReadLog"));

        ImageView play = (ImageView) activity.findViewById(R.id.iv_play);
        play.performClick();
        // The play click shows a dialog here only because the active network is mobile, so the
        // latest dialog is that prompt.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("当前网络连接为数据连接，是否继续播放？", ((TextView) ask.findViewById(R.id.tv_message)).getText().toString());
        // Clicking button_dial in the prompt lets playback go ahead, and the pause icon checked
        // below is what proves it.
        ask.findViewById(R.id.button_dial).performClick();
        StandIn.settle();
        // getCreatedFromResId compares the resource id the drawable was built from, so the check
        // depends on which icon was set and not on its pixels.
        assertEquals(R.drawable.mediacontroller_pause, shadowOf(play.getDrawable()).getCreatedFromResId());

        // A second click pauses, and no prompt is answered this time, so the icon flipping back to
        // play is the only sign of the toggle.
        play.performClick();
        assertEquals(R.drawable.mediacontroller_play, shadowOf(play.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.iv_orientation).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // Copying the current configuration means only the orientation differs from what the
        // activity already has.
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // Robolectric keeps the same instance on configurationChange only when the activity
        // declares that it handles the change itself, and otherwise recreates it, which would fail
        // the assertSame below.
        screen.configurationChange(landscape);
        assertSame(activity, screen.get());
        assertTrue(activity.findViewById(R.id.iv_orientation).isSelected());
    }

    /**
     * Builds and settles the screen exactly as the first test does, for the tests that need it
     * already open.
     */
    private static ActivityController<VideoActivity1> open() {
        ZSYContentBean video = StandIn.bean("contents", "ZC_ID", "103", ZSYContentBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity1.class).putExtra("content", video);
        ActivityController<VideoActivity1> screen = Robolectric.buildActivity(VideoActivity1.class, intent).setup();
        StandIn.settle();
        return screen;
    }

    /** Playing again after the video has ended, the screen still hears the player's events. */
    @Test
    public void replayAfterTheEndStillHearsThePlayer() {
        VideoActivity1 activity = open().get();
        ImageView play = (ImageView) activity.findViewById(R.id.iv_play);
        play.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_dial).performClick();
        StandIn.settle();
        // Calling onPlayEvent directly with PLAY_EVT_PLAY_END and an empty Bundle stands in for
        // the player reporting the end of the video.
        activity.onPlayEvent(TXLiveConstants.PLAY_EVT_PLAY_END, new Bundle());
        play.performClick();
        StandIn.settle();
        // Counts TXLivePlayer log lines that begin with "[event:" plus the PLAY_EVT_PLAY_BEGIN
        // code and "]". The first play gives one and the replay after the end event gives the
        // second, so 2 means the listener is still attached after the end.
        int begins = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TXLivePlayer")) {
            begins += item.msg.startsWith("[event:" + TXLiveConstants.PLAY_EVT_PLAY_BEGIN + "]") ? 1 : 0;
        }
        assertEquals(2, begins);
    }

    /** On a device without a mobile radio, a network change still leaves the screen open. */
    @Test
    public void aDeviceWithoutMobileRadioHearsANetworkChange() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no info stored for TYPE_MOBILE, getNetworkInfo for the mobile type returns null,
        // which is how a device without a mobile radio appears.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        VideoActivity1 activity = open().get();
        // The broadcast reaches any receiver the screen registered for CONNECTIVITY_ACTION, and
        // the check below needs only that the screen does not finish.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StandIn.settle();
        assertFalse(activity.isFinishing());
    }

    /** A closed video screen no longer listens for network changes. */
    @Test
    public void closedScreenNoLongerListensForNetworkChanges() {
        // The controller is taken through pause, stop and destroy in lifecycle order, and no
        // receiver for the connectivity action may remain registered afterwards.
        open().pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }
}
