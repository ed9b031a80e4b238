/*
 * Opens WebComplieActivity on a class page with a title, image URL, empty content and ISSHARE set
 * to true, checks that the given URL is loaded, then clicks share and checks the text in the share
 * dialog.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open an upcoming class page and share it. */
@RunWith(RobolectricTestRunner.class)
public class WebComplieActivityTest {

    @Test
    public void loadsTheClassPageAndSharesItsTitle() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // MR_ID=501 and from=app are part of the URL that both the loaded page and the share text
        // must carry.
        String url = "http://127.0.0.1/zsy/class/detail.html?MR_ID=501&from=app";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebComplieActivity.class)
                .putExtra("URL", url).putExtra("title", "股权激励实战班（第12期）")
                .putExtra("imgUrl", "http://127.0.0.1/zsy/img/class501.jpg").putExtra("content", "").putExtra("ISSHARE", true);
        WebComplieActivity activity = Robolectric.buildActivity(WebComplieActivity.class, intent).setup().get();
        // Only the prefix is checked, so anything the screen adds after the given URL does not
        // fail this line.
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl().startsWith(url));

        activity.findViewById(R.id.iv_share).performClick();
        String shared = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        assertTrue(shared.startsWith("股权激励实战班（第12期）"));
        assertTrue(shared.contains(url));
        // Split on "\n", the share text must have the URL as its third line, after the title and
        // the line for the content extra, which is empty here.
        assertEquals(url, shared.split("\n")[2]);
    }
}
