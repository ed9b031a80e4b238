/*
 * Video search screen built on three SOAP calls made through WebServiceUtils. On creation it loads
 * hot-search keywords into GridView1 and hot videos into GridView_hotvideo. A keyword tap or the
 * search button sends the keyword to the online search, whose hits fill GridView_week. A hot-video
 * tap returns that video's type and id to the calling screen with result code 3. Each response
 * carries a property named after the method plus "Result"; its first child is a JSON status array
 * and its second is the JSON rows. The callbacks share resultList and the static lists, and each
 * call sets the static service address and namespace just before it sends.
 */
package zlk.com.zhonglika.zhonglika2.video_f;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoSearchDate;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoSearch_HotVideo;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.VideoSeekContent;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.VidioSearch_Adapter;
import zlk.com.zhonglika.zhonglika2.adapter.VidioSearch_HotVideo_Adapter;
import zlk.com.zhonglika.zhonglika2.adapter.VidioSearch_seek_Adapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class VidioSearchActivity extends BaseActivity implements View.OnClickListener {
    private GridView GridView1, GridView_hotvideo, GridView_week;
    private TextView videoserch_tv_cancel, videoserch_tv_search, tv_video;
    /**
     * Holds the two strings of the response handled most recently: index 0 is the status JSON,
     * index 1 the rows JSON.
     */
    private List<String> resultList = new ArrayList<>();
    /**
     * Keyword of the latest search, set by a keyword tap or by the search button;
     * get_GetOnlineVideoSearchList sends it as CONTENT.
     */
    private String search;
    private LinearLayout videosearch_Llayout, videosearch_Llayout1, videosearch_Update;
    private ImageView login_clear;
    private static List<String> list_Home_Griddate;
    /**
     * The three lists below are static, so they outlive a single instance of this screen; the
     * click listeners read them when a tile is tapped, not when the listener is set.
     */
    private static List<VideoSearchDate> list_VideoSearchDate;
    private static List<VideoSearch_HotVideo> list_HotVideo;
    private static List<VideoSeekContent> list_VideoSeekContent;
    private SharedPreferencesTool sharedPreferencesTool;
    private CustomToast customToast;
    /**
     * Rebuilt for each search request, carrying only the CONTENT parameter.
     */
    private HashMap<String, String> map;
    public LoadingDialogUitl mDialogUitl; // 创建一个dialog相关的工具类
    private RequestQueue mQueue = null; // 创建一个RequestQueue对象。

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_videosearch);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        customToast = new CustomToast(this);
        // init must run before the two loads, because their callbacks fill the grids that init
        // looks up.
        init();
        get_sharch_List();
        get_GetHotVideo();

    }

    private void init() {
        login_clear = (ImageView) findViewById(R.id.login_clear);
        login_clear.setOnClickListener(this);
        videoserch_tv_cancel = (TextView) findViewById(R.id.videoserch_tv_cancel);
        videoserch_tv_cancel.setOnClickListener(this);
        GridView1 = (GridView) findViewById(R.id.GridView1);
        GridView_hotvideo = (GridView) findViewById(R.id.GridView_hotvideo);
        GridView_week = (GridView) findViewById(R.id.GridView_week);
        videoserch_tv_search = (TextView) findViewById(R.id.videoserch_tv_search);
        videoserch_tv_search.setOnClickListener(this);
        videosearch_et = (EditText) findViewById(R.id.videosearch_et);
        // The clear icon is visible only while the search field has focus.
        videosearch_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    login_clear.setVisibility(View.VISIBLE);
                } else {
                    login_clear.setVisibility(View.GONE);
                }
            }
        });

        videosearch_Llayout = (LinearLayout) findViewById(R.id.videosearch_Llayout);
        videosearch_Llayout1 = (LinearLayout) findViewById(R.id.videosearch_Llayout1);

        tv_video = (TextView) findViewById(R.id.tv_video);
        tv_video.setOnClickListener(this);
    }

    //这是我们用来监听EditText的变化的类
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;
        private int editStart;
        private int editEnd;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Keeps the latest text for afterTextChanged; Android calls onTextChanged before
            // afterTextChanged for each edit, so temp is set by the time it is read there.
            temp = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            editStart = videosearch_et.getSelectionStart();
            editEnd = videosearch_et.getSelectionEnd();
            if (temp.length() == 0) {
                videosearch_Llayout.setVisibility(View.VISIBLE);
                videosearch_Llayout.setVisibility(View.GONE);
            }
        }

    };


    //获取热搜的内容
    private void get_sharch_List() {
        mDialogUitl.showDialog();
        // Both values are static on WebServiceUtils, so they are set again before every call; the
        // address comes from preferences as stored at that moment.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.get_hot_sharch_List, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                // A null result means no usable response, shown as a network error.
                if (result != null) {
                    resultList = ParseSoapObject__sharch_List(result);
                    // Fewer than two parts means the status or the rows are absent; the check also
                    // keeps get(0) and get(1) below from going out of range.
                    if (resultList == null || resultList.size() < 2) {
                        Toast.makeText(VidioSearchActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The field is replaced as soon as the response passes the size check, before
                    // the status is known, so a failed status still leaves it as a new empty list.
                    list_VideoSearchDate = new ArrayList<>();
                    list_VideoSearchDate.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "VidioSearch=================== :" + json);
                    sharedPreferencesTool.save_Key("");

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // Success is judged only by the "result" field of the first status object
                        // matching UrlTools.RESULT_1.
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);

                        if (str.equals(UrlTools.RESULT_1)) {//调用数据成功
                            // One VideoSearchDate per row object: a rows array of three objects
                            // gives three keywords and three tiles.
                            for (int i = 0; i < obj.length(); i++) {
                                VideoSearchDate listdata = new VideoSearchDate();
                                listdata.setSHL_ID(obj.getJSONObject(i).getString("SHL_ID"));
                                listdata.setSHL_CLASS(obj.getJSONObject(i).getString("SHL_CLASS"));
                                listdata.setSHL_CONTENT(obj.getJSONObject(i).getString("SHL_CONTENT"));

                                list_VideoSearchDate.add(listdata);

                            }

                            VidioSearch_Adapter adapter = new VidioSearch_Adapter(VidioSearchActivity.this, list_VideoSearchDate);
                            GridView1.setAdapter(adapter);
                            // Set again on each load; because it reads the static list at tap
                            // time, a tap maps position to whichever list the field holds then.
                            GridView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    videosearch_Llayout.setVisibility(View.GONE);
                                    videosearch_Llayout1.setVisibility(View.VISIBLE);

                                    // Tapping the keyword also puts it in the search field. Unlike
                                    // the search button, it is not trimmed, so a keyword made only
                                    // of spaces still reaches the search.
                                    search = list_VideoSearchDate.get(position).getSHL_CONTENT();
                                    videosearch_et.setText(search);
                                    Log.i("Text", "search============================ :" + search);
                                    if (search.isEmpty()) {
                                        Toast toast = Toast.makeText(VidioSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_LONG);
                                        customToast.showMyToast(toast, 100);
                                    } else {
                                        get_GetOnlineVideoSearchList();
                                    }
                                }
                            });

                        } else {
                            // On a failed status the message is the NG_NAME of the first row; if
                            // the rows array is empty, getJSONObject(0) throws and only the catch
                            // below runs, with no toast.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(VidioSearchActivity.this, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        // Bad JSON or a missing key is only printed; the grid keeps whatever
                        // adapter it had before.
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(VidioSearchActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Looks up the child named after the method plus "Result" and turns each of its properties
     * into a string in order. Returns null when that lookup gives null, which the caller reports
     * as a network error.
     */
    private static List<String> ParseSoapObject__sharch_List(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject)
                result.getProperty(UrlTools.get_hot_sharch_List + "Result");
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
     * 获取热播视频
     */
    private void get_GetHotVideo() {
        // Called from onCreate and again from the tv_video tap, so the hot list can be reloaded on
        // demand.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.gethotvideo, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject__GetHotVideo(result);
                    if (resultList == null || resultList.size() < 2) {
                        Toast.makeText(VidioSearchActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A fresh list is filled, so rows from an earlier load never mix with the new
                    // ones. It replaces the field only on success: until then the tiles on screen
                    // and their listener keep the old list.
                    final List<VideoSearch_HotVideo> hotVideos = new ArrayList<>();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "get_GetHotVideo=================== :" + json);
                    sharedPreferencesTool.save_Key("");

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);

                        if (str.equals(UrlTools.RESULT_1)) {//调用数据成功
                            for (int i = 0; i < obj.length(); i++) {
                                VideoSearch_HotVideo listdata = new VideoSearch_HotVideo();
                                listdata.setOV_ID(obj.getJSONObject(i).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString("OV_TITLE"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i).getString("OV_MOVIE_URL"));
                                listdata.setOvtype(obj.getJSONObject(i).getString("ovtype"));
                                listdata.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                hotVideos.add(listdata);
                            }

                            // The finished list is published before the adapter is built, so the
                            // adapter and the tap listener see the same rows.
                            list_HotVideo = hotVideos;
                            VidioSearch_HotVideo_Adapter adapter = new VidioSearch_HotVideo_Adapter(VidioSearchActivity.this, list_HotVideo);
                            GridView_hotvideo.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            GridView_hotvideo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent();
                                    // Only Ovtype and OV_ID go back to the caller; the other
                                    // fields loaded above stay on this screen.
                                    intent.putExtra("Ovtype", list_HotVideo.get(position).getOvtype());
                                    intent.putExtra("OV_ID", list_HotVideo.get(position).getOV_ID());
                                    // The result must be set before finish so the calling screen
                                    // receives code 3 with these extras.
                                    setResult(3, intent);
                                    Log.i("Text", "77777777777777777777777777777777777777" + list_HotVideo.get(position).getOvtype());
                                    finish();
                                }
                            });

                        } else {
                            // Same failure handling as the keyword list: NG_NAME of the first row,
                            // or only a printed exception if there are no rows.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(VidioSearchActivity.this, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(VidioSearchActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same steps as the keyword parser, but the property name is built from UrlTools.gethotvideo.
     */
    private static List<String> ParseSoapObject__GetHotVideo(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject)
                result.getProperty(UrlTools.gethotvideo + "Result");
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
     * Assigned in init and read by the text watcher, the click handlers and the keyword tap.
     */
    private EditText videosearch_et;

    /**
     * 按关键词搜索在线视频
     */
    private void get_GetOnlineVideoSearchList() {
        // Shows the loading dialog; the callback closes it first, whatever the response holds.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        // search must be set before this call; both callers set it and skip the call when it is
        // empty.
        map.put("CONTENT", search);
        WebServiceUtils.CallWebService(UrlTools.GetOnlineVideoSearchList, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    // `resultList` is shared by all three callbacks; each one overwrites it with
                    // its own response.
                    resultList = ParseSoapObject_GetOnlineVideoSearchList(result);
                    if (resultList == null || resultList.size() < 2) {
                        Toast.makeText(VidioSearchActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A new list is built for every search, so hits from an earlier keyword never
                    // remain in the results grid.
                    list_VideoSeekContent = new ArrayList<>();
                    list_VideoSeekContent.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "GetOnlineVideoSearchList=================== :" + json);
                    sharedPreferencesTool.save_Key("");

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);

                        if (str.equals(UrlTools.RESULT_1)) {//调用数据成功
                            // Each row gives one VideoSeekContent, including NG_NAME, which the
                            // other two loads use only as a failure message.
                            for (int i = 0; i < obj.length(); i++) {
                                VideoSeekContent listdata = new VideoSeekContent();
                                listdata.setOV_ID(obj.getJSONObject(i).getString("OV_ID"));
                                listdata.setOV_TITLE(obj.getJSONObject(i).getString("OV_TITLE"));
                                listdata.setOV_PLAY_NUM(obj.getJSONObject(i).getString("OV_PLAY_NUM"));
                                listdata.setOV_COVER_IMAGE(obj.getJSONObject(i).getString("OV_COVER_IMAGE"));
                                listdata.setOV_MOVIE_URL(obj.getJSONObject(i).getString("OV_MOVIE_URL"));
                                listdata.setNG_NAME(obj.getJSONObject(i).getString("NG_NAME"));
                                listdata.setNG_ID(obj.getJSONObject(i).getString("NG_ID"));
                                list_VideoSeekContent.add(listdata);
                            }

                            VidioSearch_seek_Adapter adapter = new VidioSearch_seek_Adapter(VidioSearchActivity.this, list_VideoSeekContent);
                            // A new adapter replaces the previous results at once; no click
                            // listener is set on this grid here.
                            GridView_week.setAdapter(adapter);

                        } else {
                            // A failed search shows the server's NG_NAME of the first row as the
                            // message.
                            String message = obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast = Toast.makeText(VidioSearchActivity.this, message, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(VidioSearchActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same steps as the other two parsers, keyed on UrlTools.GetOnlineVideoSearchList plus
     * "Result".
     */
    private static List<String> ParseSoapObject_GetOnlineVideoSearchList(SoapObject result) {
        List<String> list = new ArrayList<>();
        SoapObject resultObject = (SoapObject)
                result.getProperty(UrlTools.GetOnlineVideoSearchList + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.videoserch_tv_cancel:
                finish();
                break;
            case R.id.videoserch_tv_search:
                // The panels switch before the empty check, so an empty search still hides the
                // keyword panel and shows the results panel.
                videosearch_Llayout.setVisibility(View.GONE);
                videosearch_Llayout1.setVisibility(View.VISIBLE);
                // Input is trimmed: "  abc " is sent as "abc", and "   " becomes empty and only
                // shows the toast.
                search = videosearch_et.getText().toString().trim();
                if (search.isEmpty()) {
                    Toast toast = Toast.makeText(VidioSearchActivity.this, "搜索内容不能为空", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                } else {
                    get_GetOnlineVideoSearchList();
                }
                break;
            case R.id.login_clear:
                // Empties the field and brings the keyword panel back in place of the results
                // panel.
                videosearch_et.setText("");
                videosearch_Llayout.setVisibility(View.VISIBLE);
                videosearch_Llayout1.setVisibility(View.GONE);
                break;
            case R.id.tv_video:
                // Reloads hot videos; the new list replaces the old one only if the load succeeds.
                get_GetHotVideo();
                break;
            default:
                break;
        }
    }
}
