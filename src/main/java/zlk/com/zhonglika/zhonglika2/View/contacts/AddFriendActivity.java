/*
 * Lets the user look up another user by phone number, and on start fills a list with contact
 * entries fetched from a SOAP web service. onCreate builds the helpers, binds the views in
 * inintview, then calls getWebServer_normal, which loads the entries into an AddfriendAdapter.
 * Typing in search_et shows or hides the search row. Tapping that row validates the text into
 * search_paramer and calls getWebServer, whose success reply gives an id for
 * getWebServer_getfrienddetails; that method opens AddFriend_affirmActivity with the first parsed
 * record. Each request first writes the static URL and namespace of WebServiceUtils, and each one
 * replaces the shared map field.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Contact_normal;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.FriendDetails;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.AddfriendAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class AddFriendActivity extends BaseActivity implements View.OnClickListener{

    private SharedPreferencesTool sharedPreferencesTool;
    private ListView addfriend_listview;
    /**
     * Holds the string properties of the last parsed reply: index 0 is the status JSON and index 1
     * is the payload JSON. Both list callbacks reassign it.
     */
    private List<String> resultList = new ArrayList<>();
    /**
     * Request parameters. A new map is built for every call, so it only describes the latest
     * request.
     */
    private HashMap<String, String> map;
    private AddfriendAdapter adapter;
    private CustomToast customToast;
    /**
     * Static, so one list is shared by every instance. It is rebuilt on each details reply and
     * only its first element is sent on.
     */
    private static List<FriendDetails> Listst_FriendDetails;
    private static List<Contact_normal> Listst_normal;
    public LoadingDialogUitl mDialogUitl;
    private CustomToast mSuccessToast;
    private EditText search_et;
    private ImageView tetle_back,search_img01;
    private TextView tetle_text,seach_context,new_friend;
    private LinearLayout addfriend_seach_llayout;
    /**
     * Trimmed search text, set in onClick right before getWebServer reads it.
     */
    private String search_paramer;
    private RelativeLayout search_friend;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_addfriend);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);

        // Views must be bound before the list request, because its callback uses
        // addfriend_listview and new_friend.
        inintview();
        getWebServer_normal();
    }

    private void inintview(){
        tetle_text=(TextView)findViewById(R.id.tetle_text) ;
        tetle_text.setText("添加好友");
        seach_context=(TextView)findViewById(R.id.seach_context) ;
        new_friend=(TextView)findViewById(R.id.new_friend) ;
        search_img01 = (ImageView) findViewById(R.id.addfriend_search_img01);
        search_img01.setOnClickListener(this);
        search_et = (EditText) findViewById(R.id.search_et);
        search_et.addTextChangedListener(mTextWatcher);
        tetle_back=(ImageView)findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        addfriend_listview = (ListView) findViewById(R.id.addfriend_listview);
        addfriend_listview.setItemsCanFocus(true);
        addfriend_seach_llayout = (LinearLayout) findViewById(R.id.addfriend_seach_llayout);
        addfriend_seach_llayout.setOnClickListener(this);

    }
    /**
     * Sends the searched phone number and the current user's id to CHECKADDFRIEND. Property 0 of
     * the reply is a JSON array whose first object has "result", and property 1 is the payload. On
     * RESULT_1 the payload's TR_UNION_ID goes to getWebServer_getfrienddetails; otherwise the
     * payload's "content" is toasted. A null reply or a missing Result property is only logged,
     * and no loading dialog is shown for this call.
     */
    private void getWebServer() {
        // These are static fields shared by every caller of WebServiceUtils, so they are set again
        // before each call to point it at the stored URL.
        WebServiceUtils. WEB_SERVICE_URL =sharedPreferencesTool.read_url();
        WebServiceUtils. NAMESPACE = UrlTools .NAMESPACE;
        map=new HashMap<String, String>();
        map.put("phoneNum",search_paramer);
        map.put("TR_UNION_ID",sharedPreferencesTool.readId());
        WebServiceUtils.CallWebService(UrlTools.CHECKADDFRIEND, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // The reply wraps its data in a property named after the method plus "Result".
                    SoapObject resultObject = (SoapObject) result.getProperty( UrlTools.CHECKADDFRIEND + "Result");
                    if (resultObject == null) {
                        Log.i("Text:", "ForgetActivity_返回数据为空");
                    } else {
                        String json=resultObject.getProperty(0).toString();
                        String json_r=resultObject.getProperty(1).toString();
                        Log.i("Text", "json:" + json.toString());
                        Log.i("Text", "AddFriendActivity_getWebServer验证:" + json.toString());
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_r =new JSONArray(json_r);
                            String str=obj.getJSONObject(0).getString("result");
                            Log.i("Text","str:"+str);
                            if (str.equals(UrlTools.RESULT_1)){
                                String id=obj_r.getJSONObject(0).getString("TR_UNION_ID");
                                if (id!=null){
                                    getWebServer_getfrienddetails(id);
                                }


                            }else{
                                String content=obj_r.getJSONObject(0).getString("content");
                                customToast.showToast(content);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    /**
     * Shows the loading dialog and requests GETMYCONTACTSLIST for the current user with UC_STATUS
     * "0" and type "0". The callback closes the dialog first, so every outcome dismisses it. A
     * null reply, or a reply with no Result property, gives the NETWORK_ANOMALY toast.
     */
    private void getWebServer_normal() {
        mDialogUitl.showDialog();
        WebServiceUtils. WEB_SERVICE_URL =sharedPreferencesTool.read_url();
            Log.i("Text", "获取申请好友列表 :" + sharedPreferencesTool.read_url());
        WebServiceUtils. NAMESPACE = UrlTools .NAMESPACE;


            Log.i("Text", "获取申请好友列表22222222222 :" + sharedPreferencesTool.readId());
        map=new HashMap<String, String>();
        map.put("UT_UNION_ID",sharedPreferencesTool.readId());
        map.put("UC_STATUS","0");
        map.put("type", "0");
        WebServiceUtils.CallWebService(UrlTools.GETMYCONTACTSLIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList=ParseSoapObject_normal(result);
                    if (resultList == null) {
                        Toast.makeText(AddFriendActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A fresh list for each reply, so reloading never appends to old rows.
                    Listst_normal = new ArrayList<Contact_normal>();
                    Listst_normal.clear();
                    // Assumes at least two properties. With fewer, get throws
                    // IndexOutOfBoundsException, which is outside the try and not a JSONException.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                        Log.i("Text", "AddfriendActivity_json—申请好友列表 :" + json);

                    try {
                        JSONArray obj_result =new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);

                        String str = obj_result.getJSONObject(0).getString("result");

                        Log.i("Text","str :"+str);
                        // On RESULT_1, each payload object becomes one row. For example, a payload
                        // array of three objects gives three Contact_normal rows, each with name,
                        // head image URL, applicant id and company.
                        if (str.equals(UrlTools.RESULT_1)){

                            for (int i = 0; i < obj.length(); i++) {
                                Contact_normal applicant = new Contact_normal();
                                applicant.setTR_NAME(obj.getJSONObject(i).getString("TR_NAME"));
                                applicant.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));
                                applicant.setUC_APPLY_TU_ID(obj.getJSONObject(i).getString("UC_APPLY_TU_ID"));
                                applicant.setUC_COMPANY(obj.getJSONObject(i).getString("UC_COMPANY"));
                                    Listst_normal.add(applicant);
                            }
                                adapter = new AddfriendAdapter(AddFriendActivity.this, Listst_normal);
                                addfriend_listview.setAdapter(adapter);


                        }else{
                            // Other statuses hide new_friend and bind the still-empty list, which
                            // clears rows from any earlier load. The payload's "content" is then
                            // shown as a message.
                            new_friend.setVisibility(View.GONE);
                            adapter = new AddfriendAdapter(AddFriendActivity.this,Listst_normal);
                            addfriend_listview.setAdapter(adapter);
                            String content=obj.getJSONObject(0).getString("content");
                            Toast toast=Toast.makeText(AddFriendActivity.this,content,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }




                } else {
                    Toast.makeText(AddFriendActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Returns every property of GETMYCONTACTSLIST plus "Result" as a string, in order. For
     * example, a Result with two properties gives [status JSON, payload JSON]. It returns null
     * rather than an empty list when that property is absent, so the caller can tell the two cases
     * apart.
     */
    private List<String> ParseSoapObject_normal(SoapObject result) {
        List<String> list = new ArrayList<>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMYCONTACTSLIST +"Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {

                list.add(resultObject.getProperty(i).toString());

                Log.i("methodName:",   UrlTools.GET_COMPANY_NAME + "Result");
            }
        }
        return list;
    }


    /**
     * Asks GETFRIENDDETAILS, with type "2", for the user whose id came back from the phone check,
     * with the current user as UT_UNION_ID. The dialog is closed as soon as the callback runs. On
     * RESULT_1 the payload is parsed into FriendDetails and the first one is handed to the confirm
     * screen; otherwise the payload's "content" is toasted.
     */
    private void getWebServer_getfrienddetails(String id) {
        mDialogUitl.showDialog();
        WebServiceUtils. WEB_SERVICE_URL =sharedPreferencesTool.read_url();
        WebServiceUtils. NAMESPACE = UrlTools .NAMESPACE;
        map=new HashMap<String, String>();
        map.put("UT_UNION_ID",sharedPreferencesTool.readId());
        map.put("UC_APPLY_TU_ID",id);
        map.put("type", "2");
        WebServiceUtils.CallWebService(UrlTools.GETFRIENDDETAILS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList=ParseSoapObject_getfrienddetails(result);
                    if (resultList == null) {
                        Toast.makeText(AddFriendActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rebuilt per reply, so index 0 always belongs to the current lookup.
                    Listst_FriendDetails = new ArrayList<FriendDetails>();
                    Listst_FriendDetails.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "AddfriendActivity_json—申请好友列表 :" + json);

                    try {
                        JSONArray obj_result =new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);

                        String str = obj_result.getJSONObject(0).getString("result");

                        if (str.equals(UrlTools.RESULT_1)){

                            for (int i = 0; i < obj.length(); i++) {
                                FriendDetails friend = new FriendDetails();
                                friend.setTR_NAME(obj.getJSONObject(i).getString("TR_NAME"));
                                friend.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));
                                friend.setTR_UNION_ID(obj.getJSONObject(i).getString("TR_UNION_ID"));
                                friend.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));
                                Listst_FriendDetails.add(friend);
                            }

                            // With RESULT_1 and an empty payload array, get(0) throws
                            // IndexOutOfBoundsException, which the JSONException catch does not
                            // handle.
                            Intent intent = new Intent(AddFriendActivity.this,AddFriend_affirmActivity.class);
                            // The confirm activity reads this extra under the same "FriendDetails"
                            // key. The cast needs FriendDetails to be Serializable.
                            intent.putExtra("FriendDetails",(Serializable) Listst_FriendDetails.get(0));
                            startActivity(intent);

                        }else{
                            String content=obj.getJSONObject(0).getString("content");
                            Toast toast=Toast.makeText(AddFriendActivity.this,content,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }




                } else {
                    Toast.makeText(AddFriendActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }
    /**
     * Same extraction as ParseSoapObject_normal, but reads the GETFRIENDDETAILS plus "Result"
     * property. It returns null when that property is missing.
     */
    private List<String> ParseSoapObject_getfrienddetails(SoapObject result) {
        List<String> list = new ArrayList<>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETFRIENDDETAILS +"Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {

                list.add(resultObject.getProperty(i).toString());

                Log.i("methodName:",   UrlTools.GET_COMPANY_NAME + "Result");
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        // The search icon does nothing, the back icon finishes the activity, and only the search
        // row starts a lookup.
        switch (view.getId()){
            case R.id.addfriend_search_img01:
                break;
            case R.id.tetle_back:
                finish();
                break;
            case R.id.addfriend_seach_llayout:
                search_paramer = search_et.getText().toString().trim();

                // Only emptiness and a minimum length are checked. For example, " 12345 " trims to
                // 5 characters and gets the length toast, while any text of 11 or more characters,
                // digits or not, is sent to getWebServer.
                if (search_paramer.isEmpty()) {
                    Toast.makeText(this, "电话号码不能为空", Toast.LENGTH_SHORT).show();
                } else if (search_paramer.length()<11) {
                    Toast.makeText(this, "电话号码位数不对哦！", Toast.LENGTH_SHORT).show();
                } else {
                    getWebServer();
                }
                break;



            default:
                break;
        }
    }
    private int editStart;
    private int editEnd;
    /**
     * Last text reported by onTextChanged, read in afterTextChanged.
     */
    private CharSequence temp;


    // 创建对象调用addTextChangedListener() 传入参数为TextWatch
    TextWatcher mTextWatcher = new TextWatcher() {
        // 参数解释  s:输入框输入后的内容  start:输入后的内容的起始位置  before:输入前的内容的起始位置  count:增加或减少的内容数量
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // onTextChanged always runs before afterTextChanged for an edit, so temp is set by the
            // time it is read below.
            temp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {

            // getSelectionStart()表示开始输入时的起始位置
            // getSelectionEnd()表示开始输入时的终止位置

            editStart = search_et.getSelectionStart();
            editEnd = search_et.getSelectionEnd();

            // An empty field hides the search row, so the row can only be tapped while there is
            // text. Otherwise the row echoes what was typed.
            if (temp.length() == 0) {
                addfriend_seach_llayout.setVisibility(View.GONE);
            } else {
                addfriend_seach_llayout.setVisibility(View.VISIBLE);
                seach_context.setText(s);
            }

        }
    };

}
