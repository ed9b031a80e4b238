/*
 * Shows a paged list of content items for one title bean, loading ten rows at a time from a SOAP
 * web service and appending each page when the user pulls up at the end of the scroll view.
 * initAll reads the title bean from the arguments, wires the views and requests the first page.
 * Each pull-up raises the start row and calls getContent again. Its callback parses the reply,
 * grows the shared item list, refreshes the adapter and switches between the list and the no-data
 * layout. Tapping an item opens an article, audio or video screen, chosen by the item's type code.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.InjectView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.AudioActivity;
import zlk.com.zhonglika.zhonglika2.View.VideoActivity1;
import zlk.com.zhonglika.zhonglika2.View.ZSYArticleActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.TitleBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ZSYAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;

@SuppressLint("ValidFragment")
public class GDTXFragment extends BaseFragment{

    @InjectView(R.id.iv_icon)
    ImageView ivIcon;
    @InjectView(R.id.lv_list)
    ListViewForScrollView lvList;
    @InjectView(R.id.scrollview)
    PullToRefreshScrollView scrollview;
    @InjectView(R.id.layout_no_data)
    RelativeLayout layout_no_data;

    private TitleBean titleBean;
    /**
     * Holds every item loaded so far across all pages; pages are appended to it in place, never
     * replaced.
     */
    private List<ZSYContentBean> list_contentBean;
    private ZSYAdapter adapter;
    /**
     * Start row sent as rowNum: 0 for the first page, then 10, 20 and so on as pull-ups succeed.
     */
    private int current=0;
    /**
     * Page step added to current on each pull-up; the request sends num as a literal 10, so the
     * two values are kept equal to make pages line up.
     */
    private final int NUMCOUNT = 10;

    public GDTXFragment() {
    }

    /**
     * Stores the title bean in the argument bundle under the key that initAll reads back.
     */
    public GDTXFragment( TitleBean titleBean) {
        Bundle args = new Bundle();
        args.putSerializable("titleBean", titleBean);
        setArguments(args);
    }

    //这里是获去布局文件的用法，也可以直接返回一个布局文件。
    @Override
    public int getContentViewId() {
        // Picks the layout by the running app's package name: only that exact string gets the
        // alternate layout, and any other name falls back to fragment_gdtx.
        String packagename = BibeiUtil.getPackageName(context);
        if (packagename.equals("zlk.com.zhonglika.zhonglika2"))
        {
          return R.layout.fragment_gdtx_zlk;
        }
            return R.layout.fragment_gdtx;
    }

    /**
     * 做初始化布局的工作
     */
    @Override
    protected void initAll() {
        list_contentBean = new ArrayList<ZSYContentBean>();
        // Read before initView and getContent, which both use the title bean.
        titleBean = (TitleBean) getArguments().getSerializable("titleBean");
        initView();
        getContent();
    }

    private void initView() {
        ImageLoaderUtil.getInstance().loadImage(titleBean.getCT_Ico(), ivIcon);
        initScrollView();
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Dispatches on the item's type code: "1", "2" and "3" each open their own screen
                // with the whole item passed as a serializable extra; any other code does nothing
                // on tap.
                switch (list_contentBean.get(position).getCT_Type()) {
                    case "1":
                        Intent intent_article = new Intent(getActivity(), ZSYArticleActivity.class);
                        intent_article.putExtra("content",(Serializable) list_contentBean.get(position));
                        startActivity(intent_article);
                        break;
                    case "2":
                        Intent intent_audio = new Intent(getActivity(), AudioActivity.class);
                        intent_audio.putExtra("content",(Serializable) list_contentBean.get(position));
                        startActivity(intent_audio);
                        break;
                    case "3":
                        Intent intent_video1 = new Intent(getActivity(), VideoActivity1.class);
                        intent_video1.putExtra("content",(Serializable) list_contentBean.get(position));
                        startActivity(intent_video1);
                        break;
                }
            }
        });
    }

    private void getContent() {
        // These are static fields of WebServiceUtils shared by every caller, so they are set again
        // before each request.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("isHot", "0");
        map.put("CT_ID",titleBean.getCT_ID());
        // rowNum is the start row of the page, e.g. 20 on the third page after two successful
        // pull-ups; num asks for 10 rows.
        map.put("rowNum", current + "");
        map.put("num", "10");
        WebServiceUtils.CallWebService(UrlTools.ZSYGETCONTENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                //关闭加载数据的提示框
                closeDialog();
                boolean loaded = false;
                if (result != null) {
                    // The result property holds two values: index 0 is a JSON array whose first
                    // object carries the status code, and index 1 is the JSON array of items.
                    SoapObject object = (SoapObject) result.getProperty(UrlTools.ZSYGETCONTENT + "Result");
                    if (object != null) {
                        String list_result = object.getProperty(0).toString();
                        String json_array= object.getProperty(1).toString();
                        //解析result 的数值判断 请求结果
                        try {
                            JSONArray array_json = new JSONArray(list_result);
                            JSONObject obj_result = array_json.getJSONObject(0);
                            String result_msg= obj_result.getString("result");
                            Log.i("Text", "str :" + result_msg);
                            // Only the success code appends items; the error and no-data codes
                            // only show a message, and any other code does nothing extra, but all
                            // of them still reach the shared steps after the try block.
                            if (result_msg.equals(UrlTools.RESULT_1)) {//成功
                                //解析返回的json数值，追加到已加载的列表
                                Gson mGson = new Gson();
                                // Gson parses the item array into a new list that is added to the
                                // end of the accumulated list; a null parse leaves loaded false.
                                List<ZSYContentBean> page = mGson.fromJson(json_array,
                                        new TypeToken<List<ZSYContentBean>>() {
                                        }.getType());
                                if (page != null) {
                                    list_contentBean.addAll(page);
                                    loaded = true;
                                }
                            } else if (result_msg.equals(UrlTools.RESULT2)) {//异常
                                showToast("服务器异常");
                            } else if (result_msg.equals(UrlTools.RESULT8)) {//无数据
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            // A JSON error is only logged; loaded stays false, so the start row is
                            // rolled back below.
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // A pull-up that brought no page puts the start row back so the next pull-up asks
                // for the same page again.
                if (!loaded && current >= NUMCOUNT) {
                    // E.g. a pull-up raised current from 10 to 20 and the page failed, so it
                    // returns to 10; on the first page current is 0 and is left alone.
                    current = current - NUMCOUNT;
                }
                // Ends the pull-up animation in every outcome, including a null reply or a JSON
                // error.
                scrollview.onRefreshComplete();
                // The adapter is created on the first reply, whatever its outcome; later replies
                // only notify it that list_contentBean changed.
                if (adapter == null) {
                    adapter = new ZSYAdapter(context, list_contentBean);
                    lvList.setAdapter(adapter);
                } else {
                    adapter.notifyDataSetChanged();
                }
                // With no items at all, the scroll view is hidden in favour of the no-data layout;
                // once any page has loaded, a later empty page keeps the list shown.
                if (list_contentBean == null||list_contentBean.size()==0) {
                    setListGONE();
                }else setListVISIBLE();
            }
        });
    }

    public void initScrollView() {
        // Only pulling up from the end is enabled; the start-layout labels set below belong to the
        // pull-down direction.
        scrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 设置拉动刷新为上拉
        final ILoadingLayout startLayout = scrollview.getLoadingLayoutProxy(
                true, false);
        startLayout.setPullLabel("下拉刷新...");// 下拉使用的提示语
        startLayout.setRefreshingLabel("正在加载中...");// 开始刷新是使用的提示语
        startLayout.setReleaseLabel("放开刷新");// 松开刷新是使用的提示语

        final ILoadingLayout endLayout = scrollview.getLoadingLayoutProxy(
                false, true);
        endLayout.setPullLabel("上拉加载更多...");// 上拉使用的提示语
        endLayout.setRefreshingLabel("正在加载中...");// 开始刷新是使用的提示语
        endLayout.setReleaseLabel("放开加载");// 松开刷新是使用的提示语

        scrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                // onPullDownToRefresh only stamps the current time onto the pull-down label; it
                // loads nothing.
                String label = sdf.format(new Date(System.currentTimeMillis()));
                // 显示最后更新的时间
                startLayout.setLastUpdatedLabel("上次刷新：" + label);

            }

            @Override
            public void onPullUpToRefresh(
                    PullToRefreshBase<ScrollView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // Advances the start row by one page before the request, e.g. from 0 to 10; the
                // callback moves it back if the page does not load.
                current=current+NUMCOUNT;
                getContent();
            }
        });

    }

    //显示内容listview
    void setListVISIBLE(){
        // This method and setListGONE toggle the list and the no-data layout together, so exactly
        // one of them is visible.
        layout_no_data.setVisibility(View.GONE);
        scrollview.setVisibility(View.VISIBLE);
    };
    //隐藏列表 显示无数据空界面
    void setListGONE(){
        layout_no_data.setVisibility(View.VISIBLE);
        scrollview.setVisibility(View.GONE);
    };

}
