/*
 * Shows the current user's subordinates in a pull-to-refresh expandable list whose groups are
 * companies and whose children are those companies' users. On creation a first web-service call
 * sends the stored UrType and returns the subordinate list. The first entry's union id is kept in
 * types_underling, and a second, paged call then loads the companies for that union id. Picking a
 * name in the subordinate dialog replaces that id and reloads from offset 0. Pulling down reloads
 * from 0, and pulling up asks for the next offset. The fields mCompanies, adapters, mQueryPage and
 * types_underling are shared between these callbacks, and the paged call only has a union id to
 * send once the first call or the dialog has set it.
 */
package zlk.com.zhonglika.zhonglika2.View.mymember;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Member;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Member_list;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyUnderling;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.MyAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.MyUnderlingAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshBase;
import zlk.com.zhonglika.zhonglika2.pulltorefresh.PullToRefreshExpandableListView;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class MyMemberUnderlingActivity extends BaseActivity implements View.OnClickListener, Handler.Callback, PullToRefreshBase.OnRefreshListener {
    /**
     * Pull container wrapping the expandable list; every web callback ends both its pull-down and
     * pull-up refresh states.
     */
    private PullToRefreshExpandableListView mPullListView;
    private ImageView tetle_back;
    private TextView tetle_text;
    private ExpandableListView mymember_list;
    private MyAdapter adapters;
    /**
     * Request parameters, rebuilt as a new map before each web call.
     */
    private HashMap<String, String> map;
    /**
     * Company groups shown by the adapter. Offset 0 starts a new list, while later pages append to
     * this same instance.
     */
    private ArrayList<Member> mCompanies;
    private LTBAlertDialog ltbAlertDialog;
    private String serch_text;
    private SharedPreferencesTool sharedPreferencesTool;
    private TextView myunderling_search_et;
    private List<Member_list> employees;
    private ImageView search_img01;
    /**
     * Union id sent as UNION_ID in every paged request. It is set from the first call's result or
     * from a dialog pick.
     */
    private String types_underling;
    public LoadingDialogUitl mDialogUitl;

    /**
     * Set by the two refresh callbacks.
     */
    private boolean isPullDown = true;
    /**
     * Offset of the last page loaded successfully; pull-up requests this value plus 5.
     */
    private int mQueryPage = 0;
    private int mPorCount = 20;
    private SimpleDateFormat mDateFormat = new SimpleDateFormat("MM-dd HH:mm");
    private List<String> resultList = new ArrayList<String>();
    private TextView tx_content_info;
    private TextView tv_dialog_i_know_but;
    private TextView tv_dialog_commit_but;
    private String code = "";
    /**
     * Subordinates returned by the first call; the selection dialog lists them and reads the
     * picked entry's id and name.
     */
    private List<MyUnderling> myunderling_list;
    private ListView tv_dialog_title_list;
    private MyUnderlingAdapter adapter;
    private String type_name;
    private String type;

    private List<String> mAreaList_MyUnderling = new ArrayList<String>();
    private CustomToast mSuccessToast;
    private CustomToast customToast;

    @Override
    public void initContentView() {

        setContentView(R.layout.activity_myunderling);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(MyMemberUnderlingActivity.this);
        sharedPreferencesTool = new SharedPreferencesTool(MyMemberUnderlingActivity.this);
        mDialogUitl = new LoadingDialogUitl(MyMemberUnderlingActivity.this);
        // Views must be bound before the first request, because its callback immediately uses
        // mPullListView.
        initview();
        getWebServer_getUserOfsubordinate();
    }

    private void initview() {
        // Intent extras are stored here.
        type = getIntent().getStringExtra("type");
        type_name = getIntent().getStringExtra("type_name");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("我的下属");
        mymember_list = (ExpandableListView) findViewById(R.id.mymember_list);
        mymember_list.setGroupIndicator(null);
        mPullListView = (PullToRefreshExpandableListView) findViewById(R.id.mPullListView_id);
        // From here on mymember_list refers to the list inside the pull container, which is the
        // list that later gets the adapter and expanded groups.
        mymember_list = mPullListView.getRefreshableView();
        mPullListView.setOnRefreshListener(this);
        myunderling_search_et = (TextView) findViewById(R.id.myunderling_search_et);
        myunderling_search_et.setOnClickListener(this);
        search_img01 = (ImageView) findViewById(R.id.search_img01);
        search_img01.setOnClickListener(this);
        // Consume group clicks so groups cannot be collapsed
        mymember_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });

    }

    private void getWebServer_getUserOfsubordinate() {
        mDialogUitl.showDialog();
        // WebServiceUtils keeps the URL and namespace in static fields, so they are set again
        // right before each call; the URL comes from preferences each time.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("UrType", sharedPreferencesTool.read_UR_TYPE());

        Log.i("Text", "UrType:========" + sharedPreferencesTool.read_UR_TYPE());

        // The callback handles both the null-result case and the parsed case; the loading dialog
        // shown above is closed only inside it.
        WebServiceUtils.CallWebService(UrlTools.GETUSEROFSUBORDINATE, map, new WebServiceUtils.WebServiceCallBack() {


            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // Runs before any parsing, so the loading dialog and refresh indicators are
                // cleared whatever the outcome.
                mDialogUitl.closedDialog();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                mPullListView.setHasMoreData(false);
                setLastUpdateTime();

                if (result != null) {
                    // Index 0 holds a JSON array whose first object carries the "result" status,
                    // and index 1 holds the data array.
                    mAreaList_MyUnderling = ParseSoapObject_getUserOfsubordinate(result); //解析方法
                    String json_result = mAreaList_MyUnderling.get(0);
                    String json = mAreaList_MyUnderling.get(1);
                    myunderling_list = new ArrayList<MyUnderling>();
                    Log.i("Text", "json :获取我的下属================" + json);
                    JSONArray obj_result;
                    try {
                        obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        // Rows are read only when the status equals UrlTools.RESULT_1; any other
                        // status shows the first data object's "content" instead.
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                MyUnderling myUnderling = new MyUnderling();
                                myUnderling.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                myUnderling.setUR_TR_UNION_ID(obj.getJSONObject(i).getString("UR_TR_UNION_ID"));
                                myunderling_list.add(myUnderling);
                                // Reassigned on each pass with the same value, so after the loop
                                // it holds the first subordinate's UR_TR_UNION_ID.
                                types_underling = myunderling_list.get(0).getUR_TR_UNION_ID();
                            }
                            // Chains into the paged company load. On first creation mQueryPage is
                            // 0, so this is a fresh load.
                            getWebServer("" + mQueryPage);
                        } else {


                            String content = obj
                                    .getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(
                                    MyMemberUnderlingActivity.this, content,
                                    Toast.LENGTH_LONG);

                            customToast.showMyToast(
                                    toast,
                                    100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(MyMemberUnderlingActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(MyMemberUnderlingActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT)
                            .show();
                }
            }


        });

    }

    /**
     * Takes the child property named after the method plus "Result" and converts each of its
     * children to a string, keeping server order. It returns null when that property is absent.
     */
    private List<String> ParseSoapObject_getUserOfsubordinate(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETUSEROFSUBORDINATE + "Result");
        if (resultObject == null) {
            list = null;
        } else {


            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
                Log.i("methodName:", UrlTools.GET_COMPANY_NAME + "Result");
            }
        }


        return list;
    }


    /**
     * Stamps the pull container's "last updated" label with the current time, formatted by
     * formatDateTime.
     */
    private void setLastUpdateTime() {
        String text = formatDateTime(System.currentTimeMillis());
        mPullListView.setLastUpdatedLabel(text);
    }

    /**
     * Treats 0 as "no time" and returns an empty label; any other value is formatted with the
     * "MM-dd HH:mm" pattern.
     */
    private String formatDateTime(long time) {
        if (0 == time) {
            return "";
        }

        return mDateFormat.format(new Date(time));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // Resetting the offset to 0 makes the callback build a new company list and bind a new
        // adapter.
        isPullDown = true;
        mQueryPage = 0;

        Log.i("Text", "json :mQueryPage================99999999999999999999999999" + mQueryPage);
        getWebServer("" + mQueryPage);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        // Pages are requested 5 at a time. After the first load, mQueryPage is 0, so this asks for
        // offset 5; a successful load stores 5, and the next pull-up asks for 10.
        isPullDown = false;
        Log.i("Text", "json :mQueryPage================99999999999999999999999999" + (mQueryPage + 5));
        getWebServer("" + (mQueryPage + 5));
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /**
     * Loads one page of companies for types_underling starting at offset rownum, with a page size
     * of "5". Offset "0" replaces the shown list, and any other offset appends to it.
     */
    private void getWebServer(final String rownum) {
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        map.put("UNION_ID", types_underling);
        map.put("rowNum", rownum);
        map.put("num", "5");
        Log.i("Text", "UNION_ID:" + types_underling + "===========rowNum:" + rownum);

        WebServiceUtils.CallWebService(UrlTools.GETMYSUBORDINATEUSER, map, new WebServiceUtils.WebServiceCallBack() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                mPullListView.onPullDownRefreshComplete();
                mPullListView.onPullUpRefreshComplete();
                // Called on every response, whatever the number of rows returned.
                mPullListView.setHasMoreData(false);
                setLastUpdateTime();
                if (result != null) {

                    // Uses the same layout as the first call: index 0 is the status array and
                    // index 1 is the data array.
                    resultList = ParseSoapObject(result);
                    // Offset 0 starts a new list; a later page adds to the list the adapter
                    // already shows, which the notify below then displays.
                    if (mCompanies == null || Integer.valueOf(rownum) == 0) {
                        mCompanies = new ArrayList<Member>();
                    }

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "json :根据赛选的人，来获取下属================" + json);

                    JSONArray obj_result;
                    try {
                        obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                Member member = new Member();
                                member.setTC_ID(obj.getJSONObject(i).getString("TC_ID"));
                                member.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));
                                member.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                member.setTC_HEAD_IMAGE(obj.getJSONObject(i).getString("TC_HEAD_IMAGE"));

                                // Each company's "user" field is itself a JSON string. It is
                                // parsed again here, and its entries become that group's children.
                                JSONArray obj_uer = new JSONArray(obj.getJSONObject(i).getString("user"));
                                // A new list for each company, so every Member keeps its own
                                // children even though the field is overwritten.
                                employees = new ArrayList<Member_list>();
                                for (int k = 0; k < obj_uer.length(); k++) {
                                    Member_list member_list = new Member_list();
                                    member_list.setTR_NAME(obj_uer.getJSONObject(k).getString("TR_NAME"));
                                    member_list.setTR_COMPANY_ID(obj_uer.getJSONObject(k).getString("TR_COMPANY_ID"));
                                    member_list.setTR_HEADIMGURL(obj_uer.getJSONObject(k).getString("TR_HEADIMGURL"));
                                    member_list.setTR_PHONE(obj_uer.getJSONObject(k).getString("TR_PHONE"));
                                    member_list.setTR_UNION_ID(obj_uer.getJSONObject(k).getString("TR_UNION_ID"));
                                    member_list.setTR_POSITION(obj_uer.getJSONObject(k).getString("TR_POSITION"));

                                    employees.add(member_list);
                                }
                                member.setMember_lists(employees);

                                mCompanies.add(member);
                            }
                            // Recorded only after a successful parse, so a failed pull-up leaves
                            // the next request at the same offset.
                            mQueryPage = Integer.valueOf(rownum);

                            // After offset 0 with no rows the list is empty and only a toast
                            // appears. The old adapter is not replaced in that case, so earlier
                            // rows can stay on screen.
                            if (mCompanies == null || mCompanies.size() <= 0) {

                                Toast toast = Toast.makeText(
                                        MyMemberUnderlingActivity.this, "暂无数据",
                                        Toast.LENGTH_LONG);

                                customToast.showMyToast(
                                        toast,
                                        100);

                            } else {

                                // Offset 0, or no adapter yet, binds a new adapter. Any other offset
                                // only notifies the adapter made by an earlier load.
                                if (Integer.valueOf(rownum) == 0 || adapters == null) {

                                    adapters = new MyAdapter(
                                            MyMemberUnderlingActivity.this, mCompanies);
                                    mymember_list.setAdapter(adapters);
                                    if (mCompanies == null || mCompanies.size() <= 0) {

                                    } else {
                                        // Every group is expanded, and because group clicks are
                                        // consumed in initview, they stay open.
                                        for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                            mymember_list.expandGroup(i);
                                        }
                                    }
                                } else {
                                    // The adapter was built over this same mCompanies instance, so
                                    // notifying is enough to show the appended groups.
                                    adapters.notifyDataSetChanged();
                                    if (mCompanies == null || mCompanies.size() <= 0) {

                                    } else {
                                        // Groups added by this page are expanded too; re-expanding
                                        // ones that are already open has no visible effect.
                                        for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                            mymember_list.expandGroup(i);
                                        }
                                    }
                                }
                            }


                        } else {
                            // On a non-success result, an adapter over the current list (empty after
                            // offset 0) replaces the current one, with its groups expanded again,
                            // before the server message is shown.
                            adapters = new MyAdapter(
                                    MyMemberUnderlingActivity.this, mCompanies);
                            mymember_list.setAdapter(adapters);
                            for (int i = 0, l = mCompanies.size(); i < l; i++) {
                                mymember_list.expandGroup(i);
                            }
                            // As in the first call, the error text is read from the first object
                            // of the data array.
                            String content = obj
                                    .getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(
                                    MyMemberUnderlingActivity.this, content,
                                    Toast.LENGTH_LONG);

                            customToast.showMyToast(
                                    toast,
                                    100);
                        }
                    } catch (JSONException e) {
                        // A parse failure part-way through can leave some companies of this page
                        // already added to mCompanies without the adapter being notified.
                        e.printStackTrace();
                        Toast.makeText(MyMemberUnderlingActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {
                    Toast.makeText(MyMemberUnderlingActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT)
                            .show();
                }

            }

        });
    }

    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETMYSUBORDINATEUSER + "Result");
        if (resultObject == null) {
            list = null;
        } else {


            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
                Log.i("methodName:", UrlTools.GET_COMPANY_NAME + "Result");
            }
        }


        return list;
    }


    /**
     * Inflates the selection dialog, fills its list from myunderling_list and shows the message
     * text. Its two buttons send clicks to this activity's onClick, which reads the ltbAlertDialog
     * field set at the end.
     */
    private void showUnderlingDialog(String mIkowButStr, String mCommitButStr, String message) {

        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title_list,
                (ViewGroup) findViewById(R.id.dialog));
        tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        tx_content_info.setText(message);


        tv_dialog_title_list = (ListView) layout.findViewById(R.id.tv_dialog_title_list);
        // Reads myunderling_list, which only the first call's success branch fills; the dialog
        // lists whatever that call returned.
        adapter = new MyUnderlingAdapter(MyMemberUnderlingActivity.this, myunderling_list);
        tv_dialog_title_list.setAdapter(adapter);
        tv_dialog_title_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Switches the union id before reloading, then shows the picked name in the search
                // field. Loading from offset "0" replaces the whole list.
                types_underling = myunderling_list.get(position).getUR_TR_UNION_ID();
                ltbAlertDialog.dismiss();

                myunderling_search_et.setText(myunderling_list.get(position).getUR_NAME());
                getWebServer("0");
            }
        });
        // Listeners are attached only when the inflated layout actually contains these buttons.
        if (tv_dialog_i_know_but != null) {

            tv_dialog_i_know_but.setOnClickListener(this);

        }
        if (tv_dialog_commit_but != null) {

            tv_dialog_commit_but.setOnClickListener(this);

        }

        // A new dialog is created on every call and stored in the field that the item click and
        // onClick dismiss.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(
                MyMemberUnderlingActivity.this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the search field opens the subordinate dialog. The confirm
        // button reloads offset 0 for the current union id, and the other dialog button only
        // dismisses it.
        switch (v.getId()) {
            case R.id.tetle_back:

                finish();
                break;
            case R.id.myunderling_search_et:

                showUnderlingDialog("", "", "请选择下属名称");

                break;
            case R.id.tv_dialog_commit_but:
                // The null check skips the dismissal and the reload when no dialog has been
                // created yet.
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                    getWebServer("0");
                }

                break;
            case R.id.tv_dialog_i_know_but:
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();

                }

                break;


        }
    }
}
