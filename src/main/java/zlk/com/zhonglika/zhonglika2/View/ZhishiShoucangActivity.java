/*
 * Shows the user's collected knowledge items in a pull-to-refresh list that pages through a SOAP
 * web service. onCreate sets the title, configures the list and its listeners, attaches an adapter
 * backed by contentBeanList, and requests page zero. Pulling down reloads page zero and pulling up
 * requests the next page. The callback in getContent parses the reply, replaces or extends the
 * shared list, and switches between the list and the no-data layout, stepping currentPage back
 * when a later page fails. Tapping a row opens an article, audio or video screen chosen by the
 * item's type.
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
import zlk.com.zhonglika.zhonglika2.adapter.ZSYAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class ZhishiShoucangActivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
    @InjectView(R.id.listview)
    PullToRefreshListView listview;
    @InjectView(R.id.layout_no_data)
    RelativeLayout layoutNoData;

    /**
     * currentPage is the page index sent as rowNum; pageCount is the page size sent as num.
     */
    int currentPage = 0;
    int pageCount = 10;

    ZSYAdapter adapter;
    /**
     * The adapter holds this very list, so after creation it is only cleared and refilled in
     * place, never reassigned.
     */
    List<ZSYContentBean> contentBeanList;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zssc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must already be bound when super.onCreate returns, since tetleText and listview
        // are used right after it.
        super.onCreate(savedInstanceState);
        tetleText.setText("知识收藏");
        initListView();
        contentBeanList = new ArrayList<>();
        adapter = new ZSYAdapter(ZhishiShoucangActivity.this, contentBeanList);
        listview.setAdapter(adapter);

        getContent();
    }

    /**
     * 获取内容
     */
    void getContent() {

        // These are static fields of WebServiceUtils, so they are set again before each call and
        // must hold this URL and namespace when CallWebService runs.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("rowNum", currentPage + "");
        map.put("num", pageCount + "");
        Log.d("ZSYCollectActivity", "getSharedToolInstance().readId() = " +
                getSharedToolInstance().readId() + "currentPage=" + currentPage + "action=16842797");

        WebServiceUtils.CallWebService(UrlTools.GETCOLLECTCONTENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                if (result != null) {

                    // The reply wraps its data in a property named after the method plus "Result".
                    // Property 0 holds a JSON status array and property 1 holds the item list as
                    // JSON.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOLLECTCONTENT + "Result");
                    if (resultObject != null) {

                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            String str = jsonArray.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // Any status other than the three compared here changes nothing, but
                            // the refresh is still ended below.
                            if (str.equals(UrlTools.RESULT_1)) {
                                Log.d("ZSYCollectActivity", "json2 = " + json2);
                                //有效数据
                                Gson gson = new Gson();
                                // This local list shadows the field, which is why the field is
                                // reached through ZhishiShoucangActivity.this below.
                                List<ZSYContentBean> contentBeanList = gson.fromJson(json2
                                        , new TypeToken<List<ZSYContentBean>>() {
                                        }.getType());

                                // Page 0 replaces the contents, as after a pull-down; later pages
                                // append. With pageCount 10, after pages 0 and 1 the list holds up
                                // to twenty items.
                                if (currentPage == 0) {
                                    ZhishiShoucangActivity.this.contentBeanList.clear();
                                    ZhishiShoucangActivity.this.contentBeanList.addAll(contentBeanList);
                                } else {
                                    ZhishiShoucangActivity.this.contentBeanList.addAll(contentBeanList);
                                }

                                adapter.notifyDataSetChanged();
                                setLayoutGONE();
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                                if (currentPage == 0) {
                                    setSearchListGONE();
                                } else {
                                    // Undoes the advance made in onPullUpToRefresh: a failed
                                    // request for page 3 leaves currentPage at 2, so the next
                                    // pull-up asks for page 3 again.
                                    currentPage--;
                                }

                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                                if (currentPage == 0) {
                                    setSearchListGONE();
                                } else {
                                    currentPage--;
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Only later pages are stepped back; a parse failure on page 0 leaves
                            // the current list and visibility as they were.
                            if (currentPage > 0) {
                                currentPage--;
                            }
                        }

                    }

                } else {
                    showToast("获取WebService数据出现错误");
                    if (currentPage > 0) {
                        currentPage--;
                    }
                }

                // Runs after whichever branch handled the reply, so the pull header or footer
                // leaves its refreshing state even when the request failed.
                listview.onRefreshComplete();
            }
        });
    }

    void setSearchListGONE() {
        listview.setVisibility(View.GONE);
        layoutNoData.setVisibility(View.VISIBLE);
    }

    void setLayoutGONE() {
        listview.setVisibility(View.VISIBLE);
        layoutNoData.setVisibility(View.GONE);
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }

    /**
     * PullToRefresh listView的启用
     */
    public void initListView() {
        // BOTH enables pulling from the start to reload and from the end to fetch the next page,
        // each with its own labels below.
        listview.setMode(PullToRefreshBase.Mode.BOTH);

        ILoadingLayout startLabels = listview.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
        startLabels.setRefreshingLabel("正在加载中...");// 刷新时
        startLabels.setReleaseLabel("放开刷新");// 下来达到一定距离时，显示的提示
        ILoadingLayout endLabels = listview.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
        endLabels.setRefreshingLabel("正在加载中...");// 刷新时
        endLabels.setReleaseLabel("放开加载");// 上拉达到一定距离时，显示的提示

        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 0 makes the callback replace the list rather than append to
                // it.
                currentPage = 0;
                getContent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, and the callback steps it back if the request fails.
                currentPage++;
                getContent();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The code treats the row position as one ahead of the list index, so position 1
                // shows contentBeanList item 0. A type other than "1", "2" or "3" opens nothing.
                switch (contentBeanList.get(position - 1).getCT_Type()) {
                    case "1":
                        Intent intent = new Intent(ZhishiShoucangActivity.this, ZSYArticleActivity.class);
                        intent.putExtra("content", contentBeanList.get(position - 1));
                        startActivity(intent);
                        break;
                    case "2":
                        Intent intent2 = new Intent(ZhishiShoucangActivity.this, AudioActivity.class);
                        intent2.putExtra("content", contentBeanList.get(position - 1));
                        startActivity(intent2);
                        break;
                    case "3":
                        Intent intent3 = new Intent(ZhishiShoucangActivity.this, VideoActivity1.class);
                        intent3.putExtra("content", contentBeanList.get(position - 1));
                        startActivity(intent3);
                        break;
                }
            }
        });
    }
}
