/*
 * Shows a page in a WebView and lets the user share it through ShareSDK's one-key share sheet. The
 * address, title, text and image address come from the launching intent's extras URL, title,
 * content and imgUrl. UrlTools.followLink decides what to do with link clicks, given both the
 * starting address and the clicked one. Page script can call android.backClick to open
 * DetailForMokuaiActivity with an id. The loading dialog shown before the first load is closed
 * whenever a page finishes.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;

public class WebActivityWithShare extends BaseActivity {
    private String url;
    @InjectView(R.id.webview)
    WebView enroll_web;

    @InjectView(R.id.iv_return)
    ImageView ivReturn;

    @InjectView(R.id.iv_share)
    ImageView ivShare;

    public void initContentView() {
        setContentView(R.layout.activity_share);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareSDK.initSDK(this);
        init();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        showDialog();
        // Stored in a field because shouldOverrideUrlLoading passes it as the starting address,
        // separate from its own url parameter.
        url= getIntent().getStringExtra("URL");
        WebSettings webSettings = enroll_web.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an HTTPS page
        // load some HTTP content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        enroll_web.getSettings().setDefaultTextEncodingName("utf-8");
        // Exposes JScriptInterface to page script as window.android; script can call only the
        // methods marked @JavascriptInterface.
        enroll_web.addJavascriptInterface(new JScriptInterface(), "android");
        enroll_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true tells the WebView the app handled the link; returning false lets
                // the WebView load it itself.
                return UrlTools.followLink(WebActivityWithShare.this, view, WebActivityWithShare.this.url, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Runs for every finished page, not only the first one.
                closeDialog();
                super.onPageFinished(view, url);
            }
        });
        enroll_web.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the WebView before the activity goes away, and nulls the field so
        // nothing touches the destroyed view.
        enroll_web.stopLoading();
        enroll_web.removeAllViews();
        enroll_web.destroy();
        enroll_web=null;
        super.onDestroy();
    }

    private void showShare() {
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
//关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle(getIntent().getStringExtra("title"));
        // titleUrl是标题的网络链接
        oks.setTitleUrl(getIntent().getStringExtra("URL"));
        // text是分享文本
        String content=getIntent().getStringExtra("content");
        // A null or empty content extra becomes empty share text.
        if(TextUtils.isEmpty(content)){
            oks.setText("");
        }else{
            oks.setText(getIntent().getStringExtra("content"));
        }

        // url是分享链接
        oks.setUrl(getIntent().getStringExtra("URL"));
        // imageUrl是图片的网络路径
        oks.setImageUrl(getIntent().getStringExtra("imgUrl"));
        // site是分享此内容的网站名称
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(getIntent().getStringExtra("URL"));
        // 启动分享GUI
        oks.show(this);
    }

    @OnClick({R.id.iv_return, R.id.iv_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:
                showShare();
                break;
        }
    }
    public class JScriptInterface {
        @JavascriptInterface
        public void backClick(String arg){
            Intent intent=new Intent(WebActivityWithShare.this,DetailForMokuaiActivity.class);
            intent.putExtra("id",arg);
            startActivity(intent);
        }
    }
}
