/*
 * Shows the signed-in user's customer contacts in a list and lets the user chat with, call, text
 * or send a friend request to one of them. On each resume it asks a SOAP web service for the list,
 * keyed by the stored user id, and fills the ListView from the JSON in the reply. Tapping a row
 * copies that contact's name, phone, id and avatar into fields and opens a popup, whose buttons
 * read those fields to open the dialer or SMS app or to check for a conversation. A conversation
 * check opens the chat screen on success or, for one status, a dialog whose confirm button sends a
 * friend request. Every request first writes the service address and namespace into
 * WebServiceUtils' static fields.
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Clienteleaddress;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ClienteleAddressAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.company_SelectPicPopupWindow;

/**
 * 客户通讯录
 */
public class ClienteleAddressActivity extends BaseActivity implements View.OnClickListener {
    private TextView tetle_text;//标题
    private ImageView tetle_back;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Holds the reply's SOAP properties as strings: index 0 is a JSON array carrying the status,
     * index 1 a JSON array carrying the rows.
     */
    private List<String> resultList = new ArrayList<String>();//SOAP 返回的数据
    private List<Clienteleaddress> list_clientele;
    /**
     * Rebuilt as a new map by each request method, so parameters from one call never carry into
     * the next.
     */
    private HashMap<String, String> map;
    private ListView clientele_listview;
    private ClienteleAddressAdapter adapter;
    private company_SelectPicPopupWindow menuWindow;//联系方式弹出菜单
    private CustomToast customToast;
    /**
     * Set from the tapped row and read later by the chat, dial, SMS and friend-request paths, so
     * they always refer to the last row tapped.
     */
    private String other_id,img,phone,name;
    public LoadingDialogUitl mDialogUitl;//加载 提示

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_clienteleaddress);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers are created here because onResume runs after onCreate and its request
        // needs the loading dialog and the stored URL and id.
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        setview();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen comes back
        // to the front, for example after returning from the chat screen.
        getWebServer();
    }


    private void setview() {
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("客户通讯录");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);

        clientele_listview = (ListView) findViewById(R.id.clientele_listview);
        clientele_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.i("Text","name:"+name+"phone"+phone+ "other_id:"+other_id+"img");
                // The position indexes list_clientele directly because the adapter is built from
                // that same list; with three rows loaded, position 2 reads the third
                // Clienteleaddress.
                name=list_clientele.get(position).getTR_NAME();
                phone=list_clientele.get(position).getTR_PHONE();
                other_id=list_clientele.get(position).getTR_UNION_ID();
                img=list_clientele.get(position).getTR_HEADIMGURL();

                // A new popup is built per tap and kept in menuWindow so that itemsOnClick
                // dismisses the one now showing.
                menuWindow = new company_SelectPicPopupWindow(ClienteleAddressActivity.this, itemsOnClick);
                menuWindow.showAtLocation((View) ClienteleAddressActivity.this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }


    /**
     * WebServer 加载数据
     */
    private void getWebServer() {
        // The loading dialog stays up until the callback closes it.
        mDialogUitl.showDialog();
        // These are static fields shared by every request in this class, so each request sets them
        // again before calling CallWebService.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("UNION_ID", sharedPreferencesTool.readId());
        WebServiceUtils.CallWebService(UrlTools.GETMYCONSUMERADDRESSLIST, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // Closed before any checks so the dialog goes away on every outcome: null reply,
                // bad JSON, empty list or success.
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject_clientele(result);
                    // Each load builds a fresh list and a new adapter, so results replace the old
                    // rows rather than adding to them. The list replaces the field only on success:
                    // until then the rows on screen and their tap listener keep the old list.
                    final List<Clienteleaddress> clienteles = new ArrayList<Clienteleaddress>();
                    String json_result=resultList.get(0);
                    String json=resultList.get(1);
                    Log.i("Text", "json :" + json);
                    try {
                        // Both arrays are parsed before the status is checked, so malformed data
                        // JSON leads to the network-anomaly toast even when the status alone would
                        // be readable.
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {

                            for (int j = 0; j < obj.length(); j++) {
                                Clienteleaddress clientele = new Clienteleaddress();
                                // getString throws JSONException when any of the four keys is
                                // missing from any row, which abandons the whole load in the catch
                                // below rather than skipping that row.
                                clientele.setTR_NAME(obj.getJSONObject(j).getString("TR_NAME"));
                                clientele.setTR_HEADIMGURL(obj.getJSONObject(j).getString("TR_HEADIMGURL"));
                                clientele.setTR_PHONE(obj.getJSONObject(j).getString("TR_PHONE"));
                                clientele.setTR_UNION_ID(obj.getJSONObject(j).getString("TR_UNION_ID"));
                                clienteles.add(clientele);
                            }
                            list_clientele = clienteles;
                            Log.i("Text", "list :" + list_clientele);
                            if (list_clientele != null || list_clientele.size() > 0) {
                                adapter = new ClienteleAddressAdapter(ClienteleAddressActivity.this, list_clientele);
                                clientele_listview.setAdapter(adapter);
                            }
                        } else {
                            // The content of the first data element is read only for the log; if
                            // the data array is empty, getJSONObject(0) throws and the catch shows
                            // the network-anomaly toast instead of the no-match message.
                            String content=obj.getJSONObject(0).getString("content");
                            Log.i("Text", "context =========================================:" +content);
                            Toast toast=Toast.makeText(ClienteleAddressActivity.this, "暂无匹配人员", Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(ClienteleAddressActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ClienteleAddressActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 解析客户通讯录返回的数据 （GETMYCONSUMERADDRESSLIST）
     */
    private List<String> ParseSoapObject_clientele(SoapObject result) {
        // Collects each child property of the method's Result element as a string in order, giving
        // the status string at index 0 and the data string at index 1 for the caller.
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMYCONSUMERADDRESSLIST + "Result");
        // With no Result element the method returns null instead of an empty list.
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
     * Sends a friend request from the stored user id to the contact in other_id, which is set
     * because the confirm dialog that calls this is reached only after a row tap.
     */
    private void getWebServer_apply() {
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("UC_APPLY_TU_ID", sharedPreferencesTool.readId());
        map.put("UC_ACCEPT_TU_ID", other_id);
        Log.i("Text:", "UC_APPLY_TU_ID：" + sharedPreferencesTool.readId());
        Log.i("Text:", "UC_ACCEPT_TU_ID：" + other_id);
        // Unlike the other two requests, no loading dialog is shown, and a null reply or missing
        // Result element leaves the user without any message.
        WebServiceUtils.CallWebService(UrlTools.APPLYADDFRIEND, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.APPLYADDFRIEND + "Result");
                    if (resultObject == null) {
                        Log.i("Text:", "ForgetActivity_返回数据为空");
                    } else {
                        String json = resultObject.getProperty(0).toString();
                        String json_r = resultObject.getProperty(1).toString();
                        Log.i("Text", "AddFriendActivity_getWebServer_apply_json:" + json.toString());
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_r = new JSONArray(json_r);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str:" + str);
                            // The content is read only after the status is checked, so a failed
                            // reply needs no "content" key.
                            if (str.equals(UrlTools.RESULT_1)) {
                                String content = obj_r.getJSONObject(0).getString("content");
                                customToast.showToast(content);
                            } else {
                                customToast.showToast("暂无匹配人员");
                            }
                        } catch (JSONException e) {
                            // A JSON failure here is only logged; no toast is shown.
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }


    private LTBAlertDialog ltbAlertDialog;
    private TextView tv_dialog_i_know_but;
    private TextView tv_dialog_commit_but;
    private TextView tx_content_info;

    /**
     *  检索会话
     */
    private void getWebServer_CheckConversation() {
        // Asks the service whether a conversation with the tapped contact may be opened; type is
        // sent as the fixed value 2.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        map = new HashMap<>();
        map.put("type", "2");
        map.put("MyUnionID", sharedPreferencesTool.readId());
        map.put("FriendUnionID", other_id);
        WebServiceUtils.CallWebService(UrlTools.CHECKCONVERSATION, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                // Set whenever a reply arrives, including a null one, before any result is
                // examined.
                UrlTools.UPDATE_VERSON = true;
                if (result != null) {
                    Log.i("Text:", "provinceSoapObject:" + result);
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.CHECKCONVERSATION + "Result");
                    Log.i("Text:", "provinceSoapObject:" + resultObject);
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "json2:" + json2.toString());
                        try {
                            JSONArray jsonArray = new JSONArray(json);
                            JSONArray jsonArray2 = new JSONArray(json2);
                            String str = jsonArray.getJSONObject(0).getString("result");
                            // Unlike the friend-request reply, content is read before the status
                            // is checked, so every reply here, success included, needs a content
                            // key or the catch shows the network-anomaly toast.
                            String content = jsonArray2.getJSONObject(0).getString("content");

                            if (str.equals(UrlTools.RESULT_1)) {
                                Toast toast=Toast.makeText(ClienteleAddressActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast,100);

                                // The chat screen gets the contact's id, name, avatar and the
                                // user's own stored name and avatar; the contact's name travels
                                // under the chatType key.
                                Intent i = new Intent(ClienteleAddressActivity.this, EChatActivity.class);
                                i.putExtra("userId", other_id);
                                i.putExtra("chatType", name);
                                i.putExtra("other_img", img);
                                i.putExtra("Me_name", sharedPreferencesTool.readName());
                                i.putExtra("Me_Url", sharedPreferencesTool.readUerHeadImage());
                                Log.i("Text", "======userId" + other_id + "chatType:" + name + "other_img:" + img + "Me_name：" + sharedPreferencesTool.readName() + "Me_Url:" + sharedPreferencesTool.readUerHeadImage());
                                startActivity(i);
                            }
                            else if (str.equals(UrlTools.RESULT_17)){
                                showConfirmDialog("", "", "请先添加好友关系");
                            }else {
                                Toast toast=Toast.makeText(ClienteleAddressActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast,100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast toast=Toast.makeText(ClienteleAddressActivity.this, "网络异常", Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    }
                } else {
                    Toast toast=Toast.makeText(ClienteleAddressActivity.this, "网络异常", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast,100);
                }
            }
        });
    }

    /**
     * dialog 提示框
     */
    private void showConfirmDialog(String mIkowButStr, String mCommitButStr, String message) {
        // Builds a fresh dialog view on each call and wires its two buttons to this activity's
        // onClick, which dismisses the dialog and, for confirm, sends the friend request.
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title,
                (ViewGroup) findViewById(R.id.dialog));

        tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(this);
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(this);
        }
        // Only the message argument is shown; the two button-text arguments are not applied to the
        // buttons.
        tx_content_info.setText(message);

        // Kept in a field so onClick can dismiss the dialog that is showing; each call replaces it
        // with a new dialog.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }


    @Override
    public void onClick(View v) {
        // One handler serves the title's back button and both dialog buttons, told apart by view
        // id.
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_dialog_commit_but:
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }
                // 提交好友申请
                getWebServer_apply();
                break;
            case R.id.tv_dialog_i_know_but:
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }
                break;
        }
    }


    /**
     * Handles the popup's buttons: chat runs the conversation check, the phone button opens the
     * dialer and the message button opens the SMS app, each using the fields set by the last row
     * tap.
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        private Intent intent;
        private Uri imageUri;

        @Override
        public void onClick(View v) {
            // Dismissing before the switch closes the popup for any button, including ids that
            // fall to the default case.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_cancel:
                    menuWindow.dismiss();
                    break;
                case R.id.btn_chat:
                    menuWindow.dismiss();
                    // 检索会话
                    getWebServer_CheckConversation();

                    break;
                case R.id.btn_photo:
                    menuWindow.dismiss();
                    // ACTION_DIAL only fills in the number in the dialer; the user still has to
                    // place the call.
                    Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));   //跳转到拨号界面，同时传递电话号码
                    startActivity(dialIntent);
                    break;

                case R.id.btn_zhaoshang_message:
                    menuWindow.dismiss();
                    // The recipient of an smsto: URI is the phone number alone.
                    Uri smsToUri = Uri.parse("smsto:"+phone);
                    Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                    startActivity(mIntent);

                    break;
                default:
                    break;
            }
        }
    };
}
