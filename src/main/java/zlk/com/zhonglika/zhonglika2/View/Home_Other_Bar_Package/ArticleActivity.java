/*
 * Shows a study-article screen built from four chained SOAP requests: a banner, a horizontal
 * category grid, the selected category's course announcement, then a page of articles for that
 * category. Each request runs only when the previous one reports success. Every callback writes
 * into list_ArticleData, whose order is banner holder, grid holder, announcement holder, then one
 * entry per article, and the adapter and the item-click handler both rely on that order. Pull-down
 * and tapping a different grid category restart from the announcement request, while pull-up moves
 * the row offset forward by NUMCOUNT and asks only for more articles. The fields currentPage,
 * NG_ID, TAG_NAM and ISUPREFRESH carry state between these callbacks and listeners, and each
 * request first rewrites the static endpoint fields of WebServiceUtils.
 */
package zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.ArticleDetailWebActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleAnnouncement;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.LearnArticleAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * Keeps all list state in fields so that the web-service callbacks, the pull-to-refresh listener
 * and the click listeners can all read and change the same lists and cursor.
 */
public class ArticleActivity extends BaseActivity {

    private LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;

    private ArrayList<ArticleData> list_banners;  // Banner广告图片
    private ArrayList<VideoBarDate> list_article_grid; // GridView数据源
    private ArrayList<ArticleAnnouncement> list_articlegonggao;  // 公告

    /**
     * These three holders are created once and reused, so the same objects fill the first three
     * slots of list_ArticleData after every clear and re-add.
     */
    private ArticleListData banner;
    private ArticleListData article_grid;
    private ArticleListData article_gonggao;

    /**
     * Mixed list shown by LearnArticleAdapter: index 0 is banner, 1 is article_grid, 2 is
     * article_gonggao once added, and every later index is one article row.
     */
    private ArrayList<ArticleListData> list_ArticleData;  // 所有 listview数据源

    private ImageView tetle_back;
    private TextView tetle_text;
    private PullToRefreshListView lv_list;
    private LearnArticleAdapter adapter;

    /**
     * Row offset sent as rowNum rather than a page number: it goes 0, 10, 20 as pull-up adds
     * NUMCOUNT each time, and it is reset to 0 by pull-down or a category change.
     */
    private int currentPage = 0;           // 用于请求上拉加载更多数据
    private final int NUMCOUNT = 10;       // 请求数据的默认行数

    /**
     * Set true by pull-down and false by pull-up; when true the article callback rebuilds
     * list_ArticleData from the three holders before adding rows, and when false it appends.
     */
    private boolean ISUPREFRESH = false;   // 判断是否是上拉加载更多，不是则数据源要清除，否则不能清除
    /**
     * Category id sent as ZAC_NG_ID for the article list; the grid click handler compares it with
     * a tapped entry to skip reloading the category already shown.
     */
    private String NG_ID;                  // 记录当前请的课程名称 id
    /**
     * Sent as CPS_YS_CODE to the announcement request; it is always updated together with NG_ID
     * from the same grid entry.
     */
    private String TAG_NAM;                // 用于请求课程公告

    @Override
    public void initContentView() {

        // Sets the layout whose ids initView looks up with findViewById.
        setContentView(R.layout.activity_articles);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView comes first so lv_list exists before any callback touches it; it only registers
        // listeners, so the lists that initData creates are not read until a request returns.
        initView();
        initData();
        // Started last, because the request chain uses mDialogUitl, sharedPreferencesTool and the
        // lists that initData has just created.
        getData();
    }

    private void initData() {

        // Shared by all four requests, each of which shows or closes it at a different step of the
        // chain.
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);

        list_banners = new ArrayList<>();

        list_article_grid = new ArrayList<>();

        banner = new ArticleListData();
        article_grid = new ArticleListData();
        article_gonggao = new ArticleListData();
        list_ArticleData = new ArrayList<>();

        list_articlegonggao = new ArrayList<>();

    }

    private void initView() {

        // The view ids used here must exist in activity_articles, which initContentView sets.
        tetle_back = findViewById(R.id.tetle_back);
        tetle_text = findViewById(R.id.tetle_text);
        lv_list = findViewById(R.id.lv_list);

        // The back arrow only finishes this activity, with no result set.
        tetle_text.setText("学习文章");
        tetle_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        initListView();

    }

    public void getData() {
        // Starts only the first request; the grid, announcement and article requests follow from
        // the success branch of the previous callback.
        get_Article_Banner_WebServer();
    }


    // 获取学习文章Banner图片

    private void get_Article_Banner_WebServer() {

        // Shows the loading dialog for the banner request; the callback closes it as soon as any
        // response arrives.
        mDialogUitl.showDialog();

        // WebServiceUtils keeps its endpoint in static fields, so every request here writes the
        // saved URL and namespace again right before its call.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();

        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<String, String>();
        // The grid request sends this same NT_ID value.
        map.put("NT_ID", "36");

        WebServiceUtils.CallWebService(UrlTools.GETZLQADVERTISEMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                // The dialog shown here is closed now, but the grid request shows it again and
                // the article list callback or a failed step closes it.
                mDialogUitl.closedDialog();

                if (result != null) {
                    // The parser returns the string form of each child of the result property;
                    // index 0 is read as the status array and index 1 as the data array.
                    List<String> resultList = ParseSoapObject_Article(result);

                    // Cleared before parsing, so a repeated banner response replaces the banner
                    // images instead of adding to them.
                    list_banners.clear();

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "get_Article_Banner_WebServer================== :" + json);

                    sharedPreferencesTool.save_Key("");

                    JSONArray obj_result;
                    JSONArray obj;

                    try {
                        obj_result = new JSONArray(json_result);
                        obj = new JSONArray(json);

                        Log.i("Text", "obj :" + obj.length());

                        // The status is the "result" field of the first status object; only
                        // RESULT_1 goes on to the grid request, RESULT2 and RESULT8 show a toast,
                        // and any other value ends the chain without a message.
                        String str = obj_result.getJSONObject(0).getString("result");

                        if (str.equals(UrlTools.RESULT_1)) {

                            for (int i = 0; i < obj.length(); i++) {

                                ArticleData listdata = new ArticleData();

                                // Each JSON object must hold all four keys, or getString throws
                                // and the catch below ends the chain.
                                listdata.setAD_ID(obj.getJSONObject(i).getString("AD_ID"));
                                listdata.setAD_URL(obj.getJSONObject(i).getString("AD_URL"));
                                listdata.setAD_NT_ID(obj.getJSONObject(i).getString("AD_NT_ID"));
                                listdata.setAD_COVER_IMAGE(obj.getJSONObject(i).getString("AD_COVER_IMAGE"));


                                list_banners.add(listdata);

                            }
                            banner.setArticleData_data(list_banners);
                            // The banner holder becomes index 0 of the list, because at this point
                            // the list is still empty on the first load.
                            list_ArticleData.add(banner);
                            // Moves on to the grid request only after the banner holder is in
                            // place, which keeps the grid holder at index 1.
                            getVideo_Article_bar(currentPage);

                        } else if (str.equals(UrlTools.RESULT2)) {
                            showToast("网络异常");
                        } else if (str.equals(UrlTools.RESULT8)) {
                            showToast("没有数据");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });

    }

    // 解析Banner数据
    private static List<String> ParseSoapObject_Article(SoapObject result) {

        List<String> list = new ArrayList<String>();
        // The SOAP response keeps its payload under the method name plus "Result"; if that
        // property is absent the method returns null instead of an empty list.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETZLQADVERTISEMENT + "Result");

        if (resultObject == null) {
            list = null;
        } else {

            // Keeps the order of the children, which callers read by position: element 0 is the
            // status JSON and element 1 is the data JSON.
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }

    // 获取横向菜单GridView数据
    private void getVideo_Article_bar(final int mQueryPage) {

        // The dialog opened here is closed as soon as the grid callback starts, and opened again
        // there only when the chain goes on.
        mDialogUitl.showDialog();

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();

        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("NT_ID", "36");

        WebServiceUtils.CallWebService(UrlTools.GetZLQ_NAVIGATION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                mDialogUitl.closedDialog();

                if (result != null) {
                    List<String> resultList = GetVideoBar_Article(result);

                    // Clearing first means a repeated grid response replaces the categories
                    // instead of doubling them.
                    list_article_grid.clear();

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "getVideo_bar获取学习文章主页列表横向菜单----------666666666666666666666666666666666666666" + json);

                    JSONArray obj_result;   // 用于存储返回的结果集
                    JSONArray obj;          // 用于存储ArrayInfo里面的单条数据

                    try {
                        obj_result = new JSONArray(json_result);
                        obj = new JSONArray(json);

                        Log.i("Text", "obj :" + obj.length());

                        String str = obj_result.getJSONObject(0).getString("result");

                        if (str.equals(UrlTools.RESULT_1)) {

                            VideoBarDate video_bar;

                            // Each grid entry carries the category id and the announcement code
                            // that the click handler later reads by index 0 to 3.
                            for (int i = 0; i < obj.length(); i++) {

                                video_bar = new VideoBarDate();

                                video_bar.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                video_bar.setNG_NAME(obj.getJSONObject(i).getString("NG_NAME"));
                                video_bar.setNG_ICON(obj.getJSONObject(i).getString("NG_ICON"));
                                video_bar.setNG_NT_ID(obj.getJSONObject(i).getString("NG_NT_ID"));
                                video_bar.setCPS_YS_CODE(obj.getJSONObject(i).getString("CPS_YS_CODE"));


                                list_article_grid.add(video_bar);
                            }
                            article_grid.setVideoBarDate_data(list_article_grid);
                            // Added after the banner, so the grid holder sits at index 1.
                            list_ArticleData.add(article_grid);

                            // The first category is loaded by default: its NG_ID selects the
                            // article list and its CPS_YS_CODE selects the announcement.
                            NG_ID = list_article_grid.get(0).getNG_ID();
                            TAG_NAM = list_article_grid.get(0).getCPS_YS_CODE();
                            Log.i("Text", "getVideo_bar获取学习文章主页列表横向菜单----------TAG_NAM：" + TAG_NAM);

                            // Opened again for the rest of the chain; the article callback or a
                            // failing announcement branch closes it.
                            mDialogUitl.showDialog();
                            getVideo_GetZLQannouncementr();  // 先请求第一条课程公告数据

                        } else if (str.equals(UrlTools.RESULT2)) {
                            showToast("网络异常");
                        } else if (str.equals(UrlTools.RESULT8)) {
                            showToast("没有数据");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });

    }

    // 解析GridView数据
    private static List<String> GetVideoBar_Article(SoapObject result) {

        List<String> list = new ArrayList<String>();
        // Same extraction as the banner parser, keyed on the grid method's name plus "Result".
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


    // 获取课程公告数据
    private void getVideo_GetZLQannouncementr() {

        // Called from three places: the grid success branch, pull-down, and a category change in
        // the grid click handler, so it reads the current TAG_NAM each time.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();

        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<String, String>();
        // TAG_NAM must already be set by the grid callback or a grid click before this runs.
        map.put("CPS_YS_CODE", TAG_NAM);

        Log.i("Text", "CPS_YS_CODE----课程公告------66666666666666666666666666666" + TAG_NAM);

        WebServiceUtils.CallWebService(UrlTools.GetZLQannouncement, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                if (result != null) {
                    List<String> resultList = GetVideo_GetZLQannouncement(result);

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "getVideo_GetZLQannouncementr----课程公告------66666666666666666666666666666" + json);

                    JSONArray obj_result;   // 用于存储返回的结果集
                    JSONArray obj;          // 用于存储ArrayInfo里面的单条数据

                    try {
                        obj_result = new JSONArray(json_result);
                        obj = new JSONArray(json);

                        Log.i("Text", "obj :" + obj.length());

                        // Unlike the first two requests, any status other than RESULT_1 takes the
                        // else branch, which ends both the dialog and the pull indicator.
                        String str = obj_result.getJSONObject(0).getString("result");

                        if (str.equals(UrlTools.RESULT_1)) {

                            // Cleared only on success, so a failed response keeps the
                            // announcement list that the item click reads.
                            list_articlegonggao.clear();

                            for (int i = 0; i < obj.length(); i++) {

                                ArticleAnnouncement listdata = new ArticleAnnouncement();

                                // Only the first announcement in this list is read later, by the
                                // item-click handler for id 2.
                                listdata.setCPS_ID(obj.getJSONObject(i).getString("CPS_ID"));
                                listdata.setCPS_SECTION_NAME(obj.getJSONObject(i).getString("CPS_SECTION_NAME"));
                                listdata.setCPS_BEGIN_DATE(obj.getJSONObject(i).getString("CPS_BEGIN_DATE"));
                                listdata.setCPS_END_DATE(obj.getJSONObject(i).getString("CPS_END_DATE"));
                                listdata.setCPS_SECTION_TYPE(obj.getJSONObject(i).getString("CPS_SECTION_TYPE"));
                                listdata.setCPS_SECTION_ADDRESS(obj.getJSONObject(i).getString("CPS_SECTION_ADDRESS"));
                                listdata.setCPS_CR_ID(obj.getJSONObject(i).getString("CPS_CR_ID"));
                                listdata.setGV_CONVER_IMAGES(obj.getJSONObject(i).getString("GV_CONVER_IMAGES"));

                                list_articlegonggao.add(listdata);

                            }
                            article_gonggao.setArticleAnnouncement_data(list_articlegonggao);
                            // After a pull-down the holder is still in the list, so this test
                            // stops a second copy; after a category change the list holds only
                            // banner and grid, so the holder is appended at index 2.
                            if (!list_ArticleData.contains(article_gonggao)) {
                                list_ArticleData.add(article_gonggao);
                            }
                            // The article list is requested only after the announcement holder is
                            // in place, so article rows always come after index 2.
                            getVideo_Article_list(NG_ID);


                        } else {
                            mDialogUitl.closedDialog();
                            lv_list.onRefreshComplete();
                            // On a non-success status the message shown is the NG_NAME field of
                            // the first data object.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        mDialogUitl.closedDialog();
                        lv_list.onRefreshComplete();
                    }
                } else {
                    mDialogUitl.closedDialog();
                    lv_list.onRefreshComplete();
                    showToast("网络异常");
                }
            }
        });

    }

    // 解析课程公告数据
    private static List<String> GetVideo_GetZLQannouncement(SoapObject result) {

        List<String> list = new ArrayList<String>();
        // Same extraction again, keyed on the announcement method's name plus "Result".
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQannouncement + "Result");

        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }

        }
        return list;
    }


    // 获取文章列表数据
    private void getVideo_Article_list(final String mQueryPage) {

        // Called by the announcement success branch and directly by pull-up, which skips the
        // announcement request.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();

        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<String, String>();
        // The parameter holds a category id, passed as NG_ID by both callers, not a page number.
        map.put("ZAC_NG_ID", mQueryPage);
        map.put("ZAC_TYPE", "learn");
        // rowNum is the offset and num the page size; with currentPage 20 the request asks for 10
        // rows starting at offset 20.
        map.put("rowNum", "" + currentPage);
        map.put("num", "" + NUMCOUNT);

        Log.i("Text", "listview传递的参数=====================" + mQueryPage);
        // Keeps the offset this request was sent with, so the callback can undo only its own step
        // even if currentPage has moved since.
        final int requestedRow = currentPage;

        WebServiceUtils.CallWebService(UrlTools.GetZLQArticle, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                // Closes the dialog that the grid or banner step opened, whatever the outcome of
                // this request.
                mDialogUitl.closedDialog();
                if (result != null) {
                    List<String> resultList = GetVideo_Article_list(result);

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "获取学习文章主页listview数据===" + json);

                    JSONArray obj_result;   // 用于存储返回的结果集
                    JSONArray obj;          // 用于存储ArrayInfo里面的单条数据

                    try {
                        obj_result = new JSONArray(json_result);
                        obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());

                        String str = obj_result.getJSONObject(0).getString("result");

                        if (str.equals(UrlTools.RESULT_1)) {

                            // On pull-down the announcement callback has kept article_gonggao
                            // in place. Clearing and re-adding the three head entries
                            // keeps one copy of each and drops the old article rows before the
                            // first page is appended. When the flag is false, rows are appended
                            // after what is already there.
                            if (ISUPREFRESH) {
                                // The three holders are re-added in their fixed order so that
                                // indexes 0 to 2 keep the meaning the adapter and the item-click
                                // handler expect.
                                list_ArticleData.clear();
                                list_ArticleData.add(banner);
                                list_ArticleData.add(article_grid);
                                list_ArticleData.add(article_gonggao);
                            }

                            for (int i = 0; i < obj.length(); i++) {

                                ArticleListData listdata = new ArticleListData();

                                // Every article object must hold all these keys; one missing key
                                // throws and sends control to the catch block, after rows already
                                // parsed were added.
                                listdata.setRowNum(obj.getJSONObject(i).getString("rowNum"));
                                listdata.setZAC_ID(obj.getJSONObject(i).getString("ZAC_ID"));
                                listdata.setTag(obj.getJSONObject(i).getString("tag"));
                                listdata.setCount(obj.getJSONObject(i).getString("count"));

                                listdata.setZAC_CLASS(obj.getJSONObject(i).getString("ZAC_CLASS"));
                                listdata.setZAC_TITLE(obj.getJSONObject(i).getString("ZAC_TITLE"));
                                listdata.setZAC_ABSTRACT(obj.getJSONObject(i).getString("ZAC_ABSTRACT"));
                                listdata.setZAC_COVER_IMAGE(obj.getJSONObject(i).getString("ZAC_COVER_IMAGE"));
                                listdata.setZAC_PUBLISH(obj.getJSONObject(i).getString("ZAC_PUBLISH"));
                                listdata.setZAC_ACTIVE(obj.getJSONObject(i).getString("ZAC_ACTIVE"));
                                listdata.setZAC_VIEW(obj.getJSONObject(i).getString("ZAC_VIEW"));
                                listdata.setZAC_LIKE(obj.getJSONObject(i).getString("ZAC_LIKE"));
                                listdata.setZAC_NG_ID(obj.getJSONObject(i).getString("ZAC_NG_ID"));

                                list_ArticleData.add(listdata);

                            }

                            Log.i("Text", "dddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddddd" + list_ArticleData.size());


                        } else {
                            // Undoes a failed pull-up: currentPage 10 sent as rowNum 10 and
                            // failing goes back to 0, so the next pull-up asks for 10 again. If
                            // another pull-up has already moved it to 20, the two differ and
                            // nothing is changed.
                            if (requestedRow > 0 && currentPage == requestedRow) {
                                currentPage = requestedRow - NUMCOUNT;
                            }
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);

                        }

                        // The adapter is created on the first article response only; until then
                        // lv_list has no adapter, and later responses just notify it.
                        if (adapter == null) {
                            adapter = new LearnArticleAdapter(ArticleActivity.this, list_ArticleData, getSupportFragmentManager());

                            // The grid cell listener is set once with the adapter; the four layout
                            // ids map to grid entries 0 to 3.
                            adapter.setArticleGridOnclickListener(new LearnArticleAdapter.AriticleGridOnclickListener() {
                                @Override
                                public void articleGridOnclick(View view) {
                                    switch (view.getId()) {
                                        case R.id.article_llayout:
                                            // Tapping the category already shown does nothing; a
                                            // different one resets the offset and reloads from the
                                            // announcement request.
                                            if (!NG_ID.equals(list_article_grid.get(0).getNG_ID())) {
                                                currentPage = 0;
                                                // Keeps banner and grid, drops the announcement and
                                                // old rows, and notifies so the list shrinks before
                                                // new data arrives; the announcement callback then
                                                // finds its holder missing and appends it again.
                                                list_ArticleData.clear();

                                                list_ArticleData.add(banner);
                                                list_ArticleData.add(article_grid);
                                                adapter.notifyDataSetChanged();

                                                NG_ID = list_article_grid.get(0).getNG_ID();
                                                TAG_NAM = list_article_grid.get(0).getCPS_YS_CODE(); // 用于请求课程公告

                                                // No dialog is shown for this reload, unlike the
                                                // first load, although the article callback still
                                                // calls closedDialog.
                                                getVideo_GetZLQannouncementr();  // 先请求第一条课程公告数据
                                            }

                                            break;

                                        case R.id.article_llayout1:
                                            // Same steps as the first cell, using grid entry 1.
                                            if (!NG_ID.equals(list_article_grid.get(1).getNG_ID())) {
                                                currentPage = 0;
                                                list_ArticleData.clear();
                                                list_ArticleData.add(banner);
                                                list_ArticleData.add(article_grid);
                                                adapter.notifyDataSetChanged();

                                                NG_ID = list_article_grid.get(1).getNG_ID();
                                                TAG_NAM = list_article_grid.get(1).getCPS_YS_CODE();  // 用于请求课程公告

                                                getVideo_GetZLQannouncementr();    // 先请求第一条课程公告数据
                                            }

                                            break;

                                        case R.id.article_llayout2:
                                            // Same steps as the first cell, using grid entry 2.
                                            if (!NG_ID.equals(list_article_grid.get(2).getNG_ID())) {
                                                currentPage = 0;
                                                list_ArticleData.clear();
                                                list_ArticleData.add(banner);
                                                list_ArticleData.add(article_grid);
                                                adapter.notifyDataSetChanged();

                                                NG_ID = list_article_grid.get(2).getNG_ID();
                                                TAG_NAM = list_article_grid.get(2).getCPS_YS_CODE();  // 用于请求课程公告

                                                getVideo_GetZLQannouncementr();    // 先请求第一条课程公告数据
                                            }
                                            break;

                                        case R.id.article_llayout3:
                                            // Same steps as the first cell, using grid entry 3.
                                            if (!NG_ID.equals(list_article_grid.get(3).getNG_ID())) {
                                                currentPage = 0;
                                                list_ArticleData.clear();
                                                list_ArticleData.add(banner);
                                                list_ArticleData.add(article_grid);
                                                adapter.notifyDataSetChanged();

                                                NG_ID = list_article_grid.get(3).getNG_ID();
                                                TAG_NAM = list_article_grid.get(3).getCPS_YS_CODE() ;  // 用于请求课程公告

                                                getVideo_GetZLQannouncementr();    // 先请求第一条课程公告数据
                                            }

                                            break;
                                    }
                                }
                            });
                            // Setting the adapter here, inside the first article callback, means
                            // the banner and grid holders appear only once the article list has
                            // answered.
                            lv_list.setAdapter(adapter);
                        } else {
                            // The adapter holds list_ArticleData itself, so a notify is enough to
                            // show the rows added above.
                            adapter.notifyDataSetChanged();
                        }

                        // Ends the pull indicator on both status branches. A JSONException ends
                        // it in the catch block.
                        lv_list.onRefreshComplete();

                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Rows parsed before the exception are already in the list, so the adapter
                        // is notified to show them.
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        lv_list.onRefreshComplete();
                        showToast("网络异常");
                    }
                } else {
                    // A null response rolls back a pull-up step in the same way as a non-success
                    // status.
                    if (requestedRow > 0 && currentPage == requestedRow) {
                        currentPage = requestedRow - NUMCOUNT;
                    }
                    showToast("网络异常");
                    lv_list.onRefreshComplete();
                }

            }
        });

    }

    // 解析文章列表数据

    private static List<String> GetVideo_Article_list(SoapObject result) {

        List<String> list = new ArrayList<String>();
        // Same extraction again, keyed on the article method's name plus "Result".
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQArticle + "Result");

        if (resultObject == null) {
            list = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());

            }
        }

        return list;
    }

    //设置listView相关属性方法
    public void initListView() {

        // BOTH turns on pull-down from the top and pull-up from the bottom, which the two listener
        // methods below handle.
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);

        // The arguments choose which loading layouts the proxy covers: (true, false) is the top
        // header and (false, true) is the bottom footer.
        final ILoadingLayout startLayout = lv_list.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");//刚下拉时，显示的提示
        startLayout.setRefreshingLabel("正在加载中...");//刷新时
        startLayout.setReleaseLabel("放开刷新");//下拉达到一定距离时，显示的提示
        ILoadingLayout endLayout = lv_list.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");//刚上拉时，显示的提示
        endLayout.setRefreshingLabel("正在加载中...");//刷新时
        endLayout.setReleaseLabel("放开加载");//上拉达到一定距离时，显示的提示


        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                //设置上一次刷新的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String dateString = dateFormat.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);

                // Restarts from offset 0 and goes through the announcement request, so the
                // announcement is fetched again; the banner and grid are not requested again.
                currentPage = 0;
                getVideo_GetZLQannouncementr();  // 先请求第一条课程公告数据
                // The article callback reads this flag to rebuild the head of the list instead of
                // appending to it.
                ISUPREFRESH = true;


            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");

                // Moves the offset forward one page, for example 10 to 20; the failure branches of
                // the article callback move it back if the request does not succeed.
                currentPage = currentPage + NUMCOUNT;
                getVideo_Article_list(NG_ID);
                // Makes the article callback append the new rows after the existing ones.
                ISUPREFRESH = false;

            }

        });


        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The click id is read as an index into list_ArticleData: 2 is the announcement
                // holder, 0 and 1 (banner and grid) open nothing here, and anything above 2 is an
                // article row.
                if (id == 2) {
                    /**
                     * 跳转到课程公告详情
                     */
                    String url = "https://app.example/ZLQ/learn/learn_detail_APP.html?" +
                            "id=" + list_articlegonggao.get(0).getCPS_CR_ID();

                    // Only the first announcement is opened, by its CPS_CR_ID; the detail screen
                    // gets the page URL, the id and a type tag.
                    String ID = list_articlegonggao.get(0).getCPS_CR_ID();
                    Intent in = new Intent(ArticleActivity.this, ArticleDetailWebActivity.class);
                    in.putExtra("URL", url);
                    in.putExtra("ID", ID);
                    in.putExtra("ZCT_TYPE", "AP_COURSE");

                    startActivity(in);

                }

                if (id >2) {
                    /**
                     * 跳转到学习文章
                     */
                    String url = "https://app.example/ZLQ/learn/learn_selected_APP.html?" +
                            "ZAC_ID=" + list_ArticleData.get((int) id).getZAC_ID();

                    String ID = list_ArticleData.get((int) id).getZAC_ID();
                    Intent in = new Intent(ArticleActivity.this, ArticleDetailWebActivity.class);
                    in.putExtra("URL", url);
                    in.putExtra("ID", ID);
                    in.putExtra("ZCT_TYPE", "ZLQ_ARTICLE");

                    startActivity(in);

                }
            }
        });


    }

}
