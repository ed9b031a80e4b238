/*
 * Robolectric tests of AboutUsActivity, opened with an explicit intent after StandIn.point. The
 * click helper taps a view and then settles, so an update check's answer and its toast are in
 * place before the assertion. The tests check the title, the version text, the hotline dialog's
 * two buttons and the website intent.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** About us (我的 → 关于我们): version and update check, the hotline, the company website. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private AboutUsActivity activity;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // Not settled here; the first click settles whatever setup started.
        activity = Robolectric.buildActivity(AboutUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class)).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        StandIn.settle();
    }

    @Test
    public void theVersionIsShownAndTheCheckFindsItCurrent() {
        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tetle_text)).getText().toString());
        assertEquals("版本号：1.0Build2017", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        // The update check answers that this version is current, shown as a toast.
        click(R.id.tv_update);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHotlineIsDialledOnlyAfterConfirming() {
        click(R.id.tv_contactus);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("拨打热线：400-000-0000", ((TextView) dialog.findViewById(R.id.tx_content_info)).getText().toString());
        // The i_know button dismisses the dialog without starting anything.
        dialog.findViewById(R.id.tv_dialog_i_know_but).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(R.id.tv_contactus);
        // The commit button starts an ACTION_DIAL intent, which opens the dialer with the number
        // and does not place the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_commit_but).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void theWebsiteOpensInTheAppsWebPage() {
        click(R.id.tv_companyweb);
        Intent site = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivityfor20.class.getName(), site.getComponent().getClassName());
        // The website goes to WebActivityfor20 in its URL extra, not to an outside browser.
        assertEquals("http://company.example/", site.getStringExtra("URL"));
    }
}
