/*
 * Loads the company's departments and their members from a SOAP web service each time the screen
 * resumes, and shows them as groups and children in an expandable list. Tapping a member copies
 * that member's name, phone, union id and image into fields, then opens a popup whose buttons send
 * an SMS, open the dialer or start a chat. A chat first asks the server whether the two users are
 * friends: code 1 opens EChatActivity, and code 17 shows a dialog whose confirm button sends a
 * friend request. Every request first copies the stored URL and the namespace into
 * WebServiceUtils' static fields, and each reply is a pair of JSON array strings: a result code
 * and a payload.
 */
package zlk.com.zhonglika.zhonglika2.View.contacts;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CompanyAddressChildItem;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CompanyAddressGroupItem;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.CompanyAddrassAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.company_SelectPicPopupWindow;

/**
 * 企业地址列表
 */
public class CompanyAddressActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Groups are departments and children are their members, both taken from mCompanies through
     * the adapter.
     */
    private ExpandableListView expandlist;//listView父
    /**
     * Replaced for each department during parsing, and each new list is handed to that
     * department's group, so after a load this holds only the last department's members.
     */
    private List<CompanyAddressChildItem> employees;//listView子

    /**
     * Raw string properties of the list call's result in server order: index 0 is the JSON array
     * carrying "result", index 1 the department array.
     */
    private List<String> resultList;
    /**
     * Read by the child click listener by group and child position, so it must stay the same list
     * the adapter was built on; it is null until the first successful load.
     */
    private ArrayList<CompanyAddressGroupItem> mCompanies;
    private TextView tetle_text;
    private ImageView tetle_back;
    private CompanyAddrassAdapter adapters;
    private CustomToast customToast;

    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Request parameters, rebuilt for each friendship check or friend request.
     */
    private HashMap<String, String> map;

    //弹窗
    private TextView tv_dialog_i_know_but, tv_dialog_commit_but;
    /**
     * Bound again each time showConfirmDialog inflates its layout.
     */
    private TextView tx_content_info;
    /**
     * Holds the latest confirm dialog so onClick can dismiss it from either button.
     */
    private LTBAlertDialog ltbAlertDialog;

    //点击聊天人信息部分
    private String name, phone;
    /**
     * Selection state set by the last child tap and read later by the popup buttons and both
     * friend calls; the chat callback reads these fields when the reply arrives, so a newer tap in
     * between changes which member the chat opens for.
     */
    private String other_id, img;
    /**
     * Shown before the list and friendship requests and closed first in their callbacks; the
     * friend request does not use it.
     */
    public LoadingDialogUitl mDialogUitl;

    private CustomToast mSuccessToast;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_companyaddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers must exist before onResume triggers the first request, because
        // getWebServer uses both the loading dialog and the stored URL.
        customToast = new CustomToast(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        mDialogUitl = new LoadingDialogUitl(this);
        setview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the chat, SMS or dialer screens refetches the
        // list and replaces the adapter.
        getWebServer();
    }

    //调用
    private void setview() {
        //标题栏
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("部门列表");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);

        //listView
        expandlist = (ExpandableListView) findViewById(R.id.expandlist);
        expandlist.setDivider(null);
        // Looks up the tapped member in mCompanies by group and child position, keeps its fields
        // for the popup actions, and anchors a new popup to the bottom centre of R.id.main.
        expandlist.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                //点击子项
                name = mCompanies.get(groupPosition).getCA_lists().get(childPosition).getUR_NAME();
                phone = mCompanies.get(groupPosition).getCA_lists().get(childPosition).getTR_PHONE();
                other_id = mCompanies.get(groupPosition).getCA_lists().get(childPosition).getTR_UNION_ID();
                img = mCompanies.get(groupPosition).getCA_lists().get(childPosition).getTR_HEADIMGURL();
                // A new popup is built for each tap and stored in menuWindow, which itemsOnClick
                // dismisses, so the field always points at the one on screen.
                menuWindow = new company_SelectPicPopupWindow(CompanyAddressActivity.this, itemsOnClick);
                //显示窗口
                menuWindow.showAtLocation((View) CompanyAddressActivity.this.findViewById(R.id.main),
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0); //设置layout在PopupWindow中显示的位置
                // True marks the click as handled.
                return true;
            }
        });
    }

    //	企业地址部门列表
    private void getWebServer() {
        // The dialog is closed at the start of the callback whatever the result, including a null
        // one.
        mDialogUitl.showDialog();
        // WebServiceUtils reads these static fields, so they are reset from preferences before
        // every call in case another screen changed them.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        Log.i("Text", "=====================================================:" + sharedPreferencesTool.read_url());
        // The list method takes no parameters; a null result is reported as a network anomaly.
        WebServiceUtils.CallWebService(UrlTools.GETCOMPANYADDRESS, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject(result);
                    // Both entries are read by index, so the reply must carry at least two
                    // properties.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    if (json != null || json.length() > 0) {
                        Log.i("Text", "json :" + json);
                        JSONArray obj_result = null;
                        JSONArray obj = null;
                        try {
                            obj_result = new JSONArray(json_result);
                            obj = new JSONArray(json);
                            Log.i("Text", "str7777777777777777 :" + obj.length());
                            // The code comes from the first object of the first array; only
                            // RESULT_1 rebuilds the list, and any other code leaves the current
                            // list and shows nothing.
                            String str = obj_result.getJSONObject(0).getString("result");
                            Log.i("Text", "str66666666666666 :" + str);

                            if (str.equals(UrlTools.RESULT_1)) {
                                // A fresh list is filled and replaces the field only once every
                                // department is read, so a JSON error part-way leaves the groups
                                // on screen and their child listener on the same old list.
                                final ArrayList<CompanyAddressGroupItem> departments = new ArrayList<CompanyAddressGroupItem>();
                                // For a payload like
                                // [{"DP_ID":"3","DP_DEPARTMENT_NAME":"Sales","user":"[{...}]"}]
                                // this builds one group holding one child per entry of the user
                                // array.
                                for (int i = 0; i < obj.length(); i++) {
                                    CompanyAddressGroupItem department = new CompanyAddressGroupItem();
                                    department.setDP_ID(obj.getJSONObject(i).getString("DP_ID"));
                                    department.setDP_DEPARTMENT_NAME(obj.getJSONObject(i).getString("DP_DEPARTMENT_NAME"));
                                    // The "user" value is read as a string and parsed again, so it
                                    // works whether the server sends a nested array or an array
                                    // encoded as text.
                                    JSONArray obj_uer = new JSONArray(obj.getJSONObject(i).getString("user"));
                                    employees = new ArrayList<CompanyAddressChildItem>();
                                    for (int k = 0; k < obj_uer.length(); k++) {
                                        CompanyAddressChildItem employee = new CompanyAddressChildItem();
                                        // Each field is read with getString, so one member missing
                                        // a key throws JSONException and the whole load ends in
                                        // the catch below.
                                        employee.setUR_NAME(obj_uer.getJSONObject(k).getString("UR_NAME"));
                                        employee.setTR_HEADIMGURL(obj_uer.getJSONObject(k).getString("TR_HEADIMGURL"));
                                        employee.setTR_PHONE(obj_uer.getJSONObject(k).getString("TR_PHONE"));
                                        employee.setTR_UNION_ID(obj_uer.getJSONObject(k).getString("TR_UNION_ID"));
                                        employee.setUR_DEPARTMENT_ID(obj_uer.getJSONObject(k).getString("UR_DEPARTMENT_ID"));
                                        employee.setUR_USER_ID(obj_uer.getJSONObject(k).getString("UR_USER_ID"));
                                        employees.add(employee);
                                    }
                                    department.setCA_lists(employees);
                                    departments.add(department);
                                }
                                mCompanies = departments;
                                // An empty department array still binds an adapter, which clears
                                // any groups shown before, and then shows the 暂无匹配人员 toast.
                                if (mCompanies == null || mCompanies.size() <= 0) {
                                    adapters = new CompanyAddrassAdapter(CompanyAddressActivity.this, mCompanies);
                                    expandlist.setAdapter(adapters);
                                    String content = obj.length() > 0 ? obj.getJSONObject(0).getString("content") : "";
                                    Toast toast = Toast.makeText(CompanyAddressActivity.this, "暂无匹配人员", Toast.LENGTH_LONG);
                                    CustomToast.showMyToast(toast, 100);
                                } else {
                                    // The adapter is rebuilt on every successful load rather than
                                    // updated in place.
                                    adapters = new CompanyAddrassAdapter(CompanyAddressActivity.this, mCompanies);
                                    expandlist.setAdapter(adapters);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON or a missing key is reported with the same
                            // network-anomaly message as a null result.
                            Toast.makeText(CompanyAddressActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    Toast.makeText(CompanyAddressActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //	企业地址部门列表返回结果
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        // The payload sits under a property named after the method plus "Result", for example
        // GETCOMPANYADDRESS + "Result".
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCOMPANYADDRESS + "Result");

        // A missing result property makes this method return null instead of an empty list.
        if (resultObject == null) {
            list = null;
        } else {
            // Each child property is turned into its string form in order, which gives
            // getWebServer its index 0 and index 1 entries.
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
                Log.i("methodName:", UrlTools.GET_COMPANY_NAME + "Result");
            }
        }
        return list;
    }

    //	判断是否是好友
    private void getWebServer_CheckConversation() {
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        // Type "1" with the current user's id from preferences and the tapped member's id as the
        // friend.
        map = new HashMap<String, String>();
        map.put("type", "1");
        map.put("MyUnionID", sharedPreferencesTool.readId());
        map.put("FriendUnionID", other_id);
        WebServiceUtils.CallWebService(UrlTools.CHECKCONVERSATION, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                // The shared UrlTools.UPDATE_VERSON flag is set on every response, null or not.
                UrlTools.UPDATE_VERSON = true;
                if (result != null) {
                    String json2, json;
                    Log.i("Text:", "provinceSoapObject:" + result);
                    SoapObject resultObject = (SoapObject) result.getProperty(
                            UrlTools.CHECKCONVERSATION + "Result");
                    Log.i("Text:", "provinceSoapObject:" + resultObject);
                    if (resultObject != null) {
                        // Property 0 holds the result code and property 1 the message that is
                        // shown to the user.
                        json = resultObject.getProperty(0).toString();
                        json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "json2:" + json2.toString());
                        JSONArray obj_json1 = null;
                        JSONArray obj_json2 = null;
                        try {
                            obj_json1 = new JSONArray(json);
                            obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            String content = obj_json2.getJSONObject(0).getString("content");
                            // Code 1 shows the server message and opens the chat, passing the
                            // member's id, the member's name as chatType, the member's image and
                            // the current user's name and head image; code 17 means there is no
                            // friendship yet, so the add-friend dialog is shown; any other code
                            // shows the 暂无匹配人员 toast.
                            if (str.equals(UrlTools.RESULT_1)) {
                                Toast toast = Toast.makeText(CompanyAddressActivity.this, content, Toast.LENGTH_LONG);
                                CustomToast.showMyToast(toast, 100);
                                Intent intent = new Intent(CompanyAddressActivity.this, EChatActivity.class);
                                intent.putExtra("userId", other_id);
                                intent.putExtra("chatType", name);
                                intent.putExtra("other_img", img);
                                intent.putExtra("Me_name", sharedPreferencesTool.readName());
                                intent.putExtra("Me_Url", sharedPreferencesTool.readUerHeadImage());
                                Log.i("Text", "======userId" + other_id + "chatType:" + name + "other_img:" + img + "Me_name：" + sharedPreferencesTool.readName() + "Me_Url:" + sharedPreferencesTool.readUerHeadImage());
                                startActivity(intent);
                            } else if (str.equals(UrlTools.RESULT_17)) {
                                //17表示没有好友关系，需要添加好友之后才可以聊天
                                showConfirmDialog("", "", "请先添加好友关系");
                            } else {
                                Toast toast = Toast.makeText(CompanyAddressActivity.this, "暂无匹配人员", Toast.LENGTH_LONG);
                                CustomToast.showMyToast(toast, 100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(CompanyAddressActivity.this, "网络异常", Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(CompanyAddressActivity.this, "网络异常", Toast.LENGTH_LONG);
                    CustomToast.showMyToast(toast, 100);
                }
            }
        });
    }

    //添加申请
    private void getWebServer_apply() {
        // No loading dialog here, and a null result shows nothing to the user.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<String, String>();
        // The applicant is the current user and the acceptor is the member last tapped.
        map.put("UC_APPLY_TU_ID", sharedPreferencesTool.readId());
        map.put("UC_ACCEPT_TU_ID", other_id);
        Log.i("Text:", "UC_APPLY_TU_ID：" + sharedPreferencesTool.readId());
        Log.i("Text:", "UC_ACCEPT_TU_ID：" + other_id);
        WebServiceUtils.CallWebService(UrlTools.APPLYADDFRIEND, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    String json, json_r;
                    SoapObject resultObject = (SoapObject) result.getProperty(
                            UrlTools.APPLYADDFRIEND + "Result");
                    if (resultObject == null) {
                        Log.i("Text:", "ForgetActivity_返回数据为空");
                    } else {
                        json = resultObject.getProperty(0).toString();
                        json_r = resultObject.getProperty(1).toString();
                        Log.i("Text", "AddFriendActivity_getWebServer_apply_json:" + json.toString());
                        JSONArray obj = null;
                        JSONArray obj_r = null;
                        try {
                            obj = new JSONArray(json);
                            obj_r = new JSONArray(json_r);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str:" + str);
                            String content = obj_r.getJSONObject(0).getString("content");
                            // Both branches show the server's content text, so success and refusal
                            // differ only in that message.
                            if (str.equals(UrlTools.RESULT_1)) {
                                customToast.showToast(content);
                            } else {
                                customToast.showToast(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            customToast.showToast(UrlTools.NETWORK_ANOMALY);
                        }
                    }
                }
            }
        });
    }

    /**
     * Inflates dialog_title, sends both of its buttons to this activity's onClick, fills in the
     * message and shows the layout in a new LTBAlertDialog that replaces the field.
     */
    private void showConfirmDialog(String mIkowButStr, String mCommitButStr, String message) {
        // 引入窗口配置文件
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title,
                (ViewGroup) findViewById(R.id.dialog));
        tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        // The button lookups are null-checked, but tx_content_info is used unchecked, so the
        // layout must contain that view.
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(this);
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(this);
        }
        tx_content_info.setText(message);
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this,
                false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    @Override
    public void onClick(View v) {
        // One handler serves the title's back arrow and both confirm-dialog buttons, told apart by
        // view id.
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_dialog_i_know_but:
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }
                break;

            case R.id.tv_dialog_commit_but:
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }
                // The dialog is dismissed before the request, which targets whatever other_id
                // holds at the moment of the click.
                getWebServer_apply();
                break;
        }
    }

    //弹出框点击事件
    private company_SelectPicPopupWindow menuWindow;

    /**
     * Popup button handler; it reads phone and the other selection fields set by the last child
     * tap.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        Intent intent;
        Uri imageUri;

        @Override
        public void onClick(View v) {
            // Dismissing before the switch means any button, including ids not listed, closes the
            // popup.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_zhaoshang_message:
                    menuWindow.dismiss();
                    //发短信业务
                    Uri smsToUri = Uri.parse("smsto:" + phone);
                    // For a phone of "12345" the URI is "smsto:12345", which opens a messaging app
                    // addressed to that number.
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    startActivity(mIntent);
                    break;
                case R.id.btn_photo:
                    menuWindow.dismiss();
                    //拨打电话业务
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    startActivity(dialIntent);
                    break;
                case R.id.btn_chat:
                    menuWindow.dismiss();
                    // The chat starts only after the friendship check, whose callback decides
                    // between opening the chat and offering the add-friend dialog.
                    getWebServer_CheckConversation();
                    break;

                case R.id.btn_cancel:
                    menuWindow.dismiss();
                    break;
                default:
                    break;
            }
        }
    };
}
