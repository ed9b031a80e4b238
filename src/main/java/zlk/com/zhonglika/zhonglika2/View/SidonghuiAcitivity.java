/*
 * Shows a list of items fetched from the SOAP service, and both pull-down and pull-up trigger a
 * reload. onCreate creates the backing list, configures the pull labels and listeners, then
 * fetches. Each callback parses the response into sidonghuis, creates the adapter on the first
 * parsed response and notifies it afterwards, then ends the refresh indicator. Tapping a row opens
 * a web page for that row's ATY_ID.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SidonghuiBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.SDHShengtaiAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

/**
 * List of 私董会 items, with pull-down and pull-up to reload.
 */
public class SidonghuiAcitivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;

    private SDHShengtaiAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list object.
     */
    private ArrayList<SidonghuiBean> sidonghuis;

    /**
     * True after a pull-down or pull-up, meaning the next successful response replaces the list (the
     * request has no paging, so each pull reloads it). False means it appends. The flag is read when
     * the response arrives, so the most recent pull decides.
     */
    private boolean ISUPREFRESH = false;
    private int lastVisibleItemPosition;
    private boolean scrollFlag = false;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_sidonghui);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tetleText.setText("私董会");
        // The list must exist before initListView and getServerData run, because the adapter is
        // given this same instance and the item click reads from it.
        sidonghuis = new ArrayList<>();
        initListView();
        getServerData();
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }


    private void getServerData() {
        // Endpoint and namespace are static fields of WebServiceUtils shared with other screens,
        // so they are set right before this call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("NT_ID", "10");
        map.put("Types", "0");
        map.put("UNION_ID", getSharedToolInstance().readId());
        WebServiceUtils.CallWebService(UrlTools.GETACTIVITYS, map, new WebServiceUtils.WebServiceCallBack() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject object = (SoapObject) result.getProperty(UrlTools.GETACTIVITYS + "Result");
                    if (object != null) {
                        // Property 0 is a JSON array whose first object's "result" field holds the
                        // status. Property 1 is the item JSON, which is parsed only on RESULT_1.
                        String result0 = object.getProperty(0).toString();
                        String result1 = object.getProperty(1).toString();
                        try {
                            String str = (new JSONArray(result0)).getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                //成功
                                if (ISUPREFRESH) {
                                    sidonghuis.clear();
                                }
                                Gson gson = new Gson();
                                List<SidonghuiBean> sidonghuibean = gson.fromJson(result1, new TypeToken<List<SidonghuiBean>>() {
                                }.getType());
                                sidonghuis.addAll(sidonghuibean);
                            } else if (str.equals(UrlTools.RESULT2)) {
                                //网络异常
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                //没有数据
                                showToast("没有数据");
                            }
                            // The adapter is created on the first response that parses, whatever
                            // its status, and reused afterwards. A JSONException skips this step,
                            // so the list has no adapter until a later response parses.
                            if (adapter == null) {
                                adapter = new SDHShengtaiAdapter(SidonghuiAcitivity.this, sidonghuis);
                                lvList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Called on every callback, including a null result or a parse error, so the pull
                // indicator stops once a response arrives.
                lvList.onRefreshComplete();
            }

        });
    }

    private void initListView() {
        //PullToRefreshListView实现过程
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // Declared final because the pull-down handler captures it to update the last-updated
        // label.
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");
        ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time as year-month-day hours:minutes:seconds in the default
                // time zone and shows it in the header's last-updated label before reloading.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String time = format.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + time);
                ISUPREFRESH = true;
                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ISUPREFRESH = true;
                getServerData();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the row id as the index into sidonghuis and appends that item's ATY_ID as
                // the id query parameter of the page address.
                String url = "https://app.example/seven_periods_APP.html?id=" + sidonghuis.get((int) id).getATY_ID();
                Intent intent = new Intent(SidonghuiAcitivity.this, WebActivityfor20.class);
                // The page opens in WebActivityfor20 with flag set to false and the built address
                // under the "URL" extra key.
                intent.putExtra("flag",false);
                intent.putExtra("URL",url);
                startActivity(intent);
            }
        });

    }

}
