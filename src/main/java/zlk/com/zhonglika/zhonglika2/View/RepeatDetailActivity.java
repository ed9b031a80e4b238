/*
 * Shows an answer together with the paged replies to it, and lets the user add a reply. onCreate
 * takes the answer from the "repeat" intent extra and wraps it in a RepeatDetailBean that stays
 * first in the list as a header, then loads page 1. getRepeatContent fetches a page through
 * WebServiceUtils. The fields currentPage and ISUPREFRESH are set by the pull listeners and by
 * pinglun before each call, and they decide whether the callback rebuilds the list or appends to
 * it. A successful post raises the answer's reply count and reloads from page 1.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatDetailBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.RepeatDetailAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;

/**
 * 回复详情
 */
public class RepeatDetailActivity extends BaseActivity {
    /**
     * Rows shown by the adapter: the header bean at index 0, followed by reply records in the
     * order the pages arrived.
     */
    private List<RepeatDetailBean> beans;
    private RepeatDetailAdapter adapter;
    private RepeatBean repeatBean;
    private RepeatDetailBean bean;
    /**
     * 1-based page number sent as PageNum; pull-up raises it, while a refresh or a successful post
     * resets it to 1.
     */
    private int currentPage=1;
    private final int NUMCOUNT=10;
    /**
     * True when the next response should replace the list (refresh), false when it should be
     * appended (pull-up load).
     */
    private boolean ISUPREFRESH=true;
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    @InjectView(R.id.ed_pinglun)
    EditText edPinglun;
    @InjectView(R.id.tv_send)
    TextView tvSend;
    @InjectView(R.id.ll_pinglun)
    LinearLayout llPinglun;
    @InjectView(R.id.ll_main)
    LinearLayout llMain;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_repeatdetail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tetleText.setText("回复");
        repeatBean= (RepeatBean) getIntent().getSerializableExtra("repeat");
        beans=new ArrayList<>();
        // The answer itself becomes a RepeatDetailBean so it can share the reply list and adapter
        // as the first row.
        bean=new RepeatDetailBean();
        bean.setRepeatBean(repeatBean);
        initListView();
        getRepeatContent();
        BibeiUtil.addLayoutListener(llMain,llPinglun);
    }
    private void getRepeatContent() {
        showDialog();
        // The endpoint and namespace are static fields of WebServiceUtils, so they are set right
        // before each call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap();
        map.put("QuestionAnswerID",repeatBean.getQA_ID());
        map.put("PageNum", "" + currentPage);
        map.put("PageSize", NUMCOUNT + "");
        WebServiceUtils.CallWebService(UrlTools.GETQAREPLYBYPAGE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // A refresh empties the list and puts the header back at index 0, so page 1 with
                // 10 replies gives 11 rows; a pull-up skips this and appends after the existing
                // rows.
                if (ISUPREFRESH){
                    beans.clear();
                    beans.add(0,bean);
                }
                boolean loaded = false;
                if (result != null) {
                    // The response holds a property named after the method plus "Result". Its
                    // property 0 is a JSON array whose first object carries the status in
                    // "result", and property 1 is the JSON list of replies.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETQAREPLYBYPAGE + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            String resultCode = jsonArray.getJSONObject(0).getString("result");
                            // Only the success code adds rows and marks the page as loaded; the
                            // other two codes just show a toast, and any other code shows nothing.
                            if (resultCode.equals(UrlTools.RESULT_1)){
                                Gson gson=new Gson();
                                List<RepeatDetailBean> bean=  gson.fromJson(json2, new TypeToken<List<RepeatDetailBean>>() {}.getType());
                                beans.addAll(bean);
                                loaded = true;
                            }else if (resultCode.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (resultCode.equals(UrlTools.RESULT8)){
                                showToast("没有更多数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // A pull-up that brought no page puts the page number back so the next pull-up
                // asks for the same page again.
                if (!loaded && !ISUPREFRESH && currentPage > 1) {
                    currentPage--;
                }
                // These run on every outcome, so the dialog and the pull indicator are dismissed
                // even when no data came back.
                closeDialog();
                lvList.onRefreshComplete();
                // The adapter is built on the first response, empty or not, and later responses
                // only ask it to redraw.
                if (adapter == null) {
                    adapter = new RepeatDetailAdapter(RepeatDetailActivity.this,beans);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    @OnClick({R.id.tetle_back, R.id.tv_send})
    public void onClick(View view) {
        // The view injector wires both ids to this one method, so the view id picks the action.
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_send:
                // The trimmed check rejects whitespace-only input, though pinglun sends the text
                // untrimmed.
                if (TextUtils.isEmpty(edPinglun.getText().toString().trim())) {
                    showToast("请输入评论内容");
                    return;
                }
                pinglun();
                break;
        }
    }

    /**
     * Posts the typed text as a public reply to the answer, with the user id from the shared tool;
     * on success it reloads the list.
     */
    private void pinglun() {
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap();
        map.put("QA_ID",repeatBean.getQA_ID());
        map.put("Content",edPinglun.getText().toString());
        map.put("userID",getSharedToolInstance().readId());
        map.put("IsPublic","1");
        WebServiceUtils.CallWebService(UrlTools.ADDREPLAY, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDREPLAY + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            String resultCode = jsonArray.getJSONObject(0).getString("result");
                            if (resultCode.equals(UrlTools.RESULT_1)){
                                showToast("添加成功");
                                String replies = repeatBean.getQA_REPLYNUM();//回答的回复数加上这一条
                                // An empty count is read as 0, so null or "" becomes "1" and "4"
                                // becomes "5".
                                repeatBean.setQA_REPLYNUM((TextUtils.isEmpty(replies) ? 0 : Integer.parseInt(replies)) + 1 + "");
                                // Going back to page 1 in refresh mode makes the reload rebuild
                                // the list from the header.
                                currentPage=1;
                                ISUPREFRESH=true;
                                getRepeatContent();
                            }else if (resultCode.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (resultCode.equals(UrlTools.RESULT8)){
                                showToast("没有更多数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                closeDialog();
            }
        });
    }
    /**
     * Sets the list up to load more on pull-up and labels both ends; the listener only changes the
     * paging state and then calls getRepeatContent.
     */
    public void initListView() {
        // PULL_FROM_END lets the user pull only from the bottom of the list, which calls
        // onPullUpToRefresh.
        lvList.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        // (true, false) selects the header loading layout, and (false, true) the footer one.
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");
        final ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String lastUpdatedTime = dateFormat.format(date);
                String label = "上次刷新：" + lastUpdatedTime;
                startLayout.setLastUpdatedLabel(label);
                currentPage = 1;
                ISUPREFRESH = true;
                getRepeatContent();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {//上拉加载
                // The page is raised before the request, and the callback lowers it again if the
                // request brings no rows: going from page 2 to 3 and getting nothing leaves
                // currentPage at 2.
                currentPage++;
                ISUPREFRESH = false;
                getRepeatContent();
            }
        });

    }
}
