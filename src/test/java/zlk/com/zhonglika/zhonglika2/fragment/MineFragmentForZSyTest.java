/*
 * Runs NavigationActivity with a stored user, clicks its second tab, and finds the view of
 * MineFragmentForZSy among the activity's fragments. open taps an entry, settles and returns the
 * latest dialog, and click presses a button inside a dialog and settles. The photo tests walk the
 * pick-or-capture, crop and upload chain by handing results back with receiveResult. Where a
 * permission is asked, the test grants it and calls onRequestPermissionsResult itself. Toasts,
 * StandIn rows, stored preferences and started intents are what get checked.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import zlk.com.zhonglika.zhonglika2.NavigationActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.WebComplieActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYLoginActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ZSY home's 我的 tab: photo, feedback, version, call us, agreement, log out. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentForZSyTest {

    private Application app;
    private SharedPreferencesTool stored;
    private NavigationActivity home;
    /**
     * Root view of the MineFragmentForZSy found in mineTab; all entries are looked up inside it.
     */
    private View mine;

    @Before
    public void mineTab() {
        app = RuntimeEnvironment.getApplication();
        StandIn.point(app);
        stored = new SharedPreferencesTool(app);
        // Id, type and name are stored before the activity is built so the tab reads them when it
        // is created.
        stored.saveId("1001");
        stored.saveType("silver");
        stored.saveName("张伟");
        home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        StandIn.settle();
        ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(1).performClick();
        // The tab's fragment is found by type among the activity's fragments; the last match wins.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MineFragmentForZSy) {
                mine = fragment.getView();
            }
        }
        // The name shown must be the one stored above.
        assertEquals("张伟", ((TextView) mine.findViewById(R.id.tv_user_name)).getText().toString());
    }

    /** Taps an entry of the tab and lets the dialog or call it starts run. */
    private Dialog open(int entry) {
        mine.findViewById(entry).performClick();
        // Settling lets the dialog, call or screen the tap starts exist before the latest dialog
        // is read.
        StandIn.settle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
        StandIn.settle();
    }

    @Test
    public void aPickedPhotoIsCroppedUploadedAndStored() {
        Dialog choose = open(R.id.iv_head);
        // The gallery button closes the chooser and starts ACTION_PICK for a result.
        click(choose, R.id.photo);
        assertFalse(choose.isShowing());
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // Handing the picked Uri back as the result must start a crop request on that same Uri.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());

        // The crop result carries an 8×8 bitmap under the extra key data, which the fragment
        // uploads.
        Bitmap cropped = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        StandIn.settle();
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        // The users row for 1001 must hold a new head image address, different from the one the
        // test compares against, and preferences must hold the same value.
        String url = StandIn.row("users", "TR_UNION_ID", "1001").get("TR_HEADIMGURL");
        assertNotEquals("http://127.0.0.1/img/head1001.png", url);
        assertEquals(url, stored.readUerHeadImage());
    }

    @Test
    public void afterTheCameraIsAllowedAPhotoIsTakenAndCropped() {
        // Without the camera permission the tap first asks for it.
        click(open(R.id.iv_head), R.id.camera);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        // Anything started before the grant is taken off the queue, so the next read sees only
        // what the grant starts.
        shadowOf(home).getNextStartedActivityForResult();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The request's own code and permissions are passed back with one grant, and this must
        // start ACTION_IMAGE_CAPTURE.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        // A phone refuses file:// addresses to other apps from an app that targets 24 or later.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        if (app.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.N) {
            StrictMode.enableDeathOnFileUriExposure();
        }
        // The file-Uri death penalty is on only around this call, and finally turns it off even if
        // the call throws, so it cannot reach other tests.
        try {
            shadowOf(home).receiveResult(capture, Activity.RESULT_OK, null);
        } finally {
            StrictMode.disableDeathOnFileUriExposure();
        }
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop request's data must be a file Uri.
        assertEquals("file", crop.getData().getScheme());
    }

    @Test
    public void aCancelledPhotoIsNotCropped() {
        // Granting the camera beforehand makes the tap start the capture at once, with no
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(open(R.id.iv_head), R.id.camera);
        Intent capture = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(home).receiveResult(capture, Activity.RESULT_CANCELED, null);
        // A cancelled capture starts no crop, so the queue is empty.
        assertNull(shadowOf(home).getNextStartedActivityForResult());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneIsRefused() {
        Dialog advice = open(R.id.rl_advice);
        // An empty submit shows the prompt toast and still closes the dialog.
        click(advice, R.id.button_commit);
        assertEquals("请输入您的意见", ShadowToast.getTextOfLatestToast());
        assertFalse(advice.isShowing());

        advice = open(R.id.rl_advice);
        ((EditText) advice.findViewById(R.id.edit_advice)).setText("希望增加离线下载");
        // The counter is the typed length over 200: the eight characters typed give 8/200.
        assertEquals("8/200", ((TextView) advice.findViewById(R.id.tv_editnumber)).getText().toString());
        click(advice, R.id.button_commit);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The feedback row with that content must carry the stored user's id.
        assertEquals("1001", StandIn.row("feedback", "FB_CONTENT", "希望增加离线下载").get("UNION_ID"));
    }

    @Test
    public void theVersionCheckSaysTheAppIsCurrent() {
        Dialog version = open(R.id.rl_version);
        // The dialog shows the installed version name.
        assertEquals("1.0", ((TextView) version.findViewById(R.id.tv_version)).getText().toString());
        click(version, R.id.button_update);
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aForcedUpdateFromTheVersionCheckShowsTheUpdateDialog() {
        // Lowering the installed version name to 0.9 makes the check see a newer release.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        click(open(R.id.rl_version), R.id.button_update);
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        // Three grants are given, one for each permission the update asked for, before the update
        // alert appears.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("软件更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void contactUsDialsTheNumberShown() {
        Dialog contact = open(R.id.rl_contact_us);
        String number = ((TextView) contact.findViewById(R.id.tv_phonenumber)).getText().toString();
        assertFalse(number.isEmpty());
        click(contact, R.id.button_dial);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is tel: followed by exactly the number the dialog shows.
        assertEquals("tel:" + number, dial.getDataString());
    }

    @Test
    public void theAgreementOpensItsPage() {
        // This entry shows no dialog; it starts WebComplieActivity directly.
        open(R.id.rl_complie);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(WebComplieActivity.class.getName(), page.getComponent().getClassName());
        WebComplieActivity agreement = Robolectric.buildActivity(WebComplieActivity.class, page).setup().get();
        // The agreement screen, built from that intent, must have loaded a page ending in
        // /agreement.html.
        String loaded = shadowOf((WebView) agreement.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(loaded.endsWith("/agreement.html"));
    }

    @Test
    public void logOutClearsTheStoredIdAndOpensTheLoginScreen() {
        click(open(R.id.rl_login), R.id.button_logout);
        // Logging out stores an empty id, starts ZSYLoginActivity and finishes the home activity.
        assertEquals("", stored.readId());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(ZSYLoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
