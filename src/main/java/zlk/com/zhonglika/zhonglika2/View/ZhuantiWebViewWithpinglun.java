/*
 * Shows a web page in a WebView with a comment box under it, for the ID and URL passed in the
 * starting intent. init reads those extras and sets up the WebView with JavaScript, DOM storage
 * and a wide viewport. It also registers a JavaScript bridge named "android" whose backClick
 * closes the activity, and shows the loading dialog while each page loads. Submitting a non-blank
 * comment sends it to the addZLQContent web service; GetVideoaddZLQContent unpacks the SOAP reply,
 * and on success the box is cleared and the page reloaded. onDestroy tears the WebView down and
 * nulls it.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class ZhuantiWebViewWithpinglun extends BaseActivity {
    /**
     * Page view; onDestroy sets it to null, which is why the comment callback checks it before
     * reloading.
     */
    private WebView enroll_web;

    private String url;

    /**
     * Object id from the "ID" extra; every comment posted from this screen is attached to it.
     */
    private String id;

    /**
     * One dialog shared by page loads and comment requests: onPageStarted and
     * getVideoaddZLQContent open it, onPageFinished and the service callback close it.
     */
    public LoadingDialogUitl mDialogUitl;

    private SharedPreferencesTool sharedPreferencesTool;

    private LinearLayout ll_main,ll_pinglun;

    private TextView tv_submit;

    private EditText ed_pinglun;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zhuantiwebview);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Looks views up with findViewById, so it must run only after the content view has been set.
     */
    @SuppressLint("JavascriptInterface")
    private void init(){
        // Either extra is null if the caller did not supply it; url is passed to loadUrl
        // unchecked.
        id = getIntent().getStringExtra("ID");
        url=getIntent().getStringExtra("URL");
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);

        ll_main = (LinearLayout) findViewById(R.id.ll_main);
        ll_pinglun=(LinearLayout) findViewById(R.id.ll_pinglun);
        enroll_web = (WebView) findViewById(R.id.sanhaodai_web);
        ed_pinglun=(EditText) findViewById(R.id.ed_pinglun);
        tv_submit=(TextView) findViewById(R.id.tv_submit);
        WebSettings settings=enroll_web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);//自适应手机大
        settings.setLoadWithOverviewMode(true); //自适应屏幕，和setUseWideViewPort同时使用
        settings.setDefaultTextEncodingName("utf-8");
        // setMixedContentMode exists only from API 21, so older devices skip it; compatibility
        // mode lets an HTTPS page load some HTTP sub-resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page scripts reach JScriptInterface as window.android, for example
        // android.backClick("x") closes this screen.
        enroll_web.addJavascriptInterface(new JScriptInterface(), "android");
        enroll_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link the user follows inside this WebView; returning true tells
                // WebView the navigation was handled here.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
                mDialogUitl.showDialog();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mDialogUitl.closedDialog();
                super.onPageFinished(view, url);
            }


        });

        //加载url
        enroll_web.loadUrl(url);
        BibeiUtil.addLayoutListener(ll_main,ll_pinglun);//监听键盘
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is trimmed first, so input of only spaces counts as empty and no request is
                // sent.
                if(TextUtils.isEmpty(ed_pinglun.getText().toString().trim())){
                    showToast("请输入评论内容");
                }else{

                    //发表评论
                    getVideoaddZLQContent(ed_pinglun.getText().toString().trim());
                }
            }
        });
    }




    //发表评论
        private void getVideoaddZLQContent(String str) {
            // Posts str as a top-level comment (parent id "0") of type ZLQ_Topic on object id,
            // signed with the user id read from shared preferences; the callback closes the dialog
            // opened here.
            mDialogUitl.showDialog();
            // Service URL and namespace are static fields of WebServiceUtils, written before each
            // call so the request goes to the URL currently stored in preferences.
            WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
            WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("ZCT_OBJECT_ID",id);
            map.put("ZCT_TYPE", "ZLQ_Topic");
            map.put("ZCT_UNION_ID", sharedPreferencesTool.readId() );
            map.put("ZCT_CONTENT", str);
            map.put("ZCT_PARENT_ID", "0");

            WebServiceUtils.CallWebService(UrlTools.addZLQContent, map, new WebServiceUtils.WebServiceCallBack() {

                @Override
                @TargetApi(Build.VERSION_CODES.KITKAT)
                public void CallBack(SoapObject result) {
                    mDialogUitl.closedDialog();
                    List<String> resultList;
                    // A null result and a reply with fewer than two entries both end in the same
                    // error toast.
                    if (result != null) {
                        resultList = GetVideoaddZLQContent(result);
                        if (resultList == null || resultList.size() < 2) {
                            showToast("获取WebService数据出现错误");
                            return;
                        }
                        // Index 0 holds a JSON array whose first object carries "result"; index 1
                        // holds one whose first object carries the "content" message shown on
                        // failure.
                        String json_result = resultList.get(0);
                        String json = resultList.get(1);
                        Log.i("Text", "getVideoListdata7777777777777777777777777777777777777 :" + json);
                        try {

                            JSONArray obj_result=new JSONArray(json_result);
                            JSONArray obj=new JSONArray(json);

                            Log.i("Text", "obj :" + obj.length());
                            String str= obj_result.getJSONObject(0).getString("result");
                            // Only a "result" equal to UrlTools.RESULT_1 counts as success; any
                            // other value shows the server's "content" text instead.
                            if (str.equals(UrlTools.RESULT_1)){
                                showToast("评论成功");
                                ed_pinglun.setText(null);//清空
                                // If the reply arrives after onDestroy has nulled the view, the
                                // reload is skipped.
                                if (enroll_web != null) {
                                    enroll_web.reload();//重新加载
                                }
                            }else{
                                String content= obj.getJSONObject(0).getString("content");
                                showToast(content);
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only logged; the dialog is already closed and
                            // no toast appears.
                            e.printStackTrace();
                        }

                    }else{
                        showToast("获取WebService数据出现错误");
                    }
                }
            });
        }







    /**
     * Takes the child named addZLQContent + "Result" and returns the toString of each of its
     * properties in order, so a child with two properties gives a two-element list; returns null
     * when getProperty yields no child.
     */
    private static List<String> GetVideoaddZLQContent(SoapObject result) {
        List<String> list = new ArrayList<String>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.addZLQContent+"Result");
        if (resultObject == null){
            list = null;
        }else{
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }

        return list;
    }



    @Override
    protected void onDestroy() {
        // The view is stopped and destroyed before super.onDestroy; nulling the field afterwards
        // is what the callback's null check relies on.
        enroll_web.stopLoading();
        enroll_web.removeAllViews();
        enroll_web.destroy();
        enroll_web = null;
        super.onDestroy();
    }

    public class JScriptInterface {

        @JavascriptInterface
        public void backClick(final String message) {
            Log.i("huh",message);

            finish();
        }
    }
}
