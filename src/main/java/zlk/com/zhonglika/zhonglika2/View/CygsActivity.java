/*
 * Shows creation stories in a pull-to-refresh grid, loaded ten at a time from a SOAP service.
 * onCreate starts the first load at row 0. Pulling down resets the start row and sets ISUPREFRESH
 * so the reply replaces the list, while pulling up advances the start row by ten and appends. Each
 * reply passes through getServerData's callback, which updates list_Cygs in place, ends the
 * refresh indicator and creates or refreshes the adapter. Tapping a story opens WebViewActivity
 * with a detail page address built from its CS_ID.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CygsBean;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.CygsAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

//创业故事
public class CygsActivity extends BaseActivity {
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.gv_list)
    PullToRefreshGridView gvList;

    private List<CygsBean> list_Cygs;
    private CygsAdapter adapter;
    /*分页请求服务,每页加载10条数据*/
    private int currentPage=0;
    private final int NUMCOUNT=10;
    /**
     * True for a pull-down, so the reply clears the list first; false for the first load and for
     * pull-ups, whose replies append.
     */
    private boolean ISUPREFRESH=false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_cygs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // tetleText is used right after super.onCreate, so the view binding has to have happened
        // inside that call.
        tetleText.setText("创业故事");
        list_Cygs=new ArrayList<>();
        initGridView();
        // The first load runs with currentPage 0 and ISUPREFRESH false, so it appends into the
        // empty list.
        showDialog();
        getServerData();
    }

    private void getServerData() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        // rowNum 10 with num 10, for example, asks for the second page.
        HashMap<String, String> map = new HashMap<>();//RowNum为起始行，Num为偏移量
        map.put("rowNum", currentPage + "");
        map.put("num",NUMCOUNT+"");

        WebServiceUtils.CallWebService(UrlTools.GETMORECREATIONSTORY, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                boolean loaded = false;
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMORECREATIONSTORY + "Result");
                    if (resultObject != null) {
                        // Property 0 is a JSON array whose first object carries the status, and
                        // property 1 holds the story rows that Gson maps to CygsBean.
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                List<CygsBean> lists=gson.fromJson(json2,new TypeToken<List<CygsBean>>() {}.getType());
                                // Clearing happens only after a page has arrived, so a failed
                                // pull-down keeps the stories already shown.
                                if (ISUPREFRESH){
                                    list_Cygs.clear();
                                }
                                list_Cygs.addAll(lists);
                                loaded = true;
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
                // A pull-up that brought no page puts the start row back so the next pull-up asks
                // for the same page again.
                if (!loaded && !ISUPREFRESH && currentPage >= NUMCOUNT) {
                    // For example, a failed pull-up from 20 goes back to 10; the guard keeps the
                    // start row from going below zero.
                    currentPage = currentPage - NUMCOUNT;
                }
                // Runs on every path, including errors, so neither the dialog nor the pull
                // indicator is left showing.
                closeDialog();
                gvList.onRefreshComplete();//刷新完毕后手动关闭加载，否则该刷新按钮一直处于加载中
                // list_Cygs is only cleared and appended, never reassigned after onCreate, so the
                // list handed to the adapter on the first reply is the same object that
                // notifyDataSetChanged reports on.
                if (adapter==null){
                    adapter = new CygsAdapter(CygsActivity.this, list_Cygs);
                    gvList.setAdapter(adapter);
                }else
                {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initGridView() {
        //下拉刷新模式
        gvList.setMode(PullToRefreshBase.Mode.BOTH);//可以在代码中设置，但建议在布局文件中设置
        //更新加载的布局的属性
        //开始加载的布局
        final ILoadingLayout startLayout = gvList.getLoadingLayoutProxy(
                true, false);
        // startLayout, taken with (true, false), is the header shown on pull-down; endLayout,
        // taken with (false, true), is the footer shown on pull-up.
        startLayout.setPullLabel("下拉刷新...");// 下来刷新
        startLayout.setRefreshingLabel("正在加载中...");//刷新时
        startLayout.setReleaseLabel("放开刷新");//下来达到一定距离时，显示的提示

        //结尾的布局
        ILoadingLayout endLayout = gvList.getLoadingLayoutProxy(
                false, true);
        endLayout.setPullLabel("上拉加载更多...");// 上拉刷新
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        gvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                Log.i("Rommm","zhengzai jiaz ");
                // 更新加载的时间显示的格式
                SimpleDateFormat mDateFormat = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");

                Date date = new Date(System.currentTimeMillis());
                String dateString = mDateFormat.format(date);

                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);

                // Both values are set before the request, because the callback reads ISUPREFRESH
                // to decide whether to clear the list.
                currentPage=0;
                ISUPREFRESH=true;

                /**
                 * 重新获取最新数据
                 */
                getServerData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                Log.i("Rommm", "zhengzai jiaz ");
                // Moves the start row by one page, for example from 10 to 20; the callback undoes
                // this step when the page fails to load.
                currentPage = currentPage + NUMCOUNT;//下一页的起始行
                ISUPREFRESH = false;
                /**
                 * 根据currentPage请求下一页数据
                 */
                getServerData();
            }
        });

        // 设置GridView的子项监听器
        gvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The address appends the tapped story's CS_ID as the ID query value, with id used
                // as the index into list_Cygs.
                Intent intent=new Intent(CygsActivity.this,WebViewActivity.class);
                String url = "https://app.company.example/CreationStoryDetails.html?ID=" + list_Cygs.get((int) id).getCS_ID();
                intent.putExtra("ID",url);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.tetle_back)
    public void onClick() {
        finish();
    }
}
