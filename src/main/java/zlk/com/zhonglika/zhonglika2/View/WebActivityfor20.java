/*
 * Shows a web page in a WebView, taking the address from the launching intent's "URL" extra.
 * onCreate calls init, which turns on JavaScript and DOM storage, disables the cache, and exposes
 * a JScriptInterface named "android". That interface lets page scripts close this screen or open
 * other activities. The first time loading reaches 100, a Chrome client passes the user and
 * company IDs to the page's MyplusInit function, but only if UrlTools.sameHost accepts the start
 * URL and the current page URL. onDestroy stops and destroys the WebView.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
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

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class WebActivityfor20 extends BaseActivity {
    @InjectView(R.id.webview)
    WebView enroll_web;
    @InjectView(R.id.iv_return)
    ImageView ivReturn;
    private String url;
    /**
     * One-shot latch for the MyplusInit call. It is set the first time progress reaches 100 and is
     * never reset, so later page loads in this activity do not resend the IDs.
     */
    private boolean isshow = false;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_webfor20);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        showDialog();
        // This may be null if the extra is absent. It is loaded below and also serves as the
        // reference URL for link handling and the host check.
        url = getIntent().getStringExtra("URL");

        WebSettings settings = enroll_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The setter exists only on API 21 and later, so older versions skip it and keep their
            // default mixed-content handling.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置不使用网页缓存
        // Page scripts call the JScriptInterface methods through the global name android. Only
        // methods annotated with @JavascriptInterface can be called.
        enroll_web.addJavascriptInterface(new JScriptInterface(), "android");
        enroll_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigation is decided by UrlTools.followLink, which receives the activity's
                // start URL (the field, not the shadowing parameter) and the requested URL. Its
                // boolean result goes back to the WebView as whether this code handled the load.
                return UrlTools.followLink(WebActivityfor20.this, view, WebActivityfor20.this.url, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // closeDialog pairs with the showDialog at the start of init and is also called
                // from the progress callback.
                closeDialog();
                super.onPageFinished(view, url);
            }
        });
        enroll_web.loadUrl(url);
        // The return icon is made visible only when the caller passes hasReturn=true. Otherwise
        // its visibility stays as the layout sets it.
        if (getIntent().getBooleanExtra("hasReturn", false)) {
            ivReturn.setVisibility(View.VISIBLE);
        }

        // The flag extra defaults to true, so the ID hand-off is active unless the caller
        // explicitly passes false.
        if (getIntent().getBooleanExtra("flag", true)) {
            enroll_web.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (newProgress >= 100 && !isshow) {
                        isshow = true;
                        closeDialog();
                        // For user 42 and company 7 this builds
                        // [{"key":"UserID","value":"42"},{"key":"companyID","value":"7"}].
                        String data = "[{\"key\":\"UserID\",\"value\":\"" + getSharedToolInstance().readId()
                                + "\"},{\"key\":\"companyID\",\"value\":\"" + getSharedToolInstance().read_TR_COMPANY_ID() + "\"" + "}]";
                        Log.i("data====", data);
                        // If the page shown at full progress is on a different host than the start
                        // URL, nothing is sent. Because isshow is already true, the send is not
                        // tried again.
                        if (UrlTools.sameHost(url, view.getUrl())) {
                            // Calls the page's MyplusInit with the array text as one single-quoted
                            // string argument.
                            enroll_web.loadUrl("javascript:MyplusInit('" + data + "')");
                        }
                    }
                }
            });
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each method runs when page script calls it on the android object. Every method except
     * skipToDetailArticle ignores its argument.
     */
    public class JScriptInterface {
        @JavascriptInterface
        public void backClick(String arg) {
            finish();
        }

        @JavascriptInterface
        public void skipToSiDongHui(String arg) {
            Intent intent = new Intent(WebActivityfor20.this, SidonghuiAcitivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipToNewGeneration(String arg) {
            Intent intent = new Intent(WebActivityfor20.this, XinShengtaiAcitivity.class);
            intent.putExtra("name", "新生代");
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipToXingZhi(String arg) {
            String Url = "https://app.sample-portal.example/xingzhi_APP.html?IC_ID=2";
            // Opens a new instance of this same activity on a fixed page. No hasReturn or flag
            // extras are set, so the return icon keeps its layout visibility and the ID hand-off
            // stays on.
            Intent intent = new Intent(WebActivityfor20.this, WebActivityfor20.class);
            intent.putExtra("URL", Url);
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipToCompanyMoment(String arg) {
            Intent intent = new Intent(WebActivityfor20.this, QiyequanActivity.class);
            startActivity(intent);
        }

        @JavascriptInterface
        public void skipToDetailArticle(String arg) {
            Intent intent = new Intent(WebActivityfor20.this, WebViewActivityWithpinglun.class);
            // arg is passed both as the ID extra and as the value after NAC_ID= in the page URL.
            // For example, "15" yields NAC_ID=15.
            intent.putExtra("ID", arg);
            intent.putExtra("URL", "https://app.sample-portal.example/articleDetail_APP.html?NAC_ID=" + arg);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_return)
    public void onClick() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops loading and removes child views before destroy, then drops the reference before
        // the superclass teardown runs.
        enroll_web.stopLoading();
        enroll_web.removeAllViews();
        enroll_web.destroy();
        enroll_web = null;
        super.onDestroy();
    }
}
