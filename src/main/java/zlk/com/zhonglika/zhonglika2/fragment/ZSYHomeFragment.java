/*
 * Home screen: picks one of two layouts by package name, then, from initAll, runs a fixed chain of
 * four web-service calls: banner, content types, upcoming classes, then the hot-content list. Each
 * callback starts the next call even after a null result or a JSON error, so the chain reaches
 * getContent, whose callback closes the dialog that getBanner opened. Every call first writes the
 * static URL and namespace in WebServiceUtils, which all four requests share. A pull-up on the
 * scroll view advances the row offset and calls getContent on its own, adding the next page to the
 * same list. Button and list clicks read the lists that these callbacks fill.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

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
import zlk.com.zhonglika.zhonglika2.View.AudioActivity;
import zlk.com.zhonglika.zhonglika2.View.GDTXActivity;
import zlk.com.zhonglika.zhonglika2.View.VideoActivity1;
import zlk.com.zhonglika.zhonglika2.View.WebComplieActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYArticleActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYSearchContentActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KcygBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.TitleBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.KcygAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.ZSYAdapter;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;
import zlk.com.zhonglika.zhonglika2.views.MyPullRefreshScrollView;

/**
 * 首页fragment  实现代码
 */
public class ZSYHomeFragment extends BaseFragment {


    /**
     * These fields are package-private so the view injector in this package can assign them; they
     * are null until it runs and again after its reset.
     */
    @InjectView(R.id.banner_view)
    BannerView bannerView;
    @InjectView(R.id.banner_indicator_view)
    BannerIndicatorView bannerIndicatorView;
    @InjectView(R.id.iv_gdtx)
    ImageView ivGdtx;
    @InjectView(R.id.iv_cxsm)
    ImageView ivCxsm;
    @InjectView(R.id.iv_zlbf)
    ImageView ivZlbf;
    @InjectView(R.id.iv_jzbz)
    ImageView ivJzbz;
    @InjectView(R.id.lv_kcyg)
    ListViewForScrollView lvKcyg;
    @InjectView(R.id.tv_more)
    TextView tvMore;
    @InjectView(R.id.lv_list)
    ListViewForScrollView lvList;
    @InjectView(R.id.lv_scrollview)
    MyPullRefreshScrollView lvScrollview;
    @InjectView(R.id.iv_gdtx_top)
    ImageView ivGdtxTop;
    @InjectView(R.id.iv_cxsm_top)
    ImageView ivCxsmTop;
    @InjectView(R.id.iv_zlbf_top)
    ImageView ivZlbfTop;
    @InjectView(R.id.iv_jzbz_top)
    ImageView ivJzbzTop;
    @InjectView(R.id.ll_title)
    LinearLayout llTitle;
    @InjectView(R.id.tv_search)
    TextView tvSearch;
    /**
     * Cleared and refilled from the banner response; the banner view is initialised with this same
     * list.
     */
    private List<Home_Banner> list_Home_Banner;
    /**
     * Only grows here: each successful content page is appended, and the list adapter was built
     * over this same instance.
     */
    private List<ZSYContentBean> list_contentBean;
    /**
     * Replaced by the Gson result on success; otherwise it stays the empty list made in initAll,
     * which the adapter then shows as no rows.
     */
    private List<KcygBean> list_kcyg;
    /**
     * Holds the content-type entries whose first four ids the category buttons pass on.
     */
    private List<TitleBean> list_titleBean;
    /**
     * Row offset sent as rowNum to the content service. It starts at 0 and grows by NUMCOUNT on
     * each pull-up, e.g. 0, 80, 160.
     */
    private int current=0;//当前起始行
    /**
     * Used both as the page size sent as num and as the step for current, so each pull-up asks for
     * the rows just after the previous page.
     */
    private final int NUMCOUNT=80;
    private ZSYAdapter adapter;
    private KcygAdapter kcygAdapter;

    /**
     * Compares the running package name with a fixed literal: an exact match gives
     * fragment_zlkhome and any other name gives fragment_zsyhome. Both layouts must hold every id
     * the view injector requires.
     */
    @Override
    public int getContentViewId() {
        if (BibeiUtil.getPackageName(getActivity()).equals("zlk.com.zhonglika.zhonglika2")) {
            return R.layout.fragment_zlkhome;
        }
        return R.layout.fragment_zsyhome;
    }

    @Override
    protected void initAll() {
        // initView only registers listeners that read the lists when clicked, so it can run before
        // the lists exist.
        initView();
        // The lists are created before getBanner starts the chain, because its callbacks clear,
        // replace or append to them.
        list_kcyg=new ArrayList<>();
        list_Home_Banner=new ArrayList<>();
        list_titleBean=new ArrayList<>();
        list_contentBean=new ArrayList<>();
        getBanner();


    }

    /**
     * 获取首页banner  接口
     */
    private void getBanner() {
        // The dialog stays up across all four calls; only getContent's callback closes it.
        showDialog();
        // Only this call takes its address from the stored shared setting; the three later calls
        // switch the shared static URL to UrlTools.URL_https.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        WebServiceUtils.CallWebService(UrlTools.ZSYADVERTISEMENTINDEX, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // Each response holds a property named after the method plus "Result": its
                    // property 0 is a JSON array whose first object carries the "result" status,
                    // and its property 1 is the data array.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYADVERTISEMENTINDEX + "Result");
                    if (resultObject != null) {
                        list_Home_Banner.clear();
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();
                        getSharedToolInstance().save_Key("");
                        JSONArray obj_result;
                        try {
                            obj_result = new JSONArray(json_result);
                            JSONArray obj = new JSONArray(json);
                            String str = obj_result.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                // Each banner keeps CA_ID as its id, its CA_URL in the title field
                                // and CA_COVER_IMAGE as its cover.
                                for (int i = 0; i < obj.length(); i++) {
                                    Home_Banner listdata = new Home_Banner();
                                    listdata.setAC_ID(obj.getJSONObject(i).getString("CA_ID"));
                                    listdata.setAC_TITLE(obj.getJSONObject(i).getString("CA_URL"));
                                    listdata.setAC_COVER_IMAGE(obj.getJSONObject(i).getString("CA_COVER_IMAGE"));
                                    list_Home_Banner.add(listdata);
                                }
                                // The banner view is filled first and only then given its
                                // indicator view.
                                bannerView.init(list_Home_Banner);
                                bannerView.setIndicator(bannerIndicatorView);
                            } else {
                                // On any other status the data array's first object carries a
                                // "content" message, which is shown instead of banners.
                                String content = obj.getJSONObject(0).getString("content");
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } finally {
                           // This is in finally so the chain goes on even when parsing throws.
                           // When result or its Result object is null, the branches below call it.
                           getTitleServer();
                        }
                    } else {
                        getTitleServer();
                    }
                } else {
                    // A null result means the call brought nothing back; the user is told and the
                    // chain still goes on.
                    showToast("网络异常");
                    getTitleServer();
                }

            }
        });
    }


    private void initView() {
        //初始化滚动视图
        initScrollView();
        // Dispatches on the row's CT_Type: "1" opens an article, "2" audio and "3" video, each
        // with the bean under "content"; any other type does nothing. position indexes
        // list_contentBean, the list the adapter was built from, and the Serializable cast needs
        // ZSYContentBean to implement Serializable.
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (list_contentBean.get(position).getCT_Type()){
                    case "1":
                        //普通文章
                        Intent intent_article = new Intent(getActivity(), ZSYArticleActivity.class);
                        intent_article.putExtra("content", (Serializable) list_contentBean.get(position));
                        startActivity(intent_article);
                        break;
                    case "2":
                        //音频
                        Intent intent_audio = new Intent(getActivity(), AudioActivity.class);
                        intent_audio.putExtra("content", (Serializable) list_contentBean.get(position));
                        startActivity(intent_audio);
                        break;
                    case "3":
                        //视频
                        Intent intent_video = new Intent(getActivity(), VideoActivity1.class);
                        intent_video.putExtra("content", (Serializable) list_contentBean.get(position));
                        startActivity(intent_video);
                        break;
                }
            }
        });
        lvKcyg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the class link in WebComplieActivity with its title and image, an empty
                // "content" extra and sharing switched on.
                Intent intent_audio = new Intent(getActivity(), WebComplieActivity.class);
                // Removing "amp;" turns HTML-escaped ampersands back into plain ones, e.g.
                // "a?x=1&amp;y=2" becomes "a?x=1&y=2".
                intent_audio.putExtra("URL",list_kcyg.get(position).getHref().replace("amp;", ""));
                intent_audio.putExtra("title",list_kcyg.get(position).getMR_TITLE());
                intent_audio.putExtra("imgUrl",list_kcyg.get(position).getMR_IMAGES());
                intent_audio.putExtra("content","");
                intent_audio.putExtra("ISSHARE",true);
                startActivity(intent_audio);
            }
        });
    }

    //获取模块目录
    private void getTitleServer() {
        // Overwrites the static URL left by getBanner, since these requests go to the fixed
        // address.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<>();
        // Asks for the content types whose parentID is "0".
        map.put("parentID","0");
        WebServiceUtils.CallWebService(UrlTools.ZSYGETCONTENTTYPE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result!=null){
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYGETCONTENTTYPE+"Result");
                    if (resultObject!=null) {
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();

                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            String str = obj_result.getJSONObject(0).getString("result");
                            // Logs the raw status string under the tag "Text".
                            Log.i("Text","str :"+str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson=new Gson();
                                // The list is replaced only on success. onClick reads entries 0 to
                                // 3 and ignores those buttons until at least four titles are held.
                                list_titleBean=gson.fromJson(json, new TypeToken<List<TitleBean>>(){}.getType());
                            }else if ((str.equals(UrlTools.RESULT2))){
                                // RESULT2 and RESULT8 each show their own message; any other
                                // status is ignored without a message.
                                showToast("服务器异常");
                            }else if ((str.equals(UrlTools.RESULT8))){
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    // A missing "Result" object gives no message, unlike a null result here.
                    showToast("获取WebService数据出现错误");
                }
                // Reached after every branch, including a JSON error, so the chain always moves on
                // to the upcoming-classes call.
                getKcyg();

            }
        });
    }

    private void getKcyg() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        // No parameters are sent for the upcoming-classes request.
        WebServiceUtils.CallWebService(UrlTools.ZSYUPCOMINGCLASSES, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result!=null){
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYUPCOMINGCLASSES+"Result");
                    if (resultObject!=null) {
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();

                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            String str = obj_result.getJSONObject(0).getString("result");
                            Log.i("Text","str :"+str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson=new Gson();
                                list_kcyg=gson.fromJson(json, new TypeToken<List<KcygBean>>(){}.getType());
                            }else if ((str.equals(UrlTools.RESULT2))){
                                showToast("服务器异常");
                            }else if ((str.equals(UrlTools.RESULT8))){
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    showToast("获取WebService数据出现错误");
                }
                // The adapter is built once, over whatever list_kcyg holds at that point,
                // including the empty list when the call failed; later calls only notify it.
                if (kcygAdapter==null) {
                    kcygAdapter = new KcygAdapter(context, list_kcyg);
                    lvKcyg.setAdapter(kcygAdapter);
                }else {
                    kcygAdapter.notifyDataSetChanged();
                }
                // Starts the first content page with current still 0.
                getContent();

            }
        });
    }

    /**
     * Called once at the end of the chain with current at 0, and again on every pull-up with the
     * offset already moved forward.
     */
    private void getContent() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        HashMap<String, String> map = new HashMap<>();
        // Only content flagged as hot is requested.
        map.put("isHot", "1");
        // rowNum is the start row taken from current; the page size sent is the pull-up step.
        map.put("rowNum", current + "");
        map.put("num", NUMCOUNT + "");
        WebServiceUtils.CallWebService(UrlTools.ZSYGETCONTENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // Runs first in every branch, including pull-up calls, so no dialog outlives the
                // last response.
                closeDialog();
                // Stays false unless a page was added, which drives the offset rollback below.
                boolean loaded = false;
                if (result!=null){
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYGETCONTENT+"Result");
                    if (resultObject!=null) {
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();

                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            String str = obj_result.getJSONObject(0).getString("result");
                            Log.i("Text","str :"+str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson=new Gson();
                                List<ZSYContentBean> listContent= gson.fromJson(json, new TypeToken<List<ZSYContentBean>>(){}.getType());
                                // Appends rather than replaces, e.g. after two successful calls
                                // the list holds rows requested from 0 and from 80.
                                list_contentBean.addAll(listContent);
                                loaded = true;
                            }else if ((str.equals(UrlTools.RESULT2))){
                               showToast("服务器异常");
                            }else if ((str.equals(UrlTools.RESULT8))){
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    showToast("获取WebService数据出现错误");
                }
                // A pull-up that brought no page puts the start row back so the next pull-up asks
                // for the same page again.
                if (!loaded && current >= NUMCOUNT) {
                    current = current - NUMCOUNT;
                }
                // Ends the pull-up loading state in every branch, so the footer does not stay in
                // its refreshing view after an error.
                lvScrollview.onRefreshComplete();
                // The adapter shares list_contentBean, so after the first build
                // notifyDataSetChanged is enough to show appended rows.
                if (adapter==null) {
                    adapter = new ZSYAdapter(context, list_contentBean);
                    lvList.setAdapter(adapter);
                }else {
                    adapter.notifyDataSetChanged();
                }

            }
        });
    }


    @OnClick({R.id.tv_search,R.id.iv_gdtx, R.id.iv_cxsm, R.id.iv_zlbf, R.id.iv_jzbz, R.id.tv_more,R.id.iv_gdtx_top, R.id.iv_cxsm_top, R.id.iv_zlbf_top, R.id.iv_jzbz_top})
    public void onClick(View view) {
        // e.g. if the title call failed, list_titleBean is still the empty list from initAll, size
        // 0, so the category buttons return here; search needs no title entry and is let through.
        if (view.getId() != R.id.tv_search && (list_titleBean == null || list_titleBean.size() < 4)) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_search:
                Intent intent_search = new Intent(getActivity(), ZSYSearchContentActivity.class);
                startActivity(intent_search);
                break;
            // Each category button sends the CT_ID of one title entry and a fixed display title:
            // index 0 for gdtx, 1 for cxsm, 2 for zlbf and 3 for jzbz.
            case R.id.iv_gdtx:
                Intent intent_gd = new Intent(getActivity(), GDTXActivity.class);
                intent_gd.putExtra("parentID", list_titleBean.get(0).getCT_ID());
                intent_gd.putExtra("title", "股动天下");
                startActivity(intent_gd);
                break;
            case R.id.iv_cxsm:
                Intent intent_cxsm = new Intent(getActivity(), GDTXActivity.class);
                intent_cxsm.putExtra("parentID", list_titleBean.get(1).getCT_ID());
                intent_cxsm.putExtra("title", "创新商模");
                startActivity(intent_cxsm);
                break;
            case R.id.iv_zlbf:
                Intent intent_zl = new Intent(getActivity(), GDTXActivity.class);
                intent_zl.putExtra("parentID", list_titleBean.get(2).getCT_ID());
                intent_zl.putExtra("title", "中力兵法");
                startActivity(intent_zl);
                break;
            case R.id.iv_jzbz:
                Intent intent_jz = new Intent(getActivity(), GDTXActivity.class);
                intent_jz.putExtra("parentID", list_titleBean.get(3).getCT_ID());
                intent_jz.putExtra("title", "价值倍增");
                startActivity(intent_jz);
                break;
            // The four _top buttons repeat the cases above with the same indices and titles.
            case R.id.iv_gdtx_top:
                Intent intent_gd1 = new Intent(getActivity(), GDTXActivity.class);
                intent_gd1.putExtra("parentID", list_titleBean.get(0).getCT_ID());
                intent_gd1.putExtra("title", "股动天下");
                startActivity(intent_gd1);
                break;
            case R.id.iv_cxsm_top:
                Intent intent_cxsm1 = new Intent(getActivity(), GDTXActivity.class);
                intent_cxsm1.putExtra("parentID", list_titleBean.get(1).getCT_ID());
                intent_cxsm1.putExtra("title", "创新商模");
                startActivity(intent_cxsm1);
                break;
            case R.id.iv_zlbf_top:
                Intent intent_zl1 = new Intent(getActivity(), GDTXActivity.class);
                intent_zl1.putExtra("parentID", list_titleBean.get(2).getCT_ID());
                intent_zl1.putExtra("title", "中力兵法");
                startActivity(intent_zl1);
                break;
            case R.id.iv_jzbz_top:
                Intent intent_jz1 = new Intent(getActivity(), GDTXActivity.class);
                intent_jz1.putExtra("parentID", list_titleBean.get(3).getCT_ID());
                intent_jz1.putExtra("title", "价值倍增");
                startActivity(intent_jz1);
                break;
        }
    }

    public void initScrollView() {
        // Only pulling from the end, i.e. pull-up, is enabled, which is what loads further pages.
        lvScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);// 允许加载更多
        // 设置下拉刷新的标签
        final ILoadingLayout startLayout = lvScrollview.getLoadingLayoutProxy(true, false);
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");

        // 设置上拉加载更多时的标签
        final ILoadingLayout endLayout = lvScrollview.getLoadingLayoutProxy(false, true);
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        lvScrollview.setOnScrollListener(new MyPullRefreshScrollView.OnScrollListener() {
            @Override
            public void onScrollChang(int l, int t, int oldl, int oldt) {
                // Shows the title bar once the previous offset oldt has reached the banner's
                // height, e.g. a banner of 400 px with oldt 420 shows it and oldt 100 hides it.
                // While the banner is unmeasured its height is 0, so any scroll shows the bar.
                int bannerHeight = bannerView.getMeasuredHeight();
                if (oldt >= bannerHeight) {//说明头部图片滚过了
                    llTitle.setVisibility(View.VISIBLE);
                } else {
                    llTitle.setVisibility(View.GONE);
                }
            }
        });

        // 设置下拉刷新和上拉加载更多的监听事件
        lvScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            // 下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down only writes the current time into the last-updated label; it loads
                // no data.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String label = sdf.format(date);
                startLayout.setLastUpdatedLabel("上次刷新：" + label);
            }

            // 上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Moves the start row by one page size, e.g. 160 becomes 240, before requesting the
                // next page.
                current=current+NUMCOUNT;
               getContent();


            }

        });
    }


}
