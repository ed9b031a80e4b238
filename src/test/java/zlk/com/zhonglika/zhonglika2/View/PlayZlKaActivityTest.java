/*
 * Opens PlayZlKaActivity with StandIn data and reads the article titles from its list. It then
 * taps the second row and checks that the started page is the commented web view, with the
 * article's ID and a URL built from that ID.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The 玩转中力咖 guide articles: the list, and a row opens its article page with comments. */
@RunWith(RobolectricTestRunner.class)
public class PlayZlKaActivityTest {

    @Test
    public void guideArticlesAreListedAndOpenTheirPage() {
        StandIn.point(RuntimeEnvironment.getApplication());
        PlayZlKaActivity guide = Robolectric.buildActivity(PlayZlKaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayZlKaActivity.class)).setup().get();
        StandIn.settle();
        ListView rows = (ListView) guide.findViewById(R.id.lv_data);
        assertEquals(Arrays.asList("玩转中力咖：如何报名活动", "玩转中力咖：会员权益一览", "玩转中力咖：如何使用咖友会"),
                Rows.texts(rows, 0, R.id.pz_title));

        // Row 1 is the second article, id 629; the same id appears as the ID extra and in the
        // URL's query.
        Rows.tap(rows, 1);
        Intent page = shadowOf(guide).getNextStartedActivity();
        assertEquals(WebViewActivityWithpinglun.class.getName(), page.getComponent().getClassName());
        assertEquals("629", page.getStringExtra("ID"));
        assertEquals("https://app.example/zlarticledetailAPP.html?ATY_ID=629", page.getStringExtra("URL"));
    }
}
