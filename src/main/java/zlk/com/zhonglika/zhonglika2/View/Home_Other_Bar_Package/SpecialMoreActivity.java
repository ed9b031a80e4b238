/*
 * Displays a paged list of topics fetched from a SOAP web service and lets the user pull to reload
 * or load more. Every request goes through getVideo_Article_list with a row offset. Its callback
 * ends the refresh animations, then reads two JSON strings from the SOAP result: a status array
 * and a row array. When the status matches UrlTools.RESULT_1, each row becomes a SpecialData_list
 * in a static list, which a new SpecialShareAdapter then displays. A pull-down sets the offset
 * back to 0, and a pull-up moves it forward by 10.
 */
package zlk.com.zhonglika.zhonglika2.View.Home_Other_Bar_Package;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SpecialData_list;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.SpecialShareAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshBase;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshListView;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class SpecialMoreActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PullToRefreshBase.OnRefreshListener{
	private ImageView tetle_back;
	private TextView tetle_text;
	private ListView more_listv;
	public LoadingDialogUitl mDialogUitl;
	private List<String> resultList = new ArrayList<String>();
	private HashMap<String, String> map;
	private SharedPreferencesTool sharedPreferencesTool;
	/**
	 * Static, so every instance of this activity shares one list; onCreate replaces it with a new
	 * empty list.
	 */
	private static List<SpecialData_list> list_Article_ArticleListData;
	private CustomToast customToast;
	
	
	//下拉刷新页面
    private PullToRefreshListView mPullListView;   
    /**
     * mQueryPage is the row offset sent as rowNum, not a page number; it goes up in steps of 10 to
     * match the "num" of 10 rows per request.
     */
    private boolean isPullDown = true;          
    private int mQueryPage = 0;                 
    private int mPorCount = 20;   
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
	@Override
	public void initContentView() {
		setContentView(R.layout.activity_spmore);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mDialogUitl = new LoadingDialogUitl(SpecialMoreActivity.this);
		sharedPreferencesTool = new SharedPreferencesTool(SpecialMoreActivity.this);
		customToast = new CustomToast(SpecialMoreActivity.this);
		// The request is issued before the list and the views are assigned, so the callback relies
		// on running after onCreate has finished.
		getVideo_Article_list(mQueryPage);
		list_Article_ArticleListData = new ArrayList<SpecialData_list>();
		init();
	}

	private void init() {
		tetle_back = (ImageView) findViewById(R.id.tetle_back);
		tetle_back.setOnClickListener(this); 
		tetle_text = (TextView) findViewById(R.id.tetle_text);
		tetle_text.setText("精彩预告");
		more_listv = (ListView) findViewById(R.id.more_listv);
        mPullListView = (PullToRefreshListView) findViewById(R.id.mPullListView_ids);    
        // The first lookup by id is overwritten here; the adapter is set on the pull view's inner
        // ListView.
        more_listv = mPullListView.getRefreshableView();
        mPullListView.setOnRefreshListener(this);    
	}
	
	// 获取专题精彩预告列表
	private void getVideo_Article_list(final int mQueryPage) {
		// WebServiceUtils keeps the endpoint in static fields, so they are set from shared
		// preferences right before each call.
		WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
		WebServiceUtils.NAMESPACE= UrlTools.NAMESPACE;
		map = new HashMap<>();
		map.put("TP_NG_ID", "11");
		map.put("TP_TYPE", "0");
		map.put("type", "2");
		// Example: after two pull-ups the offset is 20, so the request asks for 10 rows starting
		// at offset 20.
		map.put("rowNum",""+mQueryPage);
		map.put("num", "10");
		WebServiceUtils.CallWebService(UrlTools.GetTopicList, map,
				new WebServiceUtils.WebServiceCallBack() {
					@TargetApi(19)
					@Override
					public void CallBack(SoapObject result) {
						// The dialog is closed and both refresh states are completed whatever the
						// result is, so a failed call never leaves the list stuck in a refreshing
						// state.
						mDialogUitl.closedDialog(); 
						 mPullListView.onPullDownRefreshComplete();    
			             mPullListView.onPullUpRefreshComplete();      
			             // More data is always reported as available, so pull-up stays enabled
			             // even after an empty page.
			             mPullListView.setHasMoreData(true);           
			             setLastUpdateTime();
						if (result != null) {
							resultList = GetVideo_Article_list(result);
							// Index 0 holds the status array and index 1 holds the data rows; both
							// are parsed as JSON arrays.
							String json_result = resultList.get(0);
							String json = resultList.get(1);
							Log.i("Text", "获取学习文章主页listview数据==="+ json);
							try {
								JSONArray obj_result = new JSONArray(json_result);
								JSONArray obj = new JSONArray(json);
								Log.i("Text", "obj :" + obj.length());
								// Rows are appended to the existing list, so pages accumulate; a
								// load from offset 0 starts the list afresh. A
								// new adapter is set over the whole list each time.
								String resultCode = obj_result.getJSONObject(0).getString("result");if (resultCode.equals(UrlTools.RESULT_1)) {									
									if (mQueryPage == 0) {
										list_Article_ArticleListData.clear();
									}
									for (int i = 0; i < obj.length(); i++) {
										SpecialData_list listdata = new SpecialData_list();
										listdata.setTP_ID(obj.getJSONObject(i).getString("TP_ID"));
										listdata.setTP_ABSTRACT(obj.getJSONObject(i).getString("TP_ABSTRACT"));
										listdata.setTP_COVER_IMAGE(obj.getJSONObject(i).getString("TP_COVER_IMAGE"));
										listdata.setTP_NG_ID(obj.getJSONObject(i).getString("TP_NG_ID"));
										listdata.setTP_TITLE(obj.getJSONObject(i).getString("TP_TITLE"));
										listdata.setTP_MOVIE_URL(obj.getJSONObject(i).getString("TP_MOVIE_URL"));
										listdata.setTP_START_DATE(obj.getJSONObject(i).getString("TP_START_DATE"));
										listdata.setTag(obj.getJSONObject(i).getString("tag"));
										list_Article_ArticleListData.add(listdata);
									}
									more_listv.setAdapter(new SpecialShareAdapter(SpecialMoreActivity.this,list_Article_ArticleListData));
								} else {
									// On a non-success status the adapter is still reset over the
									// rows already loaded, and the message shown comes from
									// NG_NAME in the first entry of the row array.
									more_listv.setAdapter(new SpecialShareAdapter(SpecialMoreActivity.this,list_Article_ArticleListData));
									String message = obj.getJSONObject(0).getString("NG_NAME");
									Toast toast = Toast.makeText(SpecialMoreActivity.this, message, Toast.LENGTH_LONG);
									customToast.showMyToast(toast, 100);
								}
							} catch (JSONException e) {
								e.printStackTrace();
							}
						} else {
							Toast.makeText(SpecialMoreActivity.this, "网络异常",Toast.LENGTH_SHORT).show();
						}
					}
				}
		);
	}
	
	/**
	 * 取出SOAP返回结果中的各项字符串
	 */
	private static List<String> GetVideo_Article_list(SoapObject result) {
		List<String> list = new ArrayList<String>();
		SoapObject resultObject = (SoapObject) result
				.getProperty(UrlTools.GetTopicList + "Result");
		// A missing "<method>Result" property gives null instead of an empty list.
		if (resultObject == null)
			list = null;
		else {
			for (int i = 0; i < resultObject.getPropertyCount(); i++) {
				// Each child property is converted with toString, so the caller receives raw JSON
				// text in the order the service sent it.
				list.add(resultObject.getProperty(i).toString());
			}
		}
		return list;
	}
	
	 private void setLastUpdateTime() {         
	        String text = formatDateTime(System.currentTimeMillis());    
	        mPullListView.setLastUpdatedLabel(text);  
	    }
	    /**
	     * A time of 0 gives an empty label; otherwise the time is formatted as month-day
	     * hour:minute, for example "03-07 14:05".
	     */
	    private String formatDateTime(long time) {       
	        if (0 == time) {            
	            return "";      
	         }       
	        return mDateFormat.format(new Date(time));    
	         }

	@Override
	public boolean handleMessage(Message message) {
		// Returning false reports that no message was handled here.
		return false;
	}
	
	   
	    @Override
	    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
	    	// Pull-down resets the offset so the first page is fetched again.
	    	mQueryPage = 0;
			Log.i("Text", "33333:===========mQueryPage:" + mQueryPage);
		    // Since the offset is 0, the callback clears the accumulated rows before adding the
		    // first page again.
		    getVideo_Article_list(mQueryPage);
	    }
	  
	    @Override
	    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
	    	// The offset moves by the same 10 rows requested per call, so consecutive pull-ups do
	    	// not overlap.
	    	mQueryPage += 10;
			Log.i("Text", "44444444444:===========mQueryPage:" + mQueryPage);
			getVideo_Article_list(mQueryPage);
	    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Only the title-bar back image is handled, and it closes the activity.
		case R.id.tetle_back:
			finish();
			break;
		default:
			break;
		}
	}
	
}
