/*
 * Loads one URL from an extra into a WebView with JavaScript and DOM storage turned on. Web links
 * stay inside the view and other schemes go to the system. The chrome client passes the page title
 * and load progress to the header. The back key and the back button both step back through page
 * history before leaving, and the activity's pause, resume and destroy calls are passed on to the
 * WebView.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

/**
 * 应用内浏览器：打开 String extra "ID" 里的网址（名字叫 ID，装的是完整地址：视频地址、文章页、
 * 创业故事页）。标题栏显示网页标题，返回键先在网页内后退。没有地址时提示后关闭。
 */
public class WebViewActivity extends BaseActivity {

    /** 网址所在的 extra。 */
    public static final String EXTRA_URL = "ID";

    /**
     * Set to null in onDestroy, which is why the back and lifecycle methods check it for null.
     */
    private WebView webView;
    private TextView tvTitle;
    private ProgressBar progressBar;

    @Override
    public void initContentView() {
        setContentView(R.layout.screen_webview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Found before the URL check, so pause and destroy still reach it when an empty URL closes
        // the screen.
        webView = (WebView) findViewById(R.id.wv_web);
        tvTitle = (TextView) findViewById(R.id.wv_title);
        progressBar = (ProgressBar) findViewById(R.id.wv_progress);
        findViewById(R.id.wv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the button also steps back in page history first.
                onBackPressed();
            }
        });

        String url = getIntent().getStringExtra(EXTRA_URL);
        // Null and empty both count as no address, and the screen closes before the WebView is
        // configured.
        if (TextUtils.isEmpty(url)) {
            showToast("页面地址为空");
            finish();
            return;
        }
        setUpWebView();
        webView.loadUrl(url);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setUpWebView() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lets pages lay out at their own width and
        // start zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // 视频页不用再点一次才能播放
            settings.setMediaPlaybackRequiresUserGesture(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an https page load some http sub-resources, such as images.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 网页链接留在本页打开；tel:、mailto: 等交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    // Returning false lets the WebView itself load http and https links in place.
                    return false;
                }
                try {
                    // Other schemes go to whichever app handles them. With no such app a toast
                    // shows, and the WebView still does not try to load the link.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    showToast("无法打开该链接");
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // The bar hides once progress reaches 100 and shows again when a new load reports
                // less.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                tvTitle.setText(title);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back in page history while there is any; only on the first page does back leave
        // the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webView != null) {
            // Forwarded so the page's media and similar work pause while the screen is hidden.
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The order matters: stop loading, detach from the view tree, then destroy. Setting
            // the field to null keeps later back presses from touching a destroyed WebView.
            webView.stopLoading();
            ViewGroup parent = (ViewGroup) webView.getParent();
            if (parent != null) {
                parent.removeView(webView);
            }
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
