/*
 * Robolectric tests of StartPageActivity's launch. Before each test StandIn.point sets the web
 * address, and after each test the shared chat client is signed out. Tests change the installed
 * versionName, the web address or the stored account, then launch through the package's launcher
 * intent and settle the version call. They then check toasts, dialogs, the stored url and the next
 * screen that next finds.
 */
package zlk.com.zhonglika.zhonglika2;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The version check at launch, the automatic sign-in with the stored account. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    private Application app;

    @Before
    public void standIn() {
        app = RuntimeEnvironment.getApplication();
        StandIn.point(app);
    }

    /** The chat stand-in is one instance for every test: leave nobody signed in to it. */
    @After
    public void signOutOfChat() {
        EMClient.getInstance().logout(false, null);
    }

    /** The host launches the launcher activity; the version check's answer arrives. */
    private StartPageActivity launch() {
        // The launcher intent comes from the package manager, as at a real launch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class, launcher).setup().get();
        StandIn.settle();
        return start;
    }

    /** The next screen of the app started (the system's permission prompt is none). */
    private static String next(StartPageActivity start) {
        // Drains started intents until one names a component; returns null once none are left.
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null) {
                return next.getComponent().getClassName();
            }
        }
        return null;
    }

    private void stored(String id) {
        SharedPreferencesTool stored = new SharedPreferencesTool(app);
        stored.saveId(id);
        // The type is copied from the users row with that TR_UNION_ID, so the stored pair matches
        // the row.
        stored.saveType(StandIn.row("users", "TR_UNION_ID", id).get("type"));
    }

    @Test
    public void theCurrentVersionWithNoAccountOpensTheLoginScreen() {
        StartPageActivity start = launch();
        // The version call was made even though no account is stored.
        assertTrue(StandIn.calls().contains(UrlTools.GETAPPWEBSERVERVERSION));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(LoginActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aForcedUpdateAsksForStorageThenShowsTheUpdateDialog() {
        // With versionName 0.9, the launch requests permissions that include storage writing and
        // opens no screen yet.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        StartPageActivity start = launch();
        ShadowActivity.PermissionsRequest request = shadowOf(start).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));

        shadowOf(app).grantPermissions(request.requestedPermissions);
        // One PERMISSION_GRANTED per requested permission, in the same order, as the result
        // callback expects.
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        // Robolectric does not answer a permission request itself, so the result is delivered by
        // calling the callback directly.
        start.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(update.isShowing());
        assertEquals("软件更新", shadowOf(update).getTitle().toString());
        // While the update dialog is up, no screen has been started and the activity stays open.
        assertNull(next(start));
        assertFalse(start.isFinishing());
    }

    @Test
    public void anUnknownVersionShowsTheServersMessageAndGoesOn() {
        // Version 2.0 gets the toast checked below, and the launch still goes on to LoginActivity.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        StartPageActivity start = launch();
        assertEquals("未找到该版本的信息", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(start));
    }

    @Test
    public void noAnswerFromTheServerShowsANetworkToastAndTheLoginScreen() {
        // Replaces the address point set, so the version call does not go to the StandIn address
        // even though an account is stored.
        UrlTools.URL_https = "http://127.0.0.1:1/webservice/APP_webservice.asmx";
        stored("1002");
        StartPageActivity start = launch();
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(start));
    }

    @Test
    public void theWebServiceAddressOfTheVersionRowIsKept() {
        String url = UrlTools.URL_https;
        // Only the app's address is changed; the stored url is expected to stay the address point
        // saved.
        UrlTools.URL_https = url.replace("APP_webservice", "old_webservice");
        launch();
        assertEquals(url, new SharedPreferencesTool(app).read_url());
    }

    @Test
    public void aVersionRowWithoutAWebServiceAddressKeepsTheAppsOwn() {
        // Version 0.8 still leads to LoginActivity, and the stored url equals the app's own
        // address.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.8";
        StartPageActivity start = launch();
        assertEquals(LoginActivity.class.getName(), next(start));
        assertEquals(UrlTools.URL_https, new SharedPreferencesTool(app).read_url());
    }

    /** What the chat SDK's failure callback posts: its message, then the login screen. */
    @Test
    public void aFailedChatSignInOpensTheLoginScreen() {
        // Built without setup, so no lifecycle method runs and no version call is made; message 1
        // on the handler runs when the main looper idles.
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).get();
        start.handler.sendEmptyMessage(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("登录聊天服务器失败", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), next(start));
    }

    @Test
    public void aStoredGoldAccountSignsInToTheHome() {
        stored("1002");
        StartPageActivity start = launch();
        // With account 1002 stored, the launch opens NavigationTwoActivity and finishes itself.
        assertEquals(NavigationTwoActivity.class.getName(), next(start));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aStoredSilverAccountGetsTheLoginScreenOnThisFrontEnd() {
        stored("1001");
        // With account 1001 stored, the launch still ends at LoginActivity.
        assertEquals(LoginActivity.class.getName(), next(launch()));
    }
}
