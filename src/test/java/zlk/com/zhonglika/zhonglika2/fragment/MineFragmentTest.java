package zlk.com.zhonglika.zhonglika2.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import zlk.com.zhonglika.zhonglika2.NavigationTwoActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J71 log out from the main home's 我的 tab. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    @Test
    public void logOutClearsTheStoredIdAndOpensTheLoginScreen() {
        StandIn.point(RuntimeEnvironment.getApplication());
        SharedPreferencesTool stored = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        stored.saveId("1002");
        stored.saveType("gold");
        stored.saveName("李娜");
        NavigationTwoActivity home = Robolectric.buildActivity(NavigationTwoActivity.class).setup().get();
        StandIn.settle();
        ((ViewGroup) home.findViewById(R.id.tab_indicator)).getChildAt(4).performClick();
        assertEquals("李娜", ((TextView) home.findViewById(R.id.minetab_name)).getText().toString());

        home.findViewById(R.id.minetab_logout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.button_logout).performClick();
        assertEquals("", stored.readId());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
    }
}
