/*
 * Hosts DiscoverFragment in a plain FragmentActivity and checks its sections. There are three
 * ListViews (services, news, recommended companies) and two RecyclerView strips (stories and
 * circle icons), each opening a given activity with given extras, plus four more links.
 * showDiscover commits the fragment with commitNow so its views exist at once, then settles so the
 * lists are filled. Started intents are taken one at a time through next, and strip items come
 * from card, which creates and binds a holder through the adapter.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.Rows;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.CygsActivity;
import zlk.com.zhonglika.zhonglika2.View.MokuaiActivity;
import zlk.com.zhonglika.zhonglika2.View.QydtActivity;
import zlk.com.zhonglika.zhonglika2.View.QyfwActivity;
import zlk.com.zhonglika.zhonglika2.View.RemenActivity;
import zlk.com.zhonglika.zhonglika2.View.WebActivityWithShare;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The discover page (企业圈), hosted by the test until the home host comes in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    /**
     * Assigned before each test. Its findViewById reaches the fragment's views because the
     * fragment is added to android.R.id.content.
     */
    private FragmentActivity host;

    @Before
    public void showDiscover() {
        StandIn.point(RuntimeEnvironment.getApplication());
        host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow runs the transaction before returning, so the views exist by the time settle
        // and the tests run.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DiscoverFragment()).commitNow();
        StandIn.settle();
    }

    private Intent next() {
        // Each call removes the intent it returns, so calls must follow the taps one for one.
        return shadowOf(host).getNextStartedActivity();
    }

    private ListView list(int id) {
        return (ListView) host.findViewById(id);
    }

    /** The item view a horizontal strip makes for the position, as the strip binds it. */
    private android.view.View card(int recyclerId, int position) {
        // The holder is built and bound through the adapter for that position, giving a fresh item
        // view that does not depend on the strip's own layout pass.
        RecyclerView strip = (RecyclerView) host.findViewById(recyclerId);
        RecyclerView.Adapter adapter = strip.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private void tapCard(int recyclerId, int position) {
        // The click goes to the ll_main view inside the item, not to the item's root.
        card(recyclerId, position).findViewById(R.id.ll_main).performClick();
    }

    @Test
    public void sectionsShowTheirRowsAndOpenThem() {
        // Rows appear in data order. Recommended companies has 10 rows and the story strip 4
        // items.
        assertEquals(Arrays.asList("示例科技", "星河咨询", "云杉软件"), Rows.texts(list(R.id.lv_qyfu), 0, R.id.tv_company));
        assertEquals(Arrays.asList("示例科技完成新一轮融资", "样例贸易发布年度产品", "星河咨询入选行业百强"),
                Rows.texts(list(R.id.lv_qydt), 0, R.id.qd_title));
        assertEquals(10, list(R.id.lv_qytj).getAdapter().getCount());
        assertEquals(4, ((RecyclerView) host.findViewById(R.id.recy_cygs)).getAdapter().getItemCount());

        list(R.id.lv_qyfu).performItemClick(null, 1, 1);
        Intent service = next();
        assertEquals(WebActivityfor20.class.getName(), service.getComponent().getClassName());
        // The URL ends with the row's article id 302.
        assertTrue(service.getStringExtra("URL").endsWith("DetailsAPP.html?articleID=302"));
        // getBooleanExtra defaults to true here, so this passes only if the flag is really sent as
        // false.
        assertFalse(service.getBooleanExtra("flag", true));

        list(R.id.lv_qydt).performItemClick(null, 0, 0);
        Intent news = next();
        assertEquals(WebViewActivityWithpinglun.class.getName(), news.getComponent().getClassName());
        assertEquals("701", news.getStringExtra("ID"));

        // Row 2 is company 203, and its content extra must equal that company's WC_Introduce value
        // in the companies table.
        list(R.id.lv_qytj).performItemClick(null, 2, 2);
        Intent company = next();
        assertEquals(WebActivityWithShare.class.getName(), company.getComponent().getClassName());
        assertTrue(company.getStringExtra("URL").endsWith("Company/Index.html?ID=203"));
        assertEquals(StandIn.row("companies", "TC_ID", "203").get("WC_Introduce"), company.getStringExtra("content"));

        tapCard(R.id.recy_cygs, 1);
        Intent story = next();
        assertEquals(WebViewActivity.class.getName(), story.getComponent().getClassName());
        // Unlike the news row, which passes a bare id, the story card passes a detail-page address
        // in the ID extra.
        assertTrue(story.getStringExtra("ID").endsWith("CreationStoryDetails.html?ID=402"));
    }

    @Test
    public void circleIconsAndMoreLinksOpenTheirLists() {
        RecyclerView circles = (RecyclerView) host.findViewById(R.id.recy_head);
        assertEquals(6, circles.getAdapter().getItemCount());
        // Circle item 4 opens MokuaiActivity with its name as the title, and the card shows the
        // same text.
        tapCard(R.id.recy_head, 4);
        Intent circle = next();
        assertEquals(MokuaiActivity.class.getName(), circle.getComponent().getClassName());
        assertEquals("资本圈", circle.getStringExtra("title"));
        assertEquals("资本圈", ((TextView) card(R.id.recy_head, 4).findViewById(R.id.tv_name)).getText().toString());

        // Each more link starts one list activity, and each is checked through next in turn.
        host.findViewById(R.id.tv_qyfumore).performClick();
        assertEquals(QyfwActivity.class.getName(), next().getComponent().getClassName());
        StandIn.settle();
        host.findViewById(R.id.tv_cygsmore).performClick();
        assertEquals(CygsActivity.class.getName(), next().getComponent().getClassName());
        StandIn.settle();
        host.findViewById(R.id.tv_qydtmore).performClick();
        assertEquals(QydtActivity.class.getName(), next().getComponent().getClassName());
        StandIn.settle();
        host.findViewById(R.id.tv_qytjmore).performClick();
        assertEquals(RemenActivity.class.getName(), next().getComponent().getClassName());
    }
}
