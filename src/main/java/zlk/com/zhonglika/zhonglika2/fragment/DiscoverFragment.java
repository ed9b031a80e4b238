/*
 * Builds a discover screen with a banner, a fixed horizontal row of six shortcuts and four
 * sections loaded from a SOAP web service, each section with a "more" link. initAll starts a chain
 * of five requests: getBanner, then getqyfw, getcygs, getqydt and getqytj. Each callback ends by
 * starting the next request, so the requests run one after another. The callbacks only fill the
 * five list fields; nothing is shown until the last one closes the progress dialog and
 * setDataAapater binds every list at once. Every step first writes the static URL and namespace
 * fields of WebServiceUtils, which all its callers share.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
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
import zlk.com.zhonglika.zhonglika2.View.CygsActivity;
import zlk.com.zhonglika.zhonglika2.View.QydtActivity;
import zlk.com.zhonglika.zhonglika2.View.QyfwActivity;
import zlk.com.zhonglika.zhonglika2.View.RemenActivity;
import zlk.com.zhonglika.zhonglika2.View.WebActivityWithShare;
import zlk.com.zhonglika.zhonglika2.View.WebActivityfor20;
import zlk.com.zhonglika.zhonglika2.View.WebViewActivityWithpinglun;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CygsBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Home_Banner;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QydtBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QyfwBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QytjBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.CYGS_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.QydtAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.QyfwAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.QytjAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.RecyAdapter;
import zlk.com.zhonglika.zhonglika2.banners.BannerIndicatorView;
import zlk.com.zhonglika.zhonglika2.banners.BannerView;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.DensityUtil;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.views.DividerItemDecoration;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;
import zlk.com.zhonglika.zhonglika2.views.MyScrollView;

@SuppressLint("NewApi")
public class DiscoverFragment extends BaseFragment{

    /**
     * Set by the view injector in onCreateView and nulled in onDestroyView; bannerView also serves
     * as the test for whether the view still exists when the chain finishes.
     */
    @InjectView(R.id.banner_view)
    BannerView bannerView;
    @InjectView(R.id.banner_indicator_view)
    BannerIndicatorView bannerIndicatorView;
    @InjectView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @InjectView(R.id.tv_qyfumore)
    TextView tvQyfumore;
    @InjectView(R.id.lv_qyfu)
    ListViewForScrollView lvQyfu;
    @InjectView(R.id.tv_cygsmore)
    TextView tvCygsmore;
    @InjectView(R.id.recy_cygs)
    RecyclerView recyCygs;
    @InjectView(R.id.ll_cygs)
    LinearLayout llCygs;
    @InjectView(R.id.tv_qydtmore)
    TextView tvQydtmore;
    @InjectView(R.id.lv_qydt)
    ListViewForScrollView lvQydt;
    @InjectView(R.id.tv_qytjmore)
    TextView tvQytjmore;
    @InjectView(R.id.lv_qytj)
    ListViewForScrollView lvQytj;
    @InjectView(R.id.scroll_view)
    MyScrollView scrollView;
    @InjectView(R.id.recy_head)
    RecyclerView recyHead;
    /**
     * Results of the five requests, written by the callbacks and read together in setDataAapater.
     * list_Qyfw and list_Qytj are not created in initAll and are only assigned when their request
     * reports UrlTools.RESULT_1.
     */
    private List<Home_Banner> list_Home_Banner;
    private List<QyfwBean> list_Qyfw;
    private List<CygsBean> list_Cygs;
    private List<QydtBean> list_Qydt;
    private List<QytjBean> list_Qytj;

    /**
     * Kept in a field so that the button listeners built in showMessageDialog can dismiss the
     * dialog when clicked.
     */
    private LTBAlertDialog ltbAlertDialog;
    private RecyAdapter head_adapter;
    private CYGS_RecyAdapter adapter;
    /**
     * Labels and icons for the shortcut row, both handed to RecyAdapter; name.length alone is also
     * the count given to the row's divider decoration.
     */
    private String[] name = {"热门","同行业","同区域","上下游","资本圈","行业冠军"};
    private int[] img = {R.mipmap.remen,R.mipmap.tonghang,R.mipmap.quyu,R.mipmap.shangxia,R.mipmap.zibenquan,R.mipmap.guanjun};

    @Override
    public int getContentViewId() {
        return R.layout.fragment_discover;
    }

    @Override
    protected void initAll() {
        // Banners are appended to list_Home_Banner, so it must exist before the chain starts;
        // list_Cygs and list_Qydt start empty and are replaced by Gson's list on success.
        list_Home_Banner = new ArrayList<>();
        list_Cygs = new ArrayList<>();
        list_Qydt = new ArrayList<>();
        // The chain is started before the shortcut row is built; the row does not depend on any
        // response.
        getBanner();
        initGridView();
    }

    /**
     * Sets up the static shortcut row: a horizontal LinearLayoutManager, a DividerItemDecoration
     * given 30 dp converted to pixels by DensityUtil.dip2px plus the label count, and a
     * RecyAdapter over name and img.
     */
    private void initGridView(){
        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(context);
        linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyHead.setLayoutManager(linearLayoutManager3);
        recyHead.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(context,30),name.length));
        head_adapter = new RecyAdapter(context,name,img);
        recyHead.setAdapter(head_adapter);
    }
    /**
     * 获取轮播图
     */
    public void getBanner() {
        // Shown here and closed only at the end of getqytj, so it stays up across all five
        // requests.
        showDialog();
        // These static fields are shared by every caller of WebServiceUtils, so each request sets
        // them again just before its own call rather than relying on an earlier one.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "0");
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYADVERTISEMENT, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            // ParseSoapObject_Banne returns null when the result node is missing;
                            // in that case the banner is skipped and the chain moves on to getqyfw
                            // directly.
                            List<String> resultList = ParseSoapObject_Banne(result);//解析
                            if (resultList == null) {
                                getqyfw();
                                return;
                            }
                            // Property 0 holds the status JSON array and property 1 the data
                            // array; a result node with fewer than two properties throws here
                            // instead of reaching the chain's next step.
                            String json_result = resultList.get(0);
                            String json = resultList.get(1);
                            Log.i("Text", "home_Banner=================== :" + json);
                            getSharedToolInstance().save_Key("");
                            try {
                                JSONArray obj_result = new JSONArray(json_result);
                                JSONArray obj = new JSONArray(json);
                                Log.i("Text", "obj :" + obj.length());
                                // Only the result field of the first status object is checked. If
                                // it equals UrlTools.RESULT_1, every data object becomes a banner;
                                // any other value shows the content field of the first data object
                                // as a toast.
                                String str = obj_result.getJSONObject(0).getString("result");
                                Log.i("Text", "str :" + str);
                                if (str.equals(UrlTools.RESULT_1)) {
                                    // Each data object appends one Home_Banner: CA_ID goes to
                                    // AC_ID, CA_URL to AC_TITLE and CA_COVER_IMAGE to
                                    // AC_COVER_IMAGE. The list is added to, not replaced.
                                    for (int i = 0; i < obj.length(); i++) {
                                        Home_Banner listdata = new Home_Banner();
                                        listdata.setAC_ID(obj.getJSONObject(i).getString("CA_ID"));
                                        listdata.setAC_TITLE(obj.getJSONObject(i).getString("CA_URL"));
                                        listdata.setAC_COVER_IMAGE(obj.getJSONObject(i).getString("CA_COVER_IMAGE"));
                                        list_Home_Banner.add(listdata);
                                    }
                                } else {
                                    String content = obj.getJSONObject(0).getString("content");
                                    showToast(content);
                                }
                            } catch (JSONException e) {
                                // Malformed JSON is only printed, and the chain still continues
                                // below with whatever banners were added before the error.
                                e.printStackTrace();
                            }
                        } else {
                            showToast("获取WebService数据出现错误");
                        }
                        // Reached on every handled outcome except the early return above, which
                        // calls getqyfw itself, so the chain goes on in either case.
                        getqyfw();
                    }
                });
    }

    /**
     * Loads list_Qyfw with no parameters. The result node is found under the method name plus
     * "Result"; its property 0 is the status JSON and property 1 the data JSON, the same layout
     * used by the three steps that follow.
     */
    private void getqyfw() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYSERVE, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYSERVE+"Result");
                            if (resultObject != null) {
                                String json_result = resultObject.getProperty(0).toString();
                                String json = resultObject.getProperty(1).toString();
                                try {
                                    JSONArray obj_result = new JSONArray(json_result);
                                    String str = obj_result.getJSONObject(0).getString("result");
                                    Log.i("Text", "str :" + str);
                                    if (str.equals(UrlTools.RESULT_1)) {
                                        Gson gson = new Gson();
                                        // The anonymous TypeToken subclass keeps the full
                                        // List<QyfwBean> type, which Gson needs to build QyfwBean
                                        // elements; the parsed list replaces the field outright.
                                        list_Qyfw = gson.fromJson(json,new TypeToken<List<QyfwBean>>(){}.getType());
                                    } else if(str.equals(UrlTools.RESULT2)){
                                        showToast("网络异常");
                                    }else if(str.equals(UrlTools.RESULT8)) {
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showToast("网络异常");
                        }
                        // Called whether the result was null, the node missing, the JSON broken or
                        // the status not a success, so getcygs always follows.
                        getcygs();
                    }
                });
    }
    /**
     * Same steps as getqyfw, for list_Cygs; on success Gson's list replaces the empty list created
     * in initAll.
     */
    private void getcygs() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCREATIONSTORY, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCREATIONSTORY+"Result");
                            if (resultObject != null) {
                                String json_result = resultObject.getProperty(0).toString();
                                String json = resultObject.getProperty(1).toString();
                                try {
                                    JSONArray obj_result = new JSONArray(json_result);
                                    String str = obj_result.getJSONObject(0).getString("result");
                                    Log.i("Text", "str :" + str);
                                    if (str.equals(UrlTools.RESULT_1)) {
                                        Gson gson = new Gson();
                                        list_Cygs = gson.fromJson(json,new TypeToken<List<CygsBean>>(){}.getType());
                                    } else if(str.equals(UrlTools.RESULT2)){
                                        showToast("网络异常");
                                    }else if(str.equals(UrlTools.RESULT8)) {
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showToast("获取WebService数据出现错误");
                        }
                        // Runs on every handled outcome and passes control to getqydt.
                        getqydt();
                    }
                });
    }

    /**
     * Same steps as getqyfw, for list_Qydt.
     */
    private void getqydt() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYNEWS, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYNEWS+"Result");
                                 if (resultObject != null) {
                                    String json_result = resultObject.getProperty(0).toString();
                                    String json = resultObject.getProperty(1).toString();
                                    try {
                                        JSONArray obj_result = new JSONArray(json_result);
                                        String str = obj_result.getJSONObject(0).getString("result");
                                        Log.i("Text", "str :" + str);
                                        if (str.equals(UrlTools.RESULT_1)) {
                                            Gson gson = new Gson();
                                            list_Qydt = gson.fromJson(json,new TypeToken<List<QydtBean>>(){}.getType());
                                        } else if(str.equals(UrlTools.RESULT2)){
                                            showToast("网络异常");
                                        }else if(str.equals(UrlTools.RESULT8)) {
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                        } else {
                            showToast("获取WebService数据出现错误");
                        }
                        // Runs on every handled outcome and passes control to the last step,
                        // getqytj.
                        getqytj();
                    }
                });
    }

    /**
     * Last request in the chain, sent with rowNum "0" and num "10"; on RESULT_1 Gson's list
     * becomes list_Qytj.
     */
    private void getqytj() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("rowNum","0");
        map.put("num","10");
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYRECOMMEND, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYRECOMMEND+"Result");
                            if (resultObject != null) {
                                String json_result = resultObject.getProperty(0).toString();
                                String json = resultObject.getProperty(1).toString();
                                try {
                                    JSONArray obj_result = new JSONArray(json_result);
                                    String str = obj_result.getJSONObject(0).getString("result");
                                    Log.i("Text", "str :" + str);
                                    if (str.equals(UrlTools.RESULT_1)) {
                                        Gson gson = new Gson();
                                        list_Qytj = gson.fromJson(json,new TypeToken<List<QytjBean>>(){}.getType());
                                    } else if(str.equals(UrlTools.RESULT2)){
                                        showToast("网络异常");
                                    }else if(str.equals(UrlTools.RESULT8)) {
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            showToast("获取WebService数据出现错误");
                        }
                        // This is the end of the chain: the dialog is closed and, if the view still
                        // exists, every adapter is set once, using whatever the five responses left
                        // in the lists.
                        closeDialog();
                        // ButterKnife.reset in onDestroyView sets bannerView to null, so a view
                        // destroyed while the requests were still running is not bound.
                        if (bannerView != null) {
                            setDataAapater();
                        }
                    }
                });
    }
    /**
     * Binds all five lists in one pass. It runs once, at the end of the chain, so data that an
     * earlier step fetched stays hidden until getqytj's callback arrives.
     */
    private void setDataAapater(){
        bannerView.init(list_Home_Banner);
        // The indicator view is handed to bannerView after init has received the banner list.
        bannerView.setIndicator(bannerIndicatorView);

        lvQyfu.setAdapter(new QyfwAdapter(context,list_Qyfw));
        lvQyfu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list_Qyfw directly, which matches the rows because QyfwAdapter
                // was built from the same list. The item's NA_ID becomes the articleID query
                // value, and flag is passed as false.
                Intent intent = new Intent(context, WebActivityfor20.class);
                String url = "https://app.example/Company/DetailsAPP.html?articleID="+list_Qyfw.get(position).getNA_ID();
                intent.putExtra("URL", url);
                intent.putExtra("flag",false);
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyCygs.setLayoutManager(linearLayoutManager);
        // The decoration receives list_Cygs.size() as it is at this moment; only the list
        // referenced here is shown by CYGS_RecyAdapter.
        recyCygs.addItemDecoration(new DividerItemDecoration(context,LinearLayoutManager.HORIZONTAL, DensityUtil.dip2px(context,10),list_Cygs.size()));
        adapter = new CYGS_RecyAdapter(context,list_Cygs);
        recyCygs.setAdapter(adapter);

        lvQydt.setAdapter(new QydtAdapter(context,list_Qydt));
        lvQydt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped item's NAC_ID is sent twice: inside the page URL and as the separate
                // ID extra.
                Intent intent = new Intent(context, WebViewActivityWithpinglun.class);
                String url_ = "https://app.example/articleDetail_APP.html?NAC_ID="+list_Qydt.get(position).getNAC_ID();
                intent.putExtra("URL", url_);
                intent.putExtra("ID", list_Qydt.get(position).getNAC_ID());
                startActivity(intent);
            }
        });

        lvQytj.setAdapter(new QytjAdapter(context,list_Qytj));
        lvQytj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Builds the page URL from WC_TC_ID and passes TR_NAME, WC_Logo and WC_Introduce
                // of the same item as the title, imgUrl and content extras.
                Intent intent = new Intent(context, WebActivityWithShare.class);
                String url = "https://app.example/Company/Index.html?ID="+list_Qytj.get(position).getWC_TC_ID();
                intent.putExtra("URL", url);
                intent.putExtra("title",list_Qytj.get(position).getTR_NAME());
                intent.putExtra("imgUrl",list_Qytj.get(position).getWC_Logo());
                intent.putExtra("content",list_Qytj.get(position).getWC_Introduce());
                startActivity(intent);
            }
        });
    }
    /**
     * Collects every child property of the GETCOMPANYADVERTISEMENT result node as a string, in
     * order. Returns null when that node lookup gives null, and an empty list when the node has no
     * children.
     */
    private List<String> ParseSoapObject_Banne(SoapObject result)

    {
        List<String> resultList = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYADVERTISEMENT+"Result");
        if (resultObject == null) {
            resultList = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                resultList.add(resultObject.getProperty(i).toString());
            }
        }
        return resultList;
    }
    /**
     * Fills the dialog_title layout with message and shows it in an LTBAlertDialog; the i-know
     * button is hidden, and both buttons only dismiss the dialog.
     */
    private void showMessageDialog(String mIkowButStr, String mCommitButStr,String message) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title,
                (ViewGroup) getActivity().findViewById(R.id.dialog));
        TextView tv_dialog_i_know_but = (TextView) layout
                .findViewById(R.id.tv_dialog_i_know_but);
        TextView tv_dialog_commit_but = (TextView) layout
                .findViewById(R.id.tv_dialog_commit_but);
        TextView tx_content_info = (TextView) layout
                .findViewById(R.id.tx_content_info);

            tv_dialog_i_know_but.setVisibility(View.GONE);
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when clicked, not when the listener is made, so it sees the dialog that
                    // is assigned further down.
                    if (ltbAlertDialog != null) {
                        ltbAlertDialog.dismiss();
                    }
                }
            });
        }

        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ltbAlertDialog != null) {
                        ltbAlertDialog.dismiss();
                    }
                }
            });
        }

        tx_content_info.setText(message);
        // The dialog is stored in the field before show so that the listeners above can dismiss
        // it.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(getActivity(),
                false, false);
        ltbAlertDialog.setViewContainer(layout).show();

    }
    /**
     * All four "more" views share this handler and are told apart by id.
     */
    @OnClick({R.id.tv_qyfumore, R.id.tv_cygsmore, R.id.tv_qydtmore, R.id.tv_qytjmore})
    public void onClick(View view) {
        // Each "more" view starts its own list activity with no extras; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.tv_qyfumore:
                Intent intent = new Intent(context, QyfwActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cygsmore:
                Intent intent2 = new Intent(context, CygsActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_qydtmore:
                Intent intent3 = new Intent(context, QydtActivity.class);
                startActivity(intent3);
                break;
            case R.id.tv_qytjmore:
                Intent intent4 = new Intent(context, RemenActivity.class);
                startActivity(intent4);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection comes after super.onCreateView because the injector searches the rootView
        // returned there; a layout missing any bound id throws at this point.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // reset nulls every injected field, and bannerView being null is what stops the final
        // request callback from binding data to a destroyed view.
        super.onDestroyView();
        ButterKnife.reset(this);
    }
}
