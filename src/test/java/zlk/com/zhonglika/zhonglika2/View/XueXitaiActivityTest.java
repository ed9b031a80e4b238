/*
 * Opens XueXitaiActivity, checks the five grid labels in order, then taps each entry and checks
 * which screen it starts. The labels come from the grid's own rows. Each entry after the first
 * must also pass its label as the "name" extra.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ArticleActivity;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 知识 screen: its grid opens each section of the learning circle. */
@RunWith(RobolectricTestRunner.class)
public class XueXitaiActivityTest {

    @Test
    public void eachGridEntryOpensItsScreen() {
        StandIn.point(RuntimeEnvironment.getApplication());
        XueXitaiActivity knowledge = Robolectric.buildActivity(XueXitaiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XueXitaiActivity.class)).setup().get();
        StandIn.settle();
        GridView grid = (GridView) knowledge.findViewById(R.id.grid);
        // The grid must hold exactly these five labels in this order.
        assertEquals(Arrays.asList("在线视频", "学习文章", "案例", "专题", "考察报告"), Rows.texts(grid, 0, R.id.gi_name));

        // screens[i] is the activity that entry i must start, in grid order.
        Class<?>[] screens = {HomeVideoActivity.class, ArticleActivity.class, AnliActivity.class, ZhuantiActivity.class,
                XinShengtaiAcitivity.class};
        for (int i = 0; i < screens.length; i++) {
            Rows.tap(grid, i);
            // Each tap is followed straight away by taking the next started intent, so every entry
            // is checked against its own intent.
            Intent next = shadowOf(knowledge).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // The first entry is not checked for a name. For the rest, the label is passed on, so
            // for i = 4 XinShengtaiAcitivity receives "考察报告" as "name".
            if (i > 0) {
                assertEquals(Rows.texts(grid, 0, R.id.gi_name).get(i), next.getStringExtra("name"));
            }
        }
    }
}
