/*
 * Shows a pull-to-refresh list of videos whose first entry carries banner images, filling it from
 * two SOAP web-service calls made in sequence. The banner request runs first. Only when its status
 * is RESULT_1 does it insert the banner entry at index 0 of list_video_list and chain into the
 * paged video request, which appends rows and creates or refreshes the adapter. Pulling down
 * resets the page offset and restarts that chain, while pulling up advances current by NUMCOUNT
 * and requests only the next video page. Tapping a row opens its movie URL in WebViewActivity, or
 * shows a notice dialog when the saved user type is "2" and the video's OV_CLASS is "1".
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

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
import zlk.com.zhonglika.zhonglika2.View.WebViewActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoBannerImage;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoListData;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.Video_ones_Adapter;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.VideoBanner;

public class VideoFragment1 extends BaseFragment {
    /**
     * Row offset sent to the server as rowNum: 0 for the first page, then 10, 20 and so on as
     * pull-up loads more.
     */
    private int current = 0;
    /**
     * Page size by which current moves; getVideoListdata sends the count as the literal "10", so
     * the two must stay equal for offsets to line up with the rows returned.
     */
    private final int NUMCOUNT = 10;
    /**
     * True after a pull-down refresh and false after a pull-up; the video callback only rolls
     * current back after a failed load when this is false.
     */
    private boolean ISUPREFRESH = false;
    /**
     * Kept as a field so the button listeners can dismiss it; it is replaced each time
     * showGoldOnlyDialog runs.
     */
    private LTBAlertDialog ltbAlertDialog;
    private ArrayList<VideoBannerImage> list_VideoBannerImage; // banner图片的列表
    /**
     * Backing list of the adapter: index 0 holds videoListData carrying the banner images, and
     * later indices hold video rows in server order.
     */
    private List<VideoListData> list_video_list; // 视频列表数据
    @InjectView(R.id.lv_list)
    PullToRefreshListView lvList; // 视频列表
    private ArrayList<VideoBanner> list_Home_Banner; // Banner适配数据
    private Video_ones_Adapter adapter;
    /**
     * Single entry reused across refreshes to carry the banner images as the list's first element.
     */
    private VideoListData videoListData;

    @Override
    public int getContentViewId() {

        return R.layout.fragment_sidonghui;
    }

    @Override
    protected void initAll() {
        // The lists must exist before initListView and the banner request, since the refresh and
        // response callbacks add to and clear them.
        list_Home_Banner = new ArrayList<>();
        list_VideoBannerImage = new ArrayList<>();
        videoListData = new VideoListData();
        list_video_list = new ArrayList<>();
        initListView();
        // Starts the banner-then-video chain; the video list is only requested from inside the
        // banner callback.
        get_Home_Banner_WebServer();
    }

    /**
     * 获取首页Banner
     */

    private void get_Home_Banner_WebServer() {

        // The dialog opened here is closed by whichever callback ends the chain, on success or on
        // any failure path.
        showDialog();

        // The endpoint lives in static fields of WebServiceUtils, so it is set again from the
        // saved URL right before each call.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        final HashMap<String, String> map = new HashMap<>();
        map.put("NT_ID", "39");
        // A null SoapObject in the callback is reported as a network error toast.
        WebServiceUtils.CallWebService(UrlTools.GETZLQADVERTISEMENT, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            // The parsed list is expected to hold two strings: index 0 is a JSON
                            // array whose first object has a "result" status, and index 1 is a
                            // JSON array of banner rows.
                            List<String> resultList = ParseSoapObject_Banne(result);
                            String json_result = resultList.get(0);
                            String json = resultList.get(1);
                            getSharedToolInstance().save_Key("");
                            JSONArray obj_result;
                            try {
                                obj_result = new JSONArray(json_result);
                                JSONArray obj = new JSONArray(json);

                                Log.i("Text", "obj :" + obj.length());

                                // 操作result
                                String str = obj_result.getJSONObject(0)
                                        .getString("result");
                                // Only RESULT_1 counts as success; any other status is shown as an
                                // error whose text is the first data row's NG_NAME.
                                if (str.equals(UrlTools.RESULT_1)) {

                                    // Each banner row yields both an image for the list's first
                                    // entry and a VideoBanner record with its ids and cover image.
                                    for (int i = 0; i < obj.length(); i++) {
                                        VideoBannerImage image = new VideoBannerImage();
                                        image.setImg(obj.getJSONObject(i).getString(
                                                "AD_COVER_IMAGE"));
                                        VideoBanner listdata = new VideoBanner();
                                        listdata.setAD_ID(obj.getJSONObject(i).getString(
                                                "AD_ID"));
                                        listdata.setAD_NT_ID(obj.getJSONObject(i).getString(
                                                "AD_NT_ID"));
                                        listdata.setAD_COVER_IMAGE(obj.getJSONObject(i)
                                                .getString("AD_COVER_IMAGE"));

                                        list_VideoBannerImage.add(image);
                                        list_Home_Banner.add(listdata);
                                    }
                                    videoListData.setVB_data(list_VideoBannerImage);
                                    // Inserted at index 0 so the banner sits above the video rows
                                    // that getVideoListdata appends; the video request is made
                                    // only after this point.
                                    list_video_list.add(0, videoListData);
                                    getVideoListdata();
                                } else {
                                    String message = obj.getJSONObject(0).getString(
                                            "NG_NAME");
                                    showToast(message);
                                    // Each failure path closes the dialog and ends the refresh
                                    // animation itself, because the video request, which normally
                                    // does so, is never made.
                                    closeDialog();
                                    lvList.onRefreshComplete();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                closeDialog();
                                lvList.onRefreshComplete();
                            }
                        } else {
                            showToast("网络异常");
                            closeDialog();
                            lvList.onRefreshComplete();
                        }
                    }
                });
    }

    /**
     * 解析SoapObject对象
     *
     * @param result 需要解析的SoapObject对象
     * @return 解析后的结果
     */
    private List<String> ParseSoapObject_Banne(SoapObject result) {
        List<String> list = new ArrayList<>();

        // Reads the property named after the method plus "Result" and returns the string form of
        // each child in order; returns null when that property is absent.
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETZLQADVERTISEMENT + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    /**
     * 获取视频列表
     */
    private void getVideoListdata() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        // current is sent as the starting row, e.g. after two pull-ups it is 20, asking for rows
        // from 20 with a count of 10.
        map.put("rowNum", current + "");
        map.put("num", "10");

        WebServiceUtils.CallWebService(UrlTools.GetZlqlineVideo, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // Set only when rows were parsed and shown; it drives the offset rollback below.
                boolean loaded = false;
                if (result != null) {
                    List<String> resultList = GetVideoListdatas(result);
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "getVideoListdata=========================== :"
                            + json);
                    JSONArray obj_result;
                    try {
                        obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // 操作result
                        String str = obj_result.getJSONObject(0)
                                .getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                VideoListData listdata = new VideoListData();
                                listdata.setRowNum(obj.getJSONObject(i).getString(
                                        "rowNum"));
                                listdata.setOV_ID(obj.getJSONObject(i).getString(
                                        "OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString(
                                        "OV_TITLE"));
                                listdata.setOV_CLASS(obj.getJSONObject(i).getString(
                                        "OV_CLASS"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i)
                                        .getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i)
                                        .getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i)
                                        .getString("OV_MOVIE_URL"));
                                listdata.setNG_NAME(obj.getJSONObject(i).getString(
                                        "NG_NAME"));
                                listdata.setNG_ID(obj.getJSONObject(i).getString(
                                        "NG_ID"));
                                // Rows are appended after any existing ones, so pull-up pages
                                // accumulate below earlier pages and the banner entry.
                                list_video_list.add(listdata);
                            }

                            // The adapter is built once on the first successful page and is given
                            // list_video_list itself, so later pages only need a change
                            // notification.
                            if (adapter == null) {
                                adapter = new Video_ones_Adapter(getActivity(), list_video_list);
                                lvList.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            loaded = true;


                        } else {
                            // A failed status only shows a toast here; cleanup happens once below
                            // for every outcome.
                            showToast("主页列表获取失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }

                // Undoes the pull-up's advance when that page failed, so the next pull-up asks for
                // the same rows again: current 20 drops back to 10. A pull-down is left alone, and
                // at current 0 on the first load nothing changes, so current never goes negative.
                if (!loaded && !ISUPREFRESH && current >= NUMCOUNT) {
                    current -= NUMCOUNT;
                }
                // Runs on every outcome, ending both the dialog opened by the banner request and
                // the list's refreshing state.
                closeDialog();
                lvList.onRefreshComplete();
            }
        });
    }

    /**
     * 解析SoapObject对象
     *
     * @param result 需要解析的SoapObject对象
     * @return 解析后的结果
     */
    private List<String> GetVideoListdatas(SoapObject result) {
        List<String> list = new ArrayList<>();

        // Same extraction as ParseSoapObject_Banne, keyed on GetZlqlineVideo plus "Result";
        // returns null when that property is missing.
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GetZlqlineVideo + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    private void showGoldOnlyDialog(String mIkowButStr, String mCommitButStr,
                                   String message) {
        // Builds a one-button notice: the first argument labels the commit button, the message
        // fills the content view, and the other button is hidden.
        View layout = LayoutInflater.from(context).inflate(
                R.layout.dialog_title, null);
        TextView tv_dialog_i_know_but = (TextView) layout
                .findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_i_know_but.setVisibility(View.GONE);
        TextView tv_dialog_commit_but = (TextView) layout
                .findViewById(R.id.tv_dialog_commit_but);
        tv_dialog_commit_but.setText(mIkowButStr);
        TextView tx_content_info = (TextView) layout
                .findViewById(R.id.tx_content_info);
        tx_content_info.setText(message);
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ltbAlertDialog.dismiss();
                }
            });
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ltbAlertDialog.dismiss();
                }
            });
        }
        // A new dialog is created on every call and stored in ltbAlertDialog; the click listeners
        // read that field at click time, so assigning it after wiring them still works.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(context, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    /**
     * 初始化 列表
     */

    public void initListView() {
        //刷新模式
        lvList.setMode(PullToRefreshBase.Mode.BOTH);

        // 顶部刷新的样式
        final ILoadingLayout startLayout = lvList.getLoadingLayoutProxy(
                true, false);
        // Labels for the header shown when pulling down; getLoadingLayoutProxy(true, false)
        // targets only the start layout.
        startLayout.setPullLabel("下拉刷新...");
        startLayout.setRefreshingLabel("正在加载中...");
        startLayout.setReleaseLabel("放开刷新");

        // 底部加载的样式
        final ILoadingLayout endLayout = lvList.getLoadingLayoutProxy(false,
                true);
        // Labels for the footer shown when pulling up; getLoadingLayoutProxy(false, true) targets
        // only the end layout.
        endLayout.setPullLabel("上拉加载更多...");
        endLayout.setRefreshingLabel("正在加载中...");
        endLayout.setReleaseLabel("放开加载");

        // OnRefreshListener2 gives separate callbacks for the two pull directions, both of which
        // Mode.BOTH enables.
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新最新数据
                // 用于显示上次刷新时间

                SimpleDateFormat format = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                Date date = new Date(System.currentTimeMillis());
                String dateString = format.format(date);
                // The header records when this pull-down happened, as the label text followed by
                // the formatted year, month, day and time to the second.
                startLayout.setLastUpdatedLabel("上次刷新：" + dateString);

                // Resets paging to the first page and marks the load as a refresh, so a failure
                // does not roll current back.
                current = 0;
                ISUPREFRESH = true;
                get_Home_Banner_WebServer();
                // The lists are emptied and the adapter notified so old rows vanish; the banner
                // callback refills them and reinserts the banner entry at index 0 before fetching
                // page one.
                list_Home_Banner.clear();
                list_video_list.clear();
                list_VideoBannerImage.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // 刷新更多数据

                current += NUMCOUNT;
                // current has just moved to the next offset; ISUPREFRESH false lets the video
                // callback undo that step if the page fails. The banner request is not repeated.
                ISUPREFRESH = false;
                getVideoListdata();
            }
        });

        lvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // The row id is used directly as an index into list_video_list, where index 0 is
                // the banner entry, so only ids above 0 open a video.
                if (id > 0) {
                    // A user whose saved type is "2" gets the notice dialog instead of the player
                    // for videos whose OV_CLASS is "1".
                    if (getSharedToolInstance().read_type().equals("2")
                            && list_video_list.get((int) id).getOV_CLASS()
                            .equals("1")) {
                        showGoldOnlyDialog("好的", "",
                                "抱歉，此视频仅开放给金牌会员观看");
                    } else {
                        // The movie URL is handed to WebViewActivity under the "ID" extra.
                        String url = list_video_list.get((int) id).getOV_MOVIE_URL();
                        Intent intent = new Intent(context, WebViewActivity.class);
                        intent.putExtra("ID", url);
                        startActivity(intent);
                    }

                }
            }
        });
    }
}
