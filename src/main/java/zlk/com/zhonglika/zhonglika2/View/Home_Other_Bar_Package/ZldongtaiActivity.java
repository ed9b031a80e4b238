/*
 * Shows a pull-to-refresh news list whose first row is a banner carousel, second row a grid of
 * articles, and remaining rows a paged list of articles, all fetched through SOAP web-service
 * calls. Loading is a chain: a successful banner call starts the grid call, and a successful grid
 * call starts the article call, which creates or refreshes the adapter. All three steps share
 * list_Article as the adapter's backing list, so the banner must land at index 0 before the grid
 * is inserted at index 1 and articles are appended. Pulling down clears everything and restarts
 * the chain; pulling up fetches only the next batch of articles.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Article;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleGrid;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ZldongtaiAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;

public class ZldongtaiActivity extends BaseActivity {
    private ImageView iv_return;
    private TextView tv_title;
    private PullToRefreshListView lv_list;
    /**
     * Row offset sent to the service as rowNum; reset to 0 on pull-down and moved in steps of
     * NUMCOUNT on pull-up.
     */
    private int currentPage = 0;

    /**
     * Number of articles requested per call and also the step by which currentPage moves forward
     * or back.
     */
    private final int NUMCOUNT = 10;

    public LoadingDialogUitl mDialogUitl;

    /**
     * Backing list handed to ZldongtaiAdapter; it holds the banner wrapper at index 0, the grid
     * wrapper at index 1, then plain articles.
     */
    private ArrayList<Article> list_Article ;

    private ArrayList<Home_Banner> list_Home_Banner;

    private ArrayList<ArticleGrid> list_ArticleGrid;

    private ZldongtaiAdapter adapter;

    private boolean  ISUPREFRESH = false;

    /**
     * Single wrapper rows reused on every load: after a pull-down clears list_Article, these same
     * objects are filled again and re-inserted.
     */
    private Article img_data = new Article();
    private Article grid_data = new Article();

    @Override
    public void initContentView() {
        // Presumably called by BaseActivity while it is being created, before init() looks up
        // views, so the layout must be set here.
        setContentView(R.layout.activity_zldt);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Starts only the first link of the banner, grid and article loading chain; the other two
        // calls follow from its callback.
        getBannerData();

    }

    private void init() {
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        iv_return = (ImageView) findViewById(R.id.tetle_back) ;
        tv_title = (TextView) findViewById(R.id.tetle_text) ;

        tv_title.setText("中力动态");
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDialogUitl = new LoadingDialogUitl(ZldongtaiActivity.this); // WEB 进度显示
        list_Article = new ArrayList<>() ; // 文章类型数据
        list_Home_Banner = new ArrayList<>() ; // 首页广告数据
        list_ArticleGrid = new ArrayList<>() ; // 首页九宫格数据

        // Configures the pull modes and listeners before any data arrives, so a pull can be
        // handled as soon as the list is shown.
        initListView();
    }

    /**
     * 获取首页广告
     */
    public void getBannerData(){

        mDialogUitl.showDialog(); // WEB 进度显示
        // WebServiceUtils keeps its endpoint and namespace in static fields, so each request sets
        // them again right before calling.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https ;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE ;
        HashMap<String, String> map = new HashMap<String, String>();
        // The type value selects which carousel set the GETCAROUSELFIGURE method returns.
        map.put("type", "6");
        WebServiceUtils.CallWebService(UrlTools.GETCAROUSELFIGURE, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        // The dialog is closed before any result checks, so it also closes when
                        // the result is null or fails to parse.
                        mDialogUitl.closedDialog(); // WEB 关闭进度显示
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result
                                    .getProperty(UrlTools.GETCAROUSELFIGURE+"Result"); // 获得结果集
                            if (resultObject != null) {
                                list_Home_Banner.clear(); // 先清空
                                // Property 0 carries a JSON array whose first object has the
                                // result code; property 1 carries the JSON array of data rows.
                                String json1 = resultObject.getProperty(0).toString();  // result & message
                                String json2 = resultObject.getProperty(1).toString(); // resultdata


                                try {
                                    JSONArray obj = new JSONArray(json1);
                                    JSONArray obj_result = new JSONArray(json2);
                                    String str = obj.getJSONObject(0).getString("result");
                                    Log.i("Text", "str :" + str);
                                    // Only the success code continues the chain; the other two
                                    // codes show a message, and any other code does nothing, so
                                    // the grid and articles are not loaded in those cases.
                                    if (str.equals(UrlTools.RESULT_1)) { //当返回成功
                                        for(int i=0 ;i<obj_result.length();i++){
                                            Home_Banner listdata = new Home_Banner(); //for循环新建一个bean
                                                listdata.setAC_ID(obj_result.getJSONObject(i).getString("AC_ID"));
                                                listdata.setAC_TITLE(obj_result.getJSONObject(i).getString("AC_TITLE"));
                                                listdata.setAC_COVER_IMAGE(obj_result.getJSONObject(i).getString("AC_COVER_IMAGE"));
                                            list_Home_Banner.add(listdata); //把数据添加到ArrayList中去
                                        }
                                        // The banner list is wrapped in one Article so the adapter
                                        // can draw all banners as a single row.
                                        img_data.setBanners(list_Home_Banner);
                                        // Inserting at index 0 keeps the banner first even if
                                        // list_Article is not empty.
                                        list_Article.add(0,img_data);
                                        // Called only here, so grid data is requested only after
                                        // the banner row is in place.
                                        getAritcleGridData(); // 获取九宫格数据
                                    } else if (str.equals(UrlTools.RESULT2)) {
                                        showToast("网络异常");
                                    } else if (str.equals(UrlTools.RESULT8)) {
                                        showToast("没有数据");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        } else {
                            // A null SOAP result means the call itself failed, which is reported
                            // separately from the service's own error codes.
                            showToast("获取WebService数据出现错误");
                        }
                    }
                });
    }

    /**
     * 获取九宫格数据
     */
    public void getAritcleGridData(){

        mDialogUitl.showDialog(); // WEB 进度显示
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https ;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE ;
        HashMap<String, String> map = new HashMap<String, String>();
        // Grid data and article data come from the same GETZLDTARTICLE method and are told apart
        // by this type value.
        map.put("type", "1");
        WebServiceUtils.CallWebService(UrlTools.GETZLDTARTICLE, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        mDialogUitl.closedDialog(); // WEB 关闭进度显示
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result
                                    .getProperty(UrlTools.GETZLDTARTICLE+"Result"); // 获得结果集
                            if (resultObject != null) {
                                list_ArticleGrid.clear(); // 先清空
                                String json1 = resultObject.getProperty(0).toString();  // result & message
                                String json2 = resultObject.getProperty(1).toString(); // resultdata

                                try {
                                    JSONArray obj_message = new JSONArray(json1);
                                    String str = obj_message.getJSONObject(0).getString("result");
                                    Log.i("Text", "str :" + str);
                                    if (str.equals(UrlTools.RESULT_1)) { //当返回成功
                                        Gson gson = new Gson();
                                        // Gson builds a new list here, so the list cleared above
                                        // is replaced, not refilled; grid_data then points to the
                                        // fresh list.
                                        list_ArticleGrid = gson.fromJson(json2, new TypeToken<List<ArticleGrid>>() {}.getType());
                                        grid_data.setArticleGrids(list_ArticleGrid);
                                        // Index 1 assumes the banner wrapper is already at index
                                        // 0, which holds because this method is only reached from
                                        // the banner callback.
                                        list_Article.add(1,grid_data); //把九宫格数据添加到ArrayList中去
                                        // Articles are requested only after the grid row exists,
                                        // so appended articles start at index 2.
                                        getAritcleData(); // 获取文章数据
                                    } else if (str.equals(UrlTools.RESULT2)) {
                                        showToast("网络异常");
                                    } else if (str.equals(UrlTools.RESULT8)) {
                                        showToast("没有数据");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showToast("获取WebService数据出现错误");
                        }
                    }
                });
    }

    /**
     * 获取文章数据
     */
    public void getAritcleData(){

        mDialogUitl.showDialog(); // WEB 进度显示
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https ;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE ;
        HashMap<String, String> map = new HashMap<String, String>();
        // rowNum and num request NUMCOUNT articles starting at the current offset, for example
        // rowNum 10 and num 10 for the second batch.
        map.put("type", "2");
        map.put("rowNum", String.valueOf(currentPage));
        map.put("num", String.valueOf(NUMCOUNT));
        WebServiceUtils.CallWebService(UrlTools.GETZLDTARTICLE, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        mDialogUitl.closedDialog(); // WEB 关闭进度显示
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result
                                    .getProperty(UrlTools.GETZLDTARTICLE+"Result"); // 获得结果集
                            if (resultObject != null) {
                                String json1 = resultObject.getProperty(0).toString();  // result & message
                                String json2 = resultObject.getProperty(1).toString(); // resultdata

                                try {
                                    JSONArray obj_message = new JSONArray(json1);
                                    String str = obj_message.getJSONObject(0).getString("result");
                                    Log.i("Text", "str :" + str);
                                    if (str.equals(UrlTools.RESULT_1)) { //当返回成功
                                        Gson gson = new Gson();
                                        List<Article> articleList = gson.fromJson(json2, new TypeToken<List<Article>>() {}.getType());
                                        // Articles are appended after any already loaded, so
                                        // pull-up batches pile up behind the banner and grid rows.
                                        list_Article.addAll(articleList); //把文章数据添加到ArrayList中去
                                    } else if (str.equals(UrlTools.RESULT2)) {
                                        showToast("网络异常");
                                    } else if (str.equals(UrlTools.RESULT8)) {
                                        showToast("没有数据");
                                    }

                                    // The guard keeps the offset from going below 0: a failed load
                                    // at offset 20 returns to 10, while a failed first load at 0
                                    // stays at 0.
                                    if (!str.equals(UrlTools.RESULT_1) && currentPage >= NUMCOUNT) {
                                        currentPage -= NUMCOUNT; // 未成功则退回偏移
                                    }

                                    // 判断adapter是否为空
                                    if (adapter == null) {
                                        // The adapter is built on the first successful or
                                        // unsuccessful article response, so the list stays without
                                        // an adapter until this chain reaches the article step.
                                        adapter = new ZldongtaiAdapter(ZldongtaiActivity.this, list_Article); // 把数据传到listviewadapter中new出数据适配器
                                        lv_list.setAdapter(adapter); //listview的数据适配器
                                    } else {
                                        // Later responses pass the same list again and ask the
                                        // ListView to redraw instead of creating a new adapter.
                                        adapter.setData(list_Article); // 把数据传到adapter中
                                        adapter.notifyDataSetChanged();
                                    }
                                    // This runs for every result code; the catch below does the
                                    // same when parsing throws. It stops the pull-to-refresh indicator.
                                    lv_list.onRefreshComplete(); // 停止加载
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A parse failure is treated like a failed result: the offset
                                    // steps back and the refresh indicator is stopped.
                                    if (currentPage >= NUMCOUNT) {
                                        currentPage -= NUMCOUNT; // 未成功则退回偏移
                                    }
                                    lv_list.onRefreshComplete(); // 停止加载
                                }

                            }
                        } else {
                            showToast("获取WebService数据出现错误");
                            // A null result steps the offset back too, so the next pull-up asks
                            // for the same rows again.
                            if (currentPage >= NUMCOUNT) {
                                currentPage -= NUMCOUNT; // 未成功则退回偏移
                            }
                            lv_list.onRefreshComplete(); // 停止加载
                        }
                    }
                });
    }

    public void initListView() {
        // Only pulling from the end is enabled, so the pull-down labels and handler below apply
        // only if the mode is changed.
        lv_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END); // 设置上拉

        // 下拉刷新布局
        final ILoadingLayout startLayout = lv_list
                .getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新..."); // 拉动时显示的文字
        startLayout.setRefreshingLabel("正在加载中..."); // 加载中显示的文字
        startLayout.setReleaseLabel("放开刷新"); // 松开时显示的文字

        // 上拉加载布局
        ILoadingLayout endLayout = lv_list.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多..."); // 拉动时显示的文字
        endLayout.setRefreshingLabel("正在加载中..."); // 加载中显示的文字
        endLayout.setReleaseLabel("放开加载"); // 松开时显示的文字
        // 刷新监听
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // 获得当前时间 动态显示
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String str = format.format(curDate);
                // The last-updated text is written to the start layout captured above, which is
                // why it is declared final.
                startLayout.setLastUpdatedLabel("上次刷新：" + str);

                // 刷新操作
                currentPage = 0 ;
                ISUPREFRESH = true ;
                list_Home_Banner.clear();
                list_ArticleGrid.clear();
                list_Article.clear();
                // Restarting from the banner call is needed because the grid and article steps
                // rely on the rows inserted before them.
                getBannerData(); // 获取首页幻灯数据
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // currentPage is a row offset, not a page number. It is sent as rowNum and
                // advances by NUMCOUNT on each pull-up, for example 0, 10, 20 for the first three
                // loads of 10 articles, and steps back when that load does not succeed.
                currentPage += NUMCOUNT;
                ISUPREFRESH = false ;
                // Pull-up skips the banner and grid calls, since those rows are already at indexes
                // 0 and 1.
                getAritcleData(); // 直接更新文章数据
            }
        });

        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The id is used as an index into list_Article, where 0 and 1 are the banner and
                // grid rows, so only ids from 2 reach real articles.
                if(id>=2){ // 注意 广告和九宫格各占一个id
                    // The article's AC_ID is added as the ATY_ID query parameter of the detail
                    // page opened in the web view.
                    String url = "https://articles.example/zlarticledetailAPP.html?ATY_ID="+list_Article.get((int) id).getAC_ID();
                    Intent intent = new Intent(ZldongtaiActivity.this, WebViewActivityWithpinglun.class);
                    intent.putExtra("URL", url);
                    // The same id is also passed on its own so the web view screen can use it
                    // without parsing the URL.
                    intent.putExtra("ID",list_Article.get((int)id).getAC_ID()); // 该id为文章id
                    startActivity(intent);
                }
            }

        });
    }

}
