/*
 * Shows an online-video screen in a support-library Fragment, filled from SOAP web-service replies
 * that each carry two JSON strings: a status array and a data array. On creation it requests the
 * category bar and the banner; a banner success puts a banner entry at the head of a shared video
 * list and then loads video rows five at a time, and pull-to-refresh either starts again from
 * offset 0 or moves on to the next offset. Tapping a category tab loads that category's
 * description tabs and its first video into two WebViews and enables posting a comment for it; the
 * adapter's play callback and a search result load only the video. Requests hand state to each
 * other through static lists and fields such as OV_ID and Comment, so several callbacks rely on an
 * earlier reply having filled them.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBannerImage;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoOnline;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoVsTypes;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.Contact_specialAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.Video_ones_Adapter;
import zlk.com.zhonglika.zhonglika2.banner.ADInfo;
import zlk.com.zhonglika.zhonglika2.banners.Banner;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshBase;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshListView;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.VideoBanner;
import zlk.com.zhonglika.zhonglika2.video_f.VidioSearchActivity;

/**
 * Implements the click listener for the home and category tabs, Handler.Callback, and the
 * pull-to-refresh listener. Every widget field is null until onCreateView has run initView, and
 * the class-level lint suppression covers all of its methods.
 */
@SuppressLint("NewApi")
public class VideoFragment extends Fragment implements View.OnClickListener, Handler.Callback, PullToRefreshBase.OnRefreshListener {
    private View view;
    static List<Contact_normal> Listst_normal;
    private CustomToast customToast;
    private ImageView tetle_back;
    private TextView contact_nmuber;
    private TextView tetle_text;
    private WebView videosWeb;
    private WebView videos_title_web;
    /**
     * Id of the video whose pages are shown. It is set by an online-video reply or by a search
     * result, and the WebView page hooks read it when they fire, not when they are created.
     */
    private String OV_ID;
    private String Ovtype;
    private LinearLayout video_item_Llayout;
    private RelativeLayout video_item_Llayout01;
    private EditText video_itemTwo_et;
    private TextView video_itemTwo_tv;
    /**
     * Text of the comment box, captured on the send tap just before getVideoaddZLQContent reads
     * it.
     */
    private String Comment;
    private RelativeLayout rl_pinglun;
    private ImageView video_img;
    private TextView video_item_tv, video_item_tv1, video_item_tv2, video_item_tv3, video_item_tv4, video_item_tv5, video_item_tv6, video_item_tv7, video_item_tv8, video_item_tv9;
    private TextView video_item_content_tv, video_item_content_tv1, video_item_content_tv2, video_item_content_tv3, video_item_content_tv4, video_item_content_tv5, video_item_content_tv6, video_item_content_tv7, video_item_content_tv8, video_item_content_tv9;


    private ListView video_list;
    private Video_ones_Adapter adapter;
    private SharedPreferencesTool sharedPreferencesTool;


    /**
     * Category bar entries in tab order: entry i belongs to tab video_item_tv(i+1), because
     * video_item_tv itself is the home tab. Replaced with a new list on each navigation reply.
     */
    private static List<VideoBarDate> list_video_Bar;
    /**
     * Rows of the home list, shared by every instance because the field is static. Once a banner
     * reply succeeds, index 0 holds the banner entry and the video rows follow in arrival order.
     */
    private static List<VideoListData> list_video_list = new ArrayList<>();
    /**
     * Banner rows and their cover images, rebuilt together on each banner reply; only the image
     * list is passed on, through videoListData.
     */
    private static List<VideoBanner> list_Home_Banner;
    private static List<VideoBannerImage> list_VideoBannerImage;
    /**
     * Description types of the selected category; entry i drives content tab tv_contents[i] and is
     * read by the content-tab listener at click time.
     */
    private static List<VideoVsTypes> list_VideoVsTypes;
    /**
     * Videos from the last successful online-video reply; only entry 0 is shown, and only entry 0
     * receives comments.
     */
    private static List<VideoOnline> list_VideoOnline;

    private String number;
    /**
     * Request parameters. A new map is built for every web-service call, so building one request
     * never alters a map handed to an earlier call.
     */
    private HashMap<String, String> map;
    private List<String> img_list;
    public LoadingDialogUitl mDialogUitl;

    private PullToRefreshListView mPullListView;


    List<Contact> Listst = new ArrayList<>();

    /**
     * Strings parsed from the latest reply, overwritten by every callback: index 0 is the status
     * JSON and index 1 the data JSON.
     */
    private List<String> resultList = new ArrayList<>();
    private int num = 5;
    /**
     * One row object that carries the banner images; the same instance is inserted again at index
     * 0 after each list clear.
     */
    private VideoListData videoListData = new VideoListData();


    private List<ImageView> views = new ArrayList<>();
    private List<ADInfo> infos = new ArrayList<>();
    /**
     * Both arrays hold 10 slots to match the ten content tabs; initView fills tv_contents in tab
     * order.
     */
    private TextView[] tv_titles = new TextView[10];
    private TextView[] tv_contents = new TextView[10];
    /**
     * Listener built by intoOnClickListener; it takes the fragment's place as click handler of the
     * content tabs.
     */
    private View.OnClickListener myOnClickListener;
    private LTBAlertDialog ltbAlertDialog;
    /**
     * Last description text handed to get_videosWeb or get_videosWeb_other.
     */
    String vt_descs;
    private static List<String> list_Home_Griddate;

    private static List<Contact> mlist;
    private static List<Contact> mProListst = new ArrayList<>();


    public static List<Banner> banners;


    public final String datas = "";


    private boolean isPullDown = true;
    /**
     * Row offset for paging: 0 after a pull-down, plus 5 per pull-up, and back by 5 (never below
     * 0) when a later page fails.
     */
    private int mQueryPage = 0;
    private int mPorCount = 20;

    /**
     * Label format for the last-refresh time: two-digit month and day, then 24-hour hour and
     * minute.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private Contact_specialAdapter C_adapter;


    /**
     * Creates the dialog, preferences and toast helpers before initView and the two requests,
     * because each request shows mDialogUitl at once and reads the stored service URL through
     * sharedPreferencesTool. The bar and the banner are both requested with offset 0.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.activity_videos, container, false);
        mDialogUitl = new LoadingDialogUitl(getActivity());
        sharedPreferencesTool = new SharedPreferencesTool(getActivity());
        customToast = new CustomToast(getActivity());


        initView(view);
        getVideo_bar("");

        get_Home_Banner_WebServer(mQueryPage);
        // The list is static, so rows left by an earlier instance of the fragment are dropped
        // here.
        list_video_list.clear();

        return view;
    }

    /**
     * Looks up every widget of the inflated layout and wires their clicks. The ten bar tabs and
     * the ten content tabs start with the fragment's own onClick, and the search icon opens the
     * search screen with request code 1113.
     */
    private void initView(View view) {
        video_item_Llayout01 = (RelativeLayout) view.findViewById(R.id.video_item_Llayout01);
        rl_pinglun = (RelativeLayout) view.findViewById(R.id.rl_pinglun);
        video_item_tv = (TextView) view.findViewById(R.id.video_item_tv);
        video_item_tv.setText("主页");
        video_item_tv1 = (TextView) view.findViewById(R.id.video_item_tv1);
        video_item_tv2 = (TextView) view.findViewById(R.id.video_item_tv2);
        video_item_tv3 = (TextView) view.findViewById(R.id.video_item_tv3);
        video_item_tv4 = (TextView) view.findViewById(R.id.video_item_tv4);
        video_item_tv5 = (TextView) view.findViewById(R.id.video_item_tv5);
        video_item_tv6 = (TextView) view.findViewById(R.id.video_item_tv6);
        video_item_tv7 = (TextView) view.findViewById(R.id.video_item_tv7);
        video_item_tv8 = (TextView) view.findViewById(R.id.video_item_tv8);
        video_item_tv9 = (TextView) view.findViewById(R.id.video_item_tv9);
        // All ten bar tabs get the fragment as listener, but its onClick has cases only for the
        // home tab and tabs 1 to 5, so taps on tabs 6 to 9 do nothing.
        video_item_tv.setOnClickListener(this);
        video_item_tv1.setOnClickListener(this);
        video_item_tv2.setOnClickListener(this);
        video_item_tv3.setOnClickListener(this);
        video_item_tv4.setOnClickListener(this);
        video_item_tv5.setOnClickListener(this);
        video_item_tv6.setOnClickListener(this);
        video_item_tv7.setOnClickListener(this);
        video_item_tv8.setOnClickListener(this);
        video_item_tv9.setOnClickListener(this);


        title_sousuo = (ImageView) view.findViewById(R.id.title_sousuo);
        title_sousuo.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VidioSearchActivity.class);
                // 1113 must match the request code that onActivityResult tests, together with
                // result code 3.
                startActivityForResult(intent, 1113);
            }
        });

        video_list = (ListView) view.findViewById(R.id.video_list);
        mPullListView = (PullToRefreshListView) view.findViewById(R.id.mPullListView_ids);

        // The ListView found in the layout is replaced by the pull-to-refresh widget's inner list,
        // which is the one adapters and item clicks are set on.
        video_list = mPullListView.getRefreshableView();
        mPullListView.setOnRefreshListener(this);


        tetle_text = (TextView) view.findViewById(R.id.tetle_text);
        tetle_text.setText("在线视频");
        tetle_back = (ImageView) view.findViewById(R.id.tetle_back);
        tetle_back.setVisibility(View.GONE);

        video_item_Llayout = (LinearLayout) view.findViewById(R.id.video_item_Llayout);
        video_item_Llayout.setVisibility(View.VISIBLE);

        video_item_content_tv = (TextView) view.findViewById(R.id.video_item_content_tv);
        video_item_content_tv1 = (TextView) view.findViewById(R.id.video_item_content_tv1);
        video_item_content_tv2 = (TextView) view.findViewById(R.id.video_item_content_tv2);
        video_item_content_tv3 = (TextView) view.findViewById(R.id.video_item_content_tv3);
        video_item_content_tv4 = (TextView) view.findViewById(R.id.video_item_content_tv4);
        video_item_content_tv5 = (TextView) view.findViewById(R.id.video_item_content_tv5);
        video_item_content_tv6 = (TextView) view.findViewById(R.id.video_item_content_tv6);
        video_item_content_tv7 = (TextView) view.findViewById(R.id.video_item_content_tv7);
        video_item_content_tv8 = (TextView) view.findViewById(R.id.video_item_content_tv8);
        video_item_content_tv9 = (TextView) view.findViewById(R.id.video_item_content_tv9);

        // Until intoOnClickListener runs, taps on the content tabs reach the fragment's onClick,
        // which has no case for their ids and so does nothing.
        video_item_content_tv.setOnClickListener(this);
        video_item_content_tv1.setOnClickListener(this);
        video_item_content_tv2.setOnClickListener(this);
        video_item_content_tv3.setOnClickListener(this);
        video_item_content_tv4.setOnClickListener(this);
        video_item_content_tv5.setOnClickListener(this);
        video_item_content_tv6.setOnClickListener(this);
        video_item_content_tv7.setOnClickListener(this);
        video_item_content_tv8.setOnClickListener(this);
        video_item_content_tv9.setOnClickListener(this);

        videosWeb = (WebView) view.findViewById(R.id.videw_content);
        videos_title_web = (WebView) view.findViewById(R.id.videos_title_web);

        video_itemTwo_et = (EditText) view.findViewById(R.id.video_itemTwo_et);
        video_itemTwo_tv = (TextView) view.findViewById(R.id.video_itemTwo_tv);


        // Order matters: tv_contents[i] shows list_VideoVsTypes entry i, and intoOnClickListener
        // and setVisib_VsTypes select tabs by these positions.
        tv_contents[0] = video_item_content_tv;
        tv_contents[1] = video_item_content_tv1;
        tv_contents[2] = video_item_content_tv2;
        tv_contents[3] = video_item_content_tv3;
        tv_contents[4] = video_item_content_tv4;
        tv_contents[5] = video_item_content_tv5;
        tv_contents[6] = video_item_content_tv6;
        tv_contents[7] = video_item_content_tv7;
        tv_contents[8] = video_item_content_tv8;
        tv_contents[9] = video_item_content_tv9;

        // Fills five entries, name0 to name4.
        list_Home_Griddate = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list_Home_Griddate.add("name" + i);
        }

        BibeiUtil.addLayoutListener(video_item_Llayout01, rl_pinglun);
    }

    private ImageView title_sousuo;

    /**
     * Loads a video's movie URL into the upper WebView with JavaScript on. Its client loads each
     * requested URL into the same view itself and returns true, so links the page opens stay in
     * this view.
     */
    private void get_Webview(String urls) {

        // The reload runs before the new URL is set, so it applies to whatever page the view held
        // before.
        videos_title_web.reload();
        videos_title_web.getSettings().setJavaScriptEnabled(true);//启用JavaScript脚本
        videos_title_web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 设置在当前加载网页
                return true;
            }
        });

        //加载要访问的网页
        videos_title_web.loadUrl(urls);
        Log.i("Text", "klllllllllllllllllllllllllllllll====================================== vt_desc :" + urls);
    }

    /**
     * Loads the description page into the lower WebView and, once it finishes, calls the page's
     * getComment with the current OV_ID. The vt_desc argument is only stored in vt_descs and is
     * not sent to the page. Used by content tab 0 and after each online-video reply.
     */
    private void get_videosWeb(final String vt_desc) {
        vt_descs = vt_desc;
        videosWeb.reload();
        videosWeb.getSettings().setLightTouchEnabled(true);// 触摸获取焦点
        videosWeb.getSettings().setJavaScriptEnabled(true);//启用JavaScript脚本
        videosWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 设置在当前加载网页
                return true;
            }
        });

        //加载要访问的网页
        videosWeb.loadUrl("https://app.portal.example/video/VideoDescripTionAPP.html");
        // A WebView keeps one client at a time, so this one takes the place of the client set just
        // above; from here on only its page-start and page-finish hooks run for this view.
        videosWeb.setWebViewClient(new WebViewClient() {

            //页面加载完成后执行(网页url解析后)
            @Override
            public void onPageFinished(WebView view, String url) {
                // OV_ID is read when the page finishes, so a newer value set in between is what
                // the page receives; jsString turns it into a quoted JavaScript string literal.
                videosWeb.loadUrl("javascript:getComment(" + jsString(OV_ID) + ")");
                super.onPageFinished(view, url);
            }

            //页面开始加载，没有完成（网页url解析前）
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Runs at each page start; its argument is built by plain concatenation around
                // OV_ID, unlike the quoted value sent in onPageFinished.
                String data = "{key:VedioIDvalue:" + OV_ID + "}";
                String urls = "javascript:javaCallJs(" + data + ")";
                videosWeb.loadUrl(urls);
                super.onPageStarted(view, url, favicon);
            }

        });

    }

    /**
     * Same load as get_videosWeb, but on page finish it calls getdescriptionContent with two
     * quoted strings, OV_ID and the given description, so content tabs 1 to 9 show their own
     * description text.
     */
    private void get_videosWeb_other(final String vt_desc) {
        vt_descs = vt_desc;
        videosWeb.reload();
        videosWeb.getSettings().setLightTouchEnabled(true);// 触摸获取焦点
        videosWeb.getSettings().setJavaScriptEnabled(true);//启用JavaScript脚本
        videosWeb.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);// 设置在当前加载网页
                return true;
            }
        });

        //加载要访问的网页
        videosWeb.loadUrl("https://app.portal.example/video/VideoDescripTionAPP.html");
        // Takes the place of the client set just above, as in get_videosWeb.
        videosWeb.setWebViewClient(new WebViewClient() {

            //页面加载完成后执行
            @Override
            public void onPageFinished(WebView view, String url) {
                String data = jsString(OV_ID) + "," + jsString(vt_desc);
                String urls = "javascript:getdescriptionContent(" + data + ")";
                videosWeb.loadUrl(urls);
                super.onPageFinished(view, url);
            }

            //页面开始加载，没有完成（网页url解析前）
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String data = "{key:VedioIDvalue:" + OV_ID + "}";
                String urls = "javascript:javaCallJs(" + data + ")";
                videosWeb.loadUrl(urls);
                super.onPageStarted(view, url, favicon);
            }

        });

    }


    private static String jsString(String value) {
        return JSONObject.quote(value)
                .replace("%", "\\u0025")
                .replace(String.valueOf((char) 0x2028), "\\u2028")
                .replace(String.valueOf((char) 0x2029), "\\u2029");
    }

    /**
     * Shows the home tab and the first n category tabs for a bar list of n entries, n from 1 to 9;
     * a list of 0 or more than 9 entries shows the empty-menu toast instead. Tabs are only made
     * visible here, never hidden.
     */
    private void setVisib() {
        if (list_video_Bar.size() == 1) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 2) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 3) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 4) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
            video_item_tv4.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 5) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
            video_item_tv4.setVisibility(View.VISIBLE);
            video_item_tv5.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 6) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
            video_item_tv4.setVisibility(View.VISIBLE);
            video_item_tv5.setVisibility(View.VISIBLE);
            video_item_tv6.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 7) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
            video_item_tv4.setVisibility(View.VISIBLE);
            video_item_tv5.setVisibility(View.VISIBLE);
            video_item_tv6.setVisibility(View.VISIBLE);
            video_item_tv7.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 8) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
            video_item_tv4.setVisibility(View.VISIBLE);
            video_item_tv5.setVisibility(View.VISIBLE);
            video_item_tv6.setVisibility(View.VISIBLE);
            video_item_tv7.setVisibility(View.VISIBLE);
            video_item_tv8.setVisibility(View.VISIBLE);
        } else if (list_video_Bar.size() == 9) {
            video_item_tv.setVisibility(View.VISIBLE);
            video_item_tv1.setVisibility(View.VISIBLE);
            video_item_tv2.setVisibility(View.VISIBLE);
            video_item_tv3.setVisibility(View.VISIBLE);
            video_item_tv4.setVisibility(View.VISIBLE);
            video_item_tv5.setVisibility(View.VISIBLE);
            video_item_tv6.setVisibility(View.VISIBLE);
            video_item_tv7.setVisibility(View.VISIBLE);
            video_item_tv8.setVisibility(View.VISIBLE);
            video_item_tv9.setVisibility(View.VISIBLE);
        } else {
            Toast toast = Toast.makeText(getActivity(), "菜单列表数据为空", Toast.LENGTH_LONG);
            customToast.showMyToast(toast, 100);
        }
    }


    @Override
    public void onPause() {
        videos_title_web.reload();
        super.onPause();
    }

    /**
     * Shows content tab i when the type list has an entry at i and hides the rest: with 3 types,
     * tabs 0 to 2 show and tabs 3 to 9 are gone. The empty check sits inside the loop, so an empty
     * list raises its toast once per tab, ten times, and every tab is hidden.
     */
    private void setVisib_VsTypes() {
        for (int i = 0; i < tv_contents.length; i++) {
            if (list_VideoVsTypes == null || list_VideoVsTypes.isEmpty() == true) {
                Toast.makeText(getActivity(), "菜单列表数据为空", Toast.LENGTH_SHORT).show();
            }
            if (i < list_VideoVsTypes.size()) {
                tv_contents[i].setVisibility(View.VISIBLE);
            } else {
                tv_contents[i].setVisibility(View.GONE);
            }
        }
    }


    /**
     * 获取首页Banner
     */
    private void get_Home_Banner_WebServer(final int queryPage) {
        // The loading dialog opens here and is closed first thing in the callback, whatever the
        // reply holds.
        mDialogUitl.showDialog();
        // WebServiceUtils keeps the endpoint and namespace in static fields, so every request sets
        // them from the stored URL right before calling.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();//获取Web_url
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        // Category code 39 is the same value the navigation request sends.
        map.put("NT_ID", "39");
        WebServiceUtils.CallWebService(UrlTools.GETZLQADVERTISEMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                // A null result counts as a network error: the pull-down indicator is closed and a
                // toast shown, and no video page is requested.
                if (result != null) {
                    resultList = ParseSoapObject_Banne(result);
                    // Both banner lists are replaced before the status is checked, so a failure
                    // answer leaves them empty.
                    list_Home_Banner = new ArrayList<>();
                    list_Home_Banner.clear();

                    list_VideoBannerImage = new ArrayList<>();
                    list_VideoBannerImage.clear();


                    // Index 0 holds the status array, whose first object's result field decides
                    // success; index 1 holds the data rows. All the request callbacks below read
                    // their replies the same way.
                    final String json_result = resultList.get(0);
                    final String json = resultList.get(1);
                    Log.i("Text", "home_Banner=================== :" + json + "-----------------------------mQueryPagess:" + queryPage);
                    sharedPreferencesTool.save_Key("");
                    try {
                        // A status string that is not valid JSON, or lacks a result field, throws
                        // JSONException and ends in the catch below.
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        // On success the banner images go into the shared row object at index 0,
                        // and only then is the first page of videos requested with tag ONE, so the
                        // video rows come after the banner entry.
                        if (str.equals(UrlTools.RESULT_1)) {


                            for (int i = 0; i < obj.length(); i++) {
                                VideoBannerImage imgs = new VideoBannerImage();
                                imgs.setImg(obj.getJSONObject(i).getString("AD_COVER_IMAGE"));
                                VideoBanner listdata = new VideoBanner();
                                listdata.setAD_ID(obj.getJSONObject(i).getString("AD_ID"));
                                listdata.setAD_NT_ID(obj.getJSONObject(i).getString("AD_NT_ID"));
                                listdata.setAD_COVER_IMAGE(obj.getJSONObject(i).getString("AD_COVER_IMAGE"));

                                list_VideoBannerImage.add(imgs);
                                list_Home_Banner.add(listdata);
                            }

                            videoListData.setVB_data(list_VideoBannerImage);
                            // A pull-down empties the list before this runs, so only one banner
                            // entry sits at index 0.
                            list_video_list.add(0, videoListData);

                            getVideoListdata(queryPage, "ONE");
                        } else {
                            // On a failure answer the message is the NG_NAME of the first data
                            // row, and no page of videos is requested.
                            mPullListView.onPullDownRefreshComplete();
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }


                    } catch (JSONException e1) {
                        // A JSON error is only printed: the dialog is already closed, but on this
                        // path the pull-down indicator is left open.
                        e1.printStackTrace();
                    }
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Collects, as strings and in order, each property of the reply's child named
     * GETZLQADVERTISEMENT plus Result; returns null when that child is absent. The four other
     * parsers below work the same way for their own method names.
     */
    private static List<String> ParseSoapObject_Banne(SoapObject result) {

        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETZLQADVERTISEMENT + "Result");
        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }

    /**
     * Requests video rows with rowNum set to the given offset and num set to 5, appends them to
     * the shared list and rebuilds the adapter. Tag ONE marks the first page after the banner; any
     * other tag also scrolls the list toward its middle.
     */
    private void getVideoListdata(final int mQueryPage, final String TGA) {
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();//获取Web_url
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("rowNum", mQueryPage + "");
        map.put("num", "5");
        WebServiceUtils.CallWebService(UrlTools.GetZlqlineVideo, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // Both pull indicators are closed and the update label stamped before the result
                // is looked at, so they end on success and failure alike.
                mDialogUitl.closedDialog();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // Set on every reply, so pulling up stays enabled even when a page brings no rows.
                mPullListView.setHasMoreData(true);
                setLastUpdateTime();
                if (result != null) {
                    resultList = GetVideoListdatas(result);
                    final String json_result = resultList.get(0);
                    final String json = resultList.get(1);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {

                            for (int i = 0; i < obj.length(); i++) {
                                VideoListData listdata = new VideoListData();
                                listdata.setRowNum(obj.getJSONObject(i).getString("rowNum"));
                                listdata.setOV_ID(obj.getJSONObject(i).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString("OV_TITLE"));
                                listdata.setOV_CLASS(obj.getJSONObject(i).getString("OV_CLASS"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i).getString("OV_MOVIE_URL"));
                                listdata.setNG_NAME(obj.getJSONObject(i).getString("NG_NAME"));
                                listdata.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                // Rows are appended after the existing ones, so each pull-up adds
                                // to the list; only a pull-down clears it.
                                list_video_list.add(listdata);
                            }
                            // Both branches make a new adapter over the same list; only the second
                            // one scrolls.
                            if (TGA.equals("ONE")) {
                                adapter = new Video_ones_Adapter(getActivity(), list_video_list);
                                video_list.setAdapter(adapter);
                            } else {
                                adapter = new Video_ones_Adapter(getActivity(), list_video_list);
                                video_list.setAdapter(adapter);
                                // Keeps the view near the middle after a later page: with the
                                // banner entry and 10 rows the list has 11 entries, and 11 / 2 - 1
                                // selects position 4.
                                video_list.setSelection(list_video_list.size() / 2 - 1);
                            }
                            // The play callbacks belong to one adapter instance, so they are set
                            // again on every new adapter.
                            setAdapterOnClickL();
                            // The row listener is replaced on each reply and reads list_video_list
                            // at click time, so it always sees the current rows.
                            video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // position counts the list's header row; the id is the index
                                    // into list_video_list.
                                    int i = (int) id;
                                    // Index 0 is the banner entry, so a tap on it opens nothing.
                                    if (i > 0) {
                                        // A stored user type of 2 together with OV_CLASS 1 shows
                                        // the refusal dialog; any other type, or any other class,
                                        // opens the movie URL in WebViewActivity under the extra
                                        // key ID.
                                        if (sharedPreferencesTool.read_type().equals("2")) {
                                            if (list_video_list.get(i).getOV_CLASS().equals("1")) {
                                                showGoldOnlyDialog("好的", "", "抱歉，此视频仅开放给金牌会员观看");
                                            } else {
                                                String url = list_video_list.get(i).getOV_MOVIE_URL();
                                                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                                intent.putExtra("ID", url);
                                                startActivity(intent);
                                            }
                                        } else {
                                            String url = list_video_list.get(i).getOV_MOVIE_URL();
                                            Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                            intent.putExtra("ID", url);
                                            startActivity(intent);
                                        }

                                    }
                                }
                            });
                        } else {
                            // In this callback mQueryPage is the method's parameter, which hides
                            // the field of the same name; rollBackPage then corrects the field
                            // itself.
                            rollBackPage(mQueryPage);
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(getActivity(), "主页列表获取失败", Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }


                    } catch (JSONException e1) {
                        // A JSON error is only printed; the pull indicators were already closed
                        // above, and the page offset is not stepped back.
                        e1.printStackTrace();
                    }
                } else {
                    // A null reply also steps the page offset back, so the next pull-up asks for
                    // the same rows again.
                    rollBackPage(mQueryPage);
                    Toast.makeText(getActivity(), "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Undoes one pull-up step after a failed load: for page 10 the field drops from 10 to 5, while
     * for page 0, the first load, nothing changes. Math.max keeps the field from going below 0.
     */
    private void rollBackPage(int page) {
        if (page > 0) {
            mQueryPage = Math.max(0, mQueryPage - 5);
        }
    }

    /**
     * Sets the adapter's two play callbacks. tv holds the nine category tabs without the home tab,
     * so tv[i] is the tab for list_video_Bar entry i.
     */
    private void setAdapterOnClickL() {
        final TextView[] tv = {video_item_tv1, video_item_tv2,
                video_item_tv3, video_item_tv4,
                video_item_tv5, video_item_tv6,
                video_item_tv7, video_item_tv8,
                video_item_tv9
        };
        adapter.setOnClickListener(new Video_ones_Adapter.MyClickListener() {
            @Override
            public void onPlayVideo(BaseAdapter adapter, View view, int position, String s) {
                // Finds the category whose name equals s; its tab is highlighted and its index
                // kept in num and numbers. With no match num stays 0 and numbers stays empty, so
                // the first category is requested; when names repeat, the last match wins.
                String name = s;
                String numbers = "";
                int num = 0;
                for (int i = 0; i < list_video_Bar.size(); i++) {
                    if (name.equals(list_video_Bar.get(i).getNG_NAME())) {
                        tv[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                        numbers = i + "";
                        num = i;
                        video_item_Llayout.setVisibility(View.GONE);
                        video_item_Llayout01.setVisibility(View.VISIBLE);
                        video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                // The second pass resets every other category tab to white, so only the matched
                // tab keeps the highlight.
                for (int i = 0; i < list_video_Bar.size(); i++) {
                    if (!name.equals(list_video_Bar.get(i).getNG_NAME())) {
                        video_item_Llayout.setVisibility(View.GONE);
                        video_item_Llayout01.setVisibility(View.VISIBLE);
                        tv[i].setBackgroundColor(Color.parseColor("#ffffff"));
                        video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                // Requests the chosen category's videos for the tapped row's OV_ID; numbers is
                // passed on but only appears in that method's log line.
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(num).getNG_ID(), list_video_list.get(position).getOV_ID(), numbers);
            }

            @Override
            public void onPlayIma(BaseAdapter adapter, View view, int position) {
                Log.i("Text", "========================-----------------------------" + position + "-------------" + sharedPreferencesTool.read_type());
                // Same rule as the row click, but here position is used directly as the list
                // index, without skipping entry 0.
                if (sharedPreferencesTool.read_type().equals("2")) {
                    if (list_video_list.get(position).getOV_CLASS().equals("1")) {
                        showGoldOnlyDialog("好的", "", "抱歉，此视频仅开放给金牌会员观看");
                    } else {
                        String url = list_video_list.get(position).getOV_MOVIE_URL();
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        intent.putExtra("ID", url);
                        startActivity(intent);
                    }
                } else {
                    String url = list_video_list.get(position).getOV_MOVIE_URL();
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    intent.putExtra("ID", url);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Same collection as ParseSoapObject_Banne, for the GetZlqlineVideo reply.
     */
    private static List<String> GetVideoListdatas(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZlqlineVideo + "Result");
        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }

    /**
     * 在线视频
     */
    private void getVideoGetZLQVsType(final String data) {

        // Requests the description types of category data, sent as VT_NG_ID. On success it labels
        // and shows the content tabs, highlights tab 0 and installs the content-tab listener.
        Log.i("Text", "getVideoGetZLQVsType44444444444444444444444444444444444 :" + data);
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();//获取Web_url
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("VT_NG_ID", data);
        WebServiceUtils.CallWebService(UrlTools.GetZLQVsType, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = GetVideoGetZLQVsTypes(result);
                    final List<VideoVsTypes> vsTypes = new ArrayList<>();
                    final String json_result = resultList.get(0);
                    final String json = resultList.get(1);
                    Log.i("Text", "getVideoGetZLQVsType777777777777777777777777777777777777 :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            Log.i("Text", "yyyyyyyyyyyyyyyyyyyyyyyyyyy :" + str);
                            for (int i = 0; i < obj.length(); i++) {
                                Log.i("Text", "kjjkjjjjjjjjjjjjjjjjjjjjjjjjj :" + i);
                                VideoVsTypes listdata = new VideoVsTypes();
                                listdata.setVT_ID_ID(obj.getJSONObject(i).getString("VT_ID_ID"));
                                listdata.setVT_NAME(obj.getJSONObject(i).getString("VT_NAME"));
                                listdata.setVT_DESC(obj.getJSONObject(i).getString("VT_DESC"));

                                vsTypes.add(listdata);
                            }


                            // The field is replaced only on success: a failure answer or bad JSON
                            // leaves the shown content tabs and their listener on the old types.
                            list_VideoVsTypes = vsTypes;
                            setVisib_VsTypes();
                            // Labels the first n content tabs for n types; setVisib_VsTypes has
                            // already hidden the rest.
                            for (int i = 0; i < list_VideoVsTypes.size(); i++) {
                                tv_contents[i].setText(list_VideoVsTypes.get(i).getVT_NAME());
                            }
                            // The highlight returns to tab 0 whenever a category's types arrive.
                            for (int i = 0; i < tv_contents.length; i++) {

                                if (i == 0) {
                                    tv_contents[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                                } else {
                                    tv_contents[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            }
                            // Installed only here, so content tabs respond to taps only after a
                            // type list has loaded.
                            intoOnClickListener();

                        } else {
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Same collection as ParseSoapObject_Banne, for the GetZLQVsType reply.
     */
    private static List<String> GetVideoGetZLQVsTypes(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQVsType + "Result");
        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }


    /**
     * 在线视频
     */
    private void getVideo_GETZLQ_ONLINE_VIDEO(final String ng_id, final String num, String type) {
        // Requests the videos of category ng_id, sending num as OV_ID; type appears only in the
        // log. On success the first video's movie URL loads in the upper view, its comment page
        // loads in the lower view, and the send button posts comments for that video.
        Log.i("Text", "888888888888888888type ----------:" + type + "num---:" + num);

        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();//获取Web_url
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("NG_ID", ng_id);
        map.put("OV_ID", num);
        WebServiceUtils.CallWebService(UrlTools.GETZLQ_ONLINE_VIDEO, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = GetVideo_GETZLQ_ONLINE_VIDEOs(result);
                    final List<VideoOnline> videoOnlines = new ArrayList<>();
                    final String json_result = resultList.get(0);
                    final String json = resultList.get(1);
                    Log.i("Text", "getVideo_GETZLQ_ONLINE_VIDEO777777777777777777777777777777777777 :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {

                            for (int i = 0; i < obj.length(); i++) {
                                VideoOnline listdata = new VideoOnline();
                                listdata.setOV_ID(obj.getJSONObject(i).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString("OV_TITLE"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i).getString("OV_MOVIE_URL"));
                                listdata.setOV_NG_ID(obj.getJSONObject(i).getString("OV_NG_ID"));

                                videoOnlines.add(listdata);
                            }
                            // The field is replaced only on success: a failure answer or bad JSON
                            // leaves the shown video and the comment button on the old list.
                            list_VideoOnline = videoOnlines;
                            // Order matters: OV_ID is set before get_videosWeb loads the page, so
                            // the page hooks, which read the field, send this video's id.
                            get_Webview(list_VideoOnline.get(0).getOV_MOVIE_URL());
                            OV_ID = list_VideoOnline.get(0).getOV_ID();
                            get_videosWeb(list_VideoOnline.get(0).getOV_ID());

                            // The send listener is set again on every success, replacing the
                            // previous one; it reads the box at tap time and rejects only an empty
                            // comment, so spaces alone still get posted.
                            video_itemTwo_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    Comment = video_itemTwo_et.getText().toString();
                                    if (Comment.isEmpty() == true) {
                                        Toast toast = Toast.makeText(getActivity(), "评论不能输入空", Toast.LENGTH_LONG);
                                        customToast.showMyToast(toast, 100);
                                    } else {
                                        getVideoaddZLQContent();
                                    }
                                }
                            });


                        } else {
                            // On a failure answer the upper view gets the mipmap wangluo_img as
                            // background and the NG_NAME message is shown.
                            videos_title_web.setBackgroundResource(R.mipmap.wangluo_img);
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Same collection as ParseSoapObject_Banne, for the GETZLQ_ONLINE_VIDEO reply.
     */
    private static List<String> GetVideo_GETZLQ_ONLINE_VIDEOs(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETZLQ_ONLINE_VIDEO + "Result");
        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }

    /**
     * Posts Comment as a top-level comment, parent 0, on entry 0 of list_VideoOnline, with the
     * type ZLQ_OnlineVideo and the id read from sharedPreferencesTool. Both a success and a
     * failure answer show the content text of the first data row, so the reply's text decides what
     * the user reads.
     */
    private void getVideoaddZLQContent() {

        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();//获取Web_url
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        // Needs an earlier successful online-video reply; the comment goes to entry 0 of that
        // list, the video on screen.
        map.put("ZCT_OBJECT_ID", list_VideoOnline.get(0).getOV_ID());
        map.put("ZCT_TYPE", "ZLQ_OnlineVideo");//类型
        map.put("ZCT_UNION_ID", sharedPreferencesTool.readId());
        map.put("ZCT_CONTENT", Comment);//评论内容
        map.put("ZCT_PARENT_ID", "0");//父级ID
        WebServiceUtils.CallWebService(UrlTools.addZLQContent, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = GetVideoaddZLQContent(result);
                    final String json_result = resultList.get(0);
                    final String json = resultList.get(1);
                    Log.i("Text", "getVideoListdata7777777777777777777777777777777777777 :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {

                            // The first data row carries a content text in both branches.
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        } else {
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Same collection as ParseSoapObject_Banne, for the addZLQContent reply.
     */
    private static List<String> GetVideoaddZLQContent(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.addZLQContent + "Result");
        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }

    /**
     * 在线视频导航
     */
    private void getVideo_bar(final String data) {
        // Requests the category bar with category code 39, rebuilds list_video_Bar, then shows and
        // names the tabs.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();//获取Web_url
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("NT_ID", "39");
        WebServiceUtils.CallWebService(UrlTools.GetZLQ_NAVIGATION, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = GetVideoBar(result);
                    // Unlike the type and video lists, this list is replaced before the status is
                    // checked, so a failure answer or bad JSON leaves it empty or partly filled,
                    // and the tab handlers read it as it stands.
                    list_video_Bar = new ArrayList<>();
                    list_video_Bar.clear();
                    final String json_result = resultList.get(0);
                    final String json = resultList.get(1);
                    Log.i("Text", "getVideo_bar----------66666666666666666666666666666" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {


                            for (int i = 0; i < obj.length(); i++) {
                                VideoBarDate listdata = new VideoBarDate();
                                listdata.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                listdata.setNG_NAME(obj.getJSONObject(i).getString("NG_NAME"));
                                listdata.setNG_ICON(obj.getJSONObject(i).getString("NG_ICON"));
                                listdata.setNG_NT_ID(obj.getJSONObject(i).getString("NG_NT_ID"));
                                listdata.setCPS_YS_CODE(obj.getJSONObject(i).getString("CPS_YS_CODE"));
                                list_video_Bar.add(listdata);
                            }


                            // Names are set here for bar lists of 1 to 5 entries; any other size
                            // goes to the toast branch.
                            setVisib();
                            if (list_video_Bar.size() == 1) {
                                video_item_tv1.setText(list_video_Bar.get(0).getNG_NAME());
                            } else if (list_video_Bar.size() == 2) {
                                video_item_tv1.setText(list_video_Bar.get(0).getNG_NAME());
                                video_item_tv2.setText(list_video_Bar.get(1).getNG_NAME());
                            } else if (list_video_Bar.size() == 3) {
                                video_item_tv1.setText(list_video_Bar.get(0).getNG_NAME());
                                video_item_tv2.setText(list_video_Bar.get(1).getNG_NAME());
                                video_item_tv3.setText(list_video_Bar.get(2).getNG_NAME());

                            } else if (list_video_Bar.size() == 4) {
                                video_item_tv1.setText(list_video_Bar.get(0).getNG_NAME());
                                video_item_tv2.setText(list_video_Bar.get(1).getNG_NAME());
                                video_item_tv3.setText(list_video_Bar.get(2).getNG_NAME());
                                video_item_tv4.setText(list_video_Bar.get(3).getNG_NAME());
                            } else if (list_video_Bar.size() == 5) {
                                video_item_tv1.setText(list_video_Bar.get(0).getNG_NAME());
                                video_item_tv2.setText(list_video_Bar.get(1).getNG_NAME());
                                video_item_tv3.setText(list_video_Bar.get(2).getNG_NAME());
                                video_item_tv4.setText(list_video_Bar.get(3).getNG_NAME());
                                video_item_tv5.setText(list_video_Bar.get(4).getNG_NAME());
                            } else {
                                Toast toast = Toast.makeText(getActivity(), "菜单数据为空", Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }
                        } else {
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(getActivity(), message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }


                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else {
                    Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Same collection as ParseSoapObject_Banne, for the GetZLQ_NAVIGATION reply.
     */
    private static List<String> GetVideoBar(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQ_NAVIGATION + "Result");
        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }

    /**
     * Builds one listener for all ten content tabs and sets it in place of the fragment. Tab 0
     * reloads the comment page through get_videosWeb; tabs 1 to 3, and tabs 4 to 9 found by a loop
     * in the default case, load their own description through get_videosWeb_other. Each click
     * highlights only the tab clicked.
     */
    private void intoOnClickListener() {
        myOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.video_item_content_tv:
                        // list_VideoVsTypes is read at click time, so the tab uses the types of
                        // the category loaded last.
                        get_videosWeb(list_VideoVsTypes.get(0).getVT_DESC());

                        for (int i = 0; i < tv_contents.length; i++) {

                            if (i == 0) {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;

                    case R.id.video_item_content_tv1:
                        get_videosWeb_other(list_VideoVsTypes.get(1).getVT_DESC());
                        for (int i = 0; i < tv_contents.length; i++) {

                            if (i == 1) {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;

                    case R.id.video_item_content_tv2:
                        get_videosWeb_other(list_VideoVsTypes.get(2).getVT_DESC());
                        for (int i = 0; i < tv_contents.length; i++) {

                            if (i == 2) {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;

                    case R.id.video_item_content_tv3:
                        get_videosWeb_other(list_VideoVsTypes.get(3).getVT_DESC());
                        for (int i = 0; i < tv_contents.length; i++) {

                            if (i == 3) {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[i].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;

                    default:
                        // Tabs 4 to 9 share this branch: the loop compares the clicked view with
                        // each array slot and handles the one that matches.
                        for (int k = 4; k < tv_contents.length; k++) {
                            if (view == tv_contents[k]) {
                                get_videosWeb_other(list_VideoVsTypes.get(k).getVT_DESC());
                                for (int i = 0; i < tv_contents.length; i++) {

                                    if (i == k) {
                                        tv_contents[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                                    } else {
                                        tv_contents[i].setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        };

        if (video_item_content_tv != null) {
            video_item_content_tv.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv1 != null) {
            video_item_content_tv1.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv2 != null) {
            video_item_content_tv2.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv3 != null) {
            video_item_content_tv3.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv4 != null) {
            video_item_content_tv4.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv5 != null) {
            video_item_content_tv5.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv6 != null) {
            video_item_content_tv6.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv7 != null) {
            video_item_content_tv7.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv8 != null) {
            video_item_content_tv8.setOnClickListener(myOnClickListener);
        }
        if (video_item_content_tv9 != null) {
            video_item_content_tv9.setOnClickListener(myOnClickListener);
        }

    }


    /**
     * Handles the home tab and category tabs 1 to 5; other ids fall through with no effect. Tab n
     * requests the types and the videos of list_video_Bar entry n-1, sending OV_ID 0 and the index
     * n-1 as a string, and swaps to the detail layout. The home tab swaps back to the list layout.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case
                    R.id.video_item_tv:
                video_item_tv.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv5.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_Llayout.setVisibility(View.VISIBLE);
                video_item_Llayout01.setVisibility(View.GONE);

                break;
            case
                    R.id.video_item_tv1:
                getVideoGetZLQVsType(list_video_Bar.get(0).getNG_ID());
                // Both requests go out for the same category: the types fill the content tabs, and
                // the videos fill the two web views and arm the comment button.
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(0).getNG_ID(), "0", "0");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case
                    R.id.video_item_tv2:
                getVideoGetZLQVsType(list_video_Bar.get(1).getNG_ID());
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(1).getNG_ID(), "0", "1");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case
                    R.id.video_item_tv3:
                getVideoGetZLQVsType(list_video_Bar.get(2).getNG_ID());
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(2).getNG_ID(), "0", "2");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case
                    R.id.video_item_tv4:
                getVideoGetZLQVsType(list_video_Bar.get(3).getNG_ID());
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(3).getNG_ID(), "0", "3");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#CFCFCF"));
                break;
            case
                    R.id.video_item_tv5:
                getVideoGetZLQVsType(list_video_Bar.get(4).getNG_ID());
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(4).getNG_ID(), "0", "4");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv5.setBackgroundColor(Color.parseColor("#CFCFCF"));
                break;


        }
    }


    /**
     * Handles a search result, request 1113 with result 3: the extra Ovtype names a category and
     * OV_ID names a video. The category with that name is highlighted and its NG_ID used to
     * request the video; with no match the first category is used and number stays null. The
     * locals datas, num and number hide the fields of the same names.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1113 && resultCode == 3) {
            video_item_Llayout.setVisibility(View.GONE);
            video_item_Llayout01.setVisibility(View.VISIBLE);
            // OV_ID goes into the field, so the page hooks of the next load send this video's id.
            String datas = data.getStringExtra("Ovtype");
            OV_ID = data.getStringExtra("OV_ID");
            int num = 0;
            video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
            String number = null;
            final TextView[] tv = {video_item_tv1, video_item_tv2,
                    video_item_tv3, video_item_tv4,
                    video_item_tv5, video_item_tv6,
                    video_item_tv7, video_item_tv8,
                    video_item_tv9
            };

            for (int i = 0; i < list_video_Bar.size(); i++) {
                String name = list_video_Bar.get(i).getNG_NAME();

                // When names repeat, the last match sets num and number.
                if (datas.equals(name)) {

                    tv[i].setBackgroundColor(Color.parseColor("#CFCFCF"));
                    number = i + "";
                    num = i;
                }
            }

            for (int i = 0; i < list_video_Bar.size(); i++) {
                String name = list_video_Bar.get(i).getNG_NAME();

                if (!datas.equals(name)) {
                    tv[i].setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
            getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(num).getNG_ID(), OV_ID, number);
        }
    }

    /**
     * Stamps the pull-to-refresh label with the current time; runs on every video-list reply.
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
    }

    /**
     * Returns an empty label for time 0; otherwise formats with mDateFormat in the device's
     * default time zone.
     */
    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }

    /**
     * Starts over from offset 0: the shared list is emptied and the adapter told, so it no longer
     * shows the old rows, then the banner is requested again, and its success loads the first
     * page.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        mQueryPage = 0;
        Log.i("Text", "33333:===========mQueryPage:" + mQueryPage);

        list_video_list.clear();
        // adapter stays null until the first list reply has built one.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        get_Home_Banner_WebServer(mQueryPage);
    }

    /**
     * Moves the offset forward by 5, the same count sent as num, so successive pull-ups send
     * rowNum 5, 10 and 15; a failed load steps it back through rollBackPage. Tag TWO makes the
     * reply scroll the list toward its middle.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        mQueryPage += 5;
        Log.i("Text", "44444444444:===========mQueryPage:" + mQueryPage);


        getVideoListdata(mQueryPage, "TWO");

    }

    /**
     * Returning false tells a Handler that uses this callback to go on to its own handleMessage.
     */
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Shows a one-button dialog with the given message: the first button is hidden, the second
     * gets mIkowButStr as its text, and either one dismisses the dialog. ltbAlertDialog is
     * assigned after the listeners are set but before show, so by the time a button can be tapped,
     * dismiss acts on this dialog.
     */
    private void showGoldOnlyDialog(String mIkowButStr, String mCommitButStr, String message) {
        // 填充对话框的布局
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // 获取布局文件的View
        View layout = inflater.inflate(R.layout.dialog_title, (ViewGroup) getActivity().findViewById(R.id.dialog));

        // The button lookups run on the inflated layout, so they find the buttons of this dialog's
        // own view.
        TextView tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_i_know_but.setVisibility(View.GONE);
        TextView tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tv_dialog_commit_but.setText(mIkowButStr);

        TextView tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        tx_content_info.setText(message);

        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ltbAlertDialog.dismiss();
                }
            });
        }

        if (tv_dialog_commit_but != null) {
            // 对确定取消按钮监听
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ltbAlertDialog.dismiss();
                }
            });
        }

        // 弹出对话框
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(getActivity(), false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }
}
