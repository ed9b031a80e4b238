/*
 * Shows a list of recommended content from a SOAP web service on a pull-to-refresh list, plus
 * three tabs that open article, case and topic activities. initAll creates the backing list, sets
 * up the list view and starts the first fetch. A pull in either direction sets ISUPREFRESH and
 * fetches again. The callback reads two JSON strings from the SOAP result, a status array and a
 * rows array, and on success puts the rows into the list that the adapter shares. Tapping an item
 * builds a page URL from the row's type and ID and opens it in a web-view activity.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AnliActivity;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.WebView_homeActivity;
import zlk.com.zhonglika.zhonglika2.View.ZhuantiActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.widgets.Home_Listdata;

/**
 * One constructor takes an ImageView besides the usual no-argument form, so the lint check for
 * fragment constructors is suppressed here.
 */
@SuppressLint("ValidFragment")
public class WenzhangFragment extends BaseFragment {

    /**
     * These view fields are filled by the generated view injector and are valid only after its
     * inject call has run.
     */
    @InjectView(R.id.ll_wenzhang)
    LinearLayout llWenzhang;
    @InjectView(R.id.ll_anli)
    LinearLayout llAnli;
    @InjectView(R.id.ll_zhuanti)
    LinearLayout llZhuanti;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    ImageView ivAsk;

    /**
     * When true, the next successful response replaces the list (pull-down, and pull-up, since the
     * request has no paging). When false, rows are appended (first load).
     */
    private boolean ISUPREFRESH = false;
    /**
     * This one list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; a new list would leave the adapter showing stale data.
     */
    private List<Home_Listdata> list;
    /**
     * Created lazily by the first response that gets past the size check, and only notified after
     * that.
     */
    private RMWZforShengtaiAdpater adapter;
    private int lastVisibleItemPosition;
    /**
     * True only while the user is dragging the list with a finger; onScrollStateChanged updates
     * it.
     */
    private boolean scrollFlag = false;

    /**
     * Android re-creates fragments through this no-argument constructor, so it must stay even
     * though another constructor exists.
     */
    public WenzhangFragment() {
    }

    public WenzhangFragment(ImageView ivAsk) {
        this.ivAsk = ivAsk;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_wenzhang;
    }

    /**
     * Order matters: the list must exist before the fetch, because the callback adds to it. The
     * list view must be set up before the fetch, because the callback calls onRefreshComplete on
     * it.
     */
    @Override
    protected void initAll() {
        list = new ArrayList<Home_Listdata>();
        initListView();
        get_Home_Listdata_WebServer();

    }


    @OnClick({R.id.ll_wenzhang, R.id.ll_anli, R.id.ll_zhuanti})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wenzhang:
                Intent intent1 = new Intent(context, ArticleActivity.class);
                startActivity(intent1);
                break;
            case R.id.ll_anli:
                Intent intent2 = new Intent(context, AnliActivity.class);
                startActivity(intent2);
                break;
            case R.id.ll_zhuanti:
                Intent intent3 = new Intent(context, ZhuantiActivity.class);
                startActivity(intent3);
                break;

        }
    }

    /*调取文章和案例接口*/
    private void get_Home_Listdata_WebServer() {
        // WebServiceUtils keeps the URL and namespace in static fields shared with the other
        // fragments, so both are set again right before each call. The URL is read from stored
        // settings each time.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        // This request passes no parameters. The callback gets a null result when the call fails.
        WebServiceUtils.CallWebService(UrlTools.GETRECOMMENDCONTENT, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    List<String> resultList = ParseSoapObject_Listdata(result);
                    // With fewer than two entries, get(1) would be out of range. The early return
                    // therefore also has to stop the refresh spinner itself, since it skips the
                    // onRefreshComplete at the end.
                    if (resultList == null || resultList.size() < 2) {
                        Toast.makeText(getActivity(), "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                        lvList.onRefreshComplete();
                        return;
                    }
                    // Entry 0 is the status array and entry 1 is the content rows, both as JSON
                    // text.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "home_List====================== :" + json);
                    getSharedToolInstance().save_Key("");
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // The status is the "result" field of the first object in the status
                        // array.
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {
                            // Rows are parsed first; a pull then clears the old rows so the
                            // response replaces them. The first load appends to the empty list.
                            List<Home_Listdata> rows = new ArrayList<Home_Listdata>();
                            // getString throws JSONException when a row lacks any of these keys.
                            // That aborts the loop before the shared list is touched, so the rows
                            // already on screen stay as they were.
                            for (int i = 0; i < obj.length(); i++) {
                                Home_Listdata listdata = new Home_Listdata();
                                listdata.setID(obj.getJSONObject(i).getString("ID"));
                                listdata.setType(obj.getJSONObject(i).getString("type"));
                                listdata.setTitle(obj.getJSONObject(i).getString("title"));
                                listdata.setTime(obj.getJSONObject(i).getString("Time"));
                                listdata.setImages(obj.getJSONObject(i).getString("images"));
                                listdata.setReadNum(obj.getJSONObject(i).getString("ReadNum"));
                                listdata.setCommentCount(obj.getJSONObject(i).getString("commentCount"));
                                listdata.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));
                                listdata.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));

                                rows.add(listdata);
                            }
                            // Nothing in this class sets ISUPREFRESH back to false. After the
                            // first pull, every later successful response replaces the list
                            // instead of appending to it.
                            if (ISUPREFRESH){
                                list.clear();
                            }
                            list.addAll(rows);
                        } else {
                            // When the status is not RESULT_1, the message is read from the first
                            // element of the rows array, not from the status array.
                            String content = obj.getJSONObject(0).getString("content");
                            showToast(content);
                        }


                        // Example: a first load returns 5 rows, so the adapter is created over the
                        // 5-row list. A later pull returns 3 rows, so the list is cleared to 3 and
                        // the adapter is notified. A non-success status on the first load still
                        // creates the adapter, over an empty list.
                        if (adapter == null) {
                            adapter = new RMWZforShengtaiAdpater(context, list);
                            lvList.setAdapter(adapter);
                        } else {
                            adapter.notifyDataSetChanged();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }
                // Reached on success, on a non-success status, on a parse error and on a null
                // result, so the refresh indicator is always cleared on these paths.
                lvList.onRefreshComplete();
            }
        });
    }

    /**
     * Returns null when the result property, named after the method plus "Result", is missing.
     * Otherwise it returns every child property's text in order, which the caller expects to be
     * status then rows.
     */
    private static List<String> ParseSoapObject_Listdata(SoapObject result) {
        List<String> list = new ArrayList();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETRECOMMENDCONTENT + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    private void initListView() {
        // BOTH turns on the pull-down header and the pull-up footer, which are labelled separately
        // below.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy reaches only the header, so these labels apply only to
        // pull-down.
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLayout.setRefreshingLabel("正在加载中...");// 刷新时
        startLayout.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示
        // The (false, true) proxy reaches only the footer, so these labels apply only to pull-up.
        ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLayout.setRefreshingLabel("正在加载中...");// 刷新时
        endLayout.setReleaseLabel("放开加载");// 上拉达到一定距离时，显示的提示

        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 显示最后更新的时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The last-updated label records when the pull started, not when the data arrived,
                // and it is set even if the fetch later fails.
                Date date = new Date(System.currentTimeMillis());
                String dateString = dateFormat.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);
                ISUPREFRESH = true;
                get_Home_Listdata_WebServer();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves the last-updated label unchanged.
                ISUPREFRESH = true;
                get_Home_Listdata_WebServer();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //跳转活动页
                if ("article".equals(list.get((int) id).getType())) {
                    // The row's ID goes into the page's query string; each of the three types uses
                    // its own page path and parameter name.
                    String url = "https://app.sample-portal.example/ZLQ/learn/learn_selected_APP.html?ZAC_ID=" + list.get((int) id).getID();
                    Intent i = new Intent(getActivity(), zlk.com.zhonglika.zhonglika2.View.WebView_homeActivity.class);
                    // The target activity receives the full URL under the extra key "ID".
                    i.putExtra("ID", url);
                    startActivity(i);

                } else if ("zldt".equals(list.get((int) id).getType())) {
                    String url = "https://app.sample-portal.example/zlarticledetailAPP.html?ATY_ID=" + list.get((int) id).getID();
                    Intent i = new Intent(getActivity(), zlk.com.zhonglika.zhonglika2.View.WebView_homeActivity.class);
                    i.putExtra("ID", url);
                    startActivity(i);
                } else if ("case".equals(list.get((int) id).getType())) {

                    String url = "https://app.sample-portal.example/ZLQ/case/wonderful_case_APP.html?ZAC_ID=" + list.get((int) id).getID();
                    Intent i = new Intent(getActivity(), zlk.com.zhonglika.zhonglika2.View.WebView_homeActivity.class);
                    i.putExtra("ID", url);
                    startActivity(i);
                }
            }
        });

        //添加AbsListView的监听事件
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Fling and idle states both clear the flag, so it stays true only during a finger
                // drag.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    //SCROLL_STATE_TOUCH_SCROLL=1  滑动状态
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            // Left empty; the interface requires this method.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
