/*
 * Shows a paged, pull-to-refresh list of company news fetched from a SOAP web service. onCreate
 * sets the title, sets up the list's pull handlers and starts the first load. Each load goes
 * through getServerData, whose callback parses the JSON reply into QydtBean rows, merges them into
 * list_Qydt and refreshes the adapter. The pull handlers and the callback share currentPage and
 * ISUPREFRESH: a pull-down resets the offset to 0 and asks for the list to be replaced, while a
 * pull-up moves the offset on by one batch and asks for rows to be appended. Tapping a row opens
 * its detail page in a web view activity.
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

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QydtBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.QydtAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class QydtActivity extends BaseActivity {

    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    /**
     * 数据源
     */
    private List<QydtBean> list_Qydt;
    /**
     * 适配器
     */
    private QydtAdapter adapter;
    /**
     * 当前页的起始值
     */
    private int currentPage = 0;
    /**
     * 每次加载的最大数量
     */
    private final int NUMCOUNT = 10;
    /**
     * 是否是下拉刷新，默认不是
     */
    private boolean ISUPREFRESH = false;

    /**
     * Supplies the layout that holds the title bar views and lv_list, which the injector binds by
     * id.
     */
    @Override
    public void initContentView() {

        setContentView(R.layout.activity_qydt);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are used right after this call, so they must already be bound when it
        // returns.
        super.onCreate(savedInstanceState);

        //标题
        tetleText.setText("企业动态");

        //初始化listview
        initListView();

        // The list is created before the first request so the callback has a list to fill; the
        // adapter later wraps this same object, so it is cleared and refilled rather than
        // replaced.
        list_Qydt = new ArrayList<QydtBean>();

        //开启一个进度框
        showDialog();

        //去服务器获取数据
        getServerData();

    }

    @OnClick({R.id.tetle_back})
    public void onClick() {
        finish();
    }

    /**
     * 去服务器获取数据
     */
    private void getServerData() {

        // The service address and namespace are static fields of WebServiceUtils, shared by every
        // caller, so each request sets them again right before calling.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // rowNum is the offset of the first row wanted and num is the batch size; the first load
        // sends rowNum 0 and num 10.
        map.put("rowNum", "" + currentPage);
        // The offset is captured so the callback can tell whether currentPage has moved since this
        // request was sent.
        final int requestedRow = currentPage;
        map.put("num", NUMCOUNT + "");

        WebServiceUtils.CallWebService(UrlTools.GETMORECOMPANYNEWS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                boolean loaded = false;
                if (result != null) {
                    // The reply is read as a property named after the method plus "Result". Its
                    // property 0 holds a JSON status array, and property 1 holds the rows as JSON.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMORECOMPANYNEWS + "Result");
                    if (resultObject != null) {
                        String jsonResult = resultObject.getProperty(0).toString();
                        String jsonAll = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonarry = new JSONArray(jsonResult);
                            // Only the first status object's "result" value is checked; a
                            // malformed status string lands in the catch and leaves loaded false.
                            String str = jsonarry.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);

                            if (str.equals(UrlTools.RESULT_1)) {

                                //返回结果1
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<QydtBean>>() {
                                }.getType();
                                // The TypeToken keeps the generic element type, so Gson builds
                                // QydtBean objects rather than plain maps.
                                List<QydtBean> list = gson.fromJson(jsonAll,type);

                                //下拉刷新，清空列表
                                if(ISUPREFRESH){
                                    //清空原有数据
                                    list_Qydt.clear();
                                }

                                //追加数据
                                list_Qydt.addAll(list);
                                // Only this success branch sets loaded. The network-error code,
                                // the no-data code, any other code and a JSONException all leave
                                // it false.
                                loaded = true;

                            }else if (str.equals(UrlTools.RESULT2)){
                                showToast("网络异常");
                            }else if (str.equals(UrlTools.RESULT8)){
                                showToast("没有数据");
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                }else{
                    showToast("获取WebService数据出现错误");
                }
                closeDialog();
                // A failed pull-up gives its offset back so the same batch is asked for again.
                if (!loaded && requestedRow > 0 && currentPage == requestedRow) {
                    // For example, a pull-up moves currentPage from 10 to 20. If that request
                    // fails and no other pull has moved the offset since, it goes back to 10, so
                    // the next pull-up asks for 20 again. Initial and pull-down loads have
                    // requestedRow 0 and are never rolled back.
                    currentPage = requestedRow - NUMCOUNT;
                }
                // Every outcome, including a null result, reaches this line, so the pull header or
                // footer animation always stops.
                lvList.onRefreshComplete();
                // The adapter is created on the first reply and reused afterwards. It holds
                // list_Qydt itself, so later clears and appends show up after
                // notifyDataSetChanged.
                if (adapter == null) {
                    adapter = new QydtAdapter(QydtActivity.this, list_Qydt);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }

    /**
     * 初始化ListView
     */
    public void initListView() {
        //设置上拉和下拉都有
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        //设置下拉 头部局
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);
        // Only the header proxy (true, false) gets the pull-down labels. It is final so the
        // refresh listener can update its last-updated text.
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");
        //设置上拉 尾布局
        ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false,true);
        // The footer proxy (false, true) gets the pull-up labels.
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        //刷新 和加载监听
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // The header's last-updated label shows the time of this pull in yyyy-MM-dd
                // HH:mm:ss form.
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String time = format.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + time);

                //下拉刷新，从第0页开始加载,并刷新ui
                currentPage = 0;
                // Tells the next successful reply to replace the list instead of adding to it.
                ISUPREFRESH = true;

                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // Moves on by one batch, e.g. from 10 to 20; the callback undoes this if the load
                // fails.
                currentPage = currentPage + NUMCOUNT;
                // Pull-ups append, so the callback skips its clear.
                ISUPREFRESH = false;
                getServerData();
            }

        });

        //ListView的单击事件
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is taken from list_Qydt by the item id that ListView reports, not by
                // position. Its NAC_ID is both added to the detail page URL and passed as the ID
                // extra.
                Intent intent = new Intent(QydtActivity.this, WebViewActivityWithpinglun.class);
                String urlForH5 = "https://app.vendor.example/"
                        + "articleDetail_APP.html?NAC_ID=" +list_Qydt.get((int) id).getNAC_ID();
                intent.putExtra("URL", urlForH5);
                intent.putExtra("ID", list_Qydt.get((int) id).getNAC_ID());
                startActivity(intent);
            }
        });

    }

}
