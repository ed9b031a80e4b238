/*
 * Shows a paged list of content items for the account, in one of three modes chosen by the "type"
 * intent extra, which is also the screen title. Pull-down reloads from page 0 and pull-up asks for
 * the next page. getContentByType sends currentPage and pageCount to the SOAP method held in
 * action and merges the JSON items into contentBeanList, the list the adapter displays. Tapping an
 * item opens an article, audio or video screen depending on its CT_Type.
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

public class ZSYCollectActivity extends BaseActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.listview)
    PullToRefreshListView listview;
    @InjectView(R.id.layout_no_data)
    RelativeLayout layout_no_data;
    /**
     * Page index sent as rowNum; 0 means a fresh load that replaces the list, and larger values
     * append.
     */
    int currentPage = 0;
    ZSYAdapter adapter;
    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    List<ZSYContentBean> contentBeanList;
    /**
     * Number of items requested per page, sent as num.
     */
    int pageCount = 10;
    String type = "";
    /**
     * SOAP method name for the current mode; the callback also uses it to find the "Result"
     * property in the reply.
     */
    String action = "";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zsycollect);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // The title view is already used here, so the injected views must be bound by the time
        // super.onCreate returns.
        title.setText(type);
        initListView();
        contentBeanList = new ArrayList<>();
        adapter = new ZSYAdapter(this, contentBeanList);
        listview.setAdapter(adapter);
        // The extra must be present, since equals is called on it. "收藏" and "历史" load page 0 at
        // once from different methods. "推送" shares the collect method but starts on the no-data
        // layout without sending a request, and any other value sends no request.
        if (type.equals("收藏")) {
            action = UrlTools.GETCOLLECTCONTENT;
            getContentByType();
        } else if (type.equals("历史")) {
            action = UrlTools.GETCONTENTREADED;
            getContentByType();
        } else if (type.equals("推送")) {
            action = UrlTools.GETCOLLECTCONTENT;
            setSearchListGONE();
        }
    }

    @OnClick({R.id.back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
        }
    }

    public void initListView() {
        // BOTH enables pull-down refresh and pull-up paging; the two label proxies set the texts
        // of the top and bottom loading views separately.
        listview.setMode(PullToRefreshBase.Mode.BOTH);
        //初始化提示文字
        ILoadingLayout startLabels = listview.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在加载中...");
        startLabels.setReleaseLabel("放开刷新");

        ILoadingLayout endLabels = listview.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载中...");
        endLabels.setReleaseLabel("放开加载");
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // A refresh restarts from page 0, so the callback clears the list before adding.
                currentPage = 0;
                getContentByType();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request, and the callback lowers it again if that
                // page brings nothing.
                currentPage++;
                getContentByType();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is shifted by one because the pull-to-refresh list puts its header row
                // at position 0, so row 1 is contentBeanList[0]. The whole bean goes in the
                // "content" extra, and types other than "1", "2" and "3" open nothing.
                switch (contentBeanList.get(position - 1).getCT_Type()) {
                    case "1":
                        Intent intent = new Intent(ZSYCollectActivity.this, ZSYArticleActivity.class);
                        intent.putExtra("content", contentBeanList.get(position - 1));
                        startActivity(intent);
                        break;
                    case "2":
                        intent = new Intent(ZSYCollectActivity.this, AudioActivity.class);
                        intent.putExtra("content", contentBeanList.get(position - 1));
                        startActivity(intent);
                        break;
                    case "3":
                        intent = new Intent(ZSYCollectActivity.this, VideoActivity1.class);
                        intent.putExtra("content", contentBeanList.get(position - 1));
                        startActivity(intent);
                        break;

                }
            }
        });

    }

    void getContentByType() {
        // Unlike the password screen, this uses a fixed HTTPS URL; both write the static fields
        // shared through WebServiceUtils.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("rowNum", currentPage+"");
        map.put("num", pageCount+"");
        Log.d("ZSYCollectActivity","getSharedToolInstance().readId() = "+getSharedToolInstance().readId()+"currentPage="+currentPage+"action="+action);
        WebServiceUtils.CallWebService(action, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // loaded stays false on every path except a successful parse, and it drives the
                // page rollback below.
                boolean loaded = false;
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(action + "Result");
                    if (resultObject != null) {
                        String json1 = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj_json1 = new JSONArray(json1);
                            String str = obj_json1.getJSONObject(0).getString("result"); //获取value
                            Log.i("Text", "str :" + str);

                            if (str.equals(UrlTools.RESULT_1)) {
                                Log.d("ZSYCollectActivity","json2 = "+json2);
                                Gson gson = new Gson();
                                List<ZSYContentBean> beans = gson.fromJson(json2,
                                        new TypeToken<List<ZSYContentBean>>() {
                                        }.getType());
                                // Page 0 replaces the list and later pages append. Example: with
                                // 10 items shown, a pull-up to page 1 that returns 10 more leaves
                                // 20 in the list.
                                if (currentPage == 0) {
                                    contentBeanList.clear();
                                    contentBeanList.addAll(beans);
                                } else {
                                    contentBeanList.addAll(beans);
                                }
                                adapter.notifyDataSetChanged();
                                // A successful load shows the list even if beans is empty.
                                setLayoutGONE();
                                loaded = true;
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                                if(currentPage==0) {
                                    setSearchListGONE();
                                }
                            }else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                                if(currentPage==0) {
                                    setSearchListGONE();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Undoes the pull-up increment after an unsuccessful outcome, including a null
                // result or a JSONException. Example: at page 2 a pull-up makes it 3, and a
                // no-data reply brings it back to 2, so the next pull-up asks for page 3 again.
                if (!loaded && currentPage > 0) {
                    currentPage--;
                }
                // Reached after both successful and handled failing outcomes, so the refresh
                // indicator stops in those cases.
                listview.onRefreshComplete();
            }
        });
    }

    /**
     * Hides the list and shows the empty-state layout; setLayoutGONE does the reverse.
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
