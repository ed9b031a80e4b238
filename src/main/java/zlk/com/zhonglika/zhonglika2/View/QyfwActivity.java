/*
 * Shows a paged, pull-to-refresh list of company services from a SOAP web service, filtered by an
 * area and a trade that the user picks on separate screens. Every load goes through getServerData,
 * which sends the current offset, the batch size and both filter ids. Its callback parses the JSON
 * reply into QyfwBean rows, replaces or extends list_Qyfw and refreshes the adapter. The pull
 * handlers, the picker results and the callback share currentPage and ISUPREFRESH: a pull-down
 * restarts from offset 0, a pull-up continues from the number of rows shown, and a new filter
 * clears the list and reloads from 0.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QyfwBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.QyfwAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class QyfwActivity extends BaseActivity {

    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tv_choosearea)
    TextView tvChoosearea;
    @InjectView(R.id.tv_choosespace)
    TextView tvChoosespace;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    /**
     * 数据源
     */
    private List<QyfwBean> list_Qyfw;
    /**
     * 适配器
     */
    private QyfwAdapter adapter;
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
     * Filter id sent as Type; it stays empty until the trade picker returns a choice.
     */
    private String tradeId = "";
    /**
     * Filter id sent as Area; it is set from the area picker's result.
     */
    private String areaID = "";

    @Override
    public void initContentView() {

        setContentView(R.layout.activity_qyfw);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are used right after this call, so they must be bound by the time it
        // returns.
        super.onCreate(savedInstanceState);

        //标题
        tetleText.setText("企业服务");

        //初始化listview
        initListView();

        // Created before the first request. The adapter later wraps this same list, so the list is
        // cleared and refilled rather than replaced.
        list_Qyfw = new ArrayList<QyfwBean>();

        //开启一个进度框
        showDialog();

        //去服务器获取数据
        getServerData();

    }

    /**
     * 去服务器获取数据
     */
    private void getServerData() {

        // These static WebServiceUtils settings are shared by all callers, so they are set again
        // before each request.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // For example, a pull-up with 20 rows shown sends rowNum 20 and num 10, together with the
        // chosen Area and Type.
        map.put("rowNum", "" + currentPage);
        map.put("num", NUMCOUNT + "");
        map.put("Area", areaID);
        map.put("Type", tradeId);

        WebServiceUtils.CallWebService(UrlTools.GETMORECOMPANYSERVE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                if (result != null) {
                    // Property 0 of the result object is a JSON status array, and property 1 holds
                    // the rows as JSON.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMORECOMPANYSERVE + "Result");
                    if (resultObject != null) {
                        String jsonResult = resultObject.getProperty(0).toString();
                        String jsonAll = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonarry = new JSONArray(jsonResult);
                            String str = jsonarry.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);

                            // Only the success code adds rows. The network-error and no-data codes
                            // show a toast, and any other code leaves the list as it is.
                            if (str.equals(UrlTools.RESULT_1)) {

                                //返回结果1
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<QyfwBean>>() {
                                }.getType();
                                // The TypeToken keeps the element type, so Gson builds QyfwBean
                                // objects.
                                List<QyfwBean> list = gson.fromJson(jsonAll,type);

                                //下拉刷新，清空列表
                                if(ISUPREFRESH){
                                    //清空原有数据
                                    list_Qyfw.clear();
                                }

                                //追加数据
                                list_Qyfw.addAll(list);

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
                // Every reply path, including a null result, ends here, where the progress dialog
                // is hidden and the pull animation stopped.
                closeDialog();
                lvList.onRefreshComplete();
                // The first reply creates the adapter over list_Qyfw; later replies only notify
                // it, because the adapter shares the same list.
                if (adapter == null) {
                    adapter = new QyfwAdapter(QyfwActivity.this, list_Qyfw);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });


    }

    @OnClick({R.id.tetle_back, R.id.tv_choosearea, R.id.tv_choosespace})
    public void onClick(View view) {
        // One handler serves all three bound views. Back closes the screen, and the two filters
        // open pickers with request codes 0 (area) and 1 (trade), which onActivityResult switches
        // on.
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_choosearea:
                Intent intent = new Intent(this, SearchAreaActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.tv_choosespace:
                Intent intent2 = new Intent(this, SearchTradeActivity.class);
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // If a picker closes without a result Intent, data is null, this call throws, and the
            // catch returns without reloading.
            String result = data.getStringExtra("result");
            String id = data.getStringExtra("id");

            // Request code 0 stores the area and 1 stores the trade, each showing the picked name
            // on its text view. Any other code changes no filter but still reloads.
            switch (requestCode) {
                case 0:
                    areaID = id;
                    tvChoosearea.setText(result);
                    break;
                case 1:
                    tradeId = id;
                    tvChoosespace.setText(result);
                    break;
            }
            //清空原有数据，从头加载
            list_Qyfw.clear();
            // Clearing the list and resetting the offset here means the reply fills an empty list,
            // whatever value ISUPREFRESH was left at by the last pull.
            currentPage = 0;
            // Shows the progress dialog that the callback closes when the reply arrives.
            showDialog();
            getServerData();

        } catch (Exception e) {

        }
    }

    /**
     * 初始化ListView
     */
    public void initListView() {
        //设置上拉和下拉都有
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        //设置下拉 头部局
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);
        // Only the header proxy gets the pull-down labels. It is final so the refresh listener can
        // set its last-updated time.
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");
        //设置上拉 尾布局
        ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false,true);
        // The footer proxy gets the pull-up labels.
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        //刷新 和加载监听
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String time = format.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + time);

                //下拉刷新，从第0页开始加载,并刷新ui
                currentPage = 0;
                // Makes the reply clear the list before it adds the fresh first batch.
                ISUPREFRESH = true;

                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // The offset is the number of rows already shown, e.g. 20 for the third batch, so
                // a load that failed is asked for again.
                currentPage = list_Qyfw.size();
                // Pull-ups append, so the reply keeps the rows already shown.
                ISUPREFRESH = false;
                getServerData();
            }

        });

        //ListView的单击事件
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is fetched by the item id that ListView reports, not by position. Its
                // NA_ID is added to the detail page URL, and flag false is passed along with it.
                Intent intent = new Intent(QyfwActivity.this, WebActivityfor20.class);

                String urlForH5 = "https://app.vendor.example/"
                        + "Company/DetailsAPP.html?articleID=" + list_Qyfw.get((int) id).getNA_ID();
                intent.putExtra("URL", urlForH5);
                intent.putExtra("flag", false);
                startActivity(intent);
            }
        });

    }

}
