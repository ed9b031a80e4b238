/*
 * Plays one audio item that arrives as the "content" intent extra, shows its web page with
 * comments, and lets the user comment, reply, mark it as a favourite and share. onCreate builds a
 * prepared MediaPlayer whose duration in milliseconds becomes the SeekBar maximum, so bar progress
 * and playback position share one scale. A Timer started by the play button copies the position to
 * the bar, and isChanging stops it while the user drags. The page's JavaScript calls
 * JScriptInterface to switch into reply mode (ISREAP, repeatID), and submit reads that mode. Each
 * server call first sets the static WebServiceUtils URL and namespace, because the calls do not
 * all use the same endpoint.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class AudioActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, View.OnLayoutChangeListener {


    private String repeatID;
    private String weburl;
    private MediaPlayer mMediaPlayer = null;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private int current;
    private int max;
    /**
     * Set only while a finger is on the SeekBar. While it is set, the timer task skips its update
     * so it cannot pull the thumb back during a drag.
     */
    private boolean isChanging = false;// 互斥变量，防止定时器与SeekBar拖动时进度冲突
    private ZSYContentBean contentBean;

    private View activityRootView;
    private int screenHeight = 0;
    /**
     * A third of the screen height. Any change in the root layout's height larger than this is
     * treated as the soft keyboard opening or closing.
     */
    private int keyHeight = 0;

    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.layout_comment)
    RelativeLayout layout_comment;
    @InjectView(R.id.tv_current)
    TextView tvCurrent;
    @InjectView(R.id.skbProgress)
    SeekBar skbProgress;
    @InjectView(R.id.tv_end)
    TextView tvEnd;
    @InjectView(R.id.iv_play)
    ImageView ivPlay;
    @InjectView(R.id.iv_icon)
    ImageView ivIcon;
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.ed_pinglun)
    EditText edPinglun;
    @InjectView(R.id.iv_chat)
    ImageView ivChat;
    @InjectView(R.id.tv_num)
    TextView tvNum;
    @InjectView(R.id.iv_shoucang)
    ImageView ivShoucang;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.tv_send)
    TextView tv_send;

    /**
     * Reply mode flag. When it is true, submit posts the comment under repeatID, and it is cleared
     * only after a successful submit.
     */
    private boolean ISREAP = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_audio);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Registers this activity to hear layout changes of the root view, which onLayoutChange
        // uses to detect the keyboard.
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The injected views are used right after this call, so they must already be bound by the
        // time it returns.
        super.onCreate(savedInstanceState);

        activityRootView = findViewById(R.id.root_layout);

        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // For a screen 1920 px high this gives 640, so the root view must shrink by more than 640
        // px to count as the keyboard opening.
        keyHeight = screenHeight / 3;

        contentBean = (ZSYContentBean) getIntent().getSerializableExtra("content");
        // A count of "0" hides the badge entirely instead of showing a zero.
        if (contentBean.getZC_discuss_Num().equals("0")) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setText(contentBean.getZC_discuss_Num());
        }


        weburl = "https://app.example/ZSYVideo/AudioVideo.html?type=2&ID=" + contentBean.getZC_ID();
        ImageLoaderUtil.getInstance().loadImage(contentBean.getZC_images(), ivIcon);
        // create returns a player that is already prepared, which is why getDuration can be read
        // on the next line.
        mMediaPlayer = MediaPlayer.create(AudioActivity.this, Uri.parse(contentBean.getZC_Url()));
        max = mMediaPlayer.getDuration();
        skbProgress.setMax(max);
        skbProgress.setOnSeekBarChangeListener(this);
        // When playback ends, the bar is forced to full and the icon goes back to play. The timer
        // keeps running but does nothing while the player is not playing.
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                skbProgress.setProgress(max);
                ivPlay.setImageResource(R.drawable.mediacontroller_play);
            }
        });
        // Converts milliseconds to mm:ss. For example, 185000 ms is 185 s, which becomes "03:05".
        tvEnd.setText(String.format("%02d:%02d",max / 1000 / 60,max / 1000 % 60));
        getIsShoucang();

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);// 设置此属性，可任意比例缩放。
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes JScriptInterface to the page as window.android, so its scripts can call
        // backClick and replyComment.
        webview.addJavascriptInterface(new JScriptInterface(), "android");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView instead of passing it to an outside
                // browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // A loading dialog stays up from the start of each page load until onPageFinished
                // closes it.
                showDialog();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeDialog();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of letting it continue.
                handler.cancel();
            }
        });
        getIsShoucang();
        AddReadRecord();
        webview.loadUrl(weburl);

        // Gaining focus in the comment box switches the bar to send mode, even before the layout
        // listener notices the keyboard.
        edPinglun.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    setCommentButtonVISIBLE();
                }
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comments that are empty or contain only whitespace are refused before any
                // request is made.
                if (TextUtils.isEmpty(edPinglun.getText().toString().trim())) {
                    showToast("请输入评论内容");
                } else {
                    submit();
                }
            }
        });
    }

    /**
     * Toolbar state while no comment is being typed: send is hidden, and the comment bar, share
     * and favourite are shown.
     */
    void setShareVISIBLE() {
        tv_send.setVisibility(View.GONE);
        layout_comment.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        ivShoucang.setVisibility(View.VISIBLE);
    }

    /**
     * The opposite toolbar state used while typing: only the send button is visible.
     */
    void setCommentButtonVISIBLE() {
        tv_send.setVisibility(View.VISIBLE);
        layout_comment.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivShoucang.setVisibility(View.GONE);
    }

    private void submit() {
        // Points the shared client at the stored server URL on every call, because the favourite
        // calls switch it to a different URL.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("Word", edPinglun.getText().toString());
        map.put("UnionID", getSharedToolInstance().readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        // A ParentID of "0" marks a top-level comment. In reply mode it carries the id of the
        // comment supplied by the page.
        if (ISREAP) {
            map.put("ParentID", repeatID);
        } else {
            map.put("ParentID", "0");
        }

        WebServiceUtils.CallWebService(UrlTools.ZSYADDCOMMENT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYADDCOMMENT + "Result");
                    if (resultObject != null) {
                        // The reply holds two JSON arrays: property 0 has a "result" code, and
                        // property 1 has a "CONTENT" message that is shown when the post fails.
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            JSONArray obj = new JSONArray(json);
                            String str = obj_result.getJSONObject(0).getString("result");
                            String content = obj.getJSONObject(0).optString("CONTENT");
                            if (str.equals(UrlTools.RESULT_1)) {
                                showToast("评论成功");
                                edPinglun.setText("");
                                edPinglun.clearFocus();
                                // webview is set to null in onDestroy, so a reply that arrives
                                // after the screen closes skips the refresh. A reply only asks the
                                // page script to reload its comment list, while a new comment
                                // reloads the whole page.
                                if (webview != null && ISREAP) {
                                    webview.loadUrl("javascript:reloadCommentList()");
                                } else if (webview != null) {
                                    webview.reload();
                                }
                                // The flag is cleared only on success, so a failed reply keeps its
                                // parent and can be sent again.
                                ISREAP = false;
                            } else {
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("网络异常");
                }
            }
        });
    }

    /**
     * Tells the server that this user has opened this content item, keyed by the stored user id
     * and ZC_ID.
     */
    void AddReadRecord() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("ZC_ID", contentBean.getZC_ID());

        WebServiceUtils.CallWebService(UrlTools.ADDREADRECORD, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // The callback only parses the reply. Nothing on screen changes, whatever the
                // server returns.
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDREADRECORD + "Result");
                    if (resultObject != null) {
                        String json_result = resultObject.getProperty(0).toString();
                        String json = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            new JSONArray(json);
                            String str = obj_result.getJSONObject(0).getString("result");
                            str.equals(UrlTools.RESULT_1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    /**
     * Asks whether the item is already a favourite and stores the answer as ivShoucang's selected
     * state. onClick later reads that state to choose between adding and removing.
     */
    private void getIsShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("ZC_ID", contentBean.getZC_ID());

        WebServiceUtils.CallWebService(UrlTools.ZSYCONTENTISCOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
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
                                // A Num of "0" means not a favourite, and any other value means it
                                // is one.
                                if (obj2.getJSONObject(0).optString("Num").equals("0")) {
                                    ivShoucang.setSelected(false);
                                } else {
                                    ivShoucang.setSelected(true);
                                }

                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("服务器异常");

                            } else if (str.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A null reply means the call failed, and the user is told so.
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        System.out.println("progress:" + String.valueOf(progress));
        // Fires both for timer updates and for drags, so the time label follows the thumb. For
        // example, progress 65432 ms becomes "01:05".
        tvCurrent.setText(String.format("%02d:%02d",progress / 1000 / 60,progress / 1000 % 60));
        if (progress == max) {
            ivPlay.setImageResource(R.mipmap.play);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isChanging = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The player seeks once, when the finger is lifted, rather than on every move. Clearing
        // isChanging afterwards lets the timer resume from the new position.
        mMediaPlayer.seekTo(seekBar.getProgress());
        isChanging = false;
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so its task cannot query the player after the player is
        // released.
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // After release the player cannot be reused, and nulling the field lets onBackPressed
            // and onDestroy tell whether it is already gone.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        webview.stopLoading();
        webview.removeAllViews();
        webview.destroy();
        // submit's callback checks this null before touching the page.
        webview = null;
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        // The player is stopped and released here only when it is playing. Otherwise onDestroy
        // does the release later.
        if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.iv_return, R.id.iv_play, R.id.iv_chat, R.id.iv_shoucang, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_shoucang:
                // The selected state set by the favourite calls decides which server call runs, so
                // the icon and the server state must stay in step.
                if (ivShoucang.isSelected()) {
                    cancleShoucang();
                } else {
                    addShoucang();
                }
                break;

            case R.id.iv_share:
                showShare();
                break;
            case R.id.iv_play:
                // Pausing leaves the timer running, and its task simply skips updates while the
                // player is not playing.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    ivPlay.setImageResource(R.drawable.mediacontroller_play);
                } else {
                    try {
                        // Any previous timer is cancelled so that only one task updates the bar
                        // after repeated play presses.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        mTimer = new Timer();
                        mTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                if (isChanging) {
                                    return;
                                }
                                if (mMediaPlayer.isPlaying()) {
                                    current = mMediaPlayer.getCurrentPosition();
                                    skbProgress.setProgress(current);
                                }
                            }
                        };
                        // Runs the task at once and then every 10 ms on the timer's own thread.
                        mTimer.schedule(mTimerTask, 0, 10);
                        mMediaPlayer.start();
                        ivPlay.setImageResource(R.drawable.mediacontroller_pause);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void showShare() {
        // Builds a share panel with fixed title, text and links. None of it is taken from the
        // current content item.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();

        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // title标题，微信、QQ和QQ空间等平台使用
        oks.setTitle("html技术发展");
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl("https://app.example/OnlineMember/Online_Member.html");
        // text是分享文本，所有平台都需要这个字段
        oks.setText("欢迎加入星辰");
        // url在微信、微博，Facebook等平台中使用
        oks.setUrl("https://app.example/OnlineMember/Online_Member.html");
        oks.setImageUrl("https://appadmin.example//uploadfile/2017424/131374762135568485.png");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("https://app.example/OnlineMember/Online_Member.html");

        oks.show(this);
    }


    /**
     * Removes the item from favourites. Success clears the selected state, any other result sets
     * it again, and the server's CONTENT message is shown in both cases.
     */
    private void cancleShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("ZC_ID", contentBean.getZC_ID());

        WebServiceUtils.CallWebService(UrlTools.ZSYDELETECOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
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
                                ivShoucang.setSelected(false);
                            } else {
                                ivShoucang.setSelected(true);
                            }
                            String content = obj2.getJSONObject(0).optString("CONTENT");
                            showToast(content);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    /**
     * Adds the item to favourites, mirroring cancleShoucang: success marks the icon selected,
     * other results clear it, and the server message is always shown.
     */
    private void addShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("ZC_ID", contentBean.getZC_ID());

        WebServiceUtils.CallWebService(UrlTools.ZSYWRITECOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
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
                                ivShoucang.setSelected(true);
                            } else {
                                ivShoucang.setSelected(false);
                            }
                            String content = obj2.getJSONObject(0).optString("CONTENT");
                            showToast(content);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Log.d("AudioActivity", "oldBottom = " + oldBottom + "      bottom = " + bottom + "          keyHeight = " + keyHeight);
        // 根布局高度变化超过屏幕三分之一时，视为软键盘弹出或收起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            setCommentButtonVISIBLE();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            Log.d("AudioActivity", "监听到软件盘关闭...");
            setShareVISIBLE();
        }
    }


    /**
     * Its methods are called by page scripts through the name "android". They run off the UI
     * thread, so replyComment sends its view work through runOnUiThread.
     */
    public class JScriptInterface {

        /**
         * 点击返回键，关闭页面
         *
         * @param arg
         */
        @JavascriptInterface
        public void backClick(String arg) {
            // js代码调用Android: window.android.backClick(value)
            Log.i("huh", arg);
            // Lets the page's own back button close the activity.
            finish();
        }

        /**
         * 点击回复按钮回调
         */
        @JavascriptInterface
        public void replyComment(String json) {
            Log.i("id=======", "gyuf");
            try {
                JSONObject jsonObject = new JSONObject(json);
                String data_name = jsonObject.optString("data_name");
                // A missing "data_id" gives an empty id through optString. Reply mode is still
                // switched on, and submit then sends that empty id as ParentID.
                repeatID = jsonObject.optString("data_id");
                ISREAP = true;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        edPinglun.setFocusable(true);
                        edPinglun.setFocusableInTouchMode(true);
                        edPinglun.requestFocus();

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Focuses the comment box and forces the keyboard open. The focus change
                        // then switches the toolbar to send mode.
                        imm.showSoftInput(edPinglun, InputMethodManager.SHOW_FORCED);
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

}
