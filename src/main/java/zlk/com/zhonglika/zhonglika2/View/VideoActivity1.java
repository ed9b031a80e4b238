/*
 * Plays one video from the content bean passed in the starting intent through a TXLivePlayer, with
 * a custom control bar, touch gestures for volume, brightness and seeking, and a WebView below
 * that shows the content's comment page. onCreate runs initView, initData and initListener in that
 * order, then checks the favourite state, records the read and loads the page. Playback state is
 * held in mVideoPlay and mVideoPause, while progress and duration come from onPlayEvent and are
 * read by the seek gesture. Comments, favourites and read records go through static
 * WebServiceUtils SOAP calls whose callbacks parse a result-code array and a message array. A
 * connectivity receiver pauses playback when only mobile data is left, and a root layout listener
 * switches the bottom bar when the soft keyboard opens or closes.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.zhonglika.playvideomodule.Util;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.utils.ScreenUtils;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 播放界面
 */

public class VideoActivity1 extends Activity implements ITXLivePlayListener, View.OnLayoutChangeListener {
    /**
     * 播放器
     **/
    private TXLivePlayer mLivePlayer;
    /**
     * 播放View
     **/
    private TXCloudVideoView mPlayerView;
    /**
     * 播放地址
     **/
    private String playUrl;
    /**
     * 播放类型
     **/
    private int mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
    /**
     * 进度变化的标示
     **/
    private boolean mStartSeek = false;
    /**
     * Wall-clock milliseconds of the last seek release or the last applied progress update;
     * onPlayEvent skips progress updates that arrive within 500 ms of it.
     */
    private long mTrackingTouchTS = 0;
    /**
     * bottom
     * 开始播放/停止播放按钮
     **/
    private ImageView iv_play;
    /**
     * 开始时间
     **/
    private TextView tv_current;
    /**
     * 结束时间
     **/
    private TextView tv_end;
    /**
     * 播放进度条/缓冲进度条
     **/
    private SeekBar seekbar;

    /**
     * 是否暂停播放
     * 是否点击过播放按钮
     **/
    private boolean mVideoPlay = false;
    /**
     * True while a VOD stream is paused; the connectivity receiver also flips it. mVideoPlay turns
     * true only after startPlay returns 0, and it goes back to false when playback ends or the
     * network drops.
     */
    private boolean mVideoPause = false;

    /**
     * Reads and writes the STREAM_MUSIC volume in onVolumeSlide.
     */
    private AudioManager mAudioManager;


    /**
     * 手势监听器
     */
    private GestureDetector mGestureDetector;
    /**
     * Highest STREAM_MUSIC index, read once in initData; onVolumeSlide uses it to turn a swipe
     * fraction into volume steps and a percentage.
     */
    private int mMaxVolume;
    /**
     * -1 means no volume swipe is in progress. The first onVolumeSlide call of a swipe stores the
     * current volume as the base, and ACTION_UP in onTouchEvent resets it, so each swipe moves the
     * volume relative to where it stood when the swipe began.
     */
    private int mVolume = -1;
    /**
     * Works the same way as mVolume, but stores the window brightness (0.01 to 1.0) at the start
     * of a swipe.
     */
    private float mBrightness = -1f;//代表它没有获取主动调节亮度


    /**
     * mOperationBg shows the volume or brightness icon and mOperationTv shows its percentage; both
     * sit inside mVolumeBrightnessLayout.
     */
    private ImageView mOperationBg;
    /**
     * Its click requests a landscape or portrait orientation, and onConfigurationChanged flips its
     * selected state so the icon matches the current mode.
     */
    private ImageView iv_oritation;
    private TextView mOperationTv;
    //全屏竖屏的标示
    int flag;
    //是否是全屏
    private boolean ISFULL = false;
    //是否显示下面的LinearLayout布局(点击的时候消失或显示)
    private boolean ISSHOWLL_CONTROLL = true;
    //videoView的直接父布局
    private RelativeLayout rl_video;
    //全屏的布局管理
    Window window;

    //初始化videoView的高度
    private int ll_main_height;
    //初始化videoView的宽度
    private int ll_main_width;
    //显示音量和相关信息的布局
    private View mVolumeBrightnessLayout;
    //加载动画的布局
    private LinearLayout ll_loading;
    /**
     * iv_shoucang's selected state mirrors the favourite state reported by the server.
     */
    private ImageView iv_shoucang, iv_return, iv_icon, iv_share;
    private TextView tv_num;
    /**
     * Comment page address built from the content ID in initData and loaded at the end of
     * onCreate.
     */
    private String weburl;
    private WebView webview;
    private EditText ed_pinglun;
    private ImageView iv_chat;
    TextView tv_send;
    private ZSYContentBean contentBean;
    /**
     * While this is true and Wi-Fi is unavailable, pressing play shows the mobile-data dialog
     * instead of playing. Confirming the dialog clears it, so later presses play straight away.
     */
    private boolean ISFRISTNOTICE = true;
    private int screenHeight = 0;
    /**
     * One third of the screen height. onLayoutChange treats a change in the root view's bottom
     * larger than this as the keyboard opening or closing; a 1920 px screen gives a threshold of
     * 640 px.
     */
    private int keyHeight = 0;
    View activityRootView;
    /**
     * Holds the comment entry area; it is hidden while the send button is shown and shown again in
     * share mode.
     */
    RelativeLayout layout_comment;

    /**
     * Setup order matters: views are looked up first, initData then builds weburl and contentBean,
     * and the server calls below read contentBean's ID.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 应用运行时，保持屏幕高亮，不锁屏
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_play);
        // initData and initListener dereference the views that initView finds, so initView has to
        // come first.
        initView();
        initData();
        initListener();


        // Keeps navigation inside the WebView: each link is loaded here, and returning true stops
        // the system from handing the URL to another app.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();//证书错误时取消加载
            }
        });
        // Both calls are asynchronous; the favourite icon stays unselected until getIsShoucang's
        // callback sets it.
        getIsShoucang();
        AddReadRecord();
        webview.loadUrl(weburl);
    }


    /**
     * Reads the content bean, builds the page address, configures the player, gestures, audio and
     * WebView, and registers the connectivity receiver.
     */
    void initData() {
        screenHeight = ScreenUtils.getScreenHeight(this);//获取屏幕高度
        keyHeight = screenHeight / 3;//阀值设置为屏幕高度1/3

        // The starting intent must carry a ZSYContentBean under "content". A discussion count of
        // exactly "0" hides the count badge; any other value is shown as text.
        contentBean = (ZSYContentBean) getIntent().getSerializableExtra("content");
        if (contentBean.getZC_discuss_Num().equals("0")) {
            tv_num.setVisibility(View.GONE);
        } else {
            tv_num.setText(contentBean.getZC_discuss_Num());
        }
        ImageLoaderUtil.getInstance().loadImage(contentBean.getZC_images(), iv_icon); // 图片logo
        // The comment page is keyed by the content's ZC_ID.
        weburl = "https://app.video-site.example/ZSYVideo/AudioVideo.html?type=3&ID=" + contentBean.getZC_ID();
        // 播放地址
        playUrl = contentBean.getZC_Url();

        // onConfigurationChanged sets or clears this FLAG_FULLSCREEN value on the window.
        flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        //旋转全屏的参数
        window = this.getWindow();

        //播放器
        mLivePlayer = new TXLivePlayer(this);
        // Registering this activity as listener routes progress, end and error events to
        // onPlayEvent.
        mLivePlayer.setPlayerView(mPlayerView);
        mLivePlayer.setPlayListener(this);
        // 开启硬件解码
        mLivePlayer.enableHardwareDecode(true);
        mLivePlayer.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN); // 设置画面渲染模式
        mLivePlayer.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT); // 设置画面渲染方向      PORTRAIT-竖屏


        // 缓存策略
        TXLivePlayConfig mPlayConfig = new TXLivePlayConfig();
        //自动
        mPlayConfig.setAutoAdjustCacheTime(true);
        // With the minimum and maximum both at 1.0 s, the automatic cache adjustment is held at a
        // fixed one-second cache.
        mPlayConfig.setMinAutoAdjustCacheTime(1.0f);
        mPlayConfig.setMaxAutoAdjustCacheTime(1.0f);
        mLivePlayer.setConfig(mPlayConfig);
        //实例化videoview的宽高
        int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // Measuring with UNSPECIFIED specs gives the player view's natural height before the first
        // layout pass, which is stored in ll_main_height.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mPlayerView.measure(widthSpec, heightSpec);
        ll_main_height = mPlayerView.getMeasuredHeight();
        // onTouchEvent feeds every touch to this detector, which dispatches taps, double taps and
        // scrolls to MyGestureListener.
        mGestureDetector = new GestureDetector(this, new MyGestureListener());
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        WebSettings settings = webview.getSettings();
        // JavaScript must stay enabled because the page calls back through the "android" interface
        // registered below.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content handling.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes backClick and replyComment to page script as window.android.
        webview.addJavascriptInterface(new JScriptInterface(), "android");
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the receiver fires on every connectivity
        // change while the activity exists.
        registerReceiver(receiver, filter);
    }

    /**
     * Wires clicks, seekbar dragging, comment sending, focus handling, sharing and the keyboard
     * layout listener.
     */
    void initListener() {
        iv_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Only the orientation is requested here; the full-screen layout switch and the ISFULL
        // flip happen in onConfigurationChanged when the new configuration arrives.
        iv_oritation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLivePlayer != null) {
                    if (!ISFULL) {
                        // The portrait height is captured before rotating to landscape.
                        ll_main_height = mPlayerView.getMeasuredHeight();
                        //强制横屏
                        VideoActivity1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    } else {
                        VideoActivity1.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            }
        });
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playorpause();
            }
        });

        //设置SeekBar拖动监听器
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean bFromUser) {

                tv_current.setText(String.format("%02d:%02d", progress / 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

                // Setting mStartSeek stops onPlayEvent from moving the bar while the user drags
                // it.
                mStartSeek = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                if (mLivePlayer != null) {
                    // Seeks to the dragged second. The timestamp recorded next makes onPlayEvent
                    // skip progress updates for 500 ms, so the thumb does not snap back to the old
                    // position.
                    mLivePlayer.seek(seekBar.getProgress());
                }
                mTrackingTouchTS = System.currentTimeMillis();
                mStartSeek = false;
            }
        });
        iv_shoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The current selected state decides the request: a selected icon asks the server
                // to remove the favourite, an unselected one asks it to add it.
                if (iv_shoucang.isSelected()) {
                    cancleShoucang();
                } else {
                    addShoucang();
                }
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input counts as empty and is not sent.
                if (TextUtils.isEmpty(ed_pinglun.getText().toString().trim())) {
                    Toast.makeText(VideoActivity1.this, "请输入评论内容", Toast.LENGTH_SHORT).show();
                } else {
                    submit();
                }
            }
        });
        ed_pinglun.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Gaining focus switches the bar to send mode straight away, without waiting
                    // for the keyboard layout change.
                    setCommentButtonVISIBLE();
                }
            }
        });
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShare();
            }
        });
        // onLayoutChange on the root view detects the keyboard and switches between send and share
        // modes.
        activityRootView.addOnLayoutChangeListener(this);
    }

    /**
     * Initialises ShareSDK and opens the one-key share dialog. Title, text, links and image are
     * fixed values that do not depend on the current content.
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题
        oks.setTitle("html技术发展");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://app.video-site.example/OnlineMember/Online_Member.html");
        // text是分享文本
        oks.setText("欢迎加入我们");
        oks.setUrl("https://app.video-site.example/OnlineMember/Online_Member.html");
        //分享网络图片
        oks.setImageUrl("https://admin.video-site.example//uploadfile/2017424/131374762135568485.png");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://app.video-site.example/OnlineMember/Online_Member.html");

        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Looks up every view the activity uses; ll_controll is declared further down but assigned
     * here.
     */
    private void initView() {
        tv_send = (TextView) findViewById(R.id.tv_send);
        activityRootView = findViewById(R.id.root_layout);
        layout_comment = (RelativeLayout) findViewById(R.id.layout_comment);
        mPlayerView = (TXCloudVideoView) findViewById(R.id.video_view);
        ll_controll = (LinearLayout) findViewById(R.id.ll_controll);
        rl_video = (RelativeLayout) findViewById(R.id.rl_video);
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        mVolumeBrightnessLayout = (RelativeLayout) findViewById(R.id.operation_volume_brightness);
        mOperationBg = (ImageView) findViewById(R.id.operation_bg);
        mOperationTv = (TextView) findViewById(R.id.operation_tv);
        tv_current = (TextView) findViewById(R.id.tv_current);
        tv_end = (TextView) findViewById(R.id.tv_end);
        seekbar = ((SeekBar) findViewById(R.id.seekbar));
        webview = (WebView) findViewById(R.id.webview);
        iv_chat = (ImageView) findViewById(R.id.iv_chat);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        iv_shoucang = (ImageView) findViewById(R.id.iv_shoucang);
        ed_pinglun = (EditText) findViewById(R.id.ed_pinglun);
        tv_num = (TextView) findViewById(R.id.tv_num);
        iv_return = (ImageView) findViewById(R.id.iv_return);
        iv_icon = (ImageView) findViewById(R.id.iv_icon);
        iv_oritation = (ImageView) findViewById(R.id.iv_orientation);
        iv_play = (ImageView) findViewById(R.id.iv_play);

    }

    /**
     * ll_controll is the control bar that single taps show or hide. ISREAP and repeatID hold the
     * reply target chosen through replyComment.
     */
    private LinearLayout ll_controll;
    private boolean ISREAP = false;
    private String repeatID;


    /**
     * 提交
     */
    private void submit() {
        // WebServiceUtils keeps its endpoint in static fields that other calls overwrite (the
        // favourite calls use UrlTools.URL_https), so each call sets them just before it runs.
        WebServiceUtils.WEB_SERVICE_URL = new SharedPreferencesTool(this).read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("Word", ed_pinglun.getText().toString());
        map.put("UnionID", new SharedPreferencesTool(this).readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        if (ISREAP) {
            map.put("ParentID", repeatID);
        } else {
            map.put("ParentID", "0");
        }
        WebServiceUtils.CallWebService(UrlTools.ZSYADDCOMMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // A null result is treated as a network failure. Otherwise the "<method>Result"
                // property holds two JSON array strings: element 0 of the first has the "result"
                // code, and element 0 of the second has a "CONTENT" message.
                if (result != null) {
                    //获取SoapObject对象下的对象
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYADDCOMMENT + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj2 = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            String content = obj2.getJSONObject(0).optString("CONTENT");
                            // On success the input is cleared and loses focus. A reply reloads
                            // only the comment list through page script, a top-level comment
                            // reloads the whole page, and the reply state is cleared. On failure
                            // the server's message is shown instead.
                            if (str.equals(UrlTools.RESULT_1)) {
                                Toast.makeText(VideoActivity1.this, "评论成功", Toast.LENGTH_SHORT).show();
                                ed_pinglun.setText("");
                                ed_pinglun.clearFocus();

                                if (webview != null && ISREAP) {
                                    webview.loadUrl("javascript:reloadCommentList()");
                                } else if (webview != null) {
                                    webview.reload();
                                }
                                ISREAP = false;
                            } else {
                                Toast.makeText(VideoActivity1.this, content, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(VideoActivity1.this, "网络异常", Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    /**
     * 取消收藏
     */
    private void cancleShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", new SharedPreferencesTool(getApplicationContext()).readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        WebServiceUtils.CallWebService(UrlTools.ZSYDELETECOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    //获取SoapObject对象下的对象
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYDELETECOLLECT + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj2 = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                iv_shoucang.setSelected(false);
                            } else {
                                iv_shoucang.setSelected(true);
                            }
                            String content = obj2.getJSONObject(0).optString("CONTENT");
                            Toast.makeText(VideoActivity1.this, content, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(VideoActivity1.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 收藏
     */
    private void addShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", new SharedPreferencesTool(getApplicationContext()).readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        WebServiceUtils.CallWebService(UrlTools.ZSYWRITECOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    //获取SoapObject对象下的对象
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYWRITECOLLECT + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj2 = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                iv_shoucang.setSelected(true);
                            } else {
                                iv_shoucang.setSelected(false);
                            }
                            String content = obj2.getJSONObject(0).optString("CONTENT");
                            Toast.makeText(VideoActivity1.this, content, Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(VideoActivity1.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Loads the favourite state for the icon. On RESULT_1 a "Num" of "0" means the content is not
     * a favourite, and any other value means it is. RESULT2 and RESULT8 get their own toasts, and
     * other codes change nothing.
     */
    private void getIsShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", new SharedPreferencesTool(getApplicationContext()).readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        WebServiceUtils.CallWebService(UrlTools.ZSYCONTENTISCOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    //获取SoapObject对象下的对象
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYCONTENTISCOLLECT + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj2 = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                if (obj2.getJSONObject(0).optString("Num").equals("0")) {
                                    iv_shoucang.setSelected(false);
                                } else {
                                    iv_shoucang.setSelected(true);
                                }
                            } else if (str.equals(UrlTools.RESULT2)) {
                                Toast.makeText(VideoActivity1.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            } else if (str.equals(UrlTools.RESULT8)) {
                                Toast.makeText(VideoActivity1.this, "没有数据", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(VideoActivity1.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 增加阅读记录
     */
    void AddReadRecord() {
        WebServiceUtils.WEB_SERVICE_URL = new SharedPreferencesTool(getApplicationContext()).read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", new SharedPreferencesTool(getApplicationContext()).readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        WebServiceUtils.CallWebService(UrlTools.ADDREADRECORD, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    //获取SoapObject对象下的对象
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDREADRECORD + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj2 = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * 播放或者暂停播放
     */
    private void playorpause() {
        if (mVideoPlay) {
            if (mPlayType == TXLivePlayer.PLAY_TYPE_VOD_FLV
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_HLS
                    || mPlayType == TXLivePlayer.PLAY_TYPE_VOD_MP4
                    || mPlayType == TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO) {
                if (mVideoPause) {
                    mLivePlayer.resume();
                    iv_play.setImageResource(R.drawable.mediacontroller_pause);
                } else {
                    mLivePlayer.pause();
                    iv_play.setImageResource(R.drawable.mediacontroller_play);
                }
                mVideoPause = !mVideoPause;
            } else {
                stopPlayRtmp();
                mVideoPlay = !mVideoPlay;
                iv_play.setImageResource(R.drawable.mediacontroller_play);
            }
        } else {
            // Without Wi-Fi, the first press only opens the dialog; confirming it clears
            // ISFRISTNOTICE and calls back in here to start playback.
            if (!BibeiUtil.isWifiAvailable(this) && ISFRISTNOTICE) {
                showNetDialog("当前网络连接为数据连接，是否继续播放？");
            } else {
                if (paly()) {
                    mVideoPlay = !mVideoPlay;
                    iv_play.setImageResource(R.drawable.mediacontroller_pause);
                }
            }

        }
    }

    /**
     * Shows a confirm dialog with the given message. Confirming clears ISFRISTNOTICE before
     * calling playorpause, so that call skips the Wi-Fi check. For example, after the receiver
     * pauses playback (mVideoPlay true, mVideoPause true), confirming resumes the stream.
     */
    void showNetDialog(String message) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_net);
        dialog.show();
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
        Button button_dial = (Button) dialog.findViewById(R.id.button_dial);
        TextView tv_message = (TextView) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ISFRISTNOTICE = false;
                playorpause();
                dialog.dismiss();
            }
        });
    }

    /**
     * Any back key event, down or up, finishes the activity and returns false. All other keys are
     * dispatched normally.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean ret = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            ret = super.dispatchKeyEvent(event);
        }
        return ret;
    }

    /**
     * The gesture detector sees each touch first. When it does not consume the event, ACTION_UP
     * ends any volume or brightness swipe: the stored bases return to -1 and the overlay is
     * hidden.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mGestureDetector.onTouchEvent(event))
            return true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP://当手离开屏幕时的一些隐藏设置
                mVolume = -1;
                mBrightness = -1f;
                mVolumeBrightnessLayout.setVisibility(View.GONE);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Share mode hides the send button and shows the comment area, share and favourite icons;
     * setCommentButtonVISIBLE is its exact opposite.
     */
    void setShareVISIBLE() {
        tv_send.setVisibility(View.GONE);
        layout_comment.setVisibility(View.VISIBLE);
        iv_share.setVisibility(View.VISIBLE);
        iv_shoucang.setVisibility(View.VISIBLE);
    }

    void setCommentButtonVISIBLE() {
        tv_send.setVisibility(View.VISIBLE);
        layout_comment.setVisibility(View.GONE);
        iv_share.setVisibility(View.GONE);
        iv_shoucang.setVisibility(View.GONE);
    }

    /**
     * Zero bottoms are ignored. For example, with keyHeight 640, a bottom dropping from 1920 to
     * 1100 (a shrink of 820) means the keyboard opened and switches to send mode, and the reverse
     * change returns to share mode.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right,
                               int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        Log.d("ZSYArticleActivity", "oldBottom = " + oldBottom
                + "      bottom = " + bottom + "          keyHeight = " + keyHeight);

        if (oldBottom != 0 && bottom != 0
                && (oldBottom - bottom > keyHeight)) {
            setCommentButtonVISIBLE();
            Log.d("AudioActivity", "监听到软键盘弹起...");
        } else if (oldBottom != 0 && bottom != 0
                && (bottom - oldBottom > keyHeight)) {
            Log.d("AudioActivity", "监听到软件盘关闭...");
            setShareVISIBLE();
        }
    }

    /**
     * Reacts to connectivity broadcasts from the Wi-Fi and mobile states. With only mobile
     * connected and video playing, it pauses, flips mVideoPause and offers to continue. With only
     * Wi-Fi connected it does nothing. With neither connected it shows a toast and pauses if
     * playing.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            //网络变化，停止播放
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // a device without that radio has no NetworkInfo for it, and so no state
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo.State wifi = wifiInfo == null ? null : wifiInfo.getState();
            NetworkInfo.State mobile = mobileInfo == null ? null : mobileInfo.getState();
            // If either NetworkInfo is missing, none of the branches below run, so the broadcast
            // is ignored.
            if (null != wifi && null != mobile) {
                if (NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile) {

                    if (mLivePlayer != null && mLivePlayer.isPlaying()) {
                        mLivePlayer.pause();
                        iv_play.setImageResource(R.drawable.mediacontroller_play);
                        mVideoPause = !mVideoPause;
                        showNetDialog("当前网络连接是数据网，是否要继续播放？");
                    }
                } else if (null != wifi && null != mobile && NetworkInfo.State.CONNECTED == wifi && NetworkInfo.State.CONNECTED != mobile) {
                } else
                    //网络关闭
                    if (null != wifi && null != mobile && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile) {
                        Toast.makeText(context, "手机没有任何网络...", Toast.LENGTH_SHORT).show();
                        if (mLivePlayer != null && mLivePlayer.isPlaying()) {
                            mLivePlayer.pause();
                            iv_play.setImageResource(R.drawable.mediacontroller_play);
                            mVideoPause = !mVideoPause;
                        }
                    }

            }
        }
    };

    /**
     * Turns gestures on the activity into control-bar toggling, play/pause, and zone-based volume,
     * brightness and seek swipes.
     */
    private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        //单击
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Single taps are handled in onSingleTapConfirmed, which fires only when no second tap
            // follows, so a double tap does not also toggle the control bar.
            return false;
        }


        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {

            // ISSHOWLL_CONTROLL tracks the bar's visibility so each confirmed tap flips it.
            if (ISSHOWLL_CONTROLL) {
                ll_controll.setVisibility(View.GONE);
                ISSHOWLL_CONTROLL = false;
            } else {
                ll_controll.setVisibility(View.VISIBLE);
                ISSHOWLL_CONTROLL = true;
            }
            return super.onSingleTapConfirmed(e);
        }

        //按下
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true marks the down event as consumed, so onTouchEvent returns early for
            // it.
            return true;
        }

        //滑动
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {
            // The zone is chosen from where the gesture started, and the offset runs from that
            // start to the current point, so each call passes the total movement so far. On a
            // 1080×1920 display, starts right of x=810 change volume and starts left of x=270
            // change brightness; dragging up 480 px gives 0.25.
            float mOldX = e1.getX(), mOldY = e1.getY();
            int y = (int) e2.getRawY();
            int x = (int) e2.getRawX();
            Display disp = getWindowManager().getDefaultDisplay();
            int windowWidth = disp.getWidth();
            int windowHeight = disp.getHeight();

            if (mOldX > windowWidth * 3.0 / 4.0)// 右侧滑动
                onVolumeSlide((mOldY - y) / windowHeight);
            else if (mOldX < windowWidth * 1.0 / 4.0)// 左侧滑动
                onBrightnessSlide((mOldY - y) / windowHeight);
            else {
                // In the middle zone, a drag to the right gives a negative fraction, which
                // onSeekChange turns into a forward seek.
                onSeekChange((mOldX - x) / windowWidth);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        //双击
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Consuming the double tap keeps it from also counting as a single tap.
            playorpause();
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                               float velocityY) {
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

    /**
     * Seeks relative to the last reported position, with both values in seconds, and clamps the
     * result to 0 to duration. For example, with progress 100, duration 600 and a drag half the
     * width to the right (percent -0.5), the result is 100 + 30 = 130.
     */
    private void onSeekChange(float percent) {
        int positon = (int) (progress - duration * percent / 10);
        if (positon > duration) {
            mLivePlayer.seek(duration);
        } else if (positon < 0) {
            mLivePlayer.seek(0);
        } else {
            mLivePlayer.seek(positon);
        }
    }

    /**
     * 滑动改变声音大小
     *
     * @param percent
     */
    private void onVolumeSlide(float percent) {

        if (mVolume == -1) {
            mVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            if (mVolume < 0)
                mVolume = 0;

            // 显示
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }

        int index = (int) (percent * mMaxVolume) + mVolume;
        if (index > mMaxVolume)
            index = mMaxVolume;
        else if (index < 0)
            index = 0;

        // The icon thresholds are absolute volume steps (10, 5 and above 0), not percentages of
        // the maximum.
        if (index >= 10) {
            mOperationBg.setImageResource(R.drawable.volmn_100);
        } else if (index >= 5 && index < 10) {
            mOperationBg.setImageResource(R.drawable.volmn_60);
        } else if (index > 0 && index < 5) {
            mOperationBg.setImageResource(R.drawable.volmn_30);
        } else {
            mOperationBg.setImageResource(R.drawable.volmn_no);
        }

        mOperationTv.setText(((int) (((double) index / mMaxVolume) * 100)) + "%");
        // Flags 0 applies the volume without showing the system volume UI or playing a sound.
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
    }

    /**
     * 滑动改变亮度
     *
     * @param percent
     */
    private void onBrightnessSlide(float percent) {
        if (mBrightness < 0) {
            mBrightness = getWindow().getAttributes().screenBrightness;
            if (mBrightness <= 0.00f)
                mBrightness = 0.50f;
            if (mBrightness < 0.01f)
                mBrightness = 0.01f;

            // 显示
            mVolumeBrightnessLayout.setVisibility(View.VISIBLE);
        }
        WindowManager.LayoutParams lpa = getWindow().getAttributes();
        lpa.screenBrightness = mBrightness + percent;
        if (lpa.screenBrightness > 1.0f)
            lpa.screenBrightness = 1.0f;
        else if (lpa.screenBrightness < 0.01f)
            lpa.screenBrightness = 0.01f;

        getWindow().setAttributes(lpa);

        mOperationTv.setText((int) (lpa.screenBrightness * 100) + "%");
        if (lpa.screenBrightness * 100 >= 90) {
            mOperationBg.setImageResource(R.drawable.light_100);
        } else if (lpa.screenBrightness * 100 >= 80 && lpa.screenBrightness * 100 < 90) {
            mOperationBg.setImageResource(R.drawable.light_90);
        } else if (lpa.screenBrightness * 100 >= 70 && lpa.screenBrightness * 100 < 80) {
            mOperationBg.setImageResource(R.drawable.light_80);
        } else if (lpa.screenBrightness * 100 >= 60 && lpa.screenBrightness * 100 < 70) {
            mOperationBg.setImageResource(R.drawable.light_70);
        } else if (lpa.screenBrightness * 100 >= 50 && lpa.screenBrightness * 100 < 60) {
            mOperationBg.setImageResource(R.drawable.light_60);
        } else if (lpa.screenBrightness * 100 >= 40 && lpa.screenBrightness * 100 < 50) {
            mOperationBg.setImageResource(R.drawable.light_50);
        } else if (lpa.screenBrightness * 100 >= 30 && lpa.screenBrightness * 100 < 40) {
            mOperationBg.setImageResource(R.drawable.light_40);
        } else if (lpa.screenBrightness * 100 >= 20 && lpa.screenBrightness * 100 < 30) {
            mOperationBg.setImageResource(R.drawable.light_30);
        } else if (lpa.screenBrightness * 100 >= 10 && lpa.screenBrightness * 100 < 20) {
            mOperationBg.setImageResource(R.drawable.light_20);
        }


    }

    /**
     * Every call flips between full screen and the embedded layout without reading newConfig. Full
     * screen sets FLAG_FULLSCREEN and makes the video container fill its parent; the embedded
     * layout clears the flag and restores a 240 dp height.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (!ISFULL) {
            window.setFlags(flag, flag);//强制全屏
            ISFULL = !ISFULL;
            //横屏 显示当前为竖屏的按钮

            rl_video.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        } else {
            window.clearFlags(flag);//取消全屏
            ISFULL = !ISFULL;
            //竖屏 显示当前为横屏的按钮
            rl_video.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Util.dip2px(this, 240)));
        }
        // Keeps the orientation button's icon in step with the mode just entered.
        iv_oritation.setSelected(!iv_oritation.isSelected());


        super.onConfigurationChanged(newConfig);
    }

    /**
     * 播放
     *
     * @return
     */
    private boolean paly() {
        boolean bool = false;
        ll_loading.setVisibility(View.VISIBLE);
        if (checkPlayUrl(playUrl)) {// 检查播放地址是否合法
            // The listener is attached again here because stopPlayRtmp detaches it after playback
            // ends or stops.
            mLivePlayer.setPlayListener(this);
            int result = mLivePlayer.startPlay(playUrl, mPlayType);
            if (result == -2) {
                Toast.makeText(this, "非腾讯云链接地址，若要放开限制，请联系腾讯云商务团队", Toast.LENGTH_SHORT).show();// 视频链接非腾讯云链接
            }
            if (result == 0) {
                // 播放成功
                bool = true;
            }
        }
        return bool;
    }

    /**
     * 检查播放地址是否合法
     *
     * @param playUrl
     * @return
     */
    private boolean checkPlayUrl(String playUrl) {
        if (!playUrl.startsWith("http://") && !playUrl.startsWith("https://") && !playUrl.startsWith("/")) {
            Toast.makeText(this, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (playUrl.startsWith("/")) {
            if (playUrl.contains(".mp4") || playUrl.contains(".flv")) {
                mPlayType = TXLivePlayer.PLAY_TYPE_LOCAL_VIDEO;
            } else {
                Toast.makeText(this, "播放地址不合法，目前本地播放器仅支持播放mp4，flv格式文件", Toast.LENGTH_SHORT).show();
                return false;
            }
        } else if (playUrl.startsWith("http://") || playUrl.startsWith("https://")) {
            if (playUrl.contains(".flv"))
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_FLV;
            else if (playUrl.contains(".m3u8"))
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_HLS;
            else if (playUrl.toLowerCase().contains(".mp4"))
                mPlayType = TXLivePlayer.PLAY_TYPE_VOD_MP4;
            else {
                Toast.makeText(this, "播放地址不合法，点播目前仅支持flv,hls,mp4播放方式!", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Last position and length in seconds from PLAY_EVT_PLAY_PROGRESS; onSeekChange reads both.
     */
    private int progress;//播放进度
    private int duration;//播放时间


    /**
     * Stops the player and releases its view, tears down the WebView, and unregisters the receiver
     * registered in initData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mLivePlayer.stopPlay(true);
        mPlayerView.onDestroy();
        webview.stopLoading();
        webview.removeAllViews();
        webview.destroy();
        webview = null;
        unregisterReceiver(receiver);
    }

    @Override
    public void onPlayEvent(int event, Bundle param) {
        //视频事件
        switch (event) {
            // Only progress, end and net-disconnect events change state; all other events are only
            // logged.
            case TXLiveConstants.PLAY_EVT_PLAY_BEGIN: {
                break;
            }
            case TXLiveConstants.PLAY_EVT_PLAY_PROGRESS: {// 更新进度
                // The first progress event hides the loading view shown by paly().
                ll_loading.setVisibility(View.GONE);
                if (!mStartSeek) {
                    // progress and duration are stored even when the UI update below is skipped,
                    // so seek gestures always use the newest values.
                    progress = param.getInt("EVT_PLAY_PROGRESS");
                    duration = param.getInt("EVT_PLAY_DURATION");

                    // For example, after a release at 10,000 ms, an update at 10,300 is skipped
                    // and one at 10,600 is applied. Each applied update resets the timestamp, so
                    // the UI refreshes at most about every 500 ms.
                    long curTS = System.currentTimeMillis();
                    // 避免滑动进度条松开的瞬间可能出现滑动条瞬间跳到上一个位置
                    if (Math.abs(curTS - mTrackingTouchTS) < 500) {
                        return;
                    }
                    mTrackingTouchTS = curTS;
                    if (seekbar != null) {
                        seekbar.setProgress(progress);
                    }
                    if (tv_current != null) {
                        tv_current.setText(String.format("%02d:%02d", progress / 60, progress % 60));
                    }
                    if (tv_end != null) {
                        tv_end.setText(String.format("%02d:%02d", duration / 60, duration % 60));
                    }
                    if (seekbar != null) {
                        seekbar.setMax(duration);// 重新设置播放长度
                    }
                }
                break;
            }
            case TXLiveConstants.PLAY_ERR_NET_DISCONNECT:
            // The end of the video and a network disconnect both stop the player and reset
            // mVideoPlay and mVideoPause, so the next play press starts a fresh playback through
            // paly().
            case TXLiveConstants.PLAY_EVT_PLAY_END: {
                // 关闭播放
                stopPlayRtmp();
                mVideoPlay = false;
                mVideoPause = false;
                if (tv_current != null) {
                    tv_current.setText("00:00");
                }
                if (seekbar != null) {
                    seekbar.setProgress(0);
                }
                break;
            }
        }

        // 打印日志
        if (event != TXLiveConstants.PLAY_EVT_PLAY_PROGRESS) {
            String msg = param.getString("EVT_DESCRIPTION");
            if (mLivePlayer != null) {
                mLivePlayer.onLogRecord("[event:" + event + "]" + msg + "\n");
            }
            if (event < 0) {
                Toast.makeText(this, param.getString("EVT_DESCRIPTION"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Network status reports are received but not used.
     */
    @Override
    public void onNetStatus(Bundle status) {

    }

    /**
     * 停止播放rtmp停止继续播放
     */
    private void stopPlayRtmp() {
        if (mLivePlayer != null) {
            mLivePlayer.setPlayListener(null);
            mLivePlayer.stopPlay(true);
        }
    }

    /**
     * Methods the comment page calls as window.android. They are invoked from the WebView's
     * JavaScript thread, which is why view work is posted with runOnUiThread.
     */
    public class JScriptInterface {
        @JavascriptInterface
        public void backClick(final String arg) {
            // The page's back action closes the activity.
            Log.i("huh", arg);
            finish();
        }

        @JavascriptInterface
        public void replyComment(String id) {
            Log.i("id=======", "gyuf");
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(id);
                String name = jsonObject.optString("data_name");
                if (name.equals(new SharedPreferencesTool(VideoActivity1.this).readName())) {
                    Toast.makeText(VideoActivity1.this, "不能回复自己的评论", Toast.LENGTH_SHORT).show();
                } else {
                    repeatID = jsonObject.optString("data_id");
                    ISREAP = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Focusing the input and forcing the keyboard open triggers the focus
                            // listener and the keyboard layout change, both of which switch the
                            // bar to send mode.
                            ed_pinglun.setFocusable(true);
                            ed_pinglun.setFocusableInTouchMode(true);
                            ed_pinglun.requestFocus();
                            InputMethodManager imm = (InputMethodManager) VideoActivity1.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(ed_pinglun, InputMethodManager.SHOW_FORCED);  //显示输入法   SHOW_FORCED显示输入法
                        }
                    });
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }


        }
    }
}
