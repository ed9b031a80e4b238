/*
 * Drives the app's home screen. On creation it prepares empty lists and a scroll listener, then
 * fetches content from a SOAP web service in a chain where each request is started from the
 * previous request's callback: banner, feed, hot content, then the kayou list. It ends by building
 * the banner and every horizontal row from what was collected. The lists are state shared between
 * the callbacks and the adapter setup, so adapters are created only at the end, after the parsed
 * lists have been replaced. Clicks on the "more" links open other screens or switch the knowledge
 * row between two adapters.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package.ZldongtaiActivity;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.View.ZlzxAcitivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.KayouBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ShouYeShengTai;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZlZSBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.Head_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.JZST_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.Kayou_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.XZST_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.ZLDT_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.ZLZS_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.DensityUtil;
import zlk.com.zhonglika.zhonglika2.views.DividerItemDecoration;
import zlk.com.zhonglika.zhonglika2.views.ItemSelectPopupWindow;
import zlk.com.zhonglika.zhonglika2.views.MyScrollView;

/**
 * The view fields are package-private, not private, because the generated injector in this package
 * assigns them directly; they hold views only between injection and reset.
 */
public class HomePageFragment1 extends BaseFragment {

    @InjectView(R.id.iv_more)
    ImageView ivMore;
    @InjectView(R.id.banner_view)
    BannerView bannerView;
    @InjectView(R.id.banner_indicator_view)
    BannerIndicatorView bannerIndicatorView;
    @InjectView(R.id.tv_zldtmore)
    TextView tvZldtmore;
    @InjectView(R.id.ll_jzst)
    LinearLayout llJzst;
    @InjectView(R.id.tv_xzstmore)
    TextView tvXzstmore;
    @InjectView(R.id.recy_xzst)
    RecyclerView recyXzst;
    @InjectView(R.id.ll_xzst)
    LinearLayout llXzst;
    @InjectView(R.id.recy_head)
    RecyclerView recyHead;
    @InjectView(R.id.ll_head)
    LinearLayout llHead;
    @InjectView(R.id.scroll_view)
    MyScrollView scrollView;
    @InjectView(R.id.fragment_layout)
    FrameLayout fragmentLayout;
    @InjectView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @InjectView(R.id.rl_zldt)
    RelativeLayout rlzldt;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.recy_zldt)
    RecyclerView recyZldt;
    @InjectView(R.id.ll_zldt)
    LinearLayout llZldt;
    @InjectView(R.id.tv_kyhmore)
    TextView tvKyhmore;
    @InjectView(R.id.recy_kyh)
    RecyclerView recyKyh;
    @InjectView(R.id.ll_kyh)
    LinearLayout llKyh;
    @InjectView(R.id.tv_zsmore)
    TextView tvZsmore;
    @InjectView(R.id.recy_zs)
    RecyclerView recyZs;
    @InjectView(R.id.ll_zs)
    LinearLayout llZs;
    @InjectView(R.id.tv_jzstmore)
    TextView tvJzstmore;
    @InjectView(R.id.recy_jzst)
    RecyclerView recyJzst;

    /**
     * These lists start empty in init, are filled or replaced by the service callbacks, and are
     * handed to the adapters in setDataAapater.
     */
    private List<Home_Banner> list_Home_Banner;//banner数据源
    private List<ShouYeShengTai> list_Dongtai;//动态
    private List<ShouYeShengTai> list_zldt;//中力动态
    private List<ShouYeShengTai> list_jzst;//价值生态
    /**
     * Collects the feed items whose type is xzst, sdh or xsd, all three routed here by split.
     */
    private List<ShouYeShengTai> list_xzst;
    /**
     * Fixed labels for the header strip, added in init; its count of six is also passed to the
     * strip's divider decoration.
     */
    private List<String> list_title;//标题

    private JZST_RecyAdapter adapter;
    private ZLDT_RecyAdapter zldt_adapter;
    private XZST_RecyAdapter xzst_adapter;
    private Head_RecyAdapter head_adapter;

    /**
     * Both adapters are built over listContent, differing only in their mode string.
     */
    private ZLZS_RecyAdapter zlzs_adapter;
    private ZLZS_RecyAdapter zlzs_adapter1;
    private Kayou_RecyAdapter kayou_adapter;
    private List<ZlZSBean> list_zlzs;
    private List<KayouBean> list_kayou;
    private List<ZSYContentBean> listContent;
    private int searchLayoutTop;

    /**
     * The layout inflated for this fragment; every id the injector looks up must exist in it.
     */
    @Override
    public int getContentViewId() {
        return R.layout.fragment_home_pager_for20;
    }

    /**
     * init must run first: it creates the lists that the network callbacks clear and fill, and it
     * registers the scroll listener on the injected scroll view.
     */
    @Override
    protected void initAll() {
        init();
        getServerData();
    }

    private void init() {

        list_Home_Banner = new ArrayList<Home_Banner>();
        list_Dongtai = new ArrayList<ShouYeShengTai>();
        list_zldt = new ArrayList<ShouYeShengTai>();
        list_jzst = new ArrayList<ShouYeShengTai>();
        list_xzst = new ArrayList<ShouYeShengTai>();
        list_title = new ArrayList<String>();
        list_zlzs = new ArrayList<ZlZSBean>();
        list_kayou = new ArrayList<KayouBean>();
        listContent = new ArrayList<ZSYContentBean>();

        list_title.add("知识");
        list_title.add("资本");
        list_title.add("生态");
        list_title.add("咖友会");
        list_title.add("公益合作");
        list_title.add("中力动态");
        // Swaps the top bars by scroll position: once the page has scrolled past the banner, the
        // sticky head strip shows in place of the title bar, and it switches back above that
        // point.
        scrollView.setOnScrollListener(new MyScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // The measured height is read on every scroll rather than cached, so it is current
                // once layout has happened; before the first measure it is 0, and any scroll
                // position then counts as past the banner. Example: with a 400px banner, scrollY
                // 399 keeps the title bar and scrollY 400 shows the head strip.
                int bannerHeight = bannerView.getMeasuredHeight();
                if (scrollY >= bannerHeight) {
                    llHead.setVisibility(View.VISIBLE);
                    rlTitle.setVisibility(View.GONE);
                } else {
                    rlTitle.setVisibility(View.VISIBLE);
                    llHead.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 获取服务器数据
     */

    public void getServerData() {
        // Only the first request is started here; the rest follow from each callback in turn,
        // ending in setDataAapater.
        getBanner();
    }

    /**
     * 获取Banner图的信息
     */
    public void getBanner() {
        // The loading dialog opened here is closed in the later callbacks of getContent and
        // getKayouData, not in this one.
        showDialog();
        // WebServiceUtils keeps its endpoint and namespace in static fields, so each request sets
        // them just before calling. This one reads the address from shared preferences, while the
        // requests after it use the fixed https address. Since each request starts only from the
        // previous callback, these settings are not overwritten while a request of this chain is
        // pending.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYADVERTISEMENTINDEX, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            // The service wraps its reply in a property named after the method
                            // plus Result; property 0 holds a status array and property 1 the data
                            // array.
                            SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYADVERTISEMENTINDEX + "Result");
                            if (resultObject != null) {
                                list_Home_Banner.clear();
                                String json_result = resultObject.getProperty(0).toString(); // 获取第一个节点的值
                                String json = resultObject.getProperty(1).toString();  // 获取第2个节点的值
                                getSharedToolInstance().save_Key("");
                                try {
                                    JSONArray obj_result = new JSONArray(json_result);
                                    JSONArray obj = new JSONArray(json);
                                    // Only the first status object's result field decides the
                                    // outcome; an empty status array throws JSONException, which
                                    // skips parsing but still reaches the finally block.
                                    String str = obj_result.getJSONObject(0).getString("result");
                                    if (str.equals(UrlTools.RESULT_1)) {
                                        // Each data object becomes one banner entry, in server
                                        // order; a missing key throws JSONException and keeps the
                                        // entries already added before it.
                                        for (int i = 0; i < obj.length(); i++) {
                                            Home_Banner listdata = new Home_Banner();
                                            listdata.setAC_ID(obj.getJSONObject(i).getString("CA_ID"));
                                            listdata.setAC_TITLE(obj.getJSONObject(i).getString("CA_URL"));
                                            listdata.setAC_COVER_IMAGE(obj.getJSONObject(i).getString("CA_COVER_IMAGE"));
                                            list_Home_Banner.add(listdata);
                                        }

                                    } else {
                                        // On any status other than success, the message shown
                                        // comes from the content field of the data array's first
                                        // object.
                                        String content = obj.getJSONObject(0).getString("content");
                                        showToast(content);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                } finally {
                                    // Runs after success, an error code or a JSON failure alike.
                                    // It only runs when the reply and its Result property are
                                    // non-null; a missing reply goes on from the else branch.
                                    getDongTaiData();
                                }
                            }
                        } else {
                            // A null reply still continues the chain, so the later sections load.
                            showToast("网络异常");
                            getDongTaiData();
                        }
                    }
                });
    }


    /**
     * 获取动态数据
     */
    private void getDongTaiData() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETAPPINDEXARTICLE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETAPPINDEXARTICLE + "Result");
                    if (resultObject != null) {
                        // Cleared before parsing, but on success the field is then replaced by the
                        // list Gson builds, so the clear only matters for the failure paths.
                        list_Dongtai.clear();
                        String json = resultObject.getProperty(0).toString(); // 获取第一个节点的值

                        String json2 = resultObject.getProperty(1).toString(); // 获取第2个节点的值

                        try {
                            JSONArray array = new JSONArray(json);
                            String str = array.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                // Gson returns a new list, so list_Dongtai then points at that
                                // list and no longer at the cleared one.
                                Gson gson = new Gson();
                                //解析获取到的json 封装到ShouYeShengTai对象
                                list_Dongtai = gson.fromJson(json2, new TypeToken<List<ShouYeShengTai>>() {
                                }.getType());
                                // split only appends into the three section lists, and it is the
                                // single place where they get filled.
                                split(list_Dongtai);
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Called whatever the outcome, so the chain goes on even without feed items.
                getContent();
            }
        });
    }


    /**
     * Fetches the hot content items for the knowledge row; it runs third in the chain and calls
     * getKayouData afterwards on every path.
     */
    private void getContent() {

        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // All parameters are sent as strings; isHot, rowNum and num are passed as 1, 0 and 10.
        map.put("isHot", "1");
        map.put("rowNum", "0");
        map.put("num", "10");
        WebServiceUtils.CallWebService(UrlTools.ZSYGETCONTENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The dialog is closed as soon as this reply arrives, before any parsing, whether
                // or not the reply is null.
                closeDialog();
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYGETCONTENT + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString(); // 获取第一个节点的值

                        String json2 = resultObject.getProperty(1).toString(); // 获取第2个节点的值

                        try {
                            JSONArray array = new JSONArray(json);
                            String str = array.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                // Replaces listContent with the parsed list; both knowledge
                                // adapters are created later from this reference, so this must
                                // happen before setDataAapater.
                                listContent = gson.fromJson(json2, new TypeToken<List<ZSYContentBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("服务器异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Called on every outcome, like the earlier steps, so a failed content request
                // still leads to the final adapter setup.
                getKayouData();

            }
        });

    }


    private void getZSdata() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETKNOWLEDGEINDEX, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETKNOWLEDGEINDEX + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString(); // 获取第一个节点的值

                        String json2 = resultObject.getProperty(1).toString(); // 获取第2个节点的值

                        try {
                            JSONArray array = new JSONArray(json);
                            String str = array.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                list_zlzs = gson.fromJson(json2, new TypeToken<List<ZlZSBean>>() {
                                }.getType());
                                getKayouData();
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    /**
     * Last request: asks for the first page of eight kayou entries and then, on every path, builds
     * all the adapters.
     */
    private void getKayouData() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("PageNum", "1");
        map.put("PageSize", "8");
        WebServiceUtils.CallWebService(UrlTools.GETINDEXQUESTIONLIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETINDEXQUESTIONLIST + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString(); // 获取第一个节点的值

                        String json2 = resultObject.getProperty(1).toString(); // 获取第2个节点的值

                        try {
                            JSONArray array = new JSONArray(json);
                            String str = array.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                list_kayou = gson.fromJson(json2, new TypeToken<List<KayouBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Runs after the fourth reply has been handled, whatever its outcome, so each
                // section shows whatever was collected, possibly an empty list.
                setDataAapater();
            }
        });
    }

    /**
     * Sorts feed items into section lists by their type string: zldt goes to list_zldt, jzst to
     * list_jzst, and xzst, sdh and xsd all go to list_xzst; any other type is dropped. Items are
     * only appended here, never cleared. Example: types [zldt, sdh, other] add one item to
     * list_zldt and one to list_xzst, and nothing for other.
     */
    private void split(List<ShouYeShengTai> list_dongtai) {

        for (ShouYeShengTai item : list_dongtai) {

            // A switch on a null string throws NullPointerException, so every item needs a
            // non-null type.
            switch (item.getType()) {
                case "zldt":
                    list_zldt.add(item);
                    break;
                case "jzst":
                    list_jzst.add(item);
                    break;
                case "xzst":
                    list_xzst.add(item);
                    break;
                case "sdh":
                    list_xzst.add(item);
                    break;
                case "xsd":
                    list_xzst.add(item);
                    break;

            }
        }

    }

    /**
     * Builds every horizontal row from the collected lists and sets up the banner. It runs at the
     * end of the request chain, and each divider decoration gets the matching list's size at that
     * moment.
     */
    private void setDataAapater() {


        // 预览条
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyHead.setLayoutManager(linearLayoutManager3);
        // The 10dp spacing is converted to pixels for the current screen density before it is
        // passed in.
        recyHead.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(
                context, 10), list_title.size()));
        head_adapter = new Head_RecyAdapter(context, list_title);
        recyHead.setAdapter(head_adapter);
        //banner
        bannerView.init(list_Home_Banner);
        bannerView.setIndicator(bannerIndicatorView);
        //中力动态
        LinearLayoutManager linearLayoutManager4 = new LinearLayoutManager(context);
        linearLayoutManager4.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyZldt.setLayoutManager(linearLayoutManager4);
        recyZldt.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(
                context, 10), list_zldt.size()));
        zldt_adapter = new ZLDT_RecyAdapter(context, list_zldt);
        recyZldt.setAdapter(zldt_adapter);
        //咖友会
        LinearLayoutManager linearLayoutManager6 = new LinearLayoutManager(context);
        linearLayoutManager6.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyKyh.setLayoutManager(linearLayoutManager6);
        recyKyh.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(
                context, 10), list_kayou.size()));
        kayou_adapter = new Kayou_RecyAdapter(context, list_kayou);
        recyKyh.setAdapter(kayou_adapter);
        //知识
        LinearLayoutManager linearLayoutManager5 = new LinearLayoutManager(context);
        linearLayoutManager5.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyZs.setLayoutManager(linearLayoutManager5);
        recyZs.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(
                context, 10), listContent.size()));
        // The video and article adapters share listContent. The article adapter is attached first,
        // which matches tvZsmore starting unselected, the state onClick reads when it toggles.
        zlzs_adapter = new ZLZS_RecyAdapter(context, listContent, "video");
        zlzs_adapter1 = new ZLZS_RecyAdapter(context, listContent, "article");
        recyZs.setAdapter(zlzs_adapter1);


        //价值生态
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyJzst.setLayoutManager(linearLayoutManager);
        recyJzst.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(
                context, 10), list_jzst.size()));
        adapter = new JZST_RecyAdapter(context, list_jzst);
        recyJzst.setAdapter(adapter);
        // Same horizontal setup, for the row that collects the xzst, sdh and xsd items.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyXzst.setLayoutManager(linearLayoutManager2);
        recyXzst.addItemDecoration(new DividerItemDecoration(
                context, LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(
                context, 10), list_xzst.size()));
        xzst_adapter = new XZST_RecyAdapter(context, list_xzst);
        recyXzst.setAdapter(xzst_adapter);
    }

    /**
     * Handles the six click bindings installed by the injector, dispatching on view id. Each case
     * opens a popup or another screen, except tvZsmore, which changes the knowledge row in place.
     */
    @OnClick({R.id.iv_more, R.id.tv_zldtmore, R.id.tv_xzstmore, R.id.tv_kyhmore, R.id.tv_zsmore, R.id.tv_jzstmore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                ItemSelectPopupWindow popupWindow = new ItemSelectPopupWindow(getActivity());
                // The popup is anchored to the tab_indicator view looked up in the hosting
                // activity's layout, not in this fragment's, and is placed at the top centre with
                // no offset.
                popupWindow.showAtLocation((View) getActivity().findViewById(R.id.tab_indicator), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.tv_zldtmore:
                Intent intent = new Intent(getActivity(), ZldongtaiActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_kyhmore:
                Intent intent1 = new Intent(getActivity(), ZlzxAcitivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_zsmore:
                // Flips the selected state and then picks the adapter from the new state: the
                // first click selects the view and shows the video adapter, and the next click
                // shows the article adapter again.
                tvZsmore.setSelected(tvZsmore.isSelected() ? false : true);
                if (tvZsmore.isSelected()) {
                    recyZs.setAdapter(zlzs_adapter);
                } else {
                    recyZs.setAdapter(zlzs_adapter1);
                }
                break;
            case R.id.tv_xzstmore:
                String xzst_url = "https://app.portal.example/IndustrialEcology/Industrial_Home.html";
                Intent intent3 = new Intent(getActivity(), WebActivityfor20.class);
                // The address goes in the URL extra; this case also passes flag as false, while
                // the jzst case below sends no flag.
                intent3.putExtra("URL", xzst_url);
                intent3.putExtra("flag", false);
                startActivity(intent3);
                break;
            case R.id.tv_jzstmore:
                String jzst_url = "https://app.portal.example/jiazhishengtai_APP.html?IC_ID=3";
                Intent intent2 = new Intent(getActivity(), WebActivityfor20.class);
                intent2.putExtra("URL", jzst_url);
                startActivity(intent2);
                break;

        }
    }
}
