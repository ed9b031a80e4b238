/*
 * Shows a list of activities fetched from a SOAP web service, and opens a web page for the tapped
 * row. initAll creates the backing list, wires the pull, click and scroll listeners, and makes the
 * first request. Both pull gestures send the same fixed request and set ISUPREFRESH, so each
 * successful response after the first replaces the whole list rather than appending to it. While
 * the user drags the list, scrolling down hides ivAsk and scrolling up shows it again.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SidonghuiBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.SDHShengtaiAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

@SuppressLint("ValidFragment")
public class SidonghuiFragment extends BaseFragment{

    /**
     * Filled by SidonghuiFragment$$ViewInjector when the layout is bound.
     */
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;

    /**
     * Backing list shared with the adapter and indexed by the item click handler. It is only
     * changed in place.
     */
    private ArrayList<SidonghuiBean> sidonghuis;
    private SDHShengtaiAdapter adapter;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_sidonghui;
    }

    @Override
    protected void initAll() {

        // Created before the listeners and the first request, so the callback and the click
        // handler find a list.
        sidonghuis = new ArrayList<>();
        initListView();
        getServerData();

    }
    /**
     * Starts false, so the first load appends into the empty list. Both pull handlers set it to
     * true and nothing sets it back, so every later success clears the list first.
     */
    private boolean ISUPREFRESH = false;

    private void getServerData() {
        // Sets the static endpoint that is shared with other pages. This page always uses the
        // fixed URL_https.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String,String> map =new HashMap<>();
        // No offset is sent. Pull-down and pull-up send identical requests, and both replace the
        // list.
        map.put("NT_ID", "10");
        map.put("Types", "0");
        map.put("UNION_ID", getSharedToolInstance().readId());
        WebServiceUtils.CallWebService(UrlTools.GETACTIVITYS, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)//WebService 回调
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // If the result child is null, nothing changes and no toast appears. Only the
                    // refresh animation is stopped below.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETACTIVITYS + "Result");
                    if (resultObject!=null){
                        // Property 0 holds the status array and property 1 the rows, both as JSON
                        // text.
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            String str = obj_result.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                if (ISUPREFRESH){
                                    sidonghuis.clear();
                                }
                                //解析json对象数组
                                Gson gson =new Gson();
                                // The anonymous TypeToken subclass keeps the List<SidonghuiBean>
                                // element type, which Gson needs in order to build beans instead
                                // of generic maps.
                                List<SidonghuiBean> sidonghuibean = gson.fromJson(json,
                                        new TypeToken<List<SidonghuiBean>>(){}.getType());
                                sidonghuis.addAll(sidonghuibean);
                            }else if (str.equals(UrlTools.RESULT2)){
                                showToast("网络异常");
                            }else if (str.equals(UrlTools.RESULT8)){
                                showToast("没有数据");
                            }

                            // The adapter is created or notified whatever the status, so the first
                            // parsed response sets it up even when it brought no rows.
                            if (adapter == null) {
                                adapter = new SDHShengtaiAdapter(context , sidonghuis);
                                lvList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            // A malformed status array is only logged, and the list keeps its
                            // rows.
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // 获取回传数据后，关闭刷新动画
                lvList.onRefreshComplete();
            }
        });
    }

    /**
     * Stays null when the no-argument constructor is used. onScroll checks it before use.
     */
    ImageView ivAsk;

    public SidonghuiFragment(ImageView ivAsk) {
        this.ivAsk = ivAsk;
    }

    public SidonghuiFragment() {
    }

    /**
     * Top row index recorded at the last position change during a drag. It starts at 0.
     */
    private int lastVisibleItemPosition;
    private boolean scrollFlag = false;// 标记是否滑动

    private void initListView() {
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉刷新部分：
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);//刷新的布局
        startLayout.setPullLabel("下拉刷新..."); //下拉
        startLayout.setRefreshingLabel("正在加载中...");//正在加载中
        startLayout.setReleaseLabel("放开刷新");//释放
        //上拉加载部分：
        final ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);//加载的布局
        endLayout.setPullLabel("上拉加载更多...");//上拉
        endLayout.setRefreshingLabel("正在加载中...");//正在加载中
        endLayout.setReleaseLabel("放开加载");//释放
        //设置上下拉刷新接口
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                // 更新时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String str = dateFormat.format(curDate);
                startLayout.setLastUpdatedLabel("上次刷新：" + str);
                ISUPREFRESH = true;
                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                ISUPREFRESH =true;
                getServerData();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id, not the position, is used as the index into sidonghuis, so the
                // adapter's item ids must equal indices in that list.
                String atY_ID = sidonghuis.get((int)id).getATY_ID();
                // ATY_ID is appended to the query string as it is. The web activity receives this
                // URL and a false "flag" extra.
                String url = "https://app.example/seven_periods_APP.html?id="+atY_ID;
                Intent intent=new Intent(context, WebActivityfor20.class);
                intent.putExtra("flag",false);
                intent.putExtra("URL",url);
                context.startActivity(intent);
            }
        });
        //滚动监听：
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 是否滚动头标志，当listview触摸滑动的时候，改变标志
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            // Acts only during a touch drag, comparing the top row with the one recorded last
            // time. Example: with 3 recorded, a top row of 5 hides ivAsk and records 5. A later
            // top row of 4 is below 5, so ivAsk shows again.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 当滚动时获取处于顶部的项在listview中的位置
                if (scrollFlag && ivAsk != null) {
                    // 向下滑动
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        ivAsk.setVisibility(View.GONE);
                    }
                    // 向上滑动
                    if (firstVisibleItem < lastVisibleItemPosition) {
                        ivAsk.setVisibility(View.VISIBLE);
                    }
                    // 位置变化时记录当前顶部项
                    if (firstVisibleItem != lastVisibleItemPosition) {
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });

    }
}
