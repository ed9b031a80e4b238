/*
 * Shows the page from the intent's "URL" extra in a WebView, with an optional share icon. init
 * shows that icon when ISSHARE is true and keeps every link inside the WebView. Unless flag is
 * false, it also sends the user and company IDs to the page's MyplusInit the first time loading
 * reaches 100. Clicks on the return and share icons both reach onClick. The share action builds a
 * OnekeyShare panel from the intent's title, URL, content and imgUrl extras. The page's only
 * script callback, backClick, closes the screen.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class WebComplieActivity extends BaseActivity {
    @InjectView(R.id.webview)
    WebView enroll_web;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    private String url;
    /**
     * One-shot latch for the MyplusInit call. It is never reset, so reloads and followed links do
     * not resend the IDs.
     */
    private boolean isshow = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_complie);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        showDialog();
        url = getIntent().getStringExtra("URL");
        // The share icon appears only when the caller explicitly passes ISSHARE=true.
        if (getIntent().getBooleanExtra("ISSHARE", false)) {
            ivShare.setVisibility(View.VISIBLE);
        }
        WebSettings settings = enroll_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用网页缓存
        enroll_web.addJavascriptInterface(new JScriptInterface(), "android");
        enroll_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every requested URL is loaded in this same WebView and true is returned. No URL
                // is filtered, and links never open outside the app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                closeDialog();
                super.onPageFinished(view, url);
            }
        });
        enroll_web.loadUrl(url);
        if (getIntent().getBooleanExtra("flag", true)) {
            enroll_web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // The IDs go to whichever page is shown when progress first reaches 100, with
                    // no URL comparison.
                    if (newProgress >= 100 && !isshow) {
                        isshow = true;
                        closeDialog();
                        String data = "[{\"key\":\"UserID\",\"value\":\"" + getSharedToolInstance().readId()
                                + "\"},{\"key\":\"companyID\",\"value\":\"" + getSharedToolInstance().read_TR_COMPANY_ID() + "\"" + "}]";
                        Log.i("data====", data);
                        enroll_web.loadUrl("javascript:MyplusInit('" + data + "')");
                    }
                }
            });
        }

    }

    @OnClick({R.id.iv_return, R.id.iv_share})
    public void onClick(View view) {
        // Dispatches by view ID. Any other ID falls through without action.
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
        }
    }

    private void showShare() {
        // ShareSDK is initialised on every share click, before the panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getIntent().getStringExtra("title"));
        // titleUrl是标题的网络链接
        oks.setTitleUrl(getIntent().getStringExtra("URL"));
        // text是分享文本
        String content = getIntent().getStringExtra("content");
        // A missing or empty content extra becomes an empty share text rather than null.
        if (TextUtils.isEmpty(content)) {
            oks.setText("");
        } else {
            oks.setText(getIntent().getStringExtra("content"));
        }
        // The single URL extra serves as the title link, the shared URL and the site URL.
        oks.setUrl(getIntent().getStringExtra("URL"));

        // imageUrl是网络图片路径
        oks.setImageUrl(getIntent().getStringExtra("imgUrl"));
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(getIntent().getStringExtra("URL"));

        // 启动分享GUI
        oks.show(this);
    }

    /**
     * Exposed to page script as android. Its only method logs its argument and closes the screen.
     */
    public class JScriptInterface {
        @JavascriptInterface
        public void backClick(String arg) {
            Log.i("huh",arg);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order is stop, remove child views, destroy, then clear the field before
        // super.onDestroy.
        enroll_web.stopLoading();
        enroll_web.removeAllViews();
        enroll_web.destroy();
        enroll_web = null;
        super.onDestroy();
    }
}
