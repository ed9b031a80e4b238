package zlk.com.zhonglika.zhonglika2;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zlk.com.zhonglika.zhonglika2.fragment.MineFragmentForZSy;
import zlk.com.zhonglika.zhonglika2.fragment.ZSYHomeFragment;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;

/** The ZSY home host: each of its two tabs opens its fragment. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    @Test
    public void eachTabOpensItsFragment() {
        StandIn.point(RuntimeEnvironment.getApplication());
        new SharedPreferencesTool(RuntimeEnvironment.getApplication()).saveId("1001");
        NavigationActivity home = Robolectric.buildActivity(NavigationActivity.class).setup().get();
        StandIn.settle();
        assertEquals(ZSYHomeFragment.class, shownPage(home).getClass());

        ViewGroup tabs = (ViewGroup) home.findViewById(R.id.tab_indicator);
        String[] labels = {"首页", "我的"};
        Class<?>[] pages = {ZSYHomeFragment.class, MineFragmentForZSy.class};
        for (int i = labels.length - 1; i >= 0; i--) {
            ViewGroup tab = (ViewGroup) tabs.getChildAt(i);
            assertEquals(labels[i], ((TextView) tab.getChildAt(1)).getText().toString());
            tab.performClick();
            StandIn.settle();
            assertEquals(pages[i], shownPage(home).getClass());
        }
    }

    /** The page the pager shows: the one fragment it marks visible to the user. */
    private static Fragment shownPage(NavigationActivity home) {
        Fragment shown = null;
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint()) {
                assertEquals("one page shown", null, shown);
                shown = fragment;
            }
        }
        return shown;
    }
}
