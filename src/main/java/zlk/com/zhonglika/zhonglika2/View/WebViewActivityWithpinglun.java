/*
 * Shows the page named by the URL extra in a WebView with a comment box beneath it. When the
 * AC_IS_INVITE extra is true, it also shows an apply bar whose label follows the server-side
 * state. Page loads show and close the loading dialog through the WebViewClient. Submitting a
 * comment, looking up the state and applying each send a HashMap of parameters to a SOAP web
 * service through WebServiceUtils, then parse the same reply shape: a JSON table whose first row
 * carries a result code, plus a JSON content array. Applying depends on getState having set
 * tv_state's text, since the click handler dispatches on that label.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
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
import org.json.JSONObject;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.wheelview.util.SharedPreferencesTool;

public class WebViewActivityWithpinglun extends BaseActivity implements View.OnClickListener{
	/**
	 * Read from the AC_IS_INVITE extra, false when absent; when true, setView adds the progress
	 * hook that calls MyplusInit and shows the apply bar.
	 */
	private boolean AC_IS_INVITE;
	private WebView enroll_web;
	private ImageView tetle_back;
	public LoadingDialogUitl mDialogUitl;
	private TextView tetle_text,tv_submit,tv_state;
	/**
	 * id comes from the ID extra and is sent both as the comment's ATY_ID and as the state
	 * lookup's AC_ID; url is the first page loaded.
	 */
	private String id,url;
	private LinearLayout ll_main,ll_pinglun,ll_state;
	private EditText ed_pinglun;

	private final String mPageName = "WebViewPage";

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
		AC_IS_INVITE = getIntent().getBooleanExtra("AC_IS_INVITE",false);
		
		mDialogUitl = new LoadingDialogUitl(this);

		ll_main = (LinearLayout) findViewById(R.id.ll_main);
		ll_pinglun = (LinearLayout) findViewById(R.id.ll_pinglun);
		ll_state = (LinearLayout) findViewById(R.id.ll_state);
		tv_state = (TextView) findViewById(R.id.tv_state);

		tetle_back = (ImageView) findViewById(R.id.tetle_back);
		tetle_text = (TextView) findViewById(R.id.tetle_text);
		tetle_text.setText("详情");
		enroll_web = (WebView) findViewById(R.id.sanhaodai_web);
		enroll_web.reload();
		ed_pinglun = (EditText) findViewById(R.id.ed_pinglun);
		tv_submit = (TextView)findViewById(R.id.tv_submit);

		WebSettings settings = enroll_web.getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		settings.setDefaultTextEncodingName("utf-8");
		// Mixed-content mode exists only from API 21, so older devices keep the WebView default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
		}
		enroll_web.addJavascriptInterface(new DemoJavaScriptInterface(), "webkit.messageHandlers.replyComment");
		enroll_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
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
				// Any certificate error cancels the load, so a page with an SSL problem is not
				// displayed.
				handler.cancel();
			}
		});		

		// Loaded after the client is installed, so the first load already shows and closes the
		// loading dialog.
		enroll_web.loadUrl(url);

		tetle_back.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		BibeiUtil.addLayoutListener(ll_main, ll_pinglun);

		if(AC_IS_INVITE){
			enroll_web.setWebChromeClient(new WebChromeClient(){
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					// The dialog is closed here as well as in onPageFinished, since 100 percent
					// progress means the page has loaded.
					if(newProgress >= 100){
						closeDialog();
					}
					// Here url is the activity's url field, so the IDs are injected only when
					// UrlTools.sameHost accepts that starting URL together with the current page
					// URL.
					if(newProgress >= 100 && UrlTools.sameHost(url, view.getUrl())){
						// Builds a JSON array of key/value objects, e.g.
						// [{"key":"UserID","value":"42"},{"key":"companyID","value":"7"}], which
						// is handed to the page as one single-quoted string argument.
						String data = "[{\"key\":\"UserID\",\"value\":\""+getSharedToolInstance().readId()+"\"},{\"key\":\"companyID\",\"value\":\""+getSharedToolInstance().read_TR_COMPANY_ID()+"\"}]";
						Log.i("data====",data);

						//Native调用JS代码实现
						enroll_web.loadUrl("javascript:MyplusInit('"+data+"')");
					}
					super.onProgressChanged(view, newProgress);
				}
			});

			ll_state.setVisibility(View.VISIBLE);
			getState();

			tv_state.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The label text stands for the state: only the label set for content 1
					// triggers apply, while the applied and ended labels do nothing.
					switch (tv_state.getText().toString().trim()) {
						case "申请":
							apply();
							break;
						case "已申请":
							break;
						case "活动结束":
							break;
						default:
							break;
					}
				}
			});
		}
	}

	public void submit(String id,String union_id,String comments){
		// The callback closes this dialog first, so it is dismissed on every reply path, including
		// bad JSON.
		showDialog();
		// WebServiceUtils keeps its endpoint and namespace in static fields, so each call sets
		// both before calling.
		WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
		WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ATY_ID", id);
		map.put("UNION_ID", union_id);
		map.put("Comments", comments);
		WebServiceUtils.CallWebService(UrlTools.ADDCOMMENTS, map, new WebServiceUtils.WebServiceCallBack() {
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void CallBack(SoapObject result) {
				closeDialog();
				if(result!=null){
					// The reply wraps its payload in a property named after the method plus
					// Result; property 0 is a JSON table and property 1 a JSON content array.
					SoapObject resultObject  = (SoapObject) result.getProperty(UrlTools.ADDCOMMENTS+"Result");
					if(resultObject!=null){
						String table = resultObject.getProperty(0).toString();
						String content = resultObject.getProperty(1).toString();
						try {
							JSONArray jTable = new JSONArray(table);
							JSONObject jTableResult = jTable.getJSONObject(0);
							String str = jTableResult.getString("result");
							Log.i("Text", "str :"+str);
							// Only the first row's result field is checked, and codes other than
							// the three handled produce no message.
							if(str.equals(UrlTools.RESULT_1)){
								showToast("评论成功");
								// Clearing the box and reloading shows the new comment; the null
								// check skips the reload when onDestroy has already run.
								ed_pinglun.setText(null);
								if (enroll_web != null) {
									enroll_web.reload();
								}
							}else if(str.equals(UrlTools.RESULT2)){
								showToast("网络异常");
							}else if(str.equals(UrlTools.RESULT10)){
								showToast("添加失败");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}else{
					showToast("获取WebService数据出现错误");
				}
			}
		});
	}
	
	
	
	/**
	 * Asks GETAPPLYARTICLEBUTTON for this user's state on the activity and sets the bar's label
	 * and colour from it.
	 */
	public void getState(){
		showDialog();
		WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
		WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("AC_ID", id);
		map.put("UNION_ID", getSharedToolInstance().readId());
		WebServiceUtils.CallWebService(UrlTools.GETAPPLYARTICLEBUTTON, map, new WebServiceUtils.WebServiceCallBack() {
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void CallBack(SoapObject result) {
				closeDialog();
				if(result!=null){
					SoapObject resultObject  = (SoapObject) result.getProperty(UrlTools.GETAPPLYARTICLEBUTTON+"Result");
					if(resultObject!=null){
						String table = resultObject.getProperty(0).toString();
						String content = resultObject.getProperty(1).toString();
						try {
							JSONArray jTable = new JSONArray(table);
							JSONObject jTableResult = jTable.getJSONObject(0);
							String str = jTableResult.getString("result");
							if(str.equals(UrlTools.RESULT_1)){

								JSONArray jContent = new JSONArray(content);
								JSONObject jTableContent = jContent.getJSONObject(0);
								// A content value of 1 gives the red apply label, while 2 and 3
								// give grey applied and ended labels; any other value leaves the
								// bar unchanged.
								switch (jTableContent.optString("content")) {
								case "1":
									tv_state.setText("申请");
									ll_state.setBackgroundColor(getResources().getColor(R.color.red));
									break;
								case "2":
									tv_state.setText("已申请");
									ll_state.setBackgroundColor(getResources().getColor(R.color.gray02));
									break;
								case "3":
									tv_state.setText("活动结束");
									ll_state.setBackgroundColor(getResources().getColor(R.color.gray02));
									break;
								default:
									break;
								}

							}else if(str.equals(UrlTools.RESULT2)){
								showToast("网络异常");
							}else if(str.equals(UrlTools.RESULT8)){
								showToast("没有数据");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}else{
					showToast("获取WebService数据出现错误");
				}
			}
		});
	}





	/**
	 * Registers an action of type 1 on an APP_ativity object whose id comes from the ATY_ID extra,
	 * not from the id field.
	 */
	private void apply(){
		showDialog();
		WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
		WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("ObjectID", getIntent().getStringExtra("ATY_ID"));
		map.put("ObjectType", "APP_ativity");
		map.put("actType", "1");
		map.put("UNION_ID", getSharedToolInstance().readId());
		WebServiceUtils.CallWebService(UrlTools.ADDACTION, map, new WebServiceUtils.WebServiceCallBack() {
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void CallBack(SoapObject result) {
				closeDialog();
				if(result!=null){
					SoapObject resultObject  = (SoapObject) result.getProperty(UrlTools.ADDACTION+"Result");
					if(resultObject!=null){
						String table = resultObject.getProperty(0).toString();
						String content = resultObject.getProperty(1).toString();
						try {
							JSONArray jTable = new JSONArray(table);
							JSONObject jTableResult = jTable.getJSONObject(0);
							String str = jTableResult.getString("result");
							if(str.equals(UrlTools.RESULT_1)){
								showToast("申请成功");
								// On success the bar switches to the applied label, so a second
								// click no longer matches the apply case.
								tv_state.setText("已申请");
								ll_state.setBackgroundColor(getResources().getColor(R.color.gray02));
							}else if(str.equals(UrlTools.RESULT2)){
								showToast("网络异常");
							}else if(str.equals(UrlTools.RESULT8)){
								showToast("没有数据");
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}else{
					showToast("获取WebService数据出现错误");
				}
			}
		});
	}




	@Override
	protected void onDestroy() {
		// Stops loading and detaches child views before destroy; the field is nulled so that a
		// late submit callback finds it gone.
		enroll_web.stopLoading();
		enroll_web.removeAllViews();
		enroll_web.destroy();
		enroll_web = null;
		super.onDestroy();
	}

	class DemoJavaScriptInterface {

		DemoJavaScriptInterface() {
		}

		public void postMessage(String webMessage) {

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tetle_back:
			finish();
			break;
		case R.id.tv_submit:
			// The user id is read again from shared preferences on each submit.
			String UNION_ID = new SharedPreferencesTool(WebViewActivityWithpinglun.this).readId(); 
			String Comments = ed_pinglun.getText().toString().trim();
			// Input made only of whitespace trims to empty and is rejected before any network
			// call.
			if(TextUtils.isEmpty(Comments)){
				showToast("请输入评论内容");
				return;
			}
			submit(id, UNION_ID, Comments);
			
			break;
		default:
			break;
		}
	}
}
