/*
 * Shows a paged list of videos fetched from a SOAP web service, with pull-down to reload from the
 * start and pull-up to append the next page, plus four tiles that open HomeVideoActivity for a
 * section. initAll wires the list listeners, creates the backing list and requests the first page.
 * getServerData sends the current offset, and its callback parses a status array and a row array,
 * then clears or appends to list_video_list and refreshes the adapter. The pull handlers, the
 * callback and rollBackLoadMore share currentNum and ISUPREFRESH. A handler sets both before the
 * request, and the callback reads them to decide whether to replace rows or undo a page advance.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoListData;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ShiPingforShengtaiAdpater;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.video_f.HomeVideoActivity;

/**
 * 文件描述：视频页面
 */
@SuppressLint("ValidFragment")
public class ShipingFragment extends BaseFragment {

    /**
     * These four fields are filled by ShipingFragment$$ViewInjector when the layout is bound, and
     * nulled again by its reset.
     */
    @InjectView(R.id.ll_xuetang)
    LinearLayout llXuetang;
    @InjectView(R.id.ll_kashuo)
    LinearLayout llKashuo;
    @InjectView(R.id.ll_zhiku)
    LinearLayout llZhiku;
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList;

    /**
     * Row offset sent to the service as rowNum. It is 0 for the first page and after a pull-down,
     * and grows by NUMCOUNT on each pull-up.
     */
    private int currentNum = 0;
    /**
     * Page size used to step and roll back currentNum. The request itself sends the literal "10",
     * so both must change together.
     */
    private final int NUMCOUNT = 10;
    private LTBAlertDialog ltbAlertDialog;
    private ShiPingforShengtaiAdpater adapter;
    /**
     * Backing list handed to the adapter. It is only cleared and appended in place, never
     * reassigned after initAll, so notifyDataSetChanged sees the new rows.
     */
    private List<VideoListData> list_video_list;

    ImageView ivAsk;
    public ShipingFragment(ImageView ivAsk) {
        this.ivAsk = ivAsk;
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_shiping;
    }

    @Override
    protected void initAll() {
        // The list listeners are set first, and list_video_list exists before getServerData runs
        // and its callback appends to it.
        initListView();
        list_video_list = new ArrayList<>();
        getServerData();

    }

    /**
     * True when the pending request came from a pull-down: a good response replaces the rows, and
     * a failure leaves currentNum alone. False means append, and a failure takes currentNum back
     * one page. It starts false, so the first load appends to the empty list.
     */
    private boolean ISUPREFRESH = false;

    private void getServerData() {
        // WebServiceUtils keeps its endpoint and namespace in static fields shared by every
        // caller, so they are set again before each call. This page reads the URL from shared
        // settings, while SidonghuiFragment sets a fixed one.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String,String> map =new HashMap<>();
        map.put("rowNum",currentNum+"");
        map.put("num","10");
        WebServiceUtils.CallWebService(UrlTools.GetZlqlineVideo, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)//WebService 回调
            public void CallBack(SoapObject result) {
                if (result != null) {
                    List<String> resultList = GetVideoListdatas(result);
                    // A missing result element or fewer than two strings counts as a failed load.
                    // The return skips the shared onRefreshComplete at the end, so it is called
                    // here as well.
                    if (resultList == null || resultList.size() < 2) {
                        showToast("获取WebService数据出现错误");
                        rollBackLoadMore();
                        lvList.onRefreshComplete();
                        return;
                    }
                    // The first string is a JSON array whose first object holds the status under
                    // "result". The second is the array of video rows.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text","getVideoListdata=========================== :"+ json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            List<VideoListData> rows = new ArrayList<>();
                            // getString throws JSONException if a row lacks a key. That ends the
                            // loop before the shown list is changed.
                            for (int i = 0; i < obj.length(); i++) {
                                VideoListData listdata = new VideoListData();
                                listdata.setRowNum(obj.getJSONObject(i).getString("rowNum"));
                                listdata.setOV_ID(obj.getJSONObject(i).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString("OV_TITLE"));
                                listdata.setOV_CLASS(obj.getJSONObject(i).getString("OV_CLASS"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i).getString("OV_MOVIE_URL"));
                                listdata.setNG_NAME(obj.getJSONObject(i).getString("NG_NAME"));
                                listdata.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                rows.add(listdata);
                            }

                            // A pull-down clears only after every row has parsed, so a failed
                            // refresh keeps the rows already shown.
                            if (ISUPREFRESH) {
                                list_video_list.clear();
                            }
                            list_video_list.addAll(rows);

                            // The adapter is created on the first successful load. Later loads
                            // change the same list and only notify.
                            if (adapter == null) {
                                adapter = new ShiPingforShengtaiAdpater(ShipingFragment.this , list_video_list);
                                lvList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // On a non-success status, the message is read from NG_NAME of the
                            // first row. If the row array is empty this throws JSONException,
                            // which the catch below handles with a rollback but no toast.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);
                            rollBackLoadMore();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        rollBackLoadMore();
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                    rollBackLoadMore();
                }
                // 获取回传数据后，关闭刷新动画
                lvList.onRefreshComplete();
            }
        });
    }

    /**
     * Undoes the page advance made by a pull-up when its load fails, so the next pull-up asks for
     * the same page again. Pull-down loads are left alone because they already start at 0.
     * Example: after a failed pull-up from 10 to 20, currentNum returns to 10. A failed first load
     * at 0 stays 0 because of the clamp, since max(0, -10) is 0.
     */
    private void rollBackLoadMore() {
        if (!ISUPREFRESH) {
            currentNum = Math.max(0, currentNum - NUMCOUNT);
        }
    }

    /**
     * Reads the child named after the method plus "Result" and returns the string form of each of
     * its properties in order. It returns null when that child is null, which the caller treats as
     * an error.
     */
    private static List<String> GetVideoListdatas(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZlqlineVideo + "Result");
        if (resultObject==null){
            list=null;
        }else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    /**
     * Each tile opens HomeVideoActivity, and only the "tag" extra differs, carrying the section
     * label.
     */
    @OnClick({R.id.ll_xuetang, R.id.ll_zhiku, R.id.ll_kashuo, R.id.ll_huikeshi})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_xuetang:    //中力学堂

                intent = new Intent(context, HomeVideoActivity.class);
                intent.putExtra("tag", "中力学堂");
                startActivity(intent);
                break;
            case R.id.ll_kashuo:     //咖说

                intent = new Intent(context, HomeVideoActivity.class);
                intent.putExtra("tag", "咖说");
                startActivity(intent);
                break;
            case R.id.ll_zhiku:   //中力智库

                intent = new Intent(context, HomeVideoActivity.class);
                intent.putExtra("tag", "中力智库");
                startActivity(intent);

                break;
            // ll_huikeshi has no field, only this click binding, and is handled like the other
            // three.
            case R.id.ll_huikeshi:   //会客室

                intent = new Intent(context, HomeVideoActivity.class);
                intent.putExtra("tag", "林哥会客室");
                startActivity(intent);
                break;
            default:
                break;
        }

    }

    /**
     * Builds a one-button dialog from dialog_title. The i-know button is hidden, and the commit
     * button shows mIkowButStr and dismisses the dialog.
     */
    private void showMessageDialog(String mIkowButStr, String mCommitButStr, String message) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View layout = layoutInflater.inflate(R.layout.dialog_title, null);
        TextView tv_dialog_i_know_but = (TextView) layout
                .findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_i_know_but.setVisibility(View.GONE);
        TextView tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tv_dialog_commit_but.setText(mIkowButStr);
        TextView tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        tx_content_info.setText(message);
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ltbAlertDialog.dismiss();
                }
            });
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ltbAlertDialog.dismiss();

                }
            });
        }
        // The listeners above read ltbAlertDialog only when clicked, so assigning it here, after
        // they are set, still lets them dismiss this dialog. Each call replaces the field with a
        // new dialog.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(context, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    private int lastVisibleItemPosition;
    private boolean scrollFlag = false;// 标记是否滑动

    /**
     * Mode.BOTH enables both gestures. The loading-layout proxies (true, false) and (false, true)
     * address the header and the footer, so each gets its own labels.
     */
    private void initListView() {
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        //下拉刷新部分：
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(true, false);//刷新的布局
        startLayout.setPullLabel("下拉刷新..."); //下拉
        startLayout.setRefreshingLabel("正在加载中...");//正在加载中
        startLayout.setReleaseLabel("放开刷新");//释放
        //上拉加载部分：
        final ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false, true);//加载的布局
        endLayout.setPullLabel("上拉加载更多...");//上拉
        endLayout.setRefreshingLabel("正在加载中...");//正在加载中
        endLayout.setReleaseLabel("放开加载");//释放
        //设置上下拉刷新接口
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            // A pull-down restarts from offset 0 in replace mode, and stamps the header with the
            // current time.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                //下拉刷新
                // 更新时间
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date curDate = new Date(System.currentTimeMillis());
                String str = dateFormat.format(curDate);
                startLayout.setLastUpdatedLabel("上次刷新：" + str);
                ISUPREFRESH = true;
                currentNum=0;
                getServerData();
            }

            // Clearing ISUPREFRESH makes the callback append the rows and roll back the offset on
            // failure.
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                //上拉加载
                ISUPREFRESH =false;
                // Advances by one page, for example 0 → 10 → 20. It is rolled back if the
                // request fails.
                currentNum=currentNum+NUMCOUNT;
                getServerData();
            }
        });
        //滚动监听：
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            // scrollFlag is true only while a finger drags the list, not during a fling or at
            // rest.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 是否滚动头标志，当listview触摸滑动的时候，改变标志
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }
}
