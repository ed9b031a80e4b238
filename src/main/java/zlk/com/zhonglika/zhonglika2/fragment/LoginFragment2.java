/*
 * Handles phone-and-password login. After checking that both inputs are non-empty, it saves them,
 * calls the login web service and, on an accepted result, stores the user type and id and chains a
 * second call that loads the user's profile. Login_str and Login_type carry the login result into
 * that second callback. For result "888" that callback opens a navigation screen directly;
 * otherwise it first logs in to the Hyphenate chat server through signIn. The screen opened
 * depends on the user type and on the app's package name, while the activation and forgot-password
 * buttons only switch pages in the host LoginActivity's ViewPager.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.NavigationActivity;
import zlk.com.zhonglika.zhonglika2.NavigationTwoActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;

/**
 * 登录 激活 界面
 */
public class LoginFragment2 extends BaseFragment {
    @InjectView(R.id.ed_phone)
    EditText edPhone;
    @InjectView(R.id.ed_password)
    EditText edPassword;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.tv_jihuo)
    TextView tvJihuo;
    @InjectView(R.id.tv_forget)
    TextView tvForget;
    /**
     * Result code of the last accepted login (UrlTools.RESULT_1 or "888"). It is set in the login
     * callback and read in the profile callback, so getWebServer_Getdata must run only after it
     * has been set.
     */
    private String Login_str;
    /**
     * User type taken from the part of MG_CONTENT before the first '$'; it is compared with
     * UrlTools.SILVER to choose the next screen.
     */
    private String Login_type;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_login2;
    }

    @Override
    protected void initAll() {
        // Pre-fills the phone field with the number saved by the last login attempt.
        edPhone.setText(getSharedToolInstance().readPhone());
    }

    @OnClick({R.id.tv_jihuo, R.id.tv_login, R.id.tv_forget})
    public void onClick(View view) {
        // The activation and forgot-password cases cast getActivity() to LoginActivity, so the
        // host must be that activity; page 0 is activation and page 2 is forgot password.
        switch (view.getId()) {
            case R.id.tv_jihuo:
                ((LoginActivity) getActivity()).getViewPager().setCurrentItem(0);
                break;
            case R.id.tv_login:
                // Both inputs are trimmed, so a password made only of spaces counts as empty and
                // triggers the enter-password toast.
                String phone = edPhone.getText().toString().trim();
                String password = edPassword.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("请您输入账号");
                } else if (TextUtils.isEmpty(password)) {
                    showToast("请您输入密码");
                } else {
                    getWebServer_login(phone, password);
                }
                break;
            case R.id.tv_forget:
                ((LoginActivity) getActivity()).getViewPager().setCurrentItem(2);
                break;
        }
    }


    private void getWebServer_login(String phone, String password) {
        // The callback closes this dialog first, whatever the response.
        showDialog();
        // The URL and namespace are static fields of WebServiceUtils shared by every caller, so
        // they are set again right before each call.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        map.put("password", password);
        // Phone and password are saved before the server answers, so they are kept even when the
        // login is rejected.
        getSharedToolInstance().savePhone(phone);
        getSharedToolInstance().savePassword(password);
        WebServiceUtils.CallWebService(UrlTools.USERLOGIN, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                // Sets the shared UrlTools.UPDATE_VERSON flag on every response, including a null
                // one.
                UrlTools.UPDATE_VERSON=true;
                if (result != null) {
                    // The response holds a <method>Result object. Its property 0 is a JSON array
                    // whose first element has the result code, and its property 1 is a JSON array
                    // whose first element carries MG_CONTENT.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.USERLOGIN + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj_json1 = new JSONArray(json);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                Login_str = str;
                                String MG_CONTENT = obj_json2.getJSONObject(0).getString("MG_CONTENT");
                                // MG_CONTENT is read as type$id, so "T$42" gives Login_type "T"
                                // and id "42"; the '$' is escaped because split takes a regular
                                // expression.
                                String[] data2 = MG_CONTENT.split("\\$");
                                Login_type = data2[0];
                                String id = data2[1];
                                getSharedToolInstance().saveId(id);
                                getSharedToolInstance().saveType(Login_type);
                                getSharedToolInstance().save_str(Login_str);
                                getWebServer_Getdata();
                            } else if (str.equals("888")) {
                                Login_str = str;
                                String MG_CONTENT = obj_json2.getJSONObject(0).getString("MG_CONTENT");
                                String[] data2 = MG_CONTENT.split("\\$");
                                Login_type = data2[0];
                                String id = data2[1];
                                getSharedToolInstance().saveId(id);
                                getSharedToolInstance().saveType(Login_type);
                                getSharedToolInstance().save_str(Login_str);
                                getWebServer_Getdata();
                            } else {
                                String content = obj_json2.getJSONObject(0).getString("MG_CONTENT");
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据异常，请重试");
                        }
                    }
                } else {
                    // A null result is reported as a network problem.
                    showToast(UrlTools.NETWORK_ANOMALY);
                }
            }
        });
    }

    /**
     * Loads the profile for the id stored by the login callback and saves the name, id, head image
     * URL, company id and company name before choosing where to go next.
     */
    private void getWebServer_Getdata() {
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("UNION_ID", getSharedToolInstance().readId());
        WebServiceUtils.CallWebService(UrlTools.GETMYDATALIST, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                UrlTools.UPDATE_VERSON=true;
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETMYDATALIST + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "json2_获取登录数据:" + json2.toString());
                        try {
                            JSONArray obj_json1 = new JSONArray(json);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            if (str.equals(UrlTools.RESULT_1)) {
                                String name = obj_json2.getJSONObject(0).getString("TR_NAME"); //名字
                                String id = obj_json2.getJSONObject(0).getString("TR_UNION_ID");// ID
                                String TR_COMPANY_ID = obj_json2.getJSONObject(0).getString("TR_COMPANY_ID");// 公司ID
                                String url = obj_json2.getJSONObject(0).getString("TR_HEADIMGURL"); // 头像地址
                                String TC_COMPANY_NAME = obj_json2.getJSONObject(0).getString("TC_COMPANY_NAME");// 公司
                                String countcompany = obj_json2.getJSONObject(0).getString("countcompany");
                                String countuser = obj_json2.getJSONObject(0).getString("countuser");
                                getSharedToolInstance().saveName(name);
                                // Overwrites the id saved at login with TR_UNION_ID from the
                                // profile; this is also the id passed to signIn.
                                getSharedToolInstance().saveId(id);
                                getSharedToolInstance().saveUerHeadImage(url);
                                getSharedToolInstance().save_TR_COMPANY_ID(TR_COMPANY_ID);
                                getSharedToolInstance().save_TC_COMPANY_NAME(TC_COMPANY_NAME);
                                // For "888" the next screen opens without a chat login. Silver
                                // users reach NavigationActivity only when the package name is not
                                // zlk.com.zhonglika.zhonglika2, and other users reach
                                // NavigationTwoActivity only when it is; the remaining
                                // combinations show a no-such-member toast and stay here.
                                if (Login_str.equals("888")) {
                                    if (Login_type.equals(UrlTools.SILVER)) {
                                        if (BibeiUtil.getPackageName(context).equals(
                                                "zlk.com.zhonglika.zhonglika2")) {// 每个项目的包名
                                            showToast("不存在此会员");
                                        } else {
                                            Intent intent = new Intent(context,NavigationActivity.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                        }
                                    } else {
                                        if (BibeiUtil.getPackageName(context).equals(
                                                "zlk.com.zhonglika.zhonglika2")) {
                                            Intent intent = new Intent(context,
                                                    NavigationTwoActivity.class);
                                            startActivity(intent);
                                            getActivity().finish();
                                        } else {
                                            showToast("不存在此会员");
                                        }
                                    }
                                } else {
                                    // 登录聊天服务器
                                    signIn(id);
                                }
                            } else {
                                // A rejected profile lookup is reported to the user as a wrong
                                // username or password.
                                showToast("用户名或密码错误");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showToast("数据异常，请重试");
                        }
                    }
                } else {
                    showToast(UrlTools.NETWORK_ANOMALY);
                }
            }
        });
    }

    /**
     * Logs in to the Hyphenate chat server with the profile id as the user name and loads all
     * groups and conversations. It then applies the same type and package-name routing as the
     * "888" case.
     */
    private void signIn(String id) {
        EMClient.getInstance().login(id, "<chat-password>", new EMCallBack() {
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                if (Login_type.equals(UrlTools.SILVER)) {
                    if (BibeiUtil.getPackageName(context).equals(
                            "zlk.com.zhonglika.zhonglika2")) {
                        // Toasts here and in onError are posted with runOnUiThread because they
                        // are raised from inside the chat login callback.
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                showToast("不存在此会员");
                            }
                        });
                    } else {
                        Intent intent = new Intent(context, NavigationActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    }
                } else {
                    if (BibeiUtil.getPackageName(context).equals(
                            "zlk.com.zhonglika.zhonglika2")) {
                        Intent intent = new Intent(context,
                                NavigationTwoActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                    } else {
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                showToast("不存在此会员");
                            }
                        });
                    }
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                // Only logs the progress values reported during the chat login.
                Log.d("Text", "登录失败 Error code:" + progress + ", message:" + status);
            }

            @Override
            public void onError(int code, String message) {
                Log.d("Text", "登录聊天服务器失败！" + code + "****************" + message);
                // A failed chat login keeps the user on this screen with a toast, and the data
                // saved from the web login stays stored.
                getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        showToast("登录聊天服务器失败");
                    }
                });
            }
        });
    }
}
