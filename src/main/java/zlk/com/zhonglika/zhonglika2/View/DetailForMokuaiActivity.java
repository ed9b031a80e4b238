/*
 * Shows a contact's profile for the user id passed in the intent extra "id". It also lets the
 * current user send a friend request or open a chat. onCreate calls getServerData, whose SOAP
 * callback reads a status code; on success it replaces list_FriendDetails from JSON and calls
 * setView. setView and onClick both act on the isfriends flag of the first list entry only. After
 * a friend request, addFrident calls getServerData again, so the button shows the new relationship
 * state.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.contacts.EChatActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.FriendDetails;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;

public class DetailForMokuaiActivity extends BaseActivity {

    /**
     * Starts as an empty list, so a tap on tv_apply before the response arrives is ignored by the
     * isEmpty check in onClick. A successful response replaces the whole list.
     */
    private List<FriendDetails> list_FriendDetails;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_tv_ok)
    TextView tetleTvOk;
    @InjectView(R.id.iv_head)
    ImageView ivHead;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.iv_sex)
    ImageView ivSex;
    @InjectView(R.id.tv_company)
    TextView tvCompany;
    @InjectView(R.id.tv_trade)
    TextView tvTrade;
    @InjectView(R.id.tv_apply)
    TextView tvApply;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_detailformokuai);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // tetleText is used on the next line, so the layout and the view fields must already be in
        // place once super.onCreate returns.
        super.onCreate(savedInstanceState);
        tetleText.setText("详细资料");
        list_FriendDetails = new ArrayList<>();
        getServerData();
    }

    /**
     * 获取服务器数据
     */
    private void getServerData() {
        // The dialog opened here is closed first thing in the callback, whatever the response
        // holds.
        showDialog();
        // These are static fields shared by every caller, so each request assigns them right
        // before calling. This lookup uses the fixed https URL, while addFrident uses the URL kept
        // in shared storage.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        final HashMap<String, String> map = new HashMap<>();
        // The current user's id comes from shared storage and the viewed user's id from the
        // launching intent, sent together with the type "2".
        map.put("UT_UNION_ID", getSharedToolInstance().readId());
        map.put("UC_APPLY_TU_ID",getIntent().getStringExtra("id"));
        map.put("type","2");
        WebServiceUtils.CallWebService(UrlTools.GETFRIENDDETAILS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // If result is present but has no Result property, the dialog closes and no
                // message is shown.
                closeDialog();
                if (result != null) {
                    // The response property is named after the method plus "Result". Property 0
                    // holds a JSON array whose first object carries the "result" code, and
                    // property 1 holds the user list as JSON.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETFRIENDDETAILS + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json_user = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj = new JSONArray(json);
                            String resultCode = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + resultCode);
                            // RESULT_1 fills the screen, while RESULT2 and RESULT8 show a toast.
                            // Any other code, or a parse failure, leaves the views unchanged apart
                            // from the closed dialog.
                            if (resultCode.equals(UrlTools.RESULT_1)) {
                                Gson gson = new Gson();
                                // The anonymous TypeToken subclass keeps the generic type
                                // List<FriendDetails>, so Gson builds FriendDetails objects rather
                                // than plain maps.
                                list_FriendDetails = gson
                                        .fromJson(
                                                json_user,
                                                new TypeToken<List<FriendDetails>>() {
                                                }.getType());
                                setView();
                            } else if (resultCode.equals(UrlTools.RESULT2)) {
                                showToast("网络异常");
                            } else if (resultCode.equals(UrlTools.RESULT8)) {
                                showToast("没有数据");
                            }
                        } catch (JSONException e) {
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
     * 设置界面显示
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setView() {
        // Only index 0 is read. A sex value of "0" selects the woman icon, and any other value
        // selects the man icon.
        ImageLoaderUtil.getInstance().loadImage(list_FriendDetails.get(0).getTR_HEADIMGURL(), ivHead);
        tvName.setText(list_FriendDetails.get(0).getTR_NAME());
        tvCompany.setText(list_FriendDetails.get(0).getTC_COMPANY_NAME());
        tvTrade.setText(list_FriendDetails.get(0).getYS_DESC());
        if (list_FriendDetails.get(0).getTR_SEX().equals("0")) {
            ivSex.setImageResource(R.mipmap.woman);
        } else {
            ivSex.setImageResource(R.mipmap.man);
        }
        // "0" offers to add the contact, "1" shows that a request is pending, and "2" offers to
        // send a message. Any other value leaves tvApply as the layout defined it.
        switch (list_FriendDetails.get(0).getIsfriends()) {
            case "0":
                tvApply.setText("添加为好友");
                tvApply.setBackground(getResources().getDrawable(R.drawable.bg_green));
                break;
            case "1":
                tvApply.setText("申请中...");
                tvApply.setBackground(getResources().getDrawable(R.drawable.bg_red));

                break;
            case "2":
                tvApply.setText("发送消息");
                tvApply.setBackground(getResources().getDrawable(R.drawable.btn_next_step));
                break;
            default:
                break;
        }
    }

    /**
     * 添加好友
     */
    private void addFrident() {
        // Unlike getServerData, this request shows no loading dialog and takes its service URL
        // from shared storage.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        final HashMap<String, String> map = new HashMap<>();
        // Here the current user is the applicant and the viewed user is the one asked to accept.
        map.put("UC_APPLY_TU_ID", getSharedToolInstance().readId());
        map.put("UC_ACCEPT_TU_ID", getIntent().getStringExtra("id"));
        WebServiceUtils.CallWebService(UrlTools.APPLYADDFRIEND, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                // If result is null, nothing is shown; if the Result property is missing, only a
                // log line is written.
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
                            String resultCode = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str:" + resultCode);
                            // The CONTENT message from the second array is shown whatever the
                            // result code is. The profile is then fetched again, so a flag that
                            // moves from "0" to "1" relabels the button as pending.
                            String content = obj_r.getJSONObject(0).getString("CONTENT");
                            showToast(content);
                            getServerData();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        });
    }

    /**
     * This is the single handler for both the back icon and the apply button, which the generated
     * injector wires to it.
     */
    @OnClick({R.id.tv_apply, R.id.tetle_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.tv_apply:
                // This guards the get(0) below while no profile has loaded yet.
                if (list_FriendDetails.isEmpty()) {
                    break;
                }
                // For example, with isfriends "2" a tap opens the chat screen, and with "1" it
                // only repeats the pending notice.
                switch (list_FriendDetails.get(0).getIsfriends()) {
                    case "0":
                        addFrident();
                        break;
                    case "1":
                        showToast("已申请，待对方同意");
                        break;
                    case "2":
                        // 跳入聊天界面
                        Intent intent = new Intent(DetailForMokuaiActivity.this, EChatActivity.class);
                        // The extra named chatType carries the contact's display name. The current
                        // user's name and avatar URL come from shared storage.
                        intent.putExtra("userId", list_FriendDetails.get(0).getTR_UNION_ID());
                        intent.putExtra("chatType", list_FriendDetails.get(0).getTR_NAME());
                        intent.putExtra("other_img", list_FriendDetails.get(0).getTR_HEADIMGURL());//朋友的头像
                        intent.putExtra("Me_name", getSharedToolInstance().readName());
                        intent.putExtra("Me_Url", getSharedToolInstance().readUerHeadImage());
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
