/*
 * Shows a video detail screen and posts comments on it, talking to a SOAP web service through
 * WebServiceUtils callbacks. On setup it requests the video type list for the id passed in the
 * arguments. Only a successful type reply triggers the online video request, whose first video's
 * URL is loaded into the top WebView while its id drives a description page in the lower WebView.
 * Every reply carries a status JSON array and a data JSON array as its first two properties. The
 * lists and OV_ID are filled by the callbacks and read by later steps, such as the comment
 * request, which uses the first video's id.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoListData;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoOnline;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoVsTypes;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

/**
 * 视频详情页
 */
@SuppressLint("ValidFragment")
public class VideoFragment2 extends BaseFragment{

    //视频标题栏
    @InjectView(R.id.videos_title_web)
    WebView videosTitleWeb;

    @InjectView(R.id.recy_head)
    RecyclerView recyHead;

    @InjectView(R.id.videw_content)
    WebView videwContent;

    @InjectView(R.id.video_itemTwo_tv)
    TextView videoItemTwoTv;

    @InjectView(R.id.video_itemTwo_et)
    EditText videoItemTwoEt;
    @InjectView(R.id.rl_pinglun)
    RelativeLayout rlPinglun;


    @InjectView(R.id.rl_main)
    RelativeLayout rlMain;


    /**
     * Id read from the arguments bundle under the key NG_ID; sent as VT_NG_ID to the type request
     * and as NG_ID to the video request.
     */
    private String NG_ID;
    /**
     * Id of the first online video; set before get_videosWeb so the page callbacks pass the right
     * value to the page scripts.
     */
    private String OV_ID;
    private String urls_move;

    //视频分类list
    private ArrayList<VideoVsTypes> list_VideoVsTypes;
    //视频列表list
    private ArrayList<VideoOnline> list_VideoOnline;

    private ArrayList<VideoListData> list_video_list;

    /**
     * initAll reads NG_ID from the arguments, so an instance made with this constructor needs
     * arguments set before it is shown.
     */
    public VideoFragment2() {
    }

    /**
     * Puts the id in the arguments bundle rather than a field, so the framework restores it when
     * it recreates the fragment.
     */
    public VideoFragment2(String ng_id) {
        Bundle args = new Bundle();
        args.putString("NG_ID", ng_id);
        setArguments(args);
    }

    @Override
    public int getContentViewId() {
        // The layout must contain every id the view injector looks up, or injection fails.
        return R.layout.fragment_video2;
    }

    @Override
    protected void initAll() {
        // The lists are created here, before the first request, because the request callbacks add
        // to them.
        list_VideoVsTypes=new ArrayList<>();
        list_VideoOnline=new ArrayList<>();
        list_video_list=new ArrayList<>();
        NG_ID = getArguments().getString("NG_ID");

        // Starts the request chain; the video list request is issued only from this request's
        // success branch.
        getVideoGetZLQVsType(NG_ID);

    }

    /*
        加载webview网页
     */
    private void get_Webview(String urls) {
        urls_move = urls;
        videosTitleWeb.reload();
        // JavaScript is enabled before loadUrl so the page's scripts run from the first load.
        videosTitleWeb.getSettings().setJavaScriptEnabled(true);
        // Loading the URL in the same view and returning true keeps tapped links inside this
        // WebView instead of handing them to another app.
        videosTitleWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
        videosTitleWeb.loadUrl(urls_move);
    }


    /*
        加载视频介绍网页
     */
    private void get_videosWeb() {
        videwContent.reload();
        videwContent.getSettings().setLightTouchEnabled(true);

        videwContent.getSettings().setJavaScriptEnabled(true);

        videwContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });

        videwContent.loadUrl("https://app.company.example/ZLQ/video/VideoDescripTionAPP.html");
        // A WebView holds one client at a time, so this client, set right after loadUrl, is the
        // one that receives the page events of that load.
        videwContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After the page finishes, calls its getComment function with OV_ID as a bare
                // argument; for an OV_ID of 12 the script is javascript:getComment(12).
                String urls = "javascript:getComment(" + OV_ID + ")";
                videwContent.loadUrl(urls);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // At page start, passes OV_ID through javaCallJs; for an OV_ID of 12 the script is
                // javascript:javaCallJs({key:VedioIDvalue:12}).
                String data = "{key:VedioIDvalue:" + OV_ID + "}";
                String urls = "javascript:javaCallJs(" + data + ")";
                videwContent.loadUrl(urls);
                super.onPageStarted(view, url, favicon);
            }
        });
    }
    /**
     * Same steps as get_videosWeb, except the finished-page step calls getdescriptionContent with
     * the video id and the given type description.
     */
    private void get_videosWeb_other(String vt_desc) {
        videwContent.reload();
        videwContent.getSettings().setLightTouchEnabled(true);

        videwContent.getSettings().setJavaScriptEnabled(true);

        videwContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });

        videwContent.loadUrl("https://app.company.example/ZLQ/video/VideoDescripTionAPP.html");

        videwContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Both values are wrapped in single quotes as string arguments; for an OV_ID of 12
                // and vt_desc abc the data is '12','abc'.
                String data = "'"+OV_ID+"','"+vt_desc+"'";

                String urls = "javascript:getdescriptionContent("+data +")";
               videwContent.loadUrl(urls);
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                String data = "{key:VedioIDvalue:" + OV_ID + "}";
                String urls = "javascript:javaCallJs(" + data + ")";
                videwContent.loadUrl(urls);
                super.onPageStarted(view, url, favicon);
            }
        });
    }

    /**
     * Requests the video type list for the given id while a progress dialog shows; the callback
     * closes the dialog first, whatever the outcome.
     */
    private void getVideoGetZLQVsType(String data) {
        showDialog();
        //赋值
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        //请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("VT_NG_ID", data);
        WebServiceUtils.CallWebService(UrlTools.GetZLQVsType, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    //解析数据
                    List<String> resultList = GetVideoGetZLQVsTypes(result);
                    // A usable reply needs the status array and the data array; a null list or
                    // fewer than two entries is treated as a network error.
                    if (resultList == null || resultList.size() < 2) {
                        showToast("网络异常");
                        return;
                    }

                    //先清空集合中的数据
                    list_VideoVsTypes.clear();

                    // Property 0 holds the status array, whose first object's result field decides
                    // success; property 1 holds the data rows.
                    String json_result = resultList.get(0);//判断是否有参数传过来
                    String json = resultList.get(1);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text","obj :"+obj.length());

                        String resultFlag = obj_result.getJSONObject(0).getString("result");
                        // On success every row becomes a VideoVsTypes, and only then is the video
                        // list requested, with "0" sent as OV_ID.
                        if (resultFlag.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                VideoVsTypes listdata = new VideoVsTypes();
                                listdata.setVT_ID_ID(obj.getJSONObject(i).getString("VT_ID_ID"));
                                listdata.setVT_NAME(obj.getJSONObject(i).getString("VT_NAME"));
                                listdata.setVT_DESC(obj.getJSONObject(i).getString("VT_DESC"));
                                list_VideoVsTypes.add(listdata);
                            }
                            //获取视频播放列表
                            getVideo_GETZLQ_ONLINE_VIDEO(NG_ID,"0");

                        } else {

                            // On failure the toast text comes from the NG_NAME field of the first
                            // data row.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("网络异常");
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });
    }

    //解析服务器soap信息的返回值，转化为集合
    private List<String> GetVideoGetZLQVsTypes(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZLQVsType + "Result");
        if (resultObject == null) {
            list = null;//没有数据
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    /**
     * Requests the online video list for the given id; it shows no dialog of its own.
     */
    private void getVideo_GETZLQ_ONLINE_VIDEO(String ng_id,String num) {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        //请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("NG_ID", ng_id);
        map.put("OV_ID", num);

        WebServiceUtils.CallWebService(UrlTools.GETZLQ_ONLINE_VIDEO, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
                    //解析数据
                    List<String> resultList = GetVideo_GETZLQ_ONLINE_VIDEOs(result);
                    if (resultList == null || resultList.size() < 2) {
                        showToast("网络异常");
                        return;
                    }
                    String json_result = resultList.get(0);//判断是否有参数传过来
                    String json = resultList.get(1);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text","obj :"+obj.length());

                        String resultFlag = obj_result.getJSONObject(0).getString("result");
                        if (resultFlag.equals(UrlTools.RESULT_1)) {
                            // Rows are appended without clearing first, so each successful call
                            // adds to list_VideoOnline.
                            for (int i = 0; i < obj.length(); i++) {
                                VideoOnline listdata = new VideoOnline();
                                listdata.setOV_ID(obj.getJSONObject(i).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString("OV_TITLE"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i).getString("OV_MOVIE_URL"));
                                listdata.setOV_NG_ID(obj.getJSONObject(i).getString("OV_NG_ID"));
                                list_VideoOnline.add(listdata);
                            }

                             //网站展示

                            if (!list_VideoOnline.isEmpty()) {
                            get_Webview(list_VideoOnline.get(0).getOV_MOVIE_URL());

                             // Only the first video is shown: its URL went to the top WebView, and
                             // its id is stored before get_videosWeb so the page callbacks read
                             // it.
                             OV_ID = list_VideoOnline.get(0).getOV_ID();
                             get_videosWeb();
                            }

                        } else {
                            // On failure the top WebView gets a placeholder background image and
                            // the toast text comes from NG_NAME of the first data row.
                            videosTitleWeb.setBackgroundResource(R.mipmap.wangluo_img);
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            showToast(message);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        showToast("网络异常");
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });
    }

    //解析服务器soap信息的返回值，转化为集合
    private List<String> GetVideo_GETZLQ_ONLINE_VIDEOs(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETZLQ_ONLINE_VIDEO + "Result");
        if (resultObject == null) {
            list = null;//没有数据
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }


    //添加评论
    private void getVideoaddZLQContent(String comment) {
        if (list_VideoOnline.isEmpty()) {
            return;
        }
        showDialog();
        //赋值
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        //请求参数
        HashMap<String, String> map = new HashMap<>();
        map.put("ZCT_OBJECT_ID", list_VideoOnline.get(0).getOV_ID());
        // The comment is sent with the online video type, the id read from shared storage as
        // ZCT_UNION_ID, and "0" as the parent id.
        map.put("ZCT_TYPE", "ZLQ_OnlineVideo");
        map.put("ZCT_UNION_ID", getSharedToolInstance().readId());
        map.put("ZCT_CONTENT", comment);
        map.put("ZCT_PARENT_ID", "0");
        WebServiceUtils.CallWebService(UrlTools.addZLQContent, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    //解析数据
                    List<String> resultList = GetVideoaddZLQContent(result);

                    String json_result = resultList.get(0);//判断是否有参数传过来
                    String json = resultList.get(1);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);

                        String resultFlag = obj_result.getJSONObject(0).getString("result");
                        // Both branches show the content field of the first data row, so the
                        // server's own text reports success or failure.
                        if (resultFlag.equals(UrlTools.RESULT_1)) {
                            String content = obj.getJSONObject(0).getString("content");
                            showToast(content);
                        } else {
                            String content = obj.getJSONObject(0).getString("content");
                            showToast(content);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }
    //解析服务器soap信息的返回值，转化为集合
    private List<String> GetVideoaddZLQContent(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.addZLQContent + "Result");
        if (resultObject == null) {
            list = null;//没有数据
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;


    }

    //视频评论发布
    @OnClick(R.id.video_itemTwo_tv)
    public void onClick() {
        // Only an empty field is rejected with a toast; text made of spaces has a nonzero length
        // and is sent.
        String comment = videoItemTwoEt.getText().toString();
        if (TextUtils.isEmpty(comment)) {
            showToast("评论不能输入空");
        } else {
            getVideoaddZLQContent(comment);
        }
    }


}
