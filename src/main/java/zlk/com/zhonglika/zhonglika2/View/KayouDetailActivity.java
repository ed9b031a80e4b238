/*
 * Shows one question and its paged answers in a pull-to-refresh list. Loading is a two-step chain:
 * getQuestionDetail fetches the question over SOAP and wraps it in a RepeatBean at index 0 of
 * list_repeat, and only on success calls getRepeatDetail, which appends one page of answers and
 * then creates or refreshes the adapter. A pull-down, or result code 1 coming back from the answer
 * screen, resets to page 1 and clears the list before the chain restarts. A pull-up asks for the
 * next page only. Both requests reset the static URL and namespace of WebServiceUtils before
 * calling.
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouDetailBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.RepeatBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.KayouDetailAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

/***
 * 卡友答案详情
 */

public class KayouDetailActivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    @InjectView(R.id.iv_pinglun)
    ImageView ivPinglun;


    private KayouDetailAdapter adapter;
    /**
     * 1-based page number sent as PageNum. Each pull-up raises it, a reload sets it back to 1, and
     * a failed pull-up lowers it again.
     */
    private int currentPage = 1;
    /**
     * Starts empty so the comment button can tell that the question has not arrived yet. It is
     * replaced by the parsed question once a request succeeds.
     */
    private List<KayouDetailBean> beans;//数据源
    private String QuestionID;//问题ID
    private final int NUMCOUNT=10;//每页加载10条
    /**
     * True when the current load is a full reload and false for a pull-up. It decides whether a
     * failed page request rolls currentPage back.
     */
    private boolean ISUPREFRESH=false;
    /**
     * Index 0 holds the question wrapper and the answers follow in page order. This list is handed
     * to the adapter when the adapter is first made, and later loads change it in place.
     */
    private List<RepeatBean> list_repeat;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_kayoudetail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view must already be bound when super.onCreate returns, or this call fails.
        tetleText.setText("详情");

        QuestionID = getIntent().getStringExtra("QuestionID");//获得问题ID

        beans = new ArrayList<>();
        list_repeat = new ArrayList<>();

        initListView();//初始化PullToRefresh
        getQuestionDetail();//获得WEBServer数据
    }


    /***
     * GetQuestionDetail,问题详情
     */
    private void getQuestionDetail() {
        // The dialog opened here is closed either by this callback when loading fails or by the
        // answer callback after the question has loaded.
        showDialog();
        // The URL and namespace are static fields shared by every caller of WebServiceUtils, so
        // they are set again right before each call.
        WebServiceUtils.WEB_SERVICE_URL= UrlTools.URL_https;
        WebServiceUtils.NAMESPACE=UrlTools.NAMESPACE;
        //参数
        HashMap<String, String> map=new HashMap<>();
        map.put("QuestionID",QuestionID);
        WebServiceUtils.CallWebService(UrlTools.GETQUESTIONDETAIL, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                boolean loaded = false;
                if (result!=null){
                    // The response property is the method name plus "Result". Its property 0 is a
                    // JSON array whose first object carries the "result" status, and property 1 is
                    // the payload JSON.
                    SoapObject resultObject= (SoapObject) result.getProperty(UrlTools.GETQUESTIONDETAIL+"Result");
                    if (resultObject!=null){
                        //获得QuestionDetail的result值 列表值
                        String s1 =resultObject.getProperty(0).toString();
                        String s2 =resultObject.getProperty(1).toString();
                        try {
                            //解析JSON result 值
                            JSONArray array =new JSONArray(s1);
                            // Only RESULT_1 continues the chain. Any other code, including one not
                            // listed here, just ends the dialog and the refresh below.
                            String resultString = array.getJSONObject(0).getString("result");
                            if(resultString.equals(UrlTools.RESULT_1)){//请求成功
                                Gson gson =new Gson();
                                //解析返回的  list
                                beans = gson.fromJson(s2, new TypeToken<List<KayouDetailBean>>() {}.getType());


                                //将问题详情放入列表第一项
                                RepeatBean bean =new RepeatBean();
                                bean.setKayouDetailBeen(beans);//赋值
                                // Inserting at index 0 keeps the question first. On a reload the
                                // list was cleared beforehand, so no stale question remains.
                                list_repeat.add(0,bean);
                                //获取回答列表
                                getRepeatDetail();
                                loaded = true;

                            }else if(resultString.equals(UrlTools.RESULT2)){//网络异常
                                showToast("网络异常");
                            }else if (resultString.equals(UrlTools.RESULT8)){//没有更多数据
                                showToast("没有更多数据");
                            }


                        } catch (JSONException e) {
                            // A JSON error leaves loaded false, so the dialog and the refresh are
                            // still ended below.
                            e.printStackTrace();
                        }
                    }

                }else{
                    showToast("获取WebService数据出现错误");
                }
                // Without a question no answers are asked for, so the dialog and the refresh end
                // here.
                if (!loaded) {
                    closeDialog();
                    lvList.onRefreshComplete();
                }

            }
        });

    }


    /***
     * GetQuestionAnswerByPage ,回答列表
     */
    private void getRepeatDetail() {
        WebServiceUtils.WEB_SERVICE_URL= UrlTools.URL_https;
        WebServiceUtils.NAMESPACE=UrlTools.NAMESPACE;
        //参数
        HashMap<String,String> map=new HashMap<>();
        // After two pull-ups currentPage is 3, so this sends "3" with PageSize "10".
        map.put("PageNum",currentPage+"");
        map.put("PageSize",NUMCOUNT+"");
        map.put("QuestionID",QuestionID);
        WebServiceUtils.CallWebService(UrlTools.GETQUESTIONANSWERBYPAGE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                boolean loaded = false;
                if (result!=null){
                    SoapObject resultObject= (SoapObject) result.getProperty(UrlTools.GETQUESTIONANSWERBYPAGE+"Result");
                    if (resultObject!=null){
                        //获得QuestionAnswerByPage的result值 列表值
                        String s1 =resultObject.getProperty(0).toString();
                        String s2 =resultObject.getProperty(1).toString();
                        try {
                            //解析JSON result 值
                            JSONArray array =new JSONArray(s1);
                            String resultString = array.getJSONObject(0).getString("result");
                            if(resultString.equals(UrlTools.RESULT_1)){//请求成功
                                //下面进行list解析
                                Gson gson =new Gson();
                                //解析返回的  list
                                List<RepeatBean> list = gson.fromJson(s2, new TypeToken<List<RepeatBean>>() {}.getType());
                                //加入总数据源
                                list_repeat.addAll(list);
                                // Only a successful page counts as loaded. A RESULT8 "no more
                                // data" reply does not, so on page 3 the counter drops back to 2.
                                loaded = true;
                            }else if(resultString.equals(UrlTools.RESULT2)){//网络异常
                                showToast("网络异常");
                            }else if (resultString.equals(UrlTools.RESULT8)){//没有更多数据
                                showToast("没有更多数据");
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }else{
                    showToast("获取WebService数据出现错误");
                }
                // A pull-up that brought no page puts the page number back so the next pull-up
                // asks for the same page again.
                if (!loaded && !ISUPREFRESH && currentPage > 1) {
                    currentPage--;
                }
                // This runs for pull-ups too, even though no dialog was opened for them.
                closeDialog();
                //刷新完成后关闭刷新
                lvList.onRefreshComplete();

                //为空的话初始化适配器
                if (adapter==null){
                    //给Lsitview设置
                    adapter=new KayouDetailAdapter(KayouDetailActivity.this,list_repeat);
                    lvList.setAdapter(adapter);
                }else{
                    adapter.notifyDataSetChanged();

                }

            }
        });
    }


    /***
     * 设置PullToRefreshListView
     */
    public void initListView() {
        // BOTH lets the header trigger onPullDownToRefresh and the footer trigger
        // onPullUpToRefresh.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);//支持 下拉刷新和加载更多

        // The (true, false) proxy changes only the header labels. The (false, true) proxy below
        // changes only the footer labels.
        ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");


        ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        //下拉刷新的监听器
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //获得刷新时间
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String str = format.format(date);
                //将其设置到刷新时间中
                startLayout.setLastUpdatedLabel("上次刷新：" + str);

                //每次刷新将其之前的数据进行清空
                currentPage = 1;
                ISUPREFRESH = true;
                list_repeat.clear();
                getQuestionDetail();//获得WEBServer数据
            }

            //上拉更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Answers are listed after the question at index 0, so without the question
                // there is nothing to page.
                if (list_repeat.isEmpty()) {
                    lvList.onRefreshComplete();
                    return;
                }

                // The page number is raised before the request. If the request fails, the callback
                // lowers it again.
                currentPage++;
                ISUPREFRESH = false;
                getRepeatDetail();
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position-1 indexes list_repeat. Position 1 is therefore the question at index 0
                // and is skipped, and position 2 opens the first answer.
                if (position>1){
                    Intent intent=new Intent(KayouDetailActivity.this,RepeatDetailActivity.class);
                    // The cast requires RepeatBean to be Serializable; otherwise it throws here.
                    intent.putExtra("repeat", (Serializable) list_repeat.get(position-1));
                    startActivity(intent);
                }

            }
        });
    }


    /**
     * The bound injector already routes clicks on both views here, through its debouncing
     * listener.
     */
    @OnClick({R.id.tetle_back, R.id.iv_pinglun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.iv_pinglun:
                // Until the question detail has arrived there is no question to answer.
                if (beans.isEmpty()) {
                    break;
                }
                Intent intent=new Intent(this,RepeatActivity.class);
                // The id and title come from the first data entry of the first question bean, so
                // that data list must not be empty.
                intent.putExtra("QID",beans.get(0).getData().get(0).getQ_ID());
                intent.putExtra("question",beans.get(0).getData().get(0).getQ_TITLE());
                // Request code 0 is not checked when the result returns. Only the result code
                // decides whether anything happens.
                startActivityForResult(intent,0);
                break;
        }
    }

    /**
     * 回调函数中获取intent
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,Intent data) {

        // Result code 1 reloads the question and answers from page 1, like a pull-down. Any other
        // code, such as a cancelled answer, leaves the list as it is.
        switch(resultCode){
            //根据返回的结果码来区别
            case 1:
                //每次刷新将其之前的数据进行清空
                currentPage = 1;
                ISUPREFRESH = true;
                list_repeat.clear();
                getQuestionDetail();//获得WEBServer数据
                break;
        }
    }

}
