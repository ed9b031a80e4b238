/*
 * Shows one article in a WebView and lets the user toggle ivShoucang, post a comment or reply to a
 * comment inside the page. onCreate reads a ZSYContentBean from the intent, configures and loads
 * the article page, and fires two SOAP requests through WebServiceUtils: one that reads the
 * collect state into ivShoucang's selected flag and one that records the read. Page script calls
 * back through JScriptInterface, whose replyComment stores a parent id and sets ISREAP so the next
 * submit posts a reply. onLayoutChange compares root-view bottoms to detect the soft keyboard and
 * swaps the send button with the share controls.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.ZSYContentBean;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ScreenUtils;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 文章详情页 Activity
 */
public class ZSYArticleActivity extends BaseActivity implements View.OnLayoutChangeListener {
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.iv_more)
    ImageView ivMore;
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
    @InjectView(R.id.webview)
    WebView webview;
    @InjectView(R.id.tv_send)
    TextView tv_send;
    @InjectView(R.id.comment_layout)
    RelativeLayout comment_layout;
    @InjectView(R.id.root_layout)
    View activityRootView;
    @InjectView(R.id.commentandshare_layout)
    LinearLayout commentandshare_layout;
    /**
     * This is the article passed in the intent's "content" extra. Its ZC_ID keys every request
     * this screen makes.
     */
    ZSYContentBean contentBean;
    private String ZC_ID;
    private int screenHeight = 0;//屏幕高度
    /**
     * onCreate sets this to a third of screenHeight. onLayoutChange treats any root-bottom shift
     * larger than this as the keyboard opening or closing.
     */
    private int keyHeight = 0; // 软件盘弹起后所占高度阀值
    /**
     * Parent comment id received from page script in replyComment. submit sends it as ParentID
     * only while ISREAP is true.
     */
    private String repeatID;
    /**
     * Set by replyComment and cleared only in a successful submit callback. Because of that, a
     * failed reply leaves the next send still going out as a reply.
     */
    private boolean ISREAP = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_article);
    }

    private String weburl;

    /**
     * The injected fields are read right after super.onCreate, so the views must already be bound
     * by then. The WebView client and script bridge are installed before loadUrl, so the first
     * page load already gets the loading dialog and the android object.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenHeight = ScreenUtils.getScreenHeight(this);
        keyHeight = screenHeight / 3;
        // An intent without a "content" ZSYContentBean leaves contentBean null, and the next line
        // then throws. A null discuss count would throw in the same way.
        contentBean = (ZSYContentBean) getIntent().getSerializableExtra("content");
        // The count is compared as a string. "0" hides the badge, while any other text, for
        // example "12", is shown as it is.
        if (contentBean.getZC_discuss_Num().equals("0")) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setText(contentBean.getZC_discuss_Num());
        }
        ZC_ID = contentBean.getZC_ID();
        weburl = "https://app.example/ZSYVideo/ArticleDetails.html?ID=" + contentBean.getZC_ID();
        WebSettings webSettings = webview.getSettings();
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 启用或禁用webview对DOM存储API的使用
        webSettings.setDomStorageEnabled(true);
        // 设置是否允许WebView使用viewport
        webSettings.setUseWideViewPort(true);
        // 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        // 设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // 5.0以上WebView加载http和https混合的界面解决办法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http subresources on API 21 and
            // above. Older versions keep their default behaviour.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Exposes JScriptInterface to page script as the global android object, so the page can
        // call, for example, android.replyComment(json).
        webview.addJavascriptInterface(new JScriptInterface(), "android");
        webview.setWebViewClient(new WebViewClient() {
            // Returning true after loadUrl keeps every followed link inside this WebView instead
            // of handing it to another app.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each page start shows the dialog and each finish closes it, so the full reload
                // that submit triggers shows the dialog again.
                showDialog();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeDialog();
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Cancelling the handler aborts the load on any certificate error, which is the
                // same outcome as the default handler.
                handler.cancel();// Android默认的处理方式
            }
        });
        // Chooses between the delete and write services from the selected flag. getIsShoucang sets
        // that flag at startup, and each service callback updates it from the server's reply.
        ivShoucang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShoucang.isSelected()) {
                    cancleShoucang();
                } else {
                    addShoucang();
                }
            }
        });
        // Both requests start before the page loads. Their callbacks touch only ivShoucang or
        // nothing, so they do not depend on page state.
        getIsShoucang();
        AddReadRecord();
        webview.loadUrl("https://app.example/ZSYVideo/ArticleDetails.html?ID=" + contentBean.getZC_ID());
        edPinglun.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focusing the input switches the bar to send mode at once, without waiting for
                // onLayoutChange to see the keyboard.
                if (hasFocus) {
                    setCommentButtonVISIBLE();
                }
            }
        });
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The emptiness check trims the text, but submit sends it untrimmed, so "  hi " is
                // posted with its spaces.
                if (TextUtils.isEmpty(edPinglun.getText().toString().trim())) {
                    showToast("请输入评论内容");
                } else {
                    submit();
                }
            }
        });
        BibeiUtil.addLayoutListener(activityRootView, commentandshare_layout);
    }

    /**
     * Builds a one-key share panel from fixed title, text, links and image, not from contentBean,
     * and then shows it. initSDK runs on every call before the panel is built.
     */
    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("html技术发展");
        // titleUrl是标题的网络链接
        oks.setTitleUrl("https://app.example/OnlineMember/Online_Member.html");
        // text是分享文本
        oks.setText("欢迎加入示例公司");
        // url是分享的链接
        oks.setUrl("https://app.example/OnlineMember/Online_Member.html");
        // imageUrl是图片的网络路径
        oks.setImageUrl("https://appadmin.example//uploadfile/2017424/131374762135568485.png");
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl("https://app.example/OnlineMember/Online_Member.html");
        // 启动分享GUI
        oks.show(this);
    }

    /**
     * This is the bar state while the keyboard is closed: the send button hides and the comment
     * layout, share and ivShoucang icons show. setCommentButtonVISIBLE is its exact inverse over
     * the same four views.
     */
    void setShareVISIBLE() {
        tv_send.setVisibility(View.GONE);
        comment_layout.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        ivShoucang.setVisibility(View.VISIBLE);
    }

    void setCommentButtonVISIBLE() {
        tv_send.setVisibility(View.VISIBLE);
        comment_layout.setVisibility(View.GONE);
        ivShare.setVisibility(View.GONE);
        ivShoucang.setVisibility(View.GONE);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // onLayoutChange reads keyHeight, and onCreate has always set it before the first onResume
        // runs.
        activityRootView.addOnLayoutChangeListener(this);
    }

    /**
     * 取消收藏
     */
    private void cancleShoucang() {
        // WebServiceUtils keeps its endpoint and namespace in static fields that every caller
        // shares, so each request sets them right before CallWebService. AddReadRecord and submit
        // point the URL at read_url(), while the ivShoucang calls use URL_https.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        // The reply nests a <method>Result object. Its property 0 is a JSON array string whose
        // first object has "result", and property 1 is a JSON array whose first object holds
        // CONTENT, the message shown to the user.
        WebServiceUtils.CallWebService(UrlTools.ZSYDELETECOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYDELETECOLLECT + "Result");
                    if (resultObject != null) {
                        String resultJson = resultObject.getProperty(0).toString();
                        String contentJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray resultArray = new JSONArray(resultJson);
                            JSONArray contentArray = new JSONArray(contentJson);
                            String str = resultArray.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // The flag ends false only when the delete reports RESULT_1. Any other
                            // code leaves the icon selected, and CONTENT is toasted in both cases.
                            if (str.equals(UrlTools.RESULT_1)) {
                                ivShoucang.setSelected(false);
                            } else {
                                ivShoucang.setSelected(true);
                            }
                            String content = contentArray.getJSONObject(0).optString("CONTENT");
                            showToast(content);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A null result shows the generic error toast and leaves the flag as it was.
                    showToast("获取WebService数据出现错误");
                }
            }
        });
    }

    /**
     * 添加收藏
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
                        String resultJson = resultObject.getProperty(0).toString();
                        String contentJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray resultArray = new JSONArray(resultJson);
                            JSONArray contentArray = new JSONArray(contentJson);
                            String str = resultArray.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // This mirrors cancleShoucang: RESULT_1 selects the icon and any other
                            // code clears it.
                            if (str.equals(UrlTools.RESULT_1)) {
                                ivShoucang.setSelected(true);
                            } else {
                                ivShoucang.setSelected(false);
                            }
                            String content = contentArray.getJSONObject(0).optString("CONTENT");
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
     * 查询是否已收藏
     */
    private void getIsShoucang() {
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        final HashMap<String, String> map = new HashMap<>();
        // Reads the id through a new SharedPreferencesTool on the application context rather than
        // through getSharedToolInstance().
        map.put("UNION_ID", new SharedPreferencesTool(getApplicationContext()).readId());
        map.put("ZC_ID", contentBean.getZC_ID());
        WebServiceUtils.CallWebService(UrlTools.ZSYCONTENTISCOLLECT, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ZSYCONTENTISCOLLECT
                            + "Result");
                    if (resultObject != null) {
                        String resultJson = resultObject.getProperty(0).toString();
                        String contentJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray resultArray = new JSONArray(resultJson);
                            JSONArray contentArray = new JSONArray(contentJson);
                            String str = resultArray.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // On RESULT_1, the Num field of the first content object decides the
                            // state: "0" leaves the icon unselected, and any other value such as
                            // "1" selects it. RESULT2 and RESULT8 only show a toast, and other
                            // codes change nothing.
                            if (str.equals(UrlTools.RESULT_1)) {
                                if (contentArray.getJSONObject(0).optString("Num").equals("0")) {
                                    ivShoucang.setSelected(false);
                                } else {
                                    ivShoucang.setSelected(true);
                                }
                            } else if (str.equals(UrlTools.RESULT2)) {
                                Toast.makeText(ZSYArticleActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
                            } else if (str.equals(UrlTools.RESULT8)) {
                                Toast.makeText(ZSYArticleActivity.this, "没有数据", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(ZSYArticleActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 添加浏览纪录
     */
    void AddReadRecord() {
        // Records the read against read_url() rather than URL_https. The callback shows no toast
        // in any case, including a null result.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("ZC_ID", ZC_ID);
        WebServiceUtils.CallWebService(UrlTools.ADDREADRECORD, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDREADRECORD + "Result");
                    if (resultObject != null) {
                        String resultJson = resultObject.getProperty(0).toString();
                        String contentJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray resultArray = new JSONArray(resultJson);
                            new JSONArray(contentJson);
                            String str = resultArray.getJSONObject(0).getString("result");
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
     * 回复提交
     */
    private void submit() {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("Word", edPinglun.getText().toString());
        map.put("UnionID", getSharedToolInstance().readId());
        map.put("ZC_ID", ZC_ID);
        // ParentID is repeatID while ISREAP holds, and otherwise "0".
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
                        String resultJson = resultObject.getProperty(0).toString();
                        String contentJson = resultObject.getProperty(1).toString();
                        try {
                            JSONArray resultArray = new JSONArray(resultJson);
                            JSONArray contentArray = new JSONArray(contentJson);
                            String str = resultArray.getJSONObject(0).getString("result");
                            String content = contentArray.getJSONObject(0).optString("CONTENT");
                            // On success the input is cleared and unfocused. A reply refreshes
                            // only the page's comment list through its reloadCommentList script,
                            // while a plain comment reloads the whole page. After either, ISREAP
                            // resets.
                            if (str.equals(UrlTools.RESULT_1)) {
                                showToast("评论成功");
                                edPinglun.setText("");
                                edPinglun.clearFocus();
                                // webview is null once onDestroy has run, so a reply that arrives
                                // after the screen closes skips the refresh.
                                if (webview != null && ISREAP) {
                                    webview.loadUrl("javascript:reloadCommentList()");
                                } else if (webview != null) {
                                    webview.reload();
                                }
                                ISREAP = false;
                            } else {
                                // Any other result shows the server's CONTENT text and keeps both
                                // ISREAP and the typed text, so the user can send again.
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
     * iv_return finishes the activity and iv_share opens the share panel. Clicks on the other
     * listed ids do nothing here.
     */
    @OnClick({R.id.iv_return, R.id.iv_more, R.id.iv_chat, R.id.iv_share, R.id.iv_shoucang})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
            default:
                break;
        }
    }

    public class JScriptInterface {
        //Html调用Andoid方法
        @JavascriptInterface
        public void backClick(String arg) {
            // The argument is only logged, and any call closes the screen the same way iv_return
            // does.
            Log.i("huh", arg);
            finish();
        }

        /**
         * 点击回复
         *
         * @param id
         */
        @JavascriptInterface
        public void replyComment(String id) {
            Log.i("id=======", "hyuit");
            try {
                // The argument is a JSON string, and data_id becomes the reply parent; for
                // example, {"data_id":"57"} makes the next submit send ParentID 57. A missing
                // data_id yields an empty string but still sets ISREAP, while malformed JSON is
                // logged and leaves reply mode unchanged.
                JSONObject jsonObject = new JSONObject(id);
                jsonObject.optString("data_name");
                repeatID = jsonObject.optString("data_id");
                ISREAP = true;
                // Focus and keyboard must be driven from the UI thread. Gaining focus also fires
                // the focus listener from onCreate, which switches the bar to send mode.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        edPinglun.setFocusable(true);
                        edPinglun.setFocusableInTouchMode(true);
                        //请求获得焦点
                        edPinglun.requestFocus();
                        //调用系统输入法
                        InputMethodManager imm = (InputMethodManager)
                                getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(edPinglun, 2);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 监听键盘高度变化
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Both bottoms must be nonzero, so the first layout, where oldBottom is 0, is ignored.
        // Example with screenHeight 1920 and keyHeight 640: a bottom going from 1920 to 1100 drops
        // by 820, so the keyboard counts as opened. Rising back by 820 counts as closed, and a
        // shift of 300 changes nothing.
        Log.d("ZSYArticleActivity", "oldBottom = " + oldBottom + "      bottom = " + bottom + "          keyHeight = " + keyHeight);
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            Log.d("AudioActivity", "监听到软键盘弹起...");
            setCommentButtonVISIBLE();
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            Log.d("AudioActivity", "监听到软件盘关闭...");
            setShareVISIBLE();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down before super.onDestroy and then nulled. submit's callback
        // checks for that null before touching it.
        webview.stopLoading();
        webview.removeAllViews();
        webview.destroy();
        webview = null;
        super.onDestroy();
    }
}
