/*
 * Robolectric tests for VidioSearchActivity built from a plain intent. They cover the hot-term and
 * hot-video grids filled on start, keyword search into the results grid, a tapped hot term, and
 * two refused searches. searchFor types into the keyword box, clicks the search view and calls
 * StandIn.settle. The empty-keyword test compares StandIn.calls() sizes to show that no call went
 * out.
 */
package zlk.com.zhonglika.zhonglika2.video_f;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;

/** Search courses: hot terms, hot videos, a keyword, a tapped hot term, an empty keyword. */
@RunWith(RobolectricTestRunner.class)
public class VidioSearchActivityTest {

    private VidioSearchActivity search;

    @Before
    public void open() {
        StandIn.point(RuntimeEnvironment.getApplication());
        search = Robolectric.buildActivity(VidioSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VidioSearchActivity.class)).setup().get();
        StandIn.settle();
    }

    private GridView grid(int id) {
        return (GridView) search.findViewById(id);
    }

    private void searchFor(String keyword) {
        ((EditText) search.findViewById(R.id.videosearch_et)).setText(keyword);
        search.findViewById(R.id.videoserch_tv_search).performClick();
        StandIn.settle();
    }

    @Test
    public void hotTermsAndVideosShowAndKeywordsFindCourses() {
        assertEquals(Arrays.asList("股权激励", "商业模式", "财税", "合伙人", "品牌"), Rows.texts(grid(R.id.GridView1), 0, R.id.vst_term));
        assertEquals(Arrays.asList("中力学堂", "中力学堂", "咖说", "中力智库"),
                Rows.texts(grid(R.id.GridView_hotvideo), 0, R.id.videoseacher_fire_Video_tv));

        // The keyword has spaces around it and still finds that category's three courses, so it is
        // trimmed before searching.
        searchFor(" 咖说 ");
        assertEquals(Arrays.asList("咖说：创业者的第一桶金", "咖说：如何找到合伙人（金牌）", "咖说：从零到一的品牌"),
                Rows.texts(grid(R.id.GridView_week), 0, R.id.videoseacher_seek_tv));

        // Tapping hot term 3 copies it into the keyword box and searches with it; one course
        // matches.
        Rows.tap(grid(R.id.GridView1), 3);
        StandIn.settle();
        assertEquals("合伙人", ((EditText) search.findViewById(R.id.videosearch_et)).getText().toString());
        assertEquals(Arrays.asList("咖说：如何找到合伙人（金牌）"), Rows.texts(grid(R.id.GridView_week), 0, R.id.videoseacher_seek_tv));
    }

    @Test
    public void anEmptyKeywordIsRefused() {
        int calls = StandIn.calls().size();
        // A keyword of only spaces counts as empty: it is refused with a toast, and the call count
        // stays the same.
        searchFor("   ");
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, StandIn.calls().size());
    }

    @Test
    public void aKeywordWithoutCoursesSaysSo() {
        searchFor("区块链");
        // A search that finds no course reports it with a toast.
        assertEquals("没有找到相关视频", ShadowToast.getTextOfLatestToast());
    }
}
