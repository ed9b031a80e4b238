/*
 * Online video screen that requests a navigation list from the SOAP service, then builds one pager
 * page per entry plus a leading home page, with a horizontal tab bar above the pager. The request
 * takes its endpoint from shared preferences and its namespace from UrlTools, and writes both into
 * WebServiceUtils' static fields. The reply is split into a status JSON array and a data JSON
 * array. On success, Gson maps the data to VideoBarDate items, and each item's NG_ID goes to a
 * VideoFragment2. After the pages exist, a home entry is inserted at index 0 of the bar list so
 * tab positions match pager positions, and setBar hands the list and the pager to Bar_RecyAdapter.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBarDate;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.Bar_RecyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.ViewPagerAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.fragment.VideoFragment1;
import zlk.com.zhonglika.zhonglika2.fragment.VideoFragment2;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.DensityUtil;
import zlk.com.zhonglika.zhonglika2.video_f.VidioSearchActivity;
import zlk.com.zhonglika.zhonglika2.views.DividerItemDecoration;
import zlk.com.zhonglika.zhonglika2.views.MyViewPager;

public class VideoActivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.title_sousuo)
    ImageView titleSousuo;
    @InjectView(R.id.viewPager)
    MyViewPager viewPager;
    /**
     * Pager pages: index 0 is VideoFragment1, then one VideoFragment2 for each navigation item, in
     * reply order.
     */
    private List<Fragment> fragments;
    private ViewPagerAdpater adapter;
    @InjectView(R.id.recy_head)
    RecyclerView recyHead;
    private Bar_RecyAdapter head_adapter;
    /**
     * Tab entries; after a successful reply it holds the home entry followed by the service items,
     * so its size equals the number of pages.
     */
    private List<VideoBarDate> list_video_Bar;

    public void initContentView() {
        setContentView(R.layout.activity_video);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tetleText is used right after super.onCreate, so the views must already be bound by
        // then.
        tetleText.setText("在线视频");
        fragments=new ArrayList<>();
        list_video_Bar=new ArrayList<>();
        getVideo_bar();
    }

    private void getVideo_bar() {
        // closeDialog is the first statement of the callback, so every outcome below dismisses
        // this dialog.
        showDialog();
        // These are static fields, so they also set the target for later WebServiceUtils calls
        // made elsewhere.
        WebServiceUtils.WEB_SERVICE_URL= getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("NT_ID", "39");
        WebServiceUtils.CallWebService(UrlTools.GetZLQ_NAVIGATION, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                /** 判断网络数据是否请求成功  */
                closeDialog();
                if (result != null){
                    List<String> resultList = GetVideoBar(result);
                    if (resultList == null) {
                        showToast("没有数据");
                        return;
                    }
                    // Entry 0 is the status array and entry 1 the data array, so the result node
                    // must have at least two children.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    JSONArray obj_result;
                    try {
                        obj_result = new JSONArray(json_result);
                        String resultValue = obj_result.getJSONObject(0).getString("result");
                        if (resultValue.equals(UrlTools.RESULT_1)){
                            /**json 数据处理*/
                            Gson gson = new Gson();
                            // Replaces the empty list from onCreate with a new list parsed from
                            // the data array.
                            list_video_Bar = gson.fromJson(json,new TypeToken<List<VideoBarDate>>(){}.getType());
                            // The home page is added first, so it sits at pager position 0.
                            fragments.add(new VideoFragment1());
                            for (VideoBarDate videoBar : list_video_Bar) {
                                fragments.add(new VideoFragment2(videoBar.getNG_ID()));
                            }
                            adapter = new ViewPagerAdpater(fragments, getSupportFragmentManager());
                            viewPager.setAdapter(adapter);
                            // Keeps one page on each side of the current page alive.
                            viewPager.setOffscreenPageLimit(1);
                            CommonUtils.controlViewPagerSpeed(VideoActivity.this,viewPager,0);
                            VideoBarDate bar = new VideoBarDate();
                            bar.setNG_NAME("主页");
                            // For example, three service items give four pages, and after this
                            // insert four tabs with the home tab first, so tab i lines up with
                            // page i.
                            list_video_Bar.add(0,bar);
                            // setBar runs only here, after both lists are complete; on the failure
                            // paths the bar stays empty.
                            setBar();
                        }else {
                            showToast("没有数据");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Bad JSON shows the same no-data message as a non-success status.
                        showToast("没有数据");
                    }
                }else {
                    showToast("网络异常");
                }
            }
        });
    }
    /**设置头部菜单栏*/
    private void setBar() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(VideoActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyHead.setLayoutManager(linearLayoutManager);
        // The decoration receives the entry count and a 10 dp gap converted to pixels, so it has
        // to be created after the home entry is inserted.
        recyHead.addItemDecoration(new DividerItemDecoration(VideoActivity.this, 0,
                DensityUtil.dip2px(VideoActivity.this,10), list_video_Bar.size()));
        head_adapter=new Bar_RecyAdapter(VideoActivity.this,list_video_Bar,viewPager);
        recyHead.setAdapter(head_adapter);
    }

    /**
     * 解析SoapObject
     */
    private List<String> GetVideoBar(SoapObject result) {
        List<String> list = new ArrayList();
        // Same lookup as the status check: the method name followed by Result; a missing node
        // gives null.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQ_NAVIGATION + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    @OnClick({R.id.tetle_back, R.id.title_sousuo})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.title_sousuo:
                intent = new Intent(this, VidioSearchActivity.class);
                // Opens search with request code 1113; onActivityResult only forwards to the
                // superclass, so no result is handled here.
                startActivityForResult(intent, 1113);
                break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
