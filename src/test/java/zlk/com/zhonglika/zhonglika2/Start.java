/*
 * Walks the app from its launcher activity. It points the app at StandIn and, if the start.account
 * property is set, stores that account. It then builds each screen from the intent the previous
 * screen started, settles its web calls, and prints the screen's simple class name with the texts
 * visibleTexts collects from its window. The walk stops after five screens or at the first screen
 * that starts nothing.
 */
package zlk.com.zhonglika.zhonglika2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the host (Robolectric) launches the manifest's launcher activity against the web-service
 * stand-in, follows each screen that opens and prints its class and visible texts. Not a test: run it
 * with the README's start command. With -Dstart.account=ID the stored account is that user's.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        StandIn.point(app);
        String account = System.getProperty("start.account");
        if (!TextUtils.isEmpty(account)) {
            SharedPreferencesTool stored = new SharedPreferencesTool(app);
            stored.saveId(account);
            // The account's type is read from its users row, so an id with no row fails with
            // StandIn.row's AssertionError.
            stored.saveType(StandIn.row("users", "TR_UNION_ID", account).get("type"));
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        for (int screens = 0; next != null && screens < 5; screens++) {
            // Built with the started intent, so extras put in by the previous screen reach the
            // next one.
            Activity screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            StandIn.settle();
            List<String> texts = new ArrayList<>();
            visibleTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts);
            next = shadowOf(screen).getNextStartedActivity();
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        // isShown is false if the view or any ancestor is hidden, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText reports its hint instead; any other TextView reports its text, and
            // an empty result is left out below.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (!TextUtils.isEmpty(shown)) {
                texts.add(shown.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                visibleTexts(group.getChildAt(i), texts);
            }
        }
    }
}
