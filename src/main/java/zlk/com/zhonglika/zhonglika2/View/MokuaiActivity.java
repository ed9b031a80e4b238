/*
 * Shows a paged, pull-to-refresh list of companies fetched from a SOAP web service. The list is
 * filtered by a module type taken from the launching Intent's title, plus optional area, industry
 * and capital filters. onCreate maps the title to type, sets up the list and starts the first
 * getServerData. A pull-down restarts at offset 0 and replaces the rows, while a pull-up advances
 * the offset by one page and appends. A filter label opens a picker with request code 0, 1 or 2,
 * and its reply in onActivityResult stores the filter and reloads from offset 0.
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MokuaiBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.MokuaiAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class MokuaiActivity  extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView  tetleText;
    @InjectView(R.id.tv_area)
    TextView  tvArea;
    @InjectView(R.id.tv_trade)
    TextView  tvTrade;
    @InjectView(R.id.tv_ziben)
    TextView  tvZiben;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;

    private MokuaiAdapter adapter;
    /**
     * This is a row offset sent as rowNum, not a page index: it moves in steps of NUMCOUNT, so
     * after two pull-ups it is 20.
     */
    private int currentPage = 0;
    private List<MokuaiBean>list_mokuai;
    private final int NUMCOUNT = 10;//每页个数
    /**
     * When true, the next successful reply replaces list_mokuai instead of appending to it, and a
     * failed reply leaves currentPage alone.
     */
    private boolean ISUPREFRESH = false;//是否为刷新
    /**
     * Stays empty if the title matches none of the cases in onCreate.
     */
    private String type = "";//模块类型
    /**
     * These filters are sent with every request, where empty means no filter; only
     * onActivityResult changes them.
     */
    private String industry = "";
    private String planing = "";
    private String area = "";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_mokuai);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        tetleText.setText(title);
        // The title both labels the screen and selects type; for example, the title 同区域 sends Type
        // "2".
        switch (title){
            case "同行业":
                type = "1";
                break;
            case "同区域":
                type = "2";
                break;
            case "资本圈":
                type = "3";
                break;
            case "行业冠军":
                type = "6";
                break;
            case "全部":
                type = "7";
                break;
            case "上下游":
                type = "8";
                break;
        }
        // The list must exist before the first reply, because the callback appends to it and the
        // adapter wraps this same instance.
        list_mokuai = new ArrayList<>();
        initListView();
        showDialog();
        getServerData();
    }

    /**
     * 获取Webservice 数据
     */
    private void getServerData(){
        // The service address is read from shared storage on every call and written into static
        // fields of WebServiceUtils.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        Map<String, String> params = new HashMap<String, String>();
        // All parameters go out as strings, so on the first load-more rowNum is "10" and num is
        // "10".
        params.put("rowNum", currentPage+"");
        params.put("num", NUMCOUNT+"");
        params.put("Type", type);
        params.put("tcID", getSharedToolInstance().read_Type());
        params.put("industry",industry);
        params.put("planing",planing);
        params.put("area",area);
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYCIRCLE, params, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                List result_list;
                if (result != null) {
                    // The payload sits in a property named after the method plus "Result". Its
                    // property 0 is a JSON array whose first object's result field is the status,
                    // and its property 1 is the JSON list of MokuaiBean.
                    SoapObject detail = (SoapObject) result.getProperty(UrlTools.GETCOMPANYCIRCLE + "Result");
                    if (detail != null) {
                        String str = detail.getProperty(0).toString();//返回的状态码
                        String data = detail.getProperty(1).toString();//Json数据格式
                        try {
                            JSONArray jaArray = new JSONArray(str);
                            String resultCode = jaArray.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + resultCode);
                            if (resultCode.equals(UrlTools.RESULT_1)) {//请求成功
                                Gson gson = new Gson();
                                result_list = gson.fromJson(data,
                                        new TypeToken<List<MokuaiBean>>() {}.getType());
                                // On a refresh the old rows are dropped only once the new page has
                                // arrived, so a failed refresh leaves the previous rows visible.
                                if (ISUPREFRESH)list_mokuai.clear();
                                list_mokuai.addAll(result_list);
                            } else if (resultCode.equals(UrlTools.RESULT2)) {//网络异常
                                showToast("网络异常");
                                // A failed load-more undoes the offset step made in
                                // onPullUpToRefresh, for example from 20 back to 10, so the next
                                // pull-up requests the same rows again.
                                if (!ISUPREFRESH && currentPage > 0) currentPage = currentPage - NUMCOUNT;
                            } else if (resultCode.equals(UrlTools.RESULT8)) {
                                // No rows came back, so nothing is appended and the offset keeps
                                // its advanced value.
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A malformed status array is handled like a failed load-more.
                            if (!ISUPREFRESH && currentPage > 0) currentPage = currentPage - NUMCOUNT;
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                    if (!ISUPREFRESH && currentPage > 0) currentPage = currentPage - NUMCOUNT;
                }
                // These steps run whether or not the request succeeded, so the dialog and the pull
                // indicator are dismissed in both cases.
                closeDialog();
                lvList.onRefreshComplete();
                // The adapter is created on the first reply of any kind and holds list_mokuai
                // itself, so later changes to that list need only notifyDataSetChanged.
                if (adapter == null){
                    adapter = new MokuaiAdapter(MokuaiActivity.this,list_mokuai);
                    lvList.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }

        });

    }
    @Override
    /**
     * 收取返回数据
     */
    protected void onActivityResult(int requestCode,int resultCode,Intent data){
        // When the picker finishes without returning an Intent, data is null. The call below then
        // throws, and the catch leaves the filters and the list as they were.
        try {
            // The picker returns display text under "result" and an id under "id". Area is
            // filtered by the text, while industry and capital are filtered by the id.
            String content = data.getStringExtra("result");
            String id = data.getStringExtra("id");
            switch (requestCode){
                case 0://请求地域
                    // 全国 clears the area filter, but the label still shows that text.
                    if (content.equals("全国")){
                        area = "";
                    }else{
                        area = content;
                    }
                    tvArea.setText(content);
                    break;
                case 1://请求行业
                    industry = id;
                    tvTrade.setText(content);
                    break;
                case 2://请求资本
                    planing = id;
                    tvZiben.setText(content);
                    break;
                default:
                    break;
            }
            // Any filter change restarts paging: the rows are cleared and shown empty at once, the
            // offset goes back to 0, and then a fresh load runs.
            list_mokuai.clear();
            if (adapter != null) adapter.notifyDataSetChanged();
            currentPage = 0;
            showDialog();
            getServerData();
        }catch (Exception e){
        }

    }
    /**
     * The request code given to startActivityForResult is the value that onActivityResult switches
     * on to know which filter came back.
     */
    @OnClick({R.id.tv_trade, R.id.tetle_back, R.id.tv_area, R.id.tv_ziben})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.tetle_back://点击返回
                finish();
                break;
            case R.id.tv_area://选择地域
                intent = new Intent(MokuaiActivity.this, SearchAreaActivity.class);
                startActivityForResult(intent,0);
                break;
            case R.id.tv_trade://选择行业
                intent = new Intent(MokuaiActivity.this, SearchTradeActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.tv_ziben://选择资本
                intent = new Intent(MokuaiActivity.this, SearchZibenActivity.class);
                startActivityForResult(intent,2);
                break;
        }

    }
    //下拉刷新上拉加载更多
    ILoadingLayout startLayout,endLayout;
    public void initListView(){
        // BOTH enables both pulling from the top, which calls onPullDownToRefresh, and pulling
        // from the bottom, which calls onPullUpToRefresh.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // getLoadingLayoutProxy(true, false) affects only the header indicator and (false, true)
        // only the footer, so each gets its own labels.
        startLayout = lvList.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");
        endLayout = lvList.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String str = simpleDateFormat.format(curDate);
                startLayout.setLastUpdatedLabel("上次刷新：" + str);
                // Reload from row 0 and mark the reply as a replacement.
                currentPage = 0;
                ISUPREFRESH = true;
                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // The offset advances before the request, and the callback steps it back if the
                // load fails.
                currentPage = currentPage + NUMCOUNT;
                ISUPREFRESH = false;
                getServerData();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MokuaiActivity.this,WebActivityWithShare.class);
                // The row id selects the bean in list_mokuai. Its TC_ID goes into the page
                // address, and its name, logo and introduction are passed on for sharing.
                String url = "https://app.portal.example/Company/Index.html?ID="+list_mokuai.get((int) id).getTC_ID();
                intent.putExtra("URL", url);
                intent.putExtra("title", list_mokuai.get((int) id).getTC_COMPANY_NAME());
                intent.putExtra("imgUrl", list_mokuai.get((int) id).getWC_Logo());
                intent.putExtra("content", list_mokuai.get((int) id).getWC_Introduce());
                startActivity(intent);
            }
        });
    }
}
