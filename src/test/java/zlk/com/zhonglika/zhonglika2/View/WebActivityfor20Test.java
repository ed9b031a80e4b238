/*
 * Signs in as user 1001 of company 201 and opens WebActivityfor20 on the ecosystem page,
 * optionally with the "flag" and "hasReturn" extras. The helpers build the intent, start the
 * activity, and fetch the WebView and the JScriptInterface registered under "android". By default
 * the page gets a WebChromeClient that, once loading reaches 100, loads a MyplusInit script
 * carrying the user and company ids. With flag false there is no such client, and hasReturn shows
 * a return button that closes the screen. Each bridge method starts the screen its link names, and
 * backClick finishes the activity.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An ecosystem web page and its in-page links (the page calls the "android" object). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityfor20Test {

    /**
     * Each link test and the load check use this page URL.
     */
    private static final String PAGE = "https://app.sample-portal.example/shengtai_APP.html";

    @Before
    public void signedIn() {
        StandIn.point(RuntimeEnvironment.getApplication());
        SharedPreferencesTool tool = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        // Both ids saved here must show up in the MyplusInit call that the page receives after
        // loading.
        tool.saveId("1001");
        tool.save_TR_COMPANY_ID("201");
    }

    private WebActivityfor20 open(Intent intent) {
        return Robolectric.buildActivity(WebActivityfor20.class, intent).setup().get();
    }

    private Intent page() {
        return new Intent(RuntimeEnvironment.getApplication(), WebActivityfor20.class).putExtra("URL", PAGE);
    }

    private static WebView web(WebActivityfor20 activity) {
        return (WebView) activity.findViewById(R.id.webview);
    }

    private static WebActivityfor20.JScriptInterface android(WebActivityfor20 activity) {
        return (WebActivityfor20.JScriptInterface) shadowOf(web(activity)).getJavascriptInterface("android");
    }

    @Test
    public void thePageLoadsAndIsToldTheSignedInUser() {
        WebActivityfor20 activity = open(page());
        WebView web = web(activity);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_return).getVisibility());

        // Driving onProgressChanged to 100 by hand plays the part of the page finishing its load,
        // which is what triggers the init script.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        String init = shadowOf(web).getLastLoadedUrl();
        // The script is loaded as a javascript: URL, so it replaces the page URL as the last
        // loaded URL; the message argument prints the whole script if a check fails.
        assertTrue(init, init.startsWith("javascript:MyplusInit('"));
        assertTrue(init, init.contains("{\"key\":\"UserID\",\"value\":\"1001\"}"));
        assertTrue(init, init.contains("{\"key\":\"companyID\",\"value\":\"201\"}"));
    }

    @Test
    public void aServicePageGetsNoUserAndShowsItsReturnButton() {
        // flag false leaves the WebView without a WebChromeClient, so no init script can run,
        // while hasReturn makes the otherwise hidden return button visible.
        WebActivityfor20 activity = open(page().putExtra("flag", false).putExtra("hasReturn", true));
        assertNull(shadowOf(web(activity)).getWebChromeClient());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_return).getVisibility());
        activity.findViewById(R.id.iv_return).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void inPageLinksOpenTheirScreensAndBackClosesThePage() {
        WebActivityfor20 activity = open(page());
        WebActivityfor20.JScriptInterface android = android(activity);

        // Each bridge call below is followed by reading the next started intent, so each link is
        // checked on its own and in order.
        android.skipToSiDongHui("");
        assertEquals(SidonghuiAcitivity.class.getName(), next(activity).getComponent().getClassName());

        android.skipToNewGeneration("");
        Intent events = next(activity);
        assertEquals(XinShengtaiAcitivity.class.getName(), events.getComponent().getClassName());
        assertEquals("新生代", events.getStringExtra("name"));

        android.skipToXingZhi("");
        Intent xingzhi = next(activity);
        assertEquals(WebActivityfor20.class.getName(), xingzhi.getComponent().getClassName());
        // The 行知 link opens another WebActivityfor20 whose URL ends in xingzhi_APP.html?IC_ID=2.
        assertTrue(xingzhi.getStringExtra("URL").endsWith("xingzhi_APP.html?IC_ID=2"));

        android.skipToCompanyMoment("");
        assertEquals(QiyequanActivity.class.getName(), next(activity).getComponent().getClassName());

        android.skipToDetailArticle("701");
        Intent article = next(activity);
        assertEquals(WebViewActivityWithpinglun.class.getName(), article.getComponent().getClassName());
        assertEquals("701", article.getStringExtra("ID"));
        // The id 701 is used twice, as the "ID" extra and as the NAC_ID query value in the article
        // URL.
        assertTrue(article.getStringExtra("URL").endsWith("articleDetail_APP.html?NAC_ID=701"));

        android.backClick("");
        assertTrue(activity.isFinishing());
    }

    /**
     * Each call takes the next intent from the started-activity queue, so a link that starts
     * nothing would make the following check read the wrong intent.
     */
    private static Intent next(WebActivityfor20 activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
