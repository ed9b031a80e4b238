/*
 * Shows the user's member companies in a pull-to-refresh expandable list, each company with its
 * employees as child rows, filled from a SOAP web service. onCreate loads the first page through
 * getWebServer. The keyboard search and the search icon call getWebServer_getMyUserBycode, and the
 * pull gestures pick between the two requests by whether code is empty. Both requests share
 * mCompanies, mQueryPage and code: pull-down and a new search clear the list and start at row
 * offset 0, pull-up asks for the next offset, and each page that arrives is appended before the
 * adapter is rebuilt over the whole list. Each response is read by the matching ParseSoapObject
 * method as a status JSON array followed by a data JSON array.
 */
package zlk.com.zhonglika.zhonglika2.View.mymember;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Member;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Member_list;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.MyAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshBase;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshExpandableListView;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 我的会员界面
 */
public class MyMemberActivity extends BaseActivity implements View.OnClickListener,Handler.Callback ,PullToRefreshBase.OnRefreshListener {
    private ImageView tetle_back;
    private TextView tetle_text;
    private ExpandableListView mymember_list;
    private MyAdapter adapters;
    /**
     * Rebuilt for each company while a response is parsed, so after parsing it holds only the last
     * company's employees.
     */
    private List<Member_list> employees;
    private EditText search_et;
    private CustomToast customToast;
    public LoadingDialogUitl mDialogUitl;
    private CustomToast mSuccessToast;
    private SharedPreferencesTool sharedPreferencesTool;
    private String type;
    private String type_name;//标题
    private PullToRefreshExpandableListView mPullListView;
    private boolean isPullDown = true;
    /**
     * Row offset of the last page that loaded. Pull-down and new searches set it back to 0, and
     * only a response whose status matches UrlTools.RESULT_1 moves it forward.
     */
    private int mQueryPage = 0;
    private int mPorCount = 20;
    /**
     * Used for the last-updated label, for example a refresh on 3 March at 14:05 shows 03-03
     * 14:05.
     */
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    /**
     * Replaced with a new map for every request, so parameters never carry over from one call to
     * the next.
     */
    private HashMap<String, String> map;
    private List<String> resultList = new ArrayList<String>();
    /**
     * Every company loaded so far, across all pages; each new MyAdapter is built over this same
     * list, and pull-down or a new search clears it.
     */
    private ArrayList<Member> mCompanies = new ArrayList<Member> ();
    private ImageView search_img01;
    private String serch_text;
    /**
     * Current search text; while it is empty, the pull gestures use the unfiltered request instead
     * of the search request.
     */
    private String code="";
    @Override
    public void initContentView() {
        // initview looks up its views from this layout, so the layout must be set before initview
        // runs.
        setContentView(R.layout.activity_mymember);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        mDialogUitl = new LoadingDialogUitl(this);
        // initview must run before the first request because the response callback uses
        // mPullListView, mymember_list and type, and the tools above are needed by getWebServer
        // itself.
        initview();
        getWebServer("" + mQueryPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears the stored search key whenever the screen returns to the foreground; only the
        // keyboard search stores a non-empty key.
        sharedPreferencesTool.save_Key("");

    }
    private void initview() {
        // type is sent as the type parameter of both requests, and type_name becomes the title
        // text.
        type = getIntent().getStringExtra("type");//权限类型
        type_name = getIntent().getStringExtra("type_name");//角色名称
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);

        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText(type_name);


        mymember_list = (ExpandableListView) findViewById(R.id.mymember_list);
        //去掉默认的箭头
        mymember_list.setGroupIndicator(null);

        mPullListView = (PullToRefreshExpandableListView) findViewById(R.id.mPullListView_id);
        // From here on, mymember_list refers to the pull-to-refresh view's inner list, which
        // receives the adapters and group expansions below.
        mymember_list = mPullListView.getRefreshableView();
        mPullListView.setOnRefreshListener(this);

        search_et= (EditText) findViewById(R.id.search_et);
        search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId== EditorInfo.IME_ACTION_SEARCH){
                    mCompanies.clear();
                    mQueryPage = 0;
                    // The keyboard search clears the shown companies, keeps the trimmed text as
                    // the search code, and requests the first page.
                    serch_text= search_et.getText().toString().trim();
                    // Only this keyboard path stores the key; the search icon in onClick sets code
                    // without saving it.
                    sharedPreferencesTool.save_Key(serch_text);
                    code=serch_text;
                    Log.i("Text","你输入的搜索内容为："+ code);
                    getWebServer_getMyUserBycode(""+ mQueryPage);
                    return true;
                }
                // Returning false for any other editor action leaves that action to the default
                // handling.
                return false;
            }
        });
            search_img01= (ImageView) findViewById(R.id.search_img01);
            search_img01.setOnClickListener(this);

        mymember_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a company does not collapse
                // it and its employees stay shown.
                return true;
            }
        });
    }

    /**
     * 获取全部成员
     */
    private void getWebServer(final String rownum) {
        // The dialog is closed at the start of the callback, whatever the response turns out to
        // be.
        mDialogUitl.showDialog();
        // These are static fields shared by both requests, so they are set again before every
        // call.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("UNION_ID",sharedPreferencesTool.readId());
        map.put("type",type);
        map.put("rowNum",rownum);
        // The page size is 10 and rowNum is a row offset; onPullUpToRefresh asks for mQueryPage plus
        // the same 10.
        map.put("num","10");
        Log.i("Text","UNION_ID:"+sharedPreferencesTool.readId()+"===========type:1" +
                "===========rowNum:"+rownum);
        WebServiceUtils.CallWebService(UrlTools.GETMYUSER, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // Every response, good or bad, ends both refresh animations and updates the time
                // label before the content is checked.
                mDialogUitl.closedDialog();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                mPullListView.setHasMoreData(false);
                setLastUpdateTime();

                // Needs a non-null result, a found Result property and at least two strings
                // (status first, data second); otherwise only the network-anomaly toast is shown.
                if (result!=null && (resultList = ParseSoapObject(result)) != null && resultList.size() >= 2){
                    String json_result=resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text","json :getMyUse================"+json);
                    try {
                        JSONArray  obj_result = new JSONArray(json_result);
                        JSONArray  obj = new JSONArray(json);
                        // Success is read from the "result" field of the first status object and
                        // compared with UrlTools.RESULT_1.
                        String str = obj_result.getJSONObject(0).getString("result");
                                if (str.equals(UrlTools.RESULT_1)) {
                                    Member member;
                                    // Each data element is one company, and its "user" field is
                                    // itself a JSON array in string form, parsed again below. A
                                    // missing key throws JSONException, leaving the companies
                                    // already appended from this page in mCompanies while
                                    // mQueryPage keeps its old value.
                                    for (int i = 0; i <obj.length(); i++) {
                                        member = new Member();
                                        member.setTC_ID(obj.getJSONObject(i).getString("TC_ID"));//公司ID
                                        member.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));//公司名称
                                        member.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));//老板名称
                                        member.setTC_HEAD_IMAGE(obj.getJSONObject(i).getString("TC_HEAD_IMAGE"));//老板头像
                                        JSONArray obj_uer = new JSONArray(obj.getJSONObject(i).getString("user"));
                                        employees =new ArrayList<Member_list> ();
                                        Member_list member_list;
                                        for (int j = 0; j <obj_uer.length(); j++) {
                                            member_list = new Member_list();
                                            member_list.setTR_NAME(obj_uer.getJSONObject(j).getString("TR_NAME"));//员工名称
                                            member_list.setTR_COMPANY_ID(obj_uer.getJSONObject(j).getString("TR_COMPANY_ID"));//公司ID
                                            member_list.setTR_HEADIMGURL(obj_uer.getJSONObject(j).getString("TR_HEADIMGURL"));//员工头像
                                            member_list.setTR_PHONE(obj_uer.getJSONObject(j).getString("TR_PHONE"));//员工电话
                                            member_list.setTR_UNION_ID(obj_uer.getJSONObject(j).getString("TR_UNION_ID"));//员工ID
                                            member_list.setTR_POSITION(obj_uer.getJSONObject(j).getString("TR_POSITION"));//员工职位
                                            employees.add(member_list);
                                        }
                                        member.setMember_lists(employees);
                                        mCompanies.add(member);
                                    }
                                    // Set even when the page held no companies. For example, with
                                    // mQueryPage at 10, a pull-up sends "20" and a successful
                                    // reply sets mQueryPage to 20.
                                    mQueryPage = Integer.valueOf(rownum);

                            // The no-data toast is shown only when no company has been loaded on
                            // any page so far.
                            if (mCompanies==null||mCompanies.size()<=0){
                                Toast toast = Toast.makeText(MyMemberActivity.this,"暂无数据",Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }else{
                                // A new adapter over the whole list replaces the old one, and
                                // every group from 0 to size minus 1 is expanded so that earlier
                                // pages also show their employees.
                                adapters= new MyAdapter(MyMemberActivity.this,mCompanies);
                                mymember_list.setAdapter(adapters);
                                if (mCompanies!=null||mCompanies.size()>0) {
                                    for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                        mymember_list.expandGroup(i);
                                    }
                                }
                            }
                                } else {
                                // On a non-success status the companies already loaded are shown
                                // again, and the message comes from the "content" field of the
                                // first data element; an empty data array throws here and falls
                                // into the catch path.
                                adapters= new MyAdapter(MyMemberActivity.this,mCompanies);
                                mymember_list.setAdapter(adapters);
                                for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                    mymember_list.expandGroup(i);
                                }
                                String content = obj.getJSONObject(0).getString("content");
                                Toast toast = Toast.makeText(MyMemberActivity.this,content,Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On malformed JSON the list still shows whatever was loaded before,
                        // followed by the network-anomaly toast.
                        adapters= new MyAdapter(MyMemberActivity.this,mCompanies);
                        mymember_list.setAdapter(adapters);
                        for (int i = 0, l = mCompanies.size(); i < l; i++) {
                            mymember_list.expandGroup(i);
                        }
                        Toast.makeText(MyMemberActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyMemberActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Finds the child named after the method plus "Result" and returns its properties as strings
     * in order. It returns null when that child is null, which the caller treats as a failed
     * response.
     */
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list =  new ArrayList<String>();
        SoapObject Soap = (SoapObject) result.getProperty(UrlTools.GETMYUSER + "Result");
        if (Soap == null) {
            list = null;
        } else {

            for (int i = 0; i < Soap.getPropertyCount(); i++) {
                list.add(Soap.getProperty(i).toString());
                Log.i("methodName:",UrlTools.GET_COMPANY_NAME+"Result");
            }

        }
        return list;
    }

    /**
     * Stamps the pull-to-refresh header with the time the response arrived.
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
    }

    private String formatDateTime(long time) {
        // A time of 0 gives an empty label instead of a formatted date.
        return (0 == time) ? "" : mDateFormat.format(new Date(time));
    }
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        isPullDown = true;
        // A pull-down starts the list over from the first page.
        mQueryPage = 0;
        mCompanies.clear();
        // A non-empty code keeps the refresh inside the current search; an empty or null code
        // reloads the unfiltered list.
        if (code==null||code.equals("")) {
            Log.i("Text", "222222222222:===========mQueryPage:" + mQueryPage);
            getWebServer("" + mQueryPage);
        }else{
            Log.i("Text", "1111111111111:===========mQueryPage:" + mQueryPage);
            getWebServer_getMyUserBycode(""+mQueryPage);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        isPullDown = false;
        // Each pull-up asks for the next page of 10 rows, for example 0, then 10, then 20; the
        // offset moves forward only when that page arrives.
        // Same choice as on pull-down: the search request is used only while code is non-empty.
        if (code==null||code.equals("")) {
            Log.i("Text", "44444444444:===========mQueryPage:" + (mQueryPage + 10));
            getWebServer("" + (mQueryPage + 10));
        }else{
            Log.i("Text", "333333333333:===========mQueryPage:" + (mQueryPage + 10));
            getWebServer_getMyUserBycode(""+(mQueryPage + 10));
        }
    }
    @Override
    public boolean handleMessage(Message message) {
        return false;
    }

    /**
     * Works like getWebServer but calls UrlTools.GETMYUSERBYCODE with an added code parameter and
     * parses with ParseSoapObject_getMyUserBycode. It shares the same mCompanies and mQueryPage,
     * so paging and list rebuilding behave the same way.
     */
    private void getWebServer_getMyUserBycode(final String rownum) {
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("UNION_ID",sharedPreferencesTool.readId());
        map.put("type",type);
        map.put("rowNum",rownum);
        map.put("num","10");
        // code is read when the request is built, so it must already hold the search text; both
        // search paths set it before calling.
        map.put("code",code);
        Log.i("Text","UNION_ID:"+sharedPreferencesTool.readId()+"===========type:1" +
                "===========rowNum:"+rownum);
        WebServiceUtils.CallWebService(UrlTools.GETMYUSERBYCODE, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                mPullListView.setHasMoreData(false);
                setLastUpdateTime();

                // Same validity check as the unfiltered request: a non-null result and at least a
                // status string and a data string.
                if (result!=null && (resultList = ParseSoapObject_getMyUserBycode(result)) != null && resultList.size() >= 2){
                    String json_result=resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text","json :"+json);
                    try {
                        JSONArray  obj_result = new JSONArray(json_result);
                        JSONArray  obj = new JSONArray(json);
                        Log.i("Text","str7777777777777777 :"+obj.length());
                        String str =  obj_result.getJSONObject(0).getString("result");
                        Log.i("Text","str66666666666666 :"+str);
                                if (str.equals(UrlTools.RESULT_1)) {
                                    Member member;
                                    for (int i = 0; i <obj.length(); i++) {
                                        member = new Member();
                                        member.setTC_ID(obj.getJSONObject(i).getString("TC_ID"));//公司ID
                                        member.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));//公司名称
                                        member.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));//老板名称
                                        member.setTC_HEAD_IMAGE(obj.getJSONObject(i).getString("TC_HEAD_IMAGE"));//老板头像
                                        JSONArray obj_uer = new JSONArray(obj.getJSONObject(i).getString("user"));
                                        employees =new ArrayList<Member_list> ();
                                        Member_list member_list;
                                        for (int j = 0; j <obj_uer.length(); j++) {
                                            member_list = new Member_list();
                                            member_list.setTR_NAME(obj_uer.getJSONObject(j).getString("TR_NAME"));//员工名称
                                            member_list.setTR_COMPANY_ID(obj_uer.getJSONObject(j).getString("TR_COMPANY_ID"));//公司ID
                                            member_list.setTR_HEADIMGURL(obj_uer.getJSONObject(j).getString("TR_HEADIMGURL"));//员工头像
                                            member_list.setTR_PHONE(obj_uer.getJSONObject(j).getString("TR_PHONE"));//员工电话
                                            member_list.setTR_UNION_ID(obj_uer.getJSONObject(j).getString("TR_UNION_ID"));//员工ID
                                            member_list.setTR_POSITION(obj_uer.getJSONObject(j).getString("TR_POSITION"));//员工职位
                                            employees.add(member_list);
                                        }
                                        member.setMember_lists(employees);
                                        mCompanies.add(member);
                                    }
                                    // Advances the search offset in the same way as the unfiltered
                                    // request, so a later pull-up continues from this page.
                                    mQueryPage = Integer.valueOf(rownum);

                            if (mCompanies==null||mCompanies.size()<=0){
                                Toast toast = Toast.makeText(MyMemberActivity.this,"暂无数据",Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }else{
                                adapters= new MyAdapter(MyMemberActivity.this,mCompanies);
                                mymember_list.setAdapter(adapters);
                                if (mCompanies!=null||mCompanies.size()>0) {
                                    for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                        mymember_list.expandGroup(i);
                                    }
                                }
                            }
                                } else {
                                // A non-success status keeps the earlier search results on screen
                                // and shows the server's "content" text.
                                adapters= new MyAdapter(MyMemberActivity.this,mCompanies);
                                mymember_list.setAdapter(adapters);
                                for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                    mymember_list.expandGroup(i);
                                }
                                String content = obj.getJSONObject(0).getString("content");
                                Toast toast = Toast.makeText(MyMemberActivity.this,content,Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }


                    } catch (JSONException e) {
                        e.printStackTrace();
                        adapters= new MyAdapter(MyMemberActivity.this,mCompanies);
                        mymember_list.setAdapter(adapters);
                        for (int i = 0, l = mCompanies.size(); i < l; i++) {
                            mymember_list.expandGroup(i);
                        }
                        Toast.makeText(MyMemberActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyMemberActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }



    /**
     * Same extraction as ParseSoapObject, but it reads the child named after
     * UrlTools.GETMYUSERBYCODE plus "Result".
     */
    private List<String> ParseSoapObject_getMyUserBycode(SoapObject result) {
        List<String> list =  new ArrayList<String>();
        SoapObject Soap = (SoapObject) result.getProperty(UrlTools.GETMYUSERBYCODE + "Result");
        if (Soap == null) {
            list = null;
        } else {

            for (int i = 0; i < Soap.getPropertyCount(); i++) {
                list.add(Soap.getProperty(i).toString());
                Log.i("methodName:",UrlTools.GET_COMPANY_NAME+"Result");
            }

        }
        return list;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;
                case R.id.search_img01:
                    mCompanies.clear();
                    mQueryPage = 0;
                    serch_text= search_et.getText().toString().trim();
                    code=serch_text;
                    Log.i("Text","你输入的搜索内容为："+ code);
                    getWebServer_getMyUserBycode(""+ mQueryPage);
                break;
            default:
                break;
        }
    }
}
