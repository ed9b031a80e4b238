/*
 * Builds QiyequanActivity with StandIn data and checks its title and its two company sections, one
 * listing three names and one holding ten rows. It then checks that a news row starts the
 * commented web page, with the article id in both the ID extra and the URL, and that the back
 * button finishes the screen.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover content as its own screen (企业圈), opened from an ecosystem page. */
@RunWith(RobolectricTestRunner.class)
public class QiyequanActivityTest {

    @Test
    public void showsTheDiscoverSectionsAndOpensANewsArticle() {
        StandIn.point(RuntimeEnvironment.getApplication());
        QiyequanActivity activity = Robolectric.buildActivity(QiyequanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QiyequanActivity.class)).setup().get();
        StandIn.settle();
        assertEquals("企业圈", ((TextView) activity.findViewById(R.id.tetle_text)).getText().toString());
        assertEquals(Arrays.asList("示例科技", "星河咨询", "云杉软件"),
                Rows.texts((ListView) activity.findViewById(R.id.lv_qyfu), 0, R.id.tv_company));
        // Only the count is checked for this list; it is read from the adapter, so the rows do not
        // need to be laid out.
        assertEquals(10, ((ListView) activity.findViewById(R.id.lv_qytj)).getAdapter().getCount());

        ListView news = (ListView) activity.findViewById(R.id.lv_qydt);
        // Position 2 is passed as both the position and the id; it opens article 703.
        news.performItemClick(null, 2, 2);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivityWithpinglun.class.getName(), article.getComponent().getClassName());
        assertEquals("703", article.getStringExtra("ID"));
        assertTrue(article.getStringExtra("URL").endsWith("articleDetail_APP.html?NAC_ID=703"));

        // The title bar's back button finishes the screen without starting another one.
        activity.findViewById(R.id.tetle_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
