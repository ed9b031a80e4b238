/*
 * Opens WebActivityWithShare with the extras a company row passes, which are the page URL plus the
 * company name, logo and introduction read from the "companies" row with TC_ID 201. One test
 * checks that the page loads and that sharing puts the name, introduction and URL in the share
 * dialog. The other calls the JavaScript bridge object the activity registers under "android" and
 * checks that it opens a member profile.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A company's page: share it, and open a person named in it (→ the member's profile). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityWithShareTest {

    /**
     * The same URL is both passed in and expected as the loaded page and as the last line of the
     * share text.
     */
    private static final String URL = "https://app.portal.example/Company/Index.html?ID=201";
    private WebActivityWithShare page;
    private WebView web;

    /** The page as a company row of MokuaiActivity opens it. */
    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        // Every extra below is read from this one row, so the expected share text follows from its
        // TC_COMPANY_NAME and WC_Introduce columns.
        Map<String, String> company = StandIn.row("companies", "TC_ID", "201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivityWithShare.class)
                .putExtra("URL", URL).putExtra("title", company.get("TC_COMPANY_NAME"))
                .putExtra("imgUrl", company.get("WC_Logo")).putExtra("content", company.get("WC_Introduce"));
        page = Robolectric.buildActivity(WebActivityWithShare.class, intent).setup().get();
        web = (WebView) page.findViewById(R.id.webview);
    }

    @Test
    public void thePageLoadsAndSharesTheCompany() {
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.iv_share).performClick();
        ShadowAlertDialog share = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The share message is the title, the introduction and the URL joined by newlines, in that
        // order.
        assertEquals("示例科技有限公司\n示例科技专注于信息技术领域，服务广东省及周边客户。\n" + URL, share.getMessage().toString());
    }

    @Test
    public void aPersonInThePageOpensTheirProfile() {
        // The WebView shadow returns the object the activity added with addJavascriptInterface
        // under "android", so calling it here does what the page's script would do.
        WebActivityWithShare.JScriptInterface android =
                (WebActivityWithShare.JScriptInterface) shadowOf(web).getJavascriptInterface("android");
        android.backClick("1001");
        Intent profile = shadowOf(page).getNextStartedActivity();
        assertEquals(DetailForMokuaiActivity.class.getName(), profile.getComponent().getClassName());
        // The member id passed to backClick arrives unchanged as the profile's "id" extra.
        assertEquals("1001", profile.getStringExtra("id"));
    }
}
