/*
 * Runs a video screen with a home list and a category detail view, filled from SOAP web service
 * calls whose answers carry JSON text. On creation it requests the category menu and the banner
 * adverts. A good banner answer puts one banner entry at the head of list_video_list and then
 * loads video rows five at a time: pull-down restarts at offset 0 and pull-up moves ahead by 5.
 * Tapping a category tab, a row's category label or a search result, or arriving with a "tag"
 * extra, switches to the detail view and requests that category's videos; tabs and the tag also
 * reload its description tabs. The first video plays in the top WebView, and the lower WebView
 * loads a page that JavaScript calls feed with the current OV_ID. Every answer holds a status
 * array checked against UrlTools.RESULT_1 before its data array is read, and the tag extra is
 * applied by whichever of the menu and list loads finishes second.
 */
package zlk.com.zhonglika.zhonglika2.video_f;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshBase;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshListView;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.VideoBanner;

/**
 * Screen for browsing and playing online videos. It acts as the click listener for the home and
 * category tabs and as the refresh listener for paging the home list; its Handler.Callback part
 * handles no message.
 */
public class HomeVideoActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PullToRefreshBase.OnRefreshListener {
    /**
     * Shown when each request starts and closed at the top of that request's callback, whatever
     * the answer.
     */
    public LoadingDialogUitl mDialogUitl;
    private TextView tetle_text, contact_nmuber;
    private ImageView tetle_back, title_sousuo;
    private RelativeLayout video_item_Llayout01,rl_pinglun;
    private LinearLayout video_item_Llayout;
    static List<Contact_normal> Listst_normal;
    private Contact_specialAdapter C_adapter;
    private List<Contact> mProListst = new ArrayList<Contact>();
    List<Contact> Listst = new ArrayList<Contact>();
    /**
     * Parsed SOAP children of whichever answer arrived last. Every callback overwrites it, so it
     * is only meaningful inside the callback that just set it.
     */
    private List<String> resultList = new ArrayList<>();
    private TextView video_item_tv, video_item_tv1, video_item_tv2, video_item_tv3, video_item_tv4, video_item_tv5, video_item_tv6, video_item_tv7, video_item_tv8, video_item_tv9;
    private SharedPreferencesTool sharedPreferencesTool;
    private List<Contact> mlist;
    /**
     * Request parameters. Each request method builds a fresh map just before calling the service.
     */
    private HashMap<String, String> map;
    /**
     * Description types of the selected category; entry i feeds content tab tv_contents[i].
     * Replaced only when a type answer succeeds.
     */
    private List<VideoVsTypes> list_VideoVsTypes;
    /**
     * Home list data shared with the adapter and both row click handlers. Entry 0 is the banner
     * entry videoListData, added by each successful banner load; entries after it are video rows
     * in server order.
     */
    private List<VideoListData> list_video_list = new ArrayList<VideoListData>();
    /**
     * Categories from the menu answer. Category i is shown on tab video_item_tv(i+1), and its
     * NG_ID drives the detail requests. Null until the first menu answer arrives.
     */
    private List<VideoBarDate> list_video_Bar;
    /**
     * Videos of the selected category. Entry 0 is the one played in the top WebView and the target
     * of new comments.
     */
    private List<VideoOnline> list_VideoOnline;
    /**
     * The single banner entry. Each successful banner load gives it new banner images and inserts
     * it at the head of list_video_list.
     */
    private VideoListData videoListData = new VideoListData();
    /**
     * videos_title_web plays the selected video; videosWeb shows the comment or description page
     * for it.
     */
    private WebView videos_title_web, videosWeb;
    private List<String> img_list;
    private List<ImageView> views = new ArrayList<ImageView>();
    private List<ADInfo> infos = new ArrayList<ADInfo>();
    public List<Banner> banners;
    private int num = 5;

    private TextView[] tv_titles = new TextView[10];
    /**
     * The ten content tab views in layout order, filled in initView; index i matches entry i of
     * list_VideoVsTypes.
     */
    private TextView[] tv_contents = new TextView[10];
    private TextView video_item_content_tv, video_item_content_tv1, video_item_content_tv2, video_item_content_tv3, video_item_content_tv4, video_item_content_tv5, video_item_content_tv6, video_item_content_tv7, video_item_content_tv8, video_item_content_tv9;
    /**
     * Created by the first successful list load and null before that; getVideo_bar uses the null
     * to tell that the list has not loaded yet.
     */
    private Video_ones_Adapter adapter;
    private ListView video_list;
    private PullToRefreshListView mPullListView;
    private View.OnClickListener myOnClickListener;
    private String number;
    public final String datas = "";
    String vt_descs;
    /**
     * OV_ID is the video whose page the lower WebView shows. The page hooks read this field when
     * they run, not when they are installed. Comment holds the text last taken from the comment
     * box.
     */
    private String urls_move, OV_ID, Ovtype, Comment;
    private EditText video_itemTwo_et;
    private TextView video_itemTwo_tv;
    private ImageView video_img;
    private boolean isPullDown = true;
    /**
     * mQueryPage is the row offset of the last requested page. It moves in steps of 5, steps back
     * when a pull-up fails, and returns to 0 on pull-down and on a category label tap.
     */
    private int mQueryPage = 0, mPorCount = 20;
    /**
     * Format of the last-refresh label: month-day, then hours and minutes, in the device's default
     * time zone.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Dialog shown by showGoldOnlyDialog; a new one is assigned each time it is shown.
     */
    private LTBAlertDialog ltbAlertDialog;
    private CustomToast customToast;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_videos);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helpers below must exist before initView, because initView starts requests that open
        // the dialog and read the stored server address at once.
        super.onCreate(savedInstanceState);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        customToast = new CustomToast(this);
        initView();
    }

    /**
     * Binds every view and listener, then starts the menu and banner requests. The two requests
     * run independently and their callbacks can come back in either order, which is why both
     * callbacks check the tag extra.
     */
    private void initView() {
        video_item_Llayout01 = (RelativeLayout) findViewById(R.id.video_item_Llayout01);
        rl_pinglun= (RelativeLayout) findViewById(R.id.rl_pinglun);
        video_item_tv = (TextView) findViewById(R.id.video_item_tv);
        // The home tab's label is fixed here; category tab labels come from the menu answer.
        video_item_tv.setText("主页");
        video_item_tv1 = (TextView) findViewById(R.id.video_item_tv1);
        video_item_tv2 = (TextView) findViewById(R.id.video_item_tv2);
        video_item_tv3 = (TextView) findViewById(R.id.video_item_tv3);
        video_item_tv4 = (TextView) findViewById(R.id.video_item_tv4);
        video_item_tv5 = (TextView) findViewById(R.id.video_item_tv5);
        video_item_tv6 = (TextView) findViewById(R.id.video_item_tv6);
        video_item_tv7 = (TextView) findViewById(R.id.video_item_tv7);
        video_item_tv8 = (TextView) findViewById(R.id.video_item_tv8);
        video_item_tv9 = (TextView) findViewById(R.id.video_item_tv9);
        // All ten category tabs go to this activity's onClick, which has cases only for the home
        // tab and tabs 1 to 5; taps on tabs 6 to 9 reach its default branch and do nothing.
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
        title_sousuo = (ImageView) findViewById(R.id.title_sousuo);
        title_sousuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search screen with request code 1113; onActivityResult reacts to that
                // code only together with result code 3.
                Intent intent = new Intent(HomeVideoActivity.this, VidioSearchActivity.class);
                startActivityForResult(intent, 1113);
            }
        });

        video_list = (ListView) findViewById(R.id.video_list);
        mPullListView = (PullToRefreshListView) findViewById(R.id.mPullListView_ids);
        // The findViewById result above is dropped: from here on video_list is the ListView held
        // by mPullListView, so the adapter and item listener attach to that inner list.
        video_list = mPullListView.getRefreshableView();
        mPullListView.setOnRefreshListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("在线视频");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        video_item_Llayout = (LinearLayout) findViewById(R.id.video_item_Llayout);
        // The screen starts on the home list; tab, tag and search handling switch to the detail
        // layout video_item_Llayout01.
        video_item_Llayout.setVisibility(View.VISIBLE);
        video_item_content_tv = (TextView) findViewById(R.id.video_item_content_tv);
        video_item_content_tv1 = (TextView) findViewById(R.id.video_item_content_tv1);
        video_item_content_tv2 = (TextView) findViewById(R.id.video_item_content_tv2);
        video_item_content_tv3 = (TextView) findViewById(R.id.video_item_content_tv3);
        video_item_content_tv4 = (TextView) findViewById(R.id.video_item_content_tv4);
        video_item_content_tv5 = (TextView) findViewById(R.id.video_item_content_tv5);
        video_item_content_tv6 = (TextView) findViewById(R.id.video_item_content_tv6);
        video_item_content_tv7 = (TextView) findViewById(R.id.video_item_content_tv7);
        video_item_content_tv8 = (TextView) findViewById(R.id.video_item_content_tv8);
        video_item_content_tv9 = (TextView) findViewById(R.id.video_item_content_tv9);
        // Placeholder listeners: this activity's onClick has no case for the content tabs, so taps
        // do nothing until intoOnClickListener installs the real listener after the first
        // successful type answer.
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
        videosWeb = (WebView) findViewById(R.id.videw_content);
        videos_title_web = (WebView) findViewById(R.id.videos_title_web);
        video_itemTwo_et = (EditText) findViewById(R.id.video_itemTwo_et);
        video_itemTwo_tv = (TextView) findViewById(R.id.video_itemTwo_tv);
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
        // Menu and banner requests start together. The banner answer goes on to request list page
        // mQueryPage, which is 0 at this point.
        getVideo_bar("");//菜单//首页banner
        get_Home_Banner_WebServer(mQueryPage);

        list_Home_Griddate = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            list_Home_Griddate.add("name" + i);
        }
        BibeiUtil.addLayoutListener(video_item_Llayout01,rl_pinglun);

    }

    private List<String> list_Home_Griddate;//主页网格数据
    private List<VideoBanner> list_Home_Banner;
    private List<VideoBannerImage> list_VideoBannerImage;

    //tag传值根据tag进行判断处理
    private void initTag(String tag, String id) {
        // tv_titles holds nine tabs, indexed by category position, so the category list must hold
        // at most nine entries here. The call requires list_video_Bar to be loaded and non-empty.
        TextView[] tv_titles = {video_item_tv1, video_item_tv2, video_item_tv3, video_item_tv4,
                video_item_tv5, video_item_tv6, video_item_tv7, video_item_tv8, video_item_tv9};
        // numbers is the matched index as text, passed on as the type argument. If no name
        // matches, numbers stays empty and num stays 0, so the first category is requested.
        // Example: a tag equal to the third name greys video_item_tv3 and sets numbers to "2".
        String numbers = "";
        int num = 0;
        for (int i = 0; i < list_video_Bar.size(); i++) {
            String name = list_video_Bar.get(i).getNG_NAME();
            if (tag.equals(name)) {
                tv_titles[i].setBackgroundColor(Color.parseColor("#CFCFCF"));//灰色
                numbers = "" + i;
                num = i;
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }

        // The second loop whitens each tab whose name differs from the tag and leaves the greyed
        // one alone. Both loops also switch to the detail layout and take the grey off the home
        // tab.
        for (int j = 0; j < list_video_Bar.size(); j++) {
            String name = list_video_Bar.get(j).getNG_NAME();
            if (!tag.equals(name)) {
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                tv_titles[j].setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
            }
        }
        // Both requests use the matched category; OV_ID "0" is sent as tabs also send it, while a
        // row's category label and a search result send a real video id.
        getVideoGetZLQVsType(list_video_Bar.get(num).getNG_ID());//菜单列表
        getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(num).getNG_ID(), "0", numbers);
    }

    /**
     * Plays urls in the top WebView with JavaScript enabled. The client loads every link
     * navigation inside this same WebView and returns true, so no other app is asked to open it.
     */
    private void get_Webview(String urls) {
        urls_move = urls;
        videos_title_web.reload();
        videos_title_web.getSettings().setJavaScriptEnabled(true);
        videos_title_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                view.loadUrl(url);

                return true;
            }
        });
        videos_title_web.loadUrl(urls_move);
    }

    /**
     * Loads the description page in the lower WebView and, once the page finishes, asks it for the
     * comments of the current OV_ID. Tab 0 and each online-video answer come here.
     */
    private void get_videosWeb(String vt_desc) {
        vt_descs = vt_desc;
        videosWeb.reload();
        videosWeb.getSettings().setLightTouchEnabled(true);
        videosWeb.getSettings().setJavaScriptEnabled(true);
        videosWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        videosWeb.loadUrl("https://videos.example/ZLQ/video/VideoDescripTionAPP.html");
        //视频评论
        videosWeb.setWebViewClient(new WebViewClient() {
            // When the page finishes, getComment runs in it with OV_ID read at that moment, so a
            // selection made while the page was loading is the one sent.
            @Override
            public void onPageFinished(WebView view, String url) {
                videosWeb.loadUrl("javascript:getComment(" + toJsString(HomeVideoActivity.this.OV_ID) + ")");
                super.onPageFinished(view, url);
            }

            // At each page start a javaCallJs call built around the quoted OV_ID is sent to the
            // page as a javascript: URL.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String data = "{key:VedioIDvalue:" + toJsString(HomeVideoActivity.this.OV_ID) + "}";
                String urls = "javascript:javaCallJs(" + data + ")";
                videosWeb.loadUrl(urls);
                super.onPageStarted(view, url, favicon);
            }
        });
    }


    /**
     * Same page and page-start hook as get_videosWeb, but when the page finishes it calls
     * getdescriptionContent with the current OV_ID and this tab's description text instead of
     * getComment. Tabs 1 to 9 come here.
     */
    private void get_videosWeb_other(String vt_desc) {
        vt_descs = vt_desc;
        videosWeb.reload();
        videosWeb.getSettings().setLightTouchEnabled(true);
        videosWeb.getSettings().setJavaScriptEnabled(true);
        videosWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);

                return true;
            }
        });
        videosWeb.loadUrl("https://videos.example/ZLQ/video/VideoDescripTionAPP.html");

        //视频VsTypes数据
        videosWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both values pass through toJsString, so quotes in them stay inside the string
                // literals. Example: id 12 and text a"b give getdescriptionContent("12","a\"b").
                String data = toJsString(HomeVideoActivity.this.OV_ID) + "," + toJsString(vt_desc);
                String urls = "javascript:getdescriptionContent(" + data + ")";
                videosWeb.loadUrl(urls);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String data = "{key:VedioIDvalue:" + toJsString(HomeVideoActivity.this.OV_ID) + "}";
                String urls = "javascript:javaCallJs(" + data + ")";
                videosWeb.loadUrl(urls);
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    //将字符串转为可放入javascript: URL 的JS字符串字面量
    private static String toJsString(String value) {
        // JSONObject.quote wraps the value in double quotes and backslash-escapes quotes,
        // backslashes and control characters, which yields a valid JavaScript string literal. A
        // javascript: URL given to loadUrl is percent-decoded first, so each % becomes %25
        // beforehand; for example 50%off is sent as "50%25off" and reaches the script as "50%off".
        return JSONObject.quote(value).replace("%", "%25");
    }

    //根据菜单数量显示对应的tv
    private void setVisib() {
        // With n categories, tabs video_item_tv through video_item_tv(n) become visible; for
        // example 3 categories show the home tab and tabs 1 to 3. Zero categories, or more than
        // nine, only show the toast and change no tab.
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
            Toast toast = Toast.makeText(HomeVideoActivity.this, "菜单列表数据为空", Toast.LENGTH_LONG);
            customToast.showMyToast(toast, 100);
        }

    }

    //没有数据的详情栏不显示
    private void setVisib_VsTypes() {
        // Tab i is visible only while i is below the type count: with 3 types, tabs 0 to 2 show
        // and tabs 3 to 9 are gone, so a visible tab always has a type behind it.
        for (int i = 0; i < tv_contents.length; i++) {
            if (list_VideoVsTypes == null || list_VideoVsTypes.isEmpty()) {
                showToast("菜单列表数据为空");
            }
            if (i < list_VideoVsTypes.size()) {
                tv_contents[i].setVisibility(View.VISIBLE);
            } else {
                tv_contents[i].setVisibility(View.GONE);
            }
        }
    }


    //获取首页banner数据
    private void get_Home_Banner_WebServer(final int queryPage) {
        // Requests the banner adverts and, on a good answer, chains into the list load for
        // queryPage, so on startup and on pull-down the list load runs after the banner entry is
        // in place. A failure answer or null result only ends the pull-down indicator and shows a
        // message; no list request is made.
        mDialogUitl.showDialog();
        // WebServiceUtils keeps its URL and namespace in static fields shared by all requests, so
        // every request method sets them from the stored server address just before its call.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("NT_ID", "39");
        WebServiceUtils.CallWebService(UrlTools.GETZLQADVERTISEMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    // Entry 0 of resultList is the status array and entry 1 the data array, in the
                    // order the SOAP result lists its children; every callback in this class reads
                    // them that way.
                    resultList = HomeVideoActivity.ParseSoapObject_Banne(result);
                    // Both lists are rebuilt for each answer, so banner images never pile up
                    // across loads.
                    list_Home_Banner = new ArrayList<>();
                    list_Home_Banner.clear();
                    list_VideoBannerImage = new ArrayList<>();
                    list_VideoBannerImage.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "home_Banner=================== :" + json + "-----------------------------mQueryPagess:" + queryPage);

                    sharedPreferencesTool.save_Key("");
                    try {

                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());

                        String str;
                        // Only the first object's "result" field decides success; the data array
                        // is walked only when that field equals UrlTools.RESULT_1.
                        str = obj_result.getJSONObject(0).getString("result");//判定是否有值
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int j = 0; j < obj.length(); j++) {
                                VideoBannerImage image = new VideoBannerImage();
                                // Each advert gives one image for the banner entry and one
                                // VideoBanner record for list_Home_Banner.
                                image.setImg(obj.getJSONObject(j).getString("AD_COVER_IMAGE"));

                                VideoBanner listdata = new VideoBanner();
                                listdata.setAD_ID(obj.getJSONObject(j).getString("AD_ID"));
                                listdata.setAD_NT_ID(obj.getJSONObject(j).getString("AD_NT_ID"));
                                listdata.setAD_COVER_IMAGE(obj.getJSONObject(j).getString("AD_COVER_IMAGE"));

                                list_VideoBannerImage.add(image);
                                list_Home_Banner.add(listdata);
                            }
                            // Both callers empty list_video_list before requesting, so the banner
                            // entry is inserted at the head of an empty list; the page-0 list
                            // answer then trims everything after it.
                            videoListData.setVB_data(list_VideoBannerImage);//第一项加入广告数据
                            list_video_list.add(0, videoListData);
                            getVideoListdata(queryPage);//获取视频列表
                        } else {
                            mPullListView.onPullDownRefreshComplete();
                            // On a failure answer the text shown comes from the data array's first
                            // NG_NAME field.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,message,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        // A JSON error is only printed, and no list request follows.
                        e.printStackTrace();
                    }
                } else {
                    mPullListView.onPullDownRefreshComplete();
                    Toast.makeText(HomeVideoActivity.this, "网络异常", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        });

    }

    /**
     * Turns the children of the <method>Result element into strings, keeping their order. If that
     * element is absent it returns null instead of an empty list.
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



    //listview视频列表的图片列表
    private void getVideoListdata(final int mQueryPage) {
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        // rowNum is the start offset and num the page size, both sent as text. The third pull-up,
        // for example, sends rowNum 15 with num 5.
        map.put("rowNum", "" + mQueryPage);
        map.put("num", "5");//每页显示5个，加载，刷新
        WebServiceUtils.CallWebService(UrlTools.GetZlqlineVideo, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                // Both indicators are ended on every answer, because this one method serves
                // pull-down (through the banner) as well as pull-up.
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // Every response also marks the list as able to load more data.
                mPullListView.setHasMoreData(true);
                setLastUpdateTime();

                if (result != null) {
                    resultList = HomeVideoActivity.GetVideoListdatas(result);
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideoListdata=========================== :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");//判定是否有值
                        if (str.equals(UrlTools.RESULT_1)) {
                            // Page 0 takes the place of the rows after the banner entry.
                            if (mQueryPage == 0) {
                                // subList is a view over list_video_list, so clearing it removes
                                // the rows from the list itself. With the banner and 10 rows, rows
                                // 1 to 10 go and the banner stays.
                                list_video_list.subList(1, list_video_list.size()).clear();
                            }
                            // Rows are appended after whatever is already there, so pull-up pages
                            // follow earlier pages in server order.
                            for (int k = 0; k < obj.length(); k++) {
                                VideoListData listdata = new VideoListData();
                                listdata.setRowNum(obj.getJSONObject(k).getString("rowNum"));
                                listdata.setOV_ID(obj.getJSONObject(k).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(k).getString("OV_TITLE"));
                                listdata.setOV_CLASS(obj.getJSONObject(k).getString("OV_CLASS"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(k).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(k).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(k).getString("OV_MOVIE_URL"));
                                listdata.setNG_NAME(obj.getJSONObject(k).getString("NG_NAME"));
                                listdata.setNG_ID(obj.getJSONObject(k).getString("NG_ID"));
                                list_video_list.add(listdata);
                            }
                            // The first successful load creates and attaches the adapter. Later
                            // loads only notify it of the changed rows.
                            if (adapter == null) {
                                adapter = new Video_ones_Adapter(HomeVideoActivity.this, list_video_list);
                                video_list.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Runs after every successful load; the adapter exists by this point.
                            setAdapterOnClickL();

                            // The "tag" extra preselects a category only once. It is cleared when
                            // applied, so later page loads do not select it again.
                            // TextUtils.isEmpty treats both a missing extra and "" as no tag.
                            String tag = getIntent().getStringExtra("tag");
                            String ng_id = getIntent().getStringExtra("ng_id");
                            if (!TextUtils.isEmpty(tag) && list_video_Bar != null) {
                                getIntent().putExtra("tag", "");
                                initTag(tag, ng_id);
                            }

                            // A new item listener is set after each successful load; the ListView
                            // keeps only the latest one.
                            video_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Entry 0 holds the banner, so only later rows open a video.
                                    // position also counts the list's header row; id is the
                                    // index into list_video_list.
                                    if (id > 0) {
                                        // A user whose stored type is "2" cannot open a row whose
                                        // OV_CLASS is "1" and gets the dialog instead; any other
                                        // row opens WebViewActivity with the movie URL in the "ID"
                                        // extra.
                                        if (sharedPreferencesTool.read_type().equals("2") && list_video_list.get((int) id).getOV_CLASS().equals("1")) {
                                            showGoldOnlyDialog("好的", "", "抱歉，此视频仅开放给金牌会员观看");

                                        } else {
                                            String url = list_video_list.get((int) id).getOV_MOVIE_URL();
                                            Intent intent = new Intent(HomeVideoActivity.this, WebViewActivity.class);
                                            intent.putExtra("ID", url);
                                            startActivity(intent);
                                        }

                                    }

                                }
                            });
                        } else {
                            // rollBackPage receives the offset this request asked for, so a failed
                            // page-0 load leaves the field as it is.
                            rollBackPage(mQueryPage);
                            obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,"主页列表获取失败",Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null result steps the offset back in the same way as a failure answer.
                    rollBackPage(mQueryPage);
                    Toast.makeText(HomeVideoActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        });

    }

    // A failed pull-up steps the offset back, so the next pull-up asks for the same page again.
    private void rollBackPage(int page) {
        // The parameter only decides whether to step; the step is applied to the field. Example:
        // pull-up moves the field from 5 to 10, that request fails, the field returns to 5, and
        // the next pull-up asks for 10 again. Math.max keeps it at 0 when a pull-down has reset it
        // meanwhile.
        if (page > 0) {
            mQueryPage = Math.max(0, mQueryPage - 5);
        }
    }
    //图片的点击事件设置
    private void setAdapterOnClickL(){
        // Wires the adapter's two row actions: onPlayVideo for a row's category label and
        // onPlayIma for its image.
        final TextView[] tv_titles = {video_item_tv1, video_item_tv2, video_item_tv3, video_item_tv4,
                video_item_tv5, video_item_tv6, video_item_tv7, video_item_tv8, video_item_tv9};
        adapter.setOnClickListener(new Video_ones_Adapter.MyClickListener() {
            @Override
            public void onPlayVideo(BaseAdapter adapter, View view, int position, String s) {
                // A label tap first reloads list page 0, then switches to the detail view of the
                // row's category. Unlike initTag, this path does not reload the description tabs.
                mQueryPage = 0;
                getVideoListdata(mQueryPage);
                String datas = s;
                String numbers = "";
                int num = 0;
                // Same highlighting as initTag: the tab whose name equals s turns grey and the
                // others white. If nothing matches, num stays 0 and numbers stays empty.
                for (int i = 0; i < list_video_Bar.size(); i++) {
                    String name = list_video_Bar.get(i).getNG_NAME();
                    if (datas.equals(name)) {
                        tv_titles[i].setBackgroundColor(Color.parseColor("#CFCFCF"));//灰色
                        numbers = "" + i;
                        num = i;
                        video_item_Llayout.setVisibility(View.GONE);
                        video_item_Llayout01.setVisibility(View.VISIBLE);
                        video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }

                for (int j = 0; j < list_video_Bar.size(); j++) {
                    String name = list_video_Bar.get(j).getNG_NAME();
                    if (!datas.equals(name)) {
                        video_item_Llayout.setVisibility(View.GONE);
                        video_item_Llayout01.setVisibility(View.VISIBLE);
                        tv_titles[j].setBackgroundColor(Color.parseColor("#ffffff"));
                        video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }

                // The page-0 reload above is asynchronous, so position still indexes the current
                // list_video_list when the row's OV_ID is read here.
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(num).getNG_ID(), list_video_list.get(position).getOV_ID(), numbers);
            }

            @Override
            public void onPlayIma(BaseAdapter adapter, View v, int position) {
                Log.i("Text", "========================-----------------------------" + position + "-------------" + sharedPreferencesTool.read_type());
                // Same member check as the item listener, but position indexes list_video_list
                // directly.
                if (sharedPreferencesTool.read_type().equals("2") && list_video_list.get(position).getOV_CLASS().equals("1")) {
                    showGoldOnlyDialog("好的", "", "抱歉，此视频仅开放给金牌会员观看");
                } else {
                    String url = list_video_list.get(position).getOV_MOVIE_URL();
                    Intent intent = new Intent(HomeVideoActivity.this, WebViewActivity.class);
                    intent.putExtra("ID", url);
                    startActivity(intent);
                }
            }
        });
    }

    private static List<String> GetVideoListdatas(SoapObject result) {
        List<String> list = new ArrayList<String>();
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
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.video_item_tv:
                // The home tab greys itself, whitens tabs 1 to 5 and returns to the home list. No
                // request is made, so the list keeps what it last loaded.
                video_item_tv.setBackgroundColor(Color.parseColor("#CFCFCF"));//灰色
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv5.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_Llayout.setVisibility(View.VISIBLE);
                video_item_Llayout01.setVisibility(View.GONE);
                break;
            case R.id.video_item_tv1:
                // Tab n uses menu entry n-1 with type "n-1"; for example video_item_tv3 requests
                // entry 2 with type "2". OV_ID "0" goes with every tab request.
                getVideoGetZLQVsType(list_video_Bar.get(0).getNG_ID());//菜单类型
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(0).getNG_ID(), "0", "0");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.video_item_tv2:
                getVideoGetZLQVsType(list_video_Bar.get(1).getNG_ID());//菜单类型
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(1).getNG_ID(), "0", "1");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.video_item_tv3:
                getVideoGetZLQVsType(list_video_Bar.get(2).getNG_ID());//菜单类型
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(2).getNG_ID(), "0", "2");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#CFCFCF"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case R.id.video_item_tv4:
                getVideoGetZLQVsType(list_video_Bar.get(3).getNG_ID());//菜单类型
                getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(3).getNG_ID(), "0", "3");
                video_item_Llayout.setVisibility(View.GONE);
                video_item_Llayout01.setVisibility(View.VISIBLE);
                video_item_tv.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv1.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv2.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv3.setBackgroundColor(Color.parseColor("#ffffff"));
                video_item_tv4.setBackgroundColor(Color.parseColor("#CFCFCF"));
                break;
            case R.id.video_item_tv5:
                getVideoGetZLQVsType(list_video_Bar.get(4).getNG_ID());//菜单类型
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
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on the search screen's answer: request code 1113 with result code 3. The
        // extras carry the category name in "Ovtype" and the chosen video in "OV_ID", which
        // becomes the current OV_ID.
        if (requestCode == 1113 && resultCode == 3) {
            video_item_Llayout.setVisibility(View.GONE);
            video_item_Llayout01.setVisibility(View.VISIBLE);
            String datas = data.getStringExtra("Ovtype");
            OV_ID = data.getStringExtra("OV_ID");
            // If no category name matches, number stays null and num stays 0, so the first
            // category is queried.
            String number = null;
            int num = 0;
            Log.i("Text", "77777777777777777777777777777777777778888888888888888" + datas);
            TextView[] tv_titles = {video_item_tv1, video_item_tv2, video_item_tv3, video_item_tv4,
                    video_item_tv5, video_item_tv6, video_item_tv7, video_item_tv8, video_item_tv9};
            Log.i("Text", "000000000000000000000000000000000000000" + list_video_Bar.size());
            // The matching tab turns grey and the rest white. The home tab is not repainted and
            // the description types are not requested on this path.
            for (int i = 0; i < list_video_Bar.size(); i++) {

                String name = list_video_Bar.get(i).getNG_NAME();
                if (datas.equals(name)) {
                    tv_titles[i].setBackgroundColor(Color.parseColor("#CFCFCF"));//灰色
                    number = "" + i;
                    num = i;
                }
            }
            for (int j = 0; j < list_video_Bar.size(); j++) {
                String name = list_video_Bar.get(j).getNG_NAME();
                if (!datas.equals(name)) {
                    tv_titles[j].setBackgroundColor(Color.parseColor("#ffffff"));
                }

            }
            // The search's OV_ID goes to the video request; number is the type argument, still
            // null when no name matched.
            getVideo_GETZLQ_ONLINE_VIDEO(list_video_Bar.get(num).getNG_ID(), OV_ID, number);//高级搜索 视频列表数据 数据显示
        }
    }



    //获取视频的菜单类型
    private void getVideoGetZLQVsType(String data) {
        // Requests the description types of category data, sent as VT_NG_ID, and rebuilds the
        // content tabs from them: visibility, names, highlight and the tab listener.
        Log.i("Text", "getVideoGetZLQVsType44444444444444444444444444444444444 :" + data);
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("VT_NG_ID", data);
        WebServiceUtils.CallWebService(UrlTools.GetZLQVsType, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = HomeVideoActivity.GetVideoGetZLQVsTypes(result);
                    final List<VideoVsTypes> vsTypes = new ArrayList<VideoVsTypes>();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideoGetZLQVsType777777777777777777777777777777777777 :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());

                        String str = obj_result.getJSONObject(0).getString("result");//判定是否有值
                        if (str.equals(UrlTools.RESULT_1)) {
                            Log.i("Text", "yyyyyyyyyyyyyyyyyyyyyyyyyyy :" + str);
                            for (int k = 0; k < obj.length(); k++) {
                                Log.i("Text", "kjjkjjjjjjjjjjjjjjjjjjjjjjjjj :" + k);
                                VideoVsTypes listdata = new VideoVsTypes();
                                listdata.setVT_ID_ID(obj.getJSONObject(k).getString("VT_ID_ID"));
                                listdata.setVT_NAME(obj.getJSONObject(k).getString("VT_NAME"));
                                listdata.setVT_DESC(obj.getJSONObject(k).getString("VT_DESC"));
                                vsTypes.add(listdata);
                            }
                            // The field is replaced only on success: a failure answer or bad JSON
                            // leaves the shown content tabs and their listener on the old types.
                            list_VideoVsTypes = vsTypes;
                            setVisib_VsTypes();
                            for (int l = 0; l < list_VideoVsTypes.size(); l++) {
                                // Names fill the tabs from index 0 in server order. Tabs past the
                                // list keep their old text but setVisib_VsTypes has just hidden
                                // them.
                                tv_contents[l].setText(list_VideoVsTypes.get(l).getVT_NAME());
                            }
                            // Tab 0 starts grey because the video request made together with this
                            // one loads the comment page, which is also what tab 0 opens.
                            for (int m = 0; m < tv_contents.length; m++) {

                                if (m == 0) {
                                    tv_contents[m].setBackgroundColor(Color.parseColor("#CFCFCF"));
                                } else {
                                    tv_contents[m].setBackgroundColor(Color.parseColor("#ffffff"));
                                }
                            }
                            // The listener reads list_VideoVsTypes when a tab is tapped, so it
                            // uses the types set just above.
                            intoOnClickListener();

                        } else {
                            // On a failure answer the message comes from the data array's first
                            // NG_NAME field.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,message,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HomeVideoActivity.this, "网络异常", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        });

    }

    private static List<String> GetVideoGetZLQVsTypes(SoapObject result) {
        List<String> list = new ArrayList<String>();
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


    //获取视频列表以及播放地址
    private void getVideo_GETZLQ_ONLINE_VIDEO(String ng_id, String num,String type) {
        // Requests the videos of category ng_id, sending num as OV_ID. On success the first video
        // plays in the top WebView, becomes the current OV_ID, and the lower WebView loads its
        // comment page; the comment button is bound to it.
        Log.i("Text", "888888888888888888type ----------:" + type + "num---:" + num);
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("NG_ID", ng_id);
        map.put("OV_ID", num);
        WebServiceUtils.CallWebService(UrlTools.GETZLQ_ONLINE_VIDEO, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = HomeVideoActivity.GetVideo_GETZLQ_ONLINE_VIDEOs(result);
                    final List<VideoOnline> videoOnlines = new ArrayList<VideoOnline>();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideo_GETZLQ_ONLINE_VIDEO777777777777777777777777777777777777 :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());

                        String str = obj_result.getJSONObject(0).getString("result");//判定是否有值
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int k = 0; k < obj.length(); k++) {
                                VideoOnline listdata = new VideoOnline();
                                listdata.setOV_ID(obj.getJSONObject(k).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(k).getString("OV_TITLE"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(k).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(k).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(k).getString("OV_MOVIE_URL"));
                                listdata.setOV_NG_ID(obj.getJSONObject(k).getString("OV_NG_ID"));
                                videoOnlines.add(listdata);
                            }
                            // The field is replaced only on success: a failure answer or bad JSON
                            // leaves the shown video and the comment button on the old list.
                            list_VideoOnline = videoOnlines;
                            // Only entry 0 is used: its URL plays, and its id feeds the page hooks
                            // and new comments.
                            get_Webview(list_VideoOnline.get(0).getOV_MOVIE_URL());//视频列表的第一项加载
                            // OV_ID is set before the lower page starts loading, because its hooks
                            // read the field when they run.
                            OV_ID = list_VideoOnline.get(0).getOV_ID();
                            get_videosWeb(list_VideoOnline.get(0).getOV_ID());//视频介绍的加载

                            //视频评论
                            video_itemTwo_tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Comment = video_itemTwo_et.getText().toString();
                                    if (Comment.isEmpty()) {
                                        Toast toast =Toast.makeText(HomeVideoActivity.this,"评论不能输入空",Toast.LENGTH_LONG);
                                        customToast.showMyToast(toast,100);
                                    } else {
                                        getVideoaddZLQContent();
                                    }
                                }
                            });
                        } else {
                            // On a failure answer the top WebView gets the wangluo_img background,
                            // the message from NG_NAME is shown, and the old video list stays.
                            videos_title_web.setBackgroundResource(R.mipmap.wangluo_img);
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,message,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HomeVideoActivity.this, "网络异常", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        });

    }

    private static List<String> GetVideo_GETZLQ_ONLINE_VIDEOs(SoapObject result) {
        List<String> list = new ArrayList<String>();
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


    //添加用户评论
    private void getVideoaddZLQContent() {
        // Sends Comment for entry 0 of list_VideoOnline under the id stored in preferences, with
        // ZCT_PARENT_ID "0". Both outcomes show the "content" text from the data array; the input
        // box is not cleared.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        // The target id comes from list_VideoOnline, not from the OV_ID field.
        map.put("ZCT_OBJECT_ID", list_VideoOnline.get(0).getOV_ID());
        map.put("ZCT_TYPE", "ZLQ_OnlineVideo");
        map.put("ZCT_UNION_ID", sharedPreferencesTool.readId());
        map.put("ZCT_CONTENT", Comment);
        map.put("ZCT_PARENT_ID", "0");
        WebServiceUtils.CallWebService(UrlTools.addZLQContent, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = HomeVideoActivity.GetVideoaddZLQContent(result);
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideoListdata7777777777777777777777777777777777777 :" + json);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");//判定是否有值
                        if (str.equals(UrlTools.RESULT_1)) {
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,content,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        } else {
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,content,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HomeVideoActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        });

    }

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

    //获取视频的菜单界面
    private void getVideo_bar(String data) {
        // Requests the category menu, replaces list_video_Bar, shows one tab per category and
        // writes names for one to five categories. It then applies a pending tag if the home list
        // already has an adapter; otherwise the list load applies it.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("NT_ID", "39");
        WebServiceUtils.CallWebService(UrlTools.GetZLQ_NAVIGATION, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = HomeVideoActivity.GetVideoBar(result);
                    // The menu is replaced before the status is checked, so a failure answer or
                    // bad JSON leaves an empty menu rather than the previous one.
                    list_video_Bar = new ArrayList<VideoBarDate>();
                    list_video_Bar.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideo_bar----------66666666666666666666666666666" + json);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");//判定是否有值
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int j = 0; j < obj.length(); j++) {
                                VideoBarDate listdata = new VideoBarDate();
                                listdata.setNG_ID(obj.getJSONObject(j).getString("NG_ID"));
                                listdata.setNG_NAME(obj.getJSONObject(j).getString("NG_NAME"));
                                listdata.setNG_ICON(obj.getJSONObject(j).getString("NG_ICON"));
                                listdata.setNG_NT_ID(obj.getJSONObject(j).getString("NG_NT_ID"));
                                listdata.setCPS_YS_CODE(obj.getJSONObject(j).getString("CPS_YS_CODE"));
                                list_video_Bar.add(listdata);
                            }


                            setVisib();//设置TextView的显示与不显示
                            // Names are written only for menus of one to five entries; any other
                            // size shows a toast.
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
                                Toast toast =Toast.makeText(HomeVideoActivity.this,"菜单数据为空",Toast.LENGTH_LONG);
                                customToast.showMyToast(toast,100);
                            }
                            // A tag left pending by an earlier list load is applied now.
                            String tag = getIntent().getStringExtra("tag");
                            // A non-null adapter means the list load already ran its tag check
                            // while list_video_Bar was still null, so the tag is applied here.
                            // Clearing the extra first means neither callback applies it a second
                            // time.
                            if (!TextUtils.isEmpty(tag) && adapter != null) {
                                getIntent().putExtra("tag", "");
                                initTag(tag, getIntent().getStringExtra("ng_id"));
                            }

                        } else {
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast =Toast.makeText(HomeVideoActivity.this,message,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(HomeVideoActivity.this, "网络异常", Toast.LENGTH_SHORT)
                            .show();
                }
            }

        });

    }

    private static List<String> GetVideoBar(SoapObject result) {
        List<String> list = new ArrayList<String>();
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


    private void intoOnClickListener() {
        // Builds one listener for all ten content tabs. Tab 0 loads the comment page through
        // get_videosWeb; every other tab loads the description page with its type's VT_DESC
        // through get_videosWeb_other. The tapped tab turns grey and the rest white.
        myOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tabs 0 to 3 have a case. Tabs 4 to 9 are handled in default by their index.
                switch (view.getId()) {
                    case R.id.video_item_content_tv:
                        get_videosWeb(list_VideoVsTypes.get(0).getVT_DESC());
                        for (int l = 0; l < tv_contents.length; l++) {
                            if (l == 0) {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;
                    case R.id.video_item_content_tv1:
                        get_videosWeb_other(list_VideoVsTypes.get(1).getVT_DESC());
                        for (int l = 0; l < tv_contents.length; l++) {
                            if (l == 1) {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;
                    case R.id.video_item_content_tv2:
                        get_videosWeb_other(list_VideoVsTypes.get(2).getVT_DESC());
                        for (int l = 0; l < tv_contents.length; l++) {
                            if (l == 2) {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;
                    case R.id.video_item_content_tv3:
                        get_videosWeb_other(list_VideoVsTypes.get(3).getVT_DESC());
                        for (int l = 0; l < tv_contents.length; l++) {
                            if (l == 3) {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#CFCFCF"));
                            } else {
                                tv_contents[l].setBackgroundColor(Color.parseColor("#ffffff"));
                            }
                        }
                        break;
                    default:
                        // Tabs 4 to 9 are found by comparing the tapped view with tv_contents.
                        // Hidden tabs receive no taps, so a match always has a type at index k.
                        for (int k = 4; k < tv_contents.length; k++) {
                            if (view == tv_contents[k]) {
                                get_videosWeb_other(list_VideoVsTypes.get(k).getVT_DESC());
                                for (int l = 0; l < tv_contents.length; l++) {
                                    if (l == k) {
                                        tv_contents[l].setBackgroundColor(Color.parseColor("#CFCFCF"));
                                    } else {
                                        tv_contents[l].setBackgroundColor(Color.parseColor("#ffffff"));
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        };

        // Each call replaces the placeholder listener set in initView.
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

    private void setLastUpdateTime() {
        // Puts the current time on the pull-to-refresh label after each list answer, formatted by
        // mDateFormat.
        String text = formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
    }

    //格式化时间
    private String formatDateTime(long time) {
        // A time of 0 gives an empty label rather than a formatted epoch time.
        if (0 == time) {
            return "";
        }
        return mDateFormat.format(new Date(time));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Empties the list and tells the adapter at once so no stale rows stay on screen, then
        // reloads the banner; the page-0 list request follows from the banner callback.
        mQueryPage = 0;
        list_video_list.clear();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        get_Home_Banner_WebServer(mQueryPage);//广告+图片重新加载
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Moves the offset one page of five ahead before requesting; rollBackPage undoes this step
        // if the request fails.
        mQueryPage += 5;
        getVideoListdata(mQueryPage);//图片新数据
    }

    @Override
    public boolean handleMessage(Message message) {
        // Returning false lets any Handler using this callback go on to its own handleMessage.
        return false;
    }


    /**
     * Shows a one-button notice: the first button is hidden, the second gets mIkowButStr, and the
     * message fills the content text. Both button listeners dismiss ltbAlertDialog, which is
     * assigned further down; they read the field only when clicked, by which time it holds this
     * dialog.
     */
    private void showGoldOnlyDialog(String mIkowButStr, String mCommitButStr, String message) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title, (ViewGroup) findViewById(R.id.dialog));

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
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ltbAlertDialog.dismiss();
                }
            });
        }

        //创建自定义布局的对话框
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(HomeVideoActivity.this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }



    @Override
    protected void onDestroy() {
        //释放WebView资源
        videos_title_web.stopLoading();
        videos_title_web.removeAllViews();
        videos_title_web.destroy();
        videos_title_web = null;

        videosWeb.stopLoading();
        videosWeb.removeAllViews();
        videosWeb.destroy();
        videosWeb = null;
        urls_move = null;

        super.onDestroy();
    }

}
