/*
 * Shows an article page in a WebView and lets the user post a comment on it. `setView` reads the
 * `ID`, `URL` and `ZCT_TYPE` extras, configures the WebView, and ties the loading dialog to page
 * start and finish before loading the URL. `submit` sends the comment to the `addZLQContent` SOAP
 * method with the article id, type and the stored user id. On success it clears the input and
 * reloads the page. `onDestroy` tears the WebView down and nulls the field, and the submit
 * callback checks for that.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.wheelview.util.SharedPreferencesTool;

/**
 * The activity is its own click listener for the back arrow and the submit button.
 */
public class ArticleDetailWebActivity extends BaseActivity implements View.OnClickListener {


    //标题
    private ImageView tetle_back;//返回键
    private TextView tetle_text;

    private WebView enroll_web;//文档web
    private String id;
    private String url;

    /**
     * `mDialogUitl` is shown on every page start and on submit, and closed on page finish and in
     * the submit callback.
     */
    public LoadingDialogUitl mDialogUitl;

    private EditText ed_pinglun;

    private TextView tv_submit;

    private LinearLayout ll_main,ll_pinglun;

    private final String mPageName = "WebViewPage";

    /**
     * `ZCT_TYPE` comes from the intent and is passed unchanged to the server with each comment.
     */
    private String ZCT_TYPE;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_webviewwithpinglun);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setView();
    }

    @SuppressLint("JavascriptInterface")
    private void setView() {

        id = getIntent().getStringExtra("ID");
        url = getIntent().getStringExtra("URL");
        ZCT_TYPE = getIntent().getStringExtra("ZCT_TYPE");


        mDialogUitl = new LoadingDialogUitl(this);

        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);

        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("详情");
        enroll_web = (WebView) findViewById(R.id.sanhaodai_web);
        enroll_web.reload();
        ed_pinglun = (EditText) findViewById(R.id.ed_pinglun);
        tv_submit = (TextView) findViewById(R.id.tv_submit);

        WebSettings webSettings = enroll_web.getSettings();
        // 设置支持JavaScript，这一步很重要，默认是false！
        webSettings.setJavaScriptEnabled(true);

        //设置DOM对象存储
        webSettings.setDomStorageEnabled(true);

        // Wide viewport together with overview mode lays the page out at its own viewport width,
        // then zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);

        webSettings.setLoadWithOverviewMode(true);

        //通过支持多种语言来设置字符的编码
        webSettings.setDefaultTextEncodingName("utf-8");

        // Mixed-content settings exist only from API 21. Compatibility mode lets an https page
        // load some http resources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        enroll_web.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);//加载新的url
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                mDialogUitl.showDialog();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mDialogUitl.closedDialog();
                super.onPageFinished(view, url);
            }
        });

        enroll_web.loadUrl(url);

        tetle_back.setOnClickListener(this);
        tv_submit.setOnClickListener(this);

        BibeiUtil.addLayoutListener(ll_main, ll_pinglun);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_submit:

                // Input is trimmed first, so whitespace alone counts as empty and gets a toast
                // without any request being sent.
                String comments = ed_pinglun.getText().toString().trim();

                if (TextUtils.isEmpty(comments)) {
                    showToast("请输入评论内容");
                    return;
                }

                submit(comments);

                break;
        }
    }

    /**
     * Sends the comment with the article id, type and the user id read from
     * `SharedPreferencesTool`, and a fixed `ZCT_PARENT_ID` of `0`. The callback runs later,
     * possibly after the screen has closed.
     */
    public void submit(String comments) {
        mDialogUitl.showDialog();

        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("ZCT_OBJECT_ID", id);
        map.put("ZCT_TYPE", ZCT_TYPE);
        map.put("ZCT_UNION_ID", new SharedPreferencesTool(this).readId());
        map.put("ZCT_CONTENT", comments);
        map.put("ZCT_PARENT_ID", "0");

        WebServiceUtils.CallWebService(UrlTools.addZLQContent, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result
                            .getProperty(UrlTools.addZLQContent
                                    + "Result");
                    if (resultObject != null) {
                        // Only property 0 is parsed; its first object's `result` field decides
                        // which toast, if any, is shown.
                        String json = resultObject.getProperty(0).toString();
                        resultObject.getProperty(1).toString();
                        JSONArray obj;
                        try {
                            obj = new JSONArray(json);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // `RESULT_1` means success. `RESULT2` and `RESULT10` each show a
                            // failure toast, and any other status shows nothing.
                            if (str.equals(UrlTools.RESULT_1)) {
                                showToast("评论成功");//添加成功

                                ed_pinglun.setText(null);

                                // The null check matters because `onDestroy` sets `enroll_web` to
                                // null, and the callback can arrive after that.
                                if (enroll_web != null) enroll_web.reload();

                            } else if (str.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");//网络异常
                            } else if (str.equals(UrlTools.RESULT10)) {
                                showToast("添加失败");//添加失败
                            }

                        } catch (JSONException e) {
                            // A JSON error is only logged; the loading dialog was already closed
                            // at the top of the callback.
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
     * 销毁WebView
     */
    @Override
    protected void onDestroy() {
        // Loading is stopped and child views removed before `destroy`. The field is nulled so that
        // late callbacks skip the reload.
        enroll_web.stopLoading();
        enroll_web.removeAllViews();
        enroll_web.destroy();
        enroll_web = null;
        super.onDestroy();
    }

    final Handler myHandler = new Handler();


}
