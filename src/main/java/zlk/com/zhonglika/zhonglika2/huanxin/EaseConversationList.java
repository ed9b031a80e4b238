/*
 * A ListView of chat conversations whose adapter exists only after a SOAP contact-list request
 * answers. The constructors read style attributes into color and size fields and create the
 * preferences helper. init(list, helper) stores the conversations and sends the request. The
 * callback parses a status array and a data array into Contact_normal entries, then builds an
 * EaseConversationssAdapter from the conversations and contacts, applies the styling and sets it.
 * Until that succeeds, adapter is null. refresh posts through a Handler that checks for null;
 * getItem and filter do not check.
 */
package zlk.com.zhonglika.zhonglika2.huanxin;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Theacher;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class EaseConversationList extends ListView {

	private Context contexts;
	protected CustomToast customToast;
	protected CustomToast mSuccessToast;
    protected List<Contact_normal> Listst_normal;

    protected Context context;
	protected List<EMConversation> conversations;
	protected List<EMConversation> conversationList;//传过来的消息

	protected EaseConversationssAdapter adapter;
	
	protected int primarySize;
	protected int secondarySize;
	protected float timeSize;
	protected int primaryColor;
	protected int secondaryColor;
	protected int timeColor;

	private RequestQueue mQueue = null;
	private List<String> resultList = new ArrayList<String>();
	private SharedPreferencesTool sharedPreferencesTool;
	private List<Theacher> list_teachers;

	/**
	 * The preferences helper made here is read by getWebServer_normal, so init(list) works only on
	 * a constructed view.
	 */
	public EaseConversationList(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
		conversations = new ArrayList<EMConversation>();
        conversations.clear();
        sharedPreferencesTool =new SharedPreferencesTool(context);


	}

	public EaseConversationList(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
		conversations = new ArrayList<EMConversation>();
        conversations.clear();
        sharedPreferencesTool =new SharedPreferencesTool(context);
	}

	/**
	 * Replaces only the conversations field with an empty list; conversationList, the adapter and
	 * its rows keep their data.
	 */
	public void onResume(){
		conversations = new ArrayList<EMConversation>();
        conversations.clear();
	}
	private void init(Context context, AttributeSet attrs) {
		this.context = context;
		
		// Attributes are read by index: 0 to 2 are the primary, secondary and time colors, with
		// resource colors as defaults; 3 to 5 are the matching text sizes, defaulting to 0.
		// recycle must come after the last read.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.EaseConversationList);
		primaryColor = ta.getColor(0, context.getResources().getColor(R.color.list_itease_primary_color));
		secondaryColor = ta.getColor(1, context.getResources().getColor(R.color.list_itease_secondary_color));
		timeColor = ta.getColor(2, context.getResources().getColor(R.color.list_itease_secondary_color));
		primarySize = ta.getDimensionPixelSize(3, 0);
		secondarySize = ta.getDimensionPixelSize(4, 0);
		timeSize = ta.getDimension(5, 0);
		ta.recycle();
	}
	public void init(List<EMConversation> conversationList){
		// Passing null keeps any helper already set through setConversationListHelper, since the
		// two-argument init only overwrites it when non-null.
		init(conversationList, null);
	}

	/**
	 * 初始化
	 * @param conversationList
	 * @param conversationListHelper
	 */
	public void init(List<EMConversation> conversationList, EaseConversationListHelper conversationListHelper){
		// The request starts before the fields below are assigned; the adapter reads
		// conversationList when the callback runs, not when the request is sent.
		getWebServer_normal();
		this.conversations = conversationList;
		if(conversationListHelper != null){
			this.conversationListHelper = conversationListHelper;
		}
		this.conversationList =conversationList;		//传来的消息

	}

	/**
	 * Valid only after a successful callback has created the adapter; before that adapter is null.
	 */
	public EMConversation getItem(int position){
		return adapter.getItem(position);
	}
	
	public void refresh(){
		// Coalesces calls: while one refresh message is pending, further calls add nothing. For
		// example, three refresh calls before the handler runs cause one notifyDataSetChanged.
		if(!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)){
			handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
		}
	}

	public void filter(CharSequence str) {
		// Same precondition as getItem: the adapter must already exist.
		adapter.getFilter().filter(str);
	}
	
	/**
	 * 获取item内容
	 *
	 */
	public interface EaseConversationListHelper{
		/**
		 * 设置显示内容，不设置时，显示{@link EMMessage}里的内容
		 * @param message
		 * @return
		 */
		String onSetItemSecondaryText(EMMessage message);

	}


	/**
	 * Read at each onSetItemSecondaryText call through the wrapper set on the adapter, so a helper
	 * set after the adapter is built still takes effect.
	 */
	private EaseConversationListHelper conversationListHelper;
	
	public void setConversationListHelper(EaseConversationListHelper helper){
		conversationListHelper = helper;
	}

	private HashMap<String,String> map;
	private void getWebServer_normal() {

		// These are static fields on WebServiceUtils, so the URL and namespace set here stay in
		// place for any later caller.
		WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_ERP;
		WebServiceUtils.NAMESPACE = "http://tempuri.org/";
		map = new HashMap<String, String>();
		// Request parameters: the user id stored in preferences, UC_STATUS "2" and type "0".
		map.put("UT_UNION_ID",sharedPreferencesTool.readId());
		map.put("UC_STATUS","2");
		map.put("type","0");

		WebServiceUtils.CallWebService(UrlTools.GETMYCONTACTSLIST, map, new WebServiceUtils.WebServiceCallBack() {
			@TargetApi(Build.VERSION_CODES.KITKAT)
			@Override
			public void CallBack(SoapObject result) {
				if (result!=null)
				{
					resultList = ParseSoapObject_normal(result);
					// Index 0 must hold the status JSON and index 1 the data JSON; a null or
					// shorter list shows the network toast and leaves the adapter unset.
					if (resultList == null || resultList.size() < 2) {
						Toast.makeText(getContext(), UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
						return;
					}
					// Built fresh on each callback, so contacts from an earlier request are
					// dropped.
					Listst_normal =new ArrayList<Contact_normal>();

					String json_result=resultList.get(0);
					String json=resultList.get(1);
					Log.i("Text", "json—1111111111普通好友列表 :"+json);
					try {
						JSONArray obj_result =new JSONArray(json_result);      //status
						JSONArray obj =new JSONArray(json);    //result
						// Success is decided only by the "result" field of the first status object
						// matching UrlTools.RESULT_1.
						String str =obj_result.getJSONObject(0).getString("result");
						Log.i("Text", "str :"+str);
						if (str.equals(UrlTools.RESULT_1)) {
							// Each data object becomes one contact; a missing key makes getString
							// throw JSONException, caught below, so no adapter is set for that
							// response.
							for (int i=0 ;i<obj.length();i++){
								Contact_normal contact  =new Contact_normal();
								Log.i("Text", "=======================xxxxx"+obj.getJSONObject(i).getString("TR_NAME"));
								contact.setTR_NAME(obj.getJSONObject(i).getString("TR_NAME"));                          //昵称
								contact.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));                      //头像
								contact.setUC_APPLY_TU_ID(obj.getJSONObject(i).getString("UC_APPLY_TU_ID"));                      //id

								contact.setUC_COMPANY(obj.getJSONObject(i).getString("UC_COMPANY"));  //公司
								Listst_normal.add(contact);
							}
							Log.i("Text", "===================================================================ppppppppppppppppppppp"+Listst_normal);
							// Built from conversationList, the list passed to init, together with
							// the parsed contacts.
							adapter =new EaseConversationssAdapter(context, 0, conversationList,Listst_normal);
							// The adapter asks this list's helper through the easeui widget's helper
							// type; with no helper set, a row shows the message's own text.
							adapter.setCvsListHelper(new com.hyphenate.easeui.widget.EaseConversationList.EaseConversationListHelper() {
								@Override
								public String onSetItemSecondaryText(EMMessage message) {
									return conversationListHelper == null ? null : conversationListHelper.onSetItemSecondaryText(message);
								}
							});

							adapter.setPrimaryColor(primaryColor);
							adapter.setPrimarySize(primarySize);
							adapter.setSecondaryColor(secondaryColor);
							adapter.setSecondarySize(secondarySize);
							adapter.setTimeColor(timeColor);
							adapter.setTimeSize(timeSize);
							// Replaces any adapter from an earlier init, so each init call
							// produces a new adapter.
							setAdapter(adapter);
						}else {
							// On a non-success status, the message shown comes from the "content"
							// field of the first data object.
							String content =obj.getJSONObject(0).getString("content");
							Toast.makeText(getContext(), content, Toast.LENGTH_SHORT).show();
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}


				}
				else {
					Toast.makeText(getContext(), UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();

				}
			}
		});

	}
	/**
	 * Finds the property named after the method plus "Result" and returns each child property's
	 * string form in order; returns null when that property is absent.
	 */
	private List<String> ParseSoapObject_normal(SoapObject result) {
		List<String> list = new ArrayList<String>();
		SoapObject resultObject = (SoapObject) result
				.getProperty(UrlTools.GETMYCONTACTSLIST
						+ "Result");
		if (resultObject == null) {
			list = null;
		} else {
			for (int i = 0; i < resultObject.getPropertyCount(); i++) {
				list.add(resultObject.getProperty(i).toString());
				Log.i("methodName:", UrlTools.GET_COMPANY_NAME
						+ "Result");
			}
		}
		return list;
	}
	/**
	 * The what value of refresh messages; the handler acts on no other value.
	 */
	protected final int MSG_REFRESH_ADAPTER_DATA = 0;
	protected List<EMConversation> passedListRef=null;//传过来的消息

	/**
	 * A Handler made without a Looper binds to the thread that constructs the view, so
	 * handleMessage and the adapter update run on that thread.
	 */
	Handler handler=new Handler(){
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH_ADAPTER_DATA:              //适配器，更新UI，
				// refresh can be called before the web callback has created the adapter, so a null
				// adapter is skipped.
				if(adapter!=null)
					adapter.notifyDataSetChanged();
				break;

			default:
				break;
			}			
		};
	};



}
