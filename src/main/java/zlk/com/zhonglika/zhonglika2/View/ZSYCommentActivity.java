/*
 * Shows comment items for the id read from shared storage, fetched page by page from a SOAP web
 * service into a pull-to-refresh list. onCreate sets the title and configures both pull
 * directions. It then attaches the adapter to a list that the adapter and the response handler
 * share, routes item taps by content type, and loads page 0. Pulling down resets currentPage to 0
 * and pulling up advances it, and both reload. getContentByType replaces or appends the results,
 * switches between the list and the no-data layout, rolls the page back on some failures and ends
 * the refresh animation.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ZSYCommentListAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class ZSYCommentActivity extends BaseActivity {


    @InjectView(R.id.listview)
    PullToRefreshListView listview;
    @InjectView(R.id.title)
    TextView title;

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.layout_no_data)
    RelativeLayout layout_no_data;

    ZSYCommentListAdapter adapter;
    /**
     * Zero-based page index sent as rowNum together with pageCount as num; page 0 means the list
     * is replaced rather than appended to.
     */
    int currentPage = 0;
    int pageCount = 10;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps seeing the same list object.
     */
    List<ZSYContentBean> contentBeanList;

    @Override
    public void initContentView() {
        // This layout must contain the back, title, listview and layout_no_data ids, because the
        // binder requires all four.
        setContentView(R.layout.activity_zsycollect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // title is used right after super.onCreate returns, so the layout and view binding must
        // already be in place by then.
        title.setText("评论");

        initListView();

        contentBeanList = new ArrayList<ZSYContentBean>();
        adapter = new ZSYCommentListAdapter(this, contentBeanList);
        listview.setAdapter(adapter);
        // This listener is set after initListView, so it replaces the empty one registered there.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions are shifted by one, so list position 1 maps to contentBeanList index
                // 0. CT_Type 1 opens the article screen, 2 the audio screen and 3 the video
                // screen, each given the bean as the content extra. Any other type does nothing.
                switch (contentBeanList.get(position-1).getCT_Type()) {
                    case "1":
                        Intent intent = new Intent(ZSYCommentActivity.this, ZSYArticleActivity.class);
                        intent.putExtra("content", contentBeanList.get(position-1));
                        startActivity(intent);
                        break;

                    case "2":
                        Intent audioIntent = new Intent(ZSYCommentActivity.this, AudioActivity.class);
                        audioIntent.putExtra("content", contentBeanList.get(position-1));
                        startActivity(audioIntent);
                        break;

                    case "3":
                        Intent videoIntent = new Intent(ZSYCommentActivity.this, VideoActivity1.class);
                        videoIntent.putExtra("content", contentBeanList.get(position-1));
                        startActivity(videoIntent);
                        break;
                }
            }
        });



        getContentByType();
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 下拉上拉加载
     */
    public void initListView() {
        /**
         * 设置刷新类型，可以是上拉刷新 下拉刷新 或同时上拉下拉刷新;通过Mode枚举类型设置
         */
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        /**
         * 下拉label
         */
        ILoadingLayout startLabels = listview
                .getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在加载中...");// 刷新时
        startLabels.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示

        /**
         * 上拉label
         */
        ILoadingLayout endLabels = listview.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载中...");// 刷新时
        endLabels.setReleaseLabel("放开加载");// 上拉达到一定距离时，显示的提示

        // 加载数据
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // A pull-down always restarts from page 0, so the response handler clears the list
                // before adding the new rows.
                currentPage = 0;
                getContentByType();
            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                // A pull-up requests the next page first, and some failing replies undo this. For
                // example, page 2 becomes 3 here and falls back to 2 on the network-error status.
                currentPage++;
                getContentByType();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

    }


    void getContentByType() {
        // The URL and namespace are static fields of WebServiceUtils, so they are set before every
        // call in case other code pointed them elsewhere.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        // rowNum carries the page index, not a row offset; the second pull-up sends rowNum 2 and
        // num 10.
        map.put("rowNum", currentPage + "");
        map.put("num", pageCount + "");
        WebServiceUtils.CallWebService(UrlTools.GETCOMMENT, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            // The reply wraps its payload in a property named after the method
                            // plus Result. Property 0 holds a JSON array whose first object
                            // carries the status in result, and property 1 holds the bean list as
                            // JSON.
                            SoapObject resultObject = (SoapObject) result
                                    .getProperty(UrlTools.GETCOMMENT + "Result");

                            if (resultObject != null) {
                                String json = resultObject.getProperty(0)
                                        .toString();
                                String json2 = resultObject.getProperty(1)
                                        .toString();

                                Log.d("ZSYCommentActivity", "json2 = " + json2);
                                JSONArray resultArray = null;

                                try {

                                    resultArray = new JSONArray(json);
                                    String str = resultArray.getJSONObject(0)
                                            .getString("result");
                                    Log.i("Text", "str :" + str);
                                    if (str.equals(UrlTools.RESULT_1)) {

                                        Gson gson = new Gson();
                                        List<ZSYContentBean> commentBeens = gson
                                                .fromJson(
                                                        json2,
                                                        new TypeToken<List<ZSYContentBean>>() {
                                                        }.getType());

                                        // Page 0 replaces the list and later pages append to it;
                                        // afterwards the list is shown and the empty layout
                                        // hidden.
                                        if (currentPage == 0) {
                                            contentBeanList.clear();
                                            contentBeanList.addAll(commentBeens);
                                        } else {
                                            contentBeanList.addAll(commentBeens);
                                        }
                                        adapter.notifyDataSetChanged();
                                        setLayoutGONE();
                                    } else if (str.equals(UrlTools.RESULT2)) {
                                        // A failed first page shows the empty layout. A failed
                                        // later page undoes the pull-up increment, so the next
                                        // pull-up asks for the same page again.
                                        showToast("网络异常");
                                        if (currentPage == 0) {
                                            setSearchListGONE();
                                        } else {
                                            currentPage--;
                                        }

                                    } else if (str.equals(UrlTools.RESULT8)) {
                                        // Only page 0 switches to the empty layout here; a later
                                        // page keeps the rows already loaded.
                                        showToast("没有数据");
                                        if (currentPage == 0) {
                                            setSearchListGONE();
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // A status array that fails to parse also rolls a later page
                                    // back, while page 0 stays as is.
                                    if (currentPage > 0) {
                                        currentPage--;
                                    }
                                }
                            }
                        } else {
                            // A null reply counts as a failed call and rolls a later page back the
                            // same way.
                            showToast("获取WebService数据出现错误");
                            if (currentPage > 0) {
                                currentPage--;
                            }
                        }
                        // Stops the pull indicator once the reply has been handled, including on
                        // the null-reply path.
                        listview.onRefreshComplete();
                    }
                });
    }

    /**
     * Hides the list and shows the no-data layout; setLayoutGONE below does the reverse.
     */
    void setSearchListGONE() {
        listview.setVisibility(View.GONE);
        layout_no_data.setVisibility(View.VISIBLE);
    }

    void setLayoutGONE() {
        listview.setVisibility(View.VISIBLE);
        layout_no_data.setVisibility(View.GONE);
    }
}
