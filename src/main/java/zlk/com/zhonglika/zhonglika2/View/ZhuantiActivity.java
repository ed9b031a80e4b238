/*
 * Shows a pull-to-refresh list of topics, filled by three chained SOAP web service calls. The
 * chain runs in order: banner ads first, then the horizontal menu, then one page of topic items.
 * Each step starts only when the one before it succeeds, because the menu request sets NG_ID,
 * which the topic request needs. After a full load, list_Article holds the banner holder at
 * position 0 and the menu holder at position 1, followed by topic rows. NG_ID, FLAG and
 * currentPage choose the category and row offset that each later refresh, page load or menu click
 * requests again.
 */
package zlk.com.zhonglika.zhonglika2.View;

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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ArticleData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SpecialData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ZhuantiAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class ZhuantiActivity extends BaseActivity {

    private PullToRefreshListView lv_list;
    private LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Ad rows from the first request; they reach the adapter only through the banner holder.
     */
    private ArrayList<ArticleData> list_Article_Banner;
    /**
     * Menu entries from the second request; menu clicks read entries 0 and 1 by index.
     */
    private ArrayList<VideoBarDate> list_video_Bar;
    /**
     * The same list object is handed to ZhuantiAdapter. Reset paths refill it with banner and grid
     * before new topic rows are added, so those two stay at positions 0 and 1.
     */
    private ArrayList<SpecialData> list_Article;
    /**
     * Selects which parameter pair a refresh sends: "圆桌分享会" sends ("1","2") and anything else
     * sends ("0","1"). It is also passed to the adapter, so these exact strings must match in
     * every place that sets or compares them.
     */
    private String FLAG;
    private ZhuantiAdapter adapter;
    /**
     * This is a row offset, not a page number: it goes 0, 10, 20, and so on, and is sent as
     * rowNum.
     */
    private int currentPage = 0;
    private final int NUMCOUNT = 10; //默认一次加载的Item总数
    private ImageView tetle_back;
    private TextView tetle_text;
    /**
     * Holder entries created once and put back at positions 0 and 1 each time the list is reset.
     */
    private SpecialData banner;
    private SpecialData grid;
    /**
     * Category id sent as TP_NG_ID. It is first set from menu entry 0, and menu clicks compare
     * against it to skip reloading the category already shown.
     */
    private String NG_ID;
    private boolean ISUPREFRESH = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zhuanti);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView only wires views and listeners. initData must run before getData, because the
        // first request uses mDialogUitl and sharedPreferencesTool and fills the lists created
        // there.
        initView();
        initData();
        getData();
    }

    private void initView() {
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        lv_list = (PullToRefreshListView) findViewById(R.id.lv_list);
        tetle_text.setText("专题");
        tetle_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initListView();
    }

    private void initData() {
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        list_Article_Banner = new ArrayList<ArticleData>();
        list_video_Bar = new ArrayList<VideoBarDate>();
        list_Article = new ArrayList<SpecialData>();
        banner = new SpecialData();
        grid = new SpecialData();
        // The default matches the first category, which is the one NG_ID is taken from when the
        // menu loads.
        FLAG = "圆桌分享会";
    }

    /**
     * Starts the whole chain; the later steps are triggered from the callbacks.
     */
    public void getData() {
        get_Article_Banner_WebServer();
    }

    // 获取顶部广告
    private void get_Article_Banner_WebServer() {
        mDialogUitl.showDialog();
        // WebServiceUtils holds the endpoint and namespace in fields set before every call, and
        // the URL is read from stored preferences each time.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("NT_ID", "38");
        WebServiceUtils.CallWebService(UrlTools.GETZLQADVERTISEMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The dialog is closed on every outcome here; getVideo_Article_bar reopens it when
                // the chain continues.
                mDialogUitl.closedDialog();
                if (result != null) {
                    List<String> resultList = ParseSoapObject_Article(result);
                    if (resultList == null) {
                        showToast("网络异常");
                        return;
                    }
                    // The list is cleared before filling, so a repeated call replaces the ad rows
                    // instead of adding duplicates.
                    list_Article_Banner.clear();
                    // The response is read as two properties: index 0 is a JSON array whose first
                    // object holds the status in "result", and index 1 is the data array.
                    String json_result = resultList.get(0).toString();
                    String json = resultList.get(1).toString();
                    Log.i("Text", "get_Article_Banner_WebServer================== :" + json);
                    sharedPreferencesTool.save_Key("");
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // Only a status equal to UrlTools.RESULT_1 counts as success. On any other
                        // status, the message shown is read from NG_NAME of the first data object.
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                ArticleData listdata = new ArticleData();
                                listdata.setAD_ID(obj.getJSONObject(i).getString("AD_ID"));
                                listdata.setAD_URL(obj.getJSONObject(i).getString("AD_URL"));
                                listdata.setAD_NT_ID(obj.getJSONObject(i).getString("AD_NT_ID"));
                                listdata.setAD_COVER_IMAGE(obj.getJSONObject(i).getString("AD_COVER_IMAGE"));
                                list_Article_Banner.add(listdata);
                            }
                            banner.setList_banner(list_Article_Banner);
                            // Adding the banner before the menu request runs puts it at position 0
                            // of the list.
                            list_Article.add(banner);
                            getVideo_Article_bar();
                        } else {
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);
                        }
                    } catch (JSONException e) {
                        // A parse failure only prints the stack trace, so the chain stops with no
                        // toast.
                        e.printStackTrace();
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });
    }

    /**
     * Looks up the "<method>Result" property and returns null when that gives null. Otherwise it
     * returns each child's string form in order; for example, a result with a status child and a
     * data child gives a two-element list.
     */
    private static List<String> ParseSoapObject_Article(SoapObject result) {
        List<String> list = new ArrayList<String>();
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

    // 获取横向菜单
    private void getVideo_Article_bar() {
        // This time the dialog stays open on success; the topic request's callback closes it.
        // Every error branch below closes it here instead.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("NT_ID", "38");
        WebServiceUtils.CallWebService(UrlTools.GetZLQ_NAVIGATION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    List<String> resultList = GetVideoBar_Article(result);
                    if (resultList == null) {
                        mDialogUitl.closedDialog();
                        showToast("网络异常");
                        return;
                    }
                    // Cleared before filling, so repeated calls do not stack duplicate menu
                    // entries.
                    list_video_Bar.clear();
                    String json_result = resultList.get(0).toString();
                    String json = resultList.get(1).toString();
                    Log.i("Text", "getVideo_bar获取学习文章主页列表横向菜单----66666666666666666666666666" + json);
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
                            // The grid goes in at position 1, right after the banner added by the
                            // previous step.
                            grid.setList_Grid(list_video_Bar);
                            list_Article.add(grid);
                            // The first category is selected by default; the request below uses
                            // the ("1","2") pair that matches FLAG's starting value.
                            NG_ID = list_video_Bar.get(0).getNG_ID();
                            getVideo_Article_list("1", "2");
                        } else {
                            mDialogUitl.closedDialog();
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);
                        }
                    } catch (JSONException e) {
                        mDialogUitl.closedDialog();
                        e.printStackTrace();
                    }
                } else {
                    mDialogUitl.closedDialog();
                    showToast("网络异常");
                }
            }
        });
    }

    /**
     * Same lookup as ParseSoapObject_Article, but for the navigation method's "Result" property.
     */
    private static List<String> GetVideoBar_Article(SoapObject result) {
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

    // 获取专题列表数据
    private void getVideo_Article_list(String TP_TYPE, String type) {
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("TP_NG_ID", NG_ID);
        map.put("TP_TYPE", TP_TYPE);
        map.put("type", type);
        map.put("rowNum", "" + currentPage);//从第几行开始
        map.put("num", "" + NUMCOUNT);//每次请求多少行
        WebServiceUtils.CallWebService(UrlTools.GetTopicList, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // This closes the dialog that getVideo_Article_bar opened. That method closes it
                // itself only when it stops on an error.
                mDialogUitl.closedDialog();
                if (result != null) {
                    List<String> resultList = GetVideo_Article_list(result);
                    // Missing result data stops the pull animation too, or the list would stay in
                    // its refreshing state.
                    if (resultList == null) {
                        showToast("网络异常");
                        lv_list.onRefreshComplete();
                        return;
                    }
                    String json_result = resultList.get(0).toString();
                    String json = resultList.get(1).toString();
                    Log.i("Text", "获取学习文章主页listview数据===" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            // New rows are appended and never cleared here. Callers reset the list
                            // when starting over, so page loads add onto the rows already shown.
                            for (int i = 0; i < obj.length(); i++) {
                                SpecialData listdata = new SpecialData();
                                listdata.setTP_ID(obj.getJSONObject(i).getString("TP_ID"));
                                listdata.setTP_ABSTRACT(obj.getJSONObject(i).getString("TP_ABSTRACT"));
                                listdata.setTP_COVER_IMAGE(obj.getJSONObject(i).getString("TP_COVER_IMAGE"));
                                listdata.setTP_NG_ID(obj.getJSONObject(i).getString("TP_NG_ID"));
                                listdata.setTP_TITLE(obj.getJSONObject(i).getString("TP_TITLE"));
                                listdata.setTP_MOVIE_URL(obj.getJSONObject(i).getString("TP_MOVIE_URL"));
                                listdata.setTP_START_DATE(obj.getJSONObject(i).getString("TP_START_DATE"));
                                listdata.setTag(obj.getJSONObject(i).getString("tag"));
                                list_Article.add(listdata);
                            }
                        } else {
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);
                        }
                        // A request made with TP_TYPE "0" is followed by a second request with
                        // ("1","2") for the same NG_ID and offset, whatever status came back. Its
                        // rows are appended after these, and the adapter and pull animation are
                        // updated only when that second response arrives.
                        if (TP_TYPE.equals("0")) {
                            getVideo_Article_list("1", "2");
                        } else {
                            // The adapter is built on the first completed load. Later loads pass
                            // the refilled list and current FLAG, then ask it to redraw.
                            if (adapter == null) {
                                adapter = new ZhuantiAdapter(ZhuantiActivity.this, list_Article, FLAG);
                                adapter.setArticleGridOnclickListener(new ZhuantiAdapter.GridOnclickListener() {
                                    @Override
                                    public void zhuantiGridOnclick(View view) {
                                        // Only the two menu cells are handled. Each maps to menu
                                        // entry 0 or 1 and resets the offset, the list and FLAG
                                        // before requesting its category.
                                        switch (view.getId()) {
                                            case R.id.article_llayout:
                                                if (!NG_ID.equals(list_video_Bar.get(0).getNG_ID())) {//只在切换分类时重新加载
                                                    currentPage = 0;
                                                    list_Article.clear();
                                                    list_Article.add(banner);
                                                    list_Article.add(grid);
                                                    NG_ID = list_video_Bar.get(0).getNG_ID();
                                                    FLAG = "圆桌分享会";
                                                    getVideo_Article_list("1", "2");
                                                }
                                                break;
                                            case R.id.article_llayout1:
                                                // The second category uses the ("0","1") pair, so it
                                                // goes through the two-request path above.
                                                if (!NG_ID.equals(list_video_Bar.get(1).getNG_ID())) {
                                                    currentPage = 0;
                                                    list_Article.clear();
                                                    list_Article.add(banner);
                                                    list_Article.add(grid);
                                                    NG_ID = list_video_Bar.get(1).getNG_ID();
                                                    FLAG = "大咖分享会";
                                                    getVideo_Article_list("0", "1");
                                                }
                                                break;
                                        }
                                    }
                                });
                                lv_list.setAdapter(adapter);
                            } else {
                                adapter.setData(list_Article, FLAG);
                                adapter.notifyDataSetChanged();
                            }
                            // Ends the pull-down or pull-up animation once the adapter holds the
                            // new data.
                            lv_list.onRefreshComplete();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("网络异常");
                        // A JSON error still ends the pull animation, so the list can be pulled
                        // again.
                        lv_list.onRefreshComplete();
                    }
                } else {
                    showToast("网络异常");
                    lv_list.onRefreshComplete();
                }
            }
        });
    }


    /**
     * Same lookup as ParseSoapObject_Article, but for the topic list method's "Result" property.
     */
    private static List<String> GetVideo_Article_list(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetTopicList + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }


    public void initListView() {
        // BOTH turns on pull-down at the top for a refresh and pull-up at the bottom for the next
        // page.
        lv_list.setMode(PullToRefreshBase.Mode.BOTH);
        //设置上拉、下拉刷新具体实现
        final ILoadingLayout startLayout = lv_list.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLayout.setRefreshingLabel("正在加载中...");// 刷新时
        startLayout.setReleaseLabel("放开刷新");// 下拉达到一定距离时，显示的提示
        final ILoadingLayout endLayout = lv_list.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLayout.setRefreshingLabel("正在加载中...");// 刷新时
        endLayout.setReleaseLabel("放开加载");// 上拉达到一定距离时，显示的提示
        lv_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                /*下拉刷新
                 */
                Log.i("Rommm", "zhengzai jiaz ");
                // The current time is shown on the header as the last refresh time.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String dateString = dateFormat.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);
                // Returns to the first row for a full reload.
                currentPage = 0;
                ISUPREFRESH = true;
                // 从第一页重新加载，先清掉已有列表项
                list_Article.clear();
                list_Article.add(banner);
                list_Article.add(grid);
                // Requests the category currently shown again, picked by FLAG, with the same
                // parameter pair its menu click uses.
                if (FLAG.equals("圆桌分享会")) {
                    getVideo_Article_list("1", "2");
                } else {
                    getVideo_Article_list("0", "1");
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

                /*上拉加载
                 */
                Log.i("Rommm", "zhengzai jiaz ");
                // For example, the offset goes 0 → 10 → 20 across pulls. The list is not cleared,
                // so each new page is appended below the rows already loaded.
                currentPage = currentPage + NUMCOUNT;//一次也只加载10个item项
                ISUPREFRESH = false;
                if (FLAG.equals("圆桌分享会")) {
                    getVideo_Article_list("1", "2");
                } else {
                    getVideo_Article_list("0", "1");
                }

            }
        });

        // The row id is cast to int and used directly as the index into list_Article, so ids 0 and
        // 1 stand for the banner and menu holders.
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 前两项是广告和横向菜单
                if (id < 2) {
                    return;
                }
                // 跳转专题详情界面
                String url = "https://app.example/special/involvement_APP.html?id=" + list_Article.get((int) id).getTP_ID();
                String ID = list_Article.get((int) id).getTP_ID();
                Intent intent = new Intent(ZhuantiActivity.this, ZhuantiWebViewWithpinglun.class);
                intent.putExtra("URL", url);
                intent.putExtra("ID", ID);
                startActivity(intent);
            }
        });

    }


}
