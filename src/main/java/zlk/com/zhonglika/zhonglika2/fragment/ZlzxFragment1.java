/*
 * Shows a paged pull-to-refresh list of KayouBean items for one typeID, loaded from a SOAP list
 * service. Pulling down or calling refush resets to page 1 and replaces the list. Pulling up asks
 * for the next page and appends it. Each trigger sets currentPage and ISUPREFRESH before
 * getServerData, whose callback reads them to decide whether to clear the list and whether to undo
 * the page step. The callback also creates the adapter once or refreshes it. Tapping a row opens
 * KayouDetailActivity with that item's Q_ID.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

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
import zlk.com.zhonglika.zhonglika2.View.KayouDetailActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.KayouAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

public class ZlzxFragment1 extends BaseFragment {

    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;

    /**
     * Created once in initAll and then only cleared or appended to. It is the list handed to
     * KayouAdapter, so changes show after notifyDataSetChanged.
     */
    private List<KayouBean> list_bean;  //列表数据
    /**
     * Starts at 1; for example a pull-up from page 2 requests page 3, and if that yields nothing
     * it goes back to 2.
     */
    private int currentPage = 1;//当前页
    private final int NUMCOUNT = 10;//每页数据总数
    /**
     * When true, a successful reply replaces the list; when false, the reply is appended as the
     * next page.
     */
    private boolean ISUPREFRESH = false;  //是否下拉刷新
    private KayouAdapter adapter;
    private String typeID;

    public ZlzxFragment1() {
    }

    /**
     * typeID goes into the arguments bundle because Android recreates fragments through the
     * no-argument constructor and restores only the arguments.
     */
    public ZlzxFragment1(String typeID) {
        Bundle args = new Bundle();
        args.putString("typeID", typeID);
        setArguments(args);
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sidonghui;
    }

    @Override
    protected void initAll() {
        // A fragment built with the no-argument constructor and given no arguments has null here,
        // and this line throws a NullPointerException.
        typeID = getArguments().getString("typeID");

        // The list view and its listeners are set up before the first request, and the list exists
        // before any reply arrives.
        initListView();
        //初始化参数
        list_bean = new ArrayList<>();
        getServerData();
    }

    /**
     * Gives outside callers the same reload as a pull-down, without updating the last-refreshed
     * label.
     */
    public void refush(){
        currentPage = 1;
        ISUPREFRESH = true; //下拉加载
        getServerData();
    }
    //获取Web数据
    private void getServerData() {
        showDialog();
        // Unlike the login screen, this uses the fixed UrlTools.URL_https; the static URL is
        // reassigned before every call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> mHashMap = new HashMap<String, String>();
        // Page values go as strings; page 3 with size 10 sends "3" and "10".
        mHashMap.put("PageNum", currentPage + "");
        mHashMap.put("PageSize", NUMCOUNT + "");
        mHashMap.put("typeID", typeID);
        WebServiceUtils.CallWebService(UrlTools.GETQUESTIONLIST, mHashMap,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        closeDialog();
                        // Becomes true only when a success status was parsed and its items were
                        // added. A network error, an error status or a parse failure leaves it
                        // false.
                        boolean loaded = false;
                        if (result != null) {
                            SoapObject detailSoapObject = (SoapObject) result
                                    .getProperty(UrlTools.GETQUESTIONLIST + "Result");

                            if (detailSoapObject != null) {
                                String state_json = detailSoapObject.getProperty(0).toString();

                                String list_json = detailSoapObject.getProperty(1).toString();
                                try {
                                    JSONArray obj_json1 = new JSONArray(state_json);
                                    String result1 = obj_json1.getJSONObject(0).getString("result");
                                    if (result1.equals(UrlTools.RESULT_1)) { //成功
                                        Gson gson = new Gson();
                                        List<KayouBean> beans = gson.fromJson(list_json, new TypeToken<List<KayouBean>>() {
                                        }.getType());
                                        // The list is cleared only after a successful pull-down
                                        // reply, so a failed refresh keeps the items already
                                        // shown.
                                        if (ISUPREFRESH) {
                                            //下拉更新直接删除原先数据
                                            list_bean.clear();
                                        }
                                        list_bean.addAll(beans);
                                        loaded = true;
                                    } else if (result1.equals(UrlTools.RESULT2)) {
                                        showToast("网络异常");
                                    } else if (result1.equals(UrlTools.RESULT8)) {
                                        showToast("没有更多数据");
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showToast("获取WebService数据出现错误");
                        }

                        // A pull-up that brought no page puts the page number back so the next
                        // pull-up asks for the same page again.
                        if (!loaded && !ISUPREFRESH && currentPage > 1) {
                            currentPage--;
                        }
                        // Called on every path so the header or footer spinner always stops.
                        lvList.onRefreshComplete();

                        // The adapter is made on the first reply even if it failed, so an empty
                        // list is attached; later replies only notify.
                        if (null == adapter) {
                            adapter = new KayouAdapter(context, list_bean);
                            lvList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }

                    }

                });
    }
    public void initListView() {
        // BOTH turns on pull-down (refresh) and pull-up (next page).
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // The flags pick the header proxy (true, false) here and the footer proxy (false, true)
        // below, so each gets its own labels.
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);

        startLayout.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLayout.setRefreshingLabel("正在加载中...");// 刷新时
        startLayout.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示

        ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                Log.i("Rommm", "zhengzai jiaz ");


                SimpleDateFormat dateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String dateString = dateFormat.format(date);
                // The header shows the local time of this pull, formatted like 2000-01-01
                // 12:00:00.
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);

                // The page is reset before the request so the callback clears the list and reloads
                // from page 1.
                currentPage = 1;
                ISUPREFRESH = true; //下拉加载
                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                currentPage++;
                ISUPREFRESH = false; //上拉加载
                getServerData();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(context, KayouDetailActivity.class);
                // The row id, cast to int, is used as the index into list_bean, so it must equal
                // the item's index for the right Q_ID to be sent.
                intent.putExtra("QuestionID", list_bean.get((int) id).getQ_ID());
                startActivity(intent);
            }
        });
    }
}
