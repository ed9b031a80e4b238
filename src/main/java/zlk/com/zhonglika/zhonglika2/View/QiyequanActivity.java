/*
 * Builds a screen with a horizontal category strip, a banner and four content sections, filled
 * from a chain of SOAP web-service calls. onCreate sets the title, prepares the lists, builds the
 * strip and starts getBanner. Each fetch's callback stores its parsed data in a field and then
 * starts the next fetch, in the order getBanner, getqyfw, getcygs, getqydt, getqytj, on success
 * and on each handled failure alike. Only the last callback closes the loading dialog and calls
 * setDataAapater, which hands all five lists to their views and attaches item clicks that open
 * detail screens. onClick handles the title back icon and the "more" labels.
 */
package zlk.com.zhonglika.zhonglika2.View;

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
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.DensityUtil;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.views.DividerItemDecoration;
import zlk.com.zhonglika.zhonglika2.views.ListViewForScrollView;
import zlk.com.zhonglika.zhonglika2.views.MyScrollView;

public class QiyequanActivity extends BaseActivity {

    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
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
     * Data for the four sections. A fetch replaces its field with a new Gson-parsed list only when
     * the status equals UrlTools.RESULT_1. With any other status the field keeps its previous
     * value.
     */
    private List<QyfwBean> list_Qyfw;
    private List<CygsBean> list_Cygs;
    private List<QydtBean> list_Qydt;
    private List<QytjBean> list_Qytj;
    /**
     * getBanner appends to this list instead of replacing it, so each call adds to any entries
     * already present.
     */
    private List<Home_Banner> list_Home_Banner;
    /**
     * Holds the most recent dialog from showMessageDialog. The button listeners read this field
     * when clicked, not when created.
     */
    private LTBAlertDialog ltbAlertDialog;
    private CYGS_RecyAdapter adapter;
    private RecyAdapter head_adapter;
    /**
     * Six labels and six icons, passed together to RecyAdapter for the horizontal strip.
     * name.length is also given to the strip's divider decoration, so adding an entry to one array
     * needs a matching entry in the other.
     */
    private String[] name = new String[]{"热门", "同行业", "同区域", "上下游", "资本圈", "行业冠军"};
    private int[] img = new int[]{R.mipmap.remen, R.mipmap.tonghang,
            R.mipmap.quyu,
            R.mipmap.shangxia, R.mipmap.zibenquan, R.mipmap.guanjun};

    /**
     * Every id that the injector binds must exist in activity_qiyequan, or binding throws.
     */
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_qiyequan);
    }

    /**
     * tetleText is used right after super.onCreate, so the base class must already have set the
     * layout and bound the views. The strip needs no server data and is built here. The sections
     * are filled only when getqytj's callback reaches setDataAapater.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tetleText.setText("企业圈");
        list_Home_Banner = new ArrayList<>();
        list_Cygs = new ArrayList<>();
        list_Qydt = new ArrayList<>();
        getBanner();
        initGridView();

    }

    /**
     * Lays out the strip horizontally and adds a DividerItemDecoration built from 0, the value
     * DensityUtil.dip2px returns for 25, and the item count name.length, which is 6 here.
     */
    private void initGridView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyHead.setLayoutManager(linearLayoutManager);
        recyHead.addItemDecoration(new DividerItemDecoration(this, 0,
                DensityUtil.dip2px(this,25), name.length));
        head_adapter=new RecyAdapter(this,name,img);
        recyHead.setAdapter(head_adapter);
    }

    /**
     * 广告Banner
     */
    public void getBanner() {
        // The loading dialog stays open across the whole chain; only getqytj's callback closes it.
        showDialog();
        // WebServiceUtils keeps its URL and namespace in static fields. Every fetch in the chain
        // therefore rewrites both from the saved setting and UrlTools before it issues its
        // request.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("type", "0");
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYADVERTISEMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    //拿到json解析
                    //定义一个临时的list集合
                    List<String> resultList = ParseSoapObject_Banne(result);
                    // A null list means the response had no "<method>Result" element. The chain
                    // still moves on to getqyfw, and the early return prevents getqyfw from being
                    // called a second time at the end.
                    if (resultList == null) {
                        showToast("获取WebService数据出现错误");
                        getqyfw();
                        return;
                    }
                    // Entry 0 is the status array and entry 1 the data array, in the property
                    // order that ParseSoapObject_Banne copies them.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "home_Banner=================== :" + json);
                    QiyequanActivity.this.getSharedToolInstance().save_Key("");
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // Only the "result" field of the first status object decides the outcome.
                        // With RESULT_1 and a data array of three objects, three Home_Banner
                        // entries are appended to list_Home_Banner.
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                Home_Banner listdata = new Home_Banner();
                                listdata.setAC_ID(obj.getJSONObject(i).getString("CA_ID"));
                                // The server keys carry a CA_ prefix and map onto the AC_ setters.
                                // CA_URL is stored through setAC_TITLE, so code reading a
                                // Home_Banner finds that value in its title field.
                                listdata.setAC_TITLE(obj.getJSONObject(i).getString("CA_URL"));
                                listdata.setAC_COVER_IMAGE(obj.getJSONObject(i).getString("CA_COVER_IMAGE"));
                                list_Home_Banner.add(listdata);
                            }
                        } else {
                            // For any other status, the first data object's "content" string is
                            // shown as a toast.
                            String content = obj.getJSONObject(0).getString("content");
                            showToast(content);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Reached after a non-null result (whatever the status) and after a null one. The
                // only other path, the early return above, calls getqyfw itself, so the chain
                // continues in every handled case.
                getqyfw();
            }
        });
    }

    /**
     * 企业服务
     */
    private void getqyfw() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYSERVE, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // The payload is the "<method>Result" property. Property 0 is the status array
                    // and property 1 is the JSON list that Gson parses.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYSERVE + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            // Only the first status object's "result" field is checked. With
                            // RESULT_1, list_Qyfw is replaced by the parsed list; with RESULT2, a
                            // toast is shown.
                            String str = new JSONArray(json).getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                list_Qyfw = gson.fromJson(json2, new TypeToken<List<QyfwBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("网络异常");
                }
                // Runs whether or not this fetch produced data, so the stories fetch always
                // follows.
                getcygs();
            }
        });
    }

    /**
     * 创业故事
     */
    private void getcygs() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCREATIONSTORY, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // Same response shape as the services fetch: the status is at index 0 and the
                    // JSON list at index 1 of the method's Result element.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCREATIONSTORY + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            String str = new JSONArray(json).getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                // This replaces the empty list from onCreate. If the status is not
                                // RESULT_1, the empty list remains, and setDataAapater later
                                // passes its size of 0 to the divider.
                                list_Cygs = gson.fromJson(json2, new TypeToken<List<CygsBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Continues the chain to the news fetch regardless of this outcome.
                getqydt();
            }
        });
    }

    /**
     * 企业动态
     */
    private void getqydt() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYNEWS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYNEWS + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            String str = new JSONArray(json).getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                // This replaces the empty list set in onCreate. On any other
                                // status, the empty list is what setDataAapater binds.
                                list_Qydt = gson.fromJson(json2, new TypeToken<List<QydtBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                // Continues the chain to the recommendation fetch, the last one.
                getqytj();
            }
        });
    }

    /**
     * 企业推荐
     */
    private void getqytj() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // This is the only fetch in the chain that sends parameters besides the banner's "type":
        // rowNum "0" and num "10", both as strings.
        map.put("rowNum", "0");
        map.put("num", "10");
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYRECOMMEND, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYRECOMMEND + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            String str = new JSONArray(json).getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                list_Qytj = gson.fromJson(json2, new TypeToken<List<QytjBean>>() {
                                }.getType());
                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (str.equals(UrlTools.RESULT8)) {
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
                //显示数据
                closeDialog();
                // End of the chain. All five lists are bound at once, as the fetches left them, so
                // this must come after every fetch has stored its result.
                setDataAapater();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setDataAapater() {
        // The banner gets the list built by getBanner, and the indicator is attached after init.
        bannerView.init(list_Home_Banner);
        bannerView.setIndicator(bannerIndicatorView);
        lvQyfu.setAdapter(new QyfwAdapter(this, list_Qyfw));
        // The click position indexes directly into list_Qyfw, the same list the adapter received,
        // so that list must not be replaced or reordered while this adapter is shown. The item's
        // NA_ID is appended to a fixed detail-page address and sent as "URL", with "flag" set to
        // false.
        lvQyfu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QiyequanActivity.this, WebActivityfor20.class);
                String url = "https://app.company.example/Company/DetailsAPP.html?articleID=" +
                        list_Qyfw.get(position).getNA_ID();
                intent.putExtra("URL", url);
                intent.putExtra("flag", false);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyCygs.setLayoutManager(linearLayoutManager);
        // The divider receives list_Cygs.size() as an int at this moment, for example 4 for four
        // stories. Later changes to the list do not reach the decoration.
        recyCygs.addItemDecoration(new DividerItemDecoration(this, 0,
                DensityUtil.dip2px(this, 10), list_Cygs.size()));
        adapter = new CYGS_RecyAdapter(this, list_Cygs);
        recyCygs.setAdapter(adapter);
        lvQydt.setAdapter(new QydtAdapter(this, list_Qydt));
        // Opens the article screen with the item's NAC_ID both inside the "URL" address and as the
        // separate "ID" extra.
        lvQydt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QiyequanActivity.this, WebViewActivityWithpinglun.class);
                String url = "https://app.company.example/articleDetail_APP.html?NAC_ID=" +
                        list_Qydt.get(position).getNAC_ID();
                intent.putExtra("URL", url);
                intent.putExtra("ID", list_Qydt.get(position).getNAC_ID());
                startActivity(intent);
            }
        });
        lvQytj.setAdapter(new QytjAdapter(this, list_Qytj));
        // Sends WebActivityWithShare the company page address built from WC_TC_ID, plus TR_NAME,
        // WC_Logo and WC_Introduce as the "title", "imgUrl" and "content" extras.
        lvQytj.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QiyequanActivity.this, WebActivityWithShare.class);
                String url = "https://app.company.example/Company/Index.html?ID=" + list_Qytj.get(position).getWC_TC_ID();
                intent.putExtra("URL", url);
                intent.putExtra("title", list_Qytj.get(position).getTR_NAME());
                intent.putExtra("imgUrl", list_Qytj.get(position).getWC_Logo());
                intent.putExtra("content", list_Qytj.get(position).getWC_Introduce());
                startActivity(intent);
            }
        });
    }

    /**
     * 广告Banner方法
     *
     * @param result
     * @return
     */
    private List<String> ParseSoapObject_Banne(SoapObject result) {
        // 定义一个临时的list集合
        List<String> list = new ArrayList<String>();
        // Returns null when the response lacks the "<method>Result" element. Otherwise it returns
        // every property's string in index order. getBanner reads entries 0 and 1 of this list.
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETCOMPANYADVERTISEMENT + "Result");
        if (resultObject == null) {
            // 传递一个null
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    /**
     * 自定义提示框
     *
     * @param mIkowButStr   左按钮
     * @param mCommitButStr 右按钮
     * @param message       文本
     */
    private void showMessageDialog(String mIkowButStr, String mCommitButStr, String message) {
        //定义弹窗dialog,先定义一个LayoutInflate的layout实例,用于将外面的布局转化为View或View的子类
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the dialog_title layout. Both button listeners below only dismiss the dialog,
        // and the left button is hidden, so the visible button simply closes it.
        View layout = inflater.inflate(R.layout.dialog_title, (ViewGroup) findViewById(R.id.dialog));
        TextView tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        TextView tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        TextView tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        tv_dialog_i_know_but.setVisibility(View.GONE);
        //按钮一的操作
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (ltbAlertDialog != null) {
                        ltbAlertDialog.dismiss();
                    }
                }
            });
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Reads ltbAlertDialog when clicked, so it dismisses whichever dialog the
                    // field holds at that time.
                    if (ltbAlertDialog != null) {
                        ltbAlertDialog.dismiss();
                    }
                }
            });
        }
        tx_content_info.setText(message);
        // The field is reassigned before show, so the listeners created above dismiss this new
        // dialog.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this, false, false);
        //将layout设置给dialog
        ltbAlertDialog.setViewContainer(layout).show();
    }

    /**
     * Handles the ids the injector wires through its debouncing listener. The back icon finishes
     * the activity, and the services, stories and news labels each open their own list screen.
     */
    @OnClick({R.id.tetle_back, R.id.tv_qyfumore, R.id.tv_cygsmore, R.id.tv_qydtmore, R.id.tv_qytjmore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_qyfumore:
                Intent intent = new Intent(this, QyfwActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_cygsmore:
                Intent intent2 = new Intent(this, CygsActivity.class);
                startActivity(intent2);
                break;
            case R.id.tv_qydtmore:
                Intent intent3 = new Intent(this, QydtActivity.class);
                startActivity(intent3);
                break;
        }
    }
}
