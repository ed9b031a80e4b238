/*
 * Shows a pull-to-refresh list of company recommendations, loaded in slices of rows from a SOAP
 * web service, and opens a web page for a tapped entry. onCreate configures the list and makes the
 * first request. A pull-down resets the row offset and asks for a replacement slice, while a
 * pull-up advances the offset and asks for a slice to append. Every request goes through getqytj,
 * whose callback updates list_Qytj, ends the refresh and rebinds the adapter. ISUPREFRESH and
 * currentPage are shared between the pull listeners and that callback.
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
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.QytjBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.QytjAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class RemenActivity extends BaseActivity {


    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;
    private List<QytjBean> list_Qytj;
    /**
     * True when the pending request came from a pull-down, which tells the callback to replace
     * rather than append and not to roll back the offset.
     */
    private boolean ISUPREFRESH=false;
    /**
     * A row offset rather than a page number: it moves in steps of NUMCOUNT and is sent as rowNum,
     * giving 0, then 10, then 20 after two pull-ups.
     */
    private int currentPage=0;
    private final int NUMCOUNT=10;
    @Override
    public void initContentView() {
           setContentView(R.layout.activity_remen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title view is used straight after super.onCreate, so it must already be bound when
        // that call returns.
        tetleText.setText("热门");
        list_Qytj=new ArrayList<>();
        initListView();
        getqytj();
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }
    /**
     * 获取企业推荐列表
     */
    private void getqytj() {
        showDialog();
        // The service URL and namespace are static fields on WebServiceUtils, so they are set
        // again before every call.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE=UrlTools.NAMESPACE;
        HashMap<String,String> map=new HashMap<>();
        map.put("rowNum", currentPage+"");
        map.put("num",NUMCOUNT+"");
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYRECOMMEND,map,new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                boolean loaded=false;
                if(result!=null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYRECOMMEND+"Result");
                    if(resultObject!=null) {
                        String json = resultObject.getProperty(0).toString();
                        String json_item = resultObject.getProperty(1).toString();
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            JSONObject resultjsonobject = jsonArray.getJSONObject(0);
                            String str = resultjsonobject.getString("result");
                            Log.i("Text", "str :" + str);
                            // Only RESULT_1 marks success. RESULT2 and RESULT8 each show a
                            // message, while other values and JSON errors show nothing, and all of
                            // them leave loaded false.
                            if (str.equals(UrlTools.RESULT_1)) {

                                Gson gson=new Gson();
                                // On success, a pull-down's page replaces the list and any
                                // other page is appended to it.
                                List<QytjBean> page=gson.fromJson(json_item, new TypeToken<List<QytjBean>>(){}.getType());
                                if (ISUPREFRESH) {
                                    list_Qytj.clear();
                                }
                                list_Qytj.addAll(page);
                                loaded=true;

                            } else if(str.equals(UrlTools.RESULT2)){
                                showToast("网络异常");
                            }else if(str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }else{
                    showToast("获取WebService数据出现错误");
                }
                // A failed pull-up undoes its offset step so the next pull-up asks for the same
                // rows. At offset 20, a failure puts currentPage back to 10, and the next pull-up
                // requests 20 again.
                if (!loaded && !ISUPREFRESH) {
                    currentPage=currentPage-NUMCOUNT;
                }
                // These run on every outcome, so the dialog and the pulling header are dismissed
                // and the list is redrawn even when nothing changed.
                closeDialog();
                lvList.onRefreshComplete();
                setDataAapater();
            }
        });

    }
    /**
     * Rebinds a fresh QytjAdapter over list_Qytj and keeps the scroll position. It records the
     * first visible row and its child's top offset, which setSelectionFromTop restores afterwards.
     * If row 5 sat 30 px above the top, it stays there instead of jumping to row 0, and with no
     * child laid out the offset is 0.
     */
    private void setDataAapater() {

        ListView listView=lvList.getRefreshableView();
        int firstPos=listView.getFirstVisiblePosition();
        View firstChild=listView.getChildAt(0);
        int top=firstChild==null?0:firstChild.getTop();
        lvList.setAdapter(new QytjAdapter(this,list_Qytj));
        listView.setSelectionFromTop(firstPos,top);
    }

    private void initListView() {
        // BOTH allows pulling from the top to refresh and from the bottom to load more, and each
        // direction gets its own label set below.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // 设置下拉刷新文本
        final ILoadingLayout startLabels = lvList.getLoadingLayoutProxy(true, false);
        startLabels.setPullLabel("下拉刷新...");
        startLabels.setRefreshingLabel("正在加载中...");
        startLabels.setReleaseLabel("放开刷新");

        // 设置上拉刷新文本
        ILoadingLayout endLabels = lvList.getLoadingLayoutProxy(false, true);
        endLabels.setPullLabel("上拉加载更多...");
        endLabels.setRefreshingLabel("正在加载中...");
        endLabels.setReleaseLabel("放开加载");

        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(
                    PullToRefreshBase<ListView> refreshView) {
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date=new Date(System.currentTimeMillis());
                String time =format.format(date);
                startLabels.setLastUpdatedLabel("上次刷新：" + time);

                // A pull-down always restarts at offset 0, and the callback then replaces the
                // whole list.
                ISUPREFRESH=true;
                currentPage=0;

                getqytj();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                ISUPREFRESH=false;
                currentPage=currentPage+NUMCOUNT;

                getqytj();
            }
        });
        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(RemenActivity.this,WebActivityWithShare.class);
                // Positions run one ahead of list_Qytj, so position 1 opens the first bean. Its
                // getWC_TC_ID value goes into the URL, and getTR_NAME, getWC_Logo and
                // getWC_Introduce become the title, imgUrl and content extras.
                String url="https://app.portal.example/Company/Index.html?ID="+list_Qytj.get(position-1).getWC_TC_ID();
                intent.putExtra("URL",url);
                intent.putExtra("title",list_Qytj.get(position-1).getTR_NAME());
                intent.putExtra("imgUrl",list_Qytj.get(position-1).getWC_Logo());
                intent.putExtra("content",list_Qytj.get(position-1).getWC_Introduce());
                startActivity(intent);
            }
        });
    }
}
