/*
 * Tests the home page inside NavigationTwoActivity, which showHome builds fresh for each test with
 * a stored id and type. Each section is a RecyclerView: card creates and binds a holder for one
 * position straight from the adapter, and texts collects one TextView from every card in adapter
 * order. tap clicks a view, settles, and returns the next started Intent, or null when nothing
 * started. screen turns that Intent into a class name so it can be compared with the expected
 * screen.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zlk.com.zhonglika.zhonglika2.NavigationTwoActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;
import zlk.com.zhonglika.zhonglika2.View.AudioActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ZldongtaiActivity;
import zlk.com.zhonglika.zhonglika2.View.KayouDetailActivity;
import zlk.com.zhonglika.zhonglika2.View.PlayZlKaActivity;
import zlk.com.zhonglika.zhonglika2.View.RemenActivity;
import zlk.com.zhonglika.zhonglika2.View.VideoActivity;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.View.XueXitaiActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.ZlzxAcitivity;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page (tab 0 of NavigationTwoActivity): sections, header items, "more" links, the more menu. */
@RunWith(RobolectricTestRunner.class)
public class HomePageFragment1Test {

    /**
     * Built in showHome; theSectionsLoadWhenTheBannerCannotBeHad replaces it with a second
     * activity.
     */
    private NavigationTwoActivity home;

    @Before
    public void showHome() {
        // StandIn is pointed at the application first, and the id and type are stored before the
        // activity is built, so they are in place when setup() creates it.
        StandIn.point(RuntimeEnvironment.getApplication());
        SharedPreferencesTool stored = new SharedPreferencesTool(RuntimeEnvironment.getApplication());
        stored.saveId("1002");
        stored.saveType("gold");
        home = Robolectric.buildActivity(NavigationTwoActivity.class).setup().get();
        // Settling after setup lets the section loads finish before any test reads a strip.
        StandIn.settle();
    }

    /** The item view a strip makes for the position, as the strip binds it. */
    private View card(int strip, int position) {
        RecyclerView list = (RecyclerView) home.findViewById(strip);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created with the adapter's view type for that position, so a strip with
        // several row layouts gets the matching one before binding.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private List<String> texts(int strip, int textId) {
        List<String> texts = new ArrayList<>();
        // The count comes from the adapter, so every item is read, not only those laid out on
        // screen; each item gets a fresh holder from card.
        int count = ((RecyclerView) home.findViewById(strip)).getAdapter().getItemCount();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) card(strip, i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private Intent tap(View view) {
        // Settling after the click lets any load or navigation it starts run before the queue is
        // read.
        view.performClick();
        StandIn.settle();
        // Returns null when the click started no activity; several tests assert this for taps that
        // only change the page.
        return shadowOf(home).getNextStartedActivity();
    }

    private static String screen(Intent intent) {
        // Null-safe so assertNull can be given a tap that started nothing.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void sectionsShowTheirItemsAndOpenThem() {
        assertEquals(Arrays.asList("中力咖年度峰会圆满落幕", "中力咖深圳分院正式启用", "会员企业联合发布行业白皮书"),
                texts(R.id.recy_zldt, R.id.tv_content));
        List<String> questions = texts(R.id.recy_kyh, R.id.tv_title);
        // The 咖友会 strip holds 8 questions; only the first title is checked.
        assertEquals(8, questions.size());
        assertEquals("问：如何设计初创公司的股权激励方案？", questions.get(0));
        assertEquals(Arrays.asList("股权激励的十大误区", "股权融资前必须想清楚的三件事", "商业模式创新的九个维度"),
                texts(R.id.recy_zs, R.id.tv_content));
        assertEquals(Arrays.asList("价值生态：产业链协同的新机会", "价值生态：会员企业互助计划"), texts(R.id.recy_jzst, R.id.tv_title));
        assertEquals(Arrays.asList("新生态：数字化转型训练营", "私董会：第18期精彩回顾", "新生代：企业二代成长营"),
                texts(R.id.recy_xzst, R.id.tv_title));

        // The first news card opens the commented web page with the item's ID 611, and the first
        // question opens its detail with QuestionID 17.
        Intent news = tap(card(R.id.recy_zldt, 0).findViewById(R.id.ll_main));
        assertEquals(WebViewActivityWithpinglun.class.getName(), screen(news));
        assertEquals("611", news.getStringExtra("ID"));
        Intent question = tap(card(R.id.recy_kyh, 0).findViewById(R.id.ll_main));
        assertEquals(KayouDetailActivity.class.getName(), screen(question));
        assertEquals("17", question.getStringExtra("QuestionID"));
        assertEquals(ZSYArticleActivity.class.getName(), screen(tap(card(R.id.recy_zs, 0).findViewById(R.id.ll_main))));
    }

    @Test
    public void theKnowledgeMoreSwitchesBetweenArticlesAndVideos() {
        // The first tap on the knowledge "more" link starts nothing. It swaps the strip to four
        // audio items, and the first of these opens AudioActivity.
        assertNull(tap(home.findViewById(R.id.tv_zsmore)));
        assertEquals(Arrays.asList("股权激励与员工持股平台", "互联网转型：数据驱动增长", "营销兵法：爆品打造", "合伙人机制：进入与退出"),
                texts(R.id.recy_zs, R.id.tv_content));
        assertEquals(AudioActivity.class.getName(), screen(tap(card(R.id.recy_zs, 0).findViewById(R.id.ll_main))));

        // A second tap switches back, so the link toggles, and the first article is shown again.
        tap(home.findViewById(R.id.tv_zsmore));
        assertEquals("股权激励的十大误区", texts(R.id.recy_zs, R.id.tv_content).get(0));
    }

    @Test
    public void headerItemsOpenTheirScreens() {
        View scroll = home.findViewById(R.id.scroll_view);
        // The header switch happens at the banner's height. For a 300-pixel banner, a scroll of
        // 299 keeps rl_title shown and ll_head hidden, and a scroll of 300 swaps them.
        int banner = home.findViewById(R.id.banner_view).getHeight();
        scroll.scrollTo(0, banner - 1);
        assertFalse(home.findViewById(R.id.ll_head).isShown());
        assertTrue(home.findViewById(R.id.rl_title).isShown());
        scroll.scrollTo(0, banner);
        assertTrue(home.findViewById(R.id.ll_head).isShown());
        assertFalse(home.findViewById(R.id.rl_title).isShown());

        assertEquals(Arrays.asList("知识", "资本", "生态", "咖友会", "公益合作", "中力动态"), texts(R.id.recy_head, R.id.tv_title));
        // The first header item starts no screen; it moves the ViewPager to page 1.
        assertNull(tap(card(R.id.recy_head, 0).findViewById(R.id.tv_title)));
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());

        // The web items are checked only by the end of their URL, so the host part may change.
        Intent capital = tap(card(R.id.recy_head, 1).findViewById(R.id.tv_title));
        assertEquals(WebActivityfor20.class.getName(), screen(capital));
        assertTrue(capital.getStringExtra("URL").endsWith("/jiazhishengtai_APP.html?IC_ID=3"));
        Intent ecology = tap(card(R.id.recy_head, 2).findViewById(R.id.tv_title));
        assertTrue(ecology.getStringExtra("URL").endsWith("/IndustrialEcology/Industrial_Home.html"));
        // getBooleanExtra defaults to true here, so this passes only if the intent carries flag
        // set to false.
        assertFalse(ecology.getBooleanExtra("flag", true));
        assertEquals(ZlzxAcitivity.class.getName(), screen(tap(card(R.id.recy_head, 3).findViewById(R.id.tv_title))));
        Intent charity = tap(card(R.id.recy_head, 4).findViewById(R.id.tv_title));
        assertTrue(charity.getStringExtra("URL").endsWith("/IndustrialEcology/PublicCooperation.html"));
        assertEquals(ZldongtaiActivity.class.getName(), screen(tap(card(R.id.recy_head, 5).findViewById(R.id.tv_title))));
    }

    @Test
    public void moreLinksOpenTheirLists() {
        assertEquals(ZldongtaiActivity.class.getName(), screen(tap(home.findViewById(R.id.tv_zldtmore))));
        assertEquals(ZlzxAcitivity.class.getName(), screen(tap(home.findViewById(R.id.tv_kyhmore))));
        // The value-ecology "more" link opens the same page as header item 1, and the ecology link
        // opens the same page as header item 2, with the same false flag.
        Intent value = tap(home.findViewById(R.id.tv_jzstmore));
        assertEquals(WebActivityfor20.class.getName(), screen(value));
        assertTrue(value.getStringExtra("URL").endsWith("/jiazhishengtai_APP.html?IC_ID=3"));
        Intent ecology = tap(home.findViewById(R.id.tv_xzstmore));
        assertTrue(ecology.getStringExtra("URL").endsWith("/IndustrialEcology/Industrial_Home.html"));
        assertFalse(ecology.getBooleanExtra("flag", true));
    }

    @Test
    public void theMoreMenuOpensItsEntries() {
        // Entries and screens are paired by index.
        int[] entries = {R.id.popsel_xuexitai, R.id.popsel_video, R.id.popsel_remen, R.id.popsel_playzlka};
        Class<?>[] screens = {XueXitaiActivity.class, VideoActivity.class, RemenActivity.class, PlayZlKaActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // The menu is reopened on each pass because each entry tap must close it.
            PopupWindow menu = openMenu();
            assertEquals(screens[i].getName(), screen(tap(menu.getContentView().findViewById(entries[i]))));
            assertFalse(menu.isShowing());
        }
        PopupWindow menu = openMenu();
        // The close entry starts nothing and also hides the menu.
        assertNull(tap(menu.getContentView().findViewById(R.id.popsel_close)));
        assertFalse(menu.isShowing());
    }

    @Test
    public void theSectionsLoadWhenTheBannerCannotBeHad() {
        // A service address on local port 1 is saved before a second home is built. Its strips
        // must still show the same items as in sectionsShowTheirItemsAndOpenThem, so the sections
        // do not wait on the banner load.
        new SharedPreferencesTool(RuntimeEnvironment.getApplication())
                .save_url("http://127.0.0.1:1/webservice/APP_webservice.asmx");
        home = Robolectric.buildActivity(NavigationTwoActivity.class).setup().get();
        StandIn.settle();
        assertEquals(Arrays.asList("中力咖年度峰会圆满落幕", "中力咖深圳分院正式启用", "会员企业联合发布行业白皮书"),
                texts(R.id.recy_zldt, R.id.tv_content));
        assertEquals(8, texts(R.id.recy_kyh, R.id.tv_title).size());
    }

    /**
     * Taps iv_more, takes the application's latest popup and asserts it is showing, so every
     * caller starts from an open menu.
     */
    private PopupWindow openMenu() {
        tap(home.findViewById(R.id.iv_more));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        return menu;
    }
}
