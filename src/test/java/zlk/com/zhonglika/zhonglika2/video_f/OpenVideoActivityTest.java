/*
 * Robolectric test for OpenVideoActivity set up without extras: the title bar text, the address
 * handed to the VideoView (read from its shadow), and the back view finishing the activity.
 */
package zlk.com.zhonglika.zhonglika2.video_f;

import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zlk.com.zhonglika.zhonglika2.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The demo player page: it opens its video in the player, and back closes it. */
@RunWith(RobolectricTestRunner.class)
public class OpenVideoActivityTest {

    @Test
    public void thePlayerIsGivenTheVideoAndBackCloses() {
        OpenVideoActivity page = Robolectric.setupActivity(OpenVideoActivity.class);
        assertEquals("视频播放", ((TextView) page.findViewById(R.id.tetle_text)).getText().toString());
        VideoView player = (VideoView) page.findViewById(R.id.video_view);
        // startsWith lets the player be given the page address with anything appended to it.
        assertTrue(shadowOf(player).getVideoURIString().startsWith("http://www.iqiyi.com/v_19rrok4nt0.html"));

        page.findViewById(R.id.tetle_back).performClick();
        assertTrue(page.isFinishing());
    }
}
