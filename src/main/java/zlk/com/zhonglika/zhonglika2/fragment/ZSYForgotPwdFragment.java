/*
 * Shows a password-reset form: the phone field is prefilled from storage, and the reset button
 * sends the trimmed phone number to the password-change SOAP service and shows the server's
 * message as a toast. The login link switches the host ZSYLoginActivity's view pager to page 1. A
 * progress dialog brackets each request, opening before the call and closing as the callback
 * starts. The flow matches the activation form except for the service method and a toast on JSON
 * errors.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.ZSYLoginActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

public class ZSYForgotPwdFragment extends BaseFragment {


    @InjectView(R.id.ed_phone)
    EditText edPhone;
    @InjectView(R.id.tv_forget)
    TextView tvForget;
    @InjectView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_zsyforgotpwd;
    }

    @Override
    protected void initAll() {
        // Prefills the stored phone number so that a returning user can send the request right
        // away.
        edPhone.setText(getSharedToolInstance().readPhone());
    }

    @OnClick({R.id.tv_forget, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forget:
                // The input is trimmed first, so whitespace-only input is rejected as empty and no
                // request is made.
                String phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    showToast("账号不能为空");
                    return;
                }
                getWebServer(phone);
                break;
            // Casts the host to ZSYLoginActivity to reach its view pager; any other host throws
            // ClassCastException here.
            case R.id.tv_login:
                ((ZSYLoginActivity) getActivity()).getViewPager().setCurrentItem(1);
                break;
        }
    }

    private void getWebServer(String phone) {
        // Closed at the top of the callback, so the dialog goes away for every outcome, including
        // a null result.
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        // The phone is the only parameter sent; setting the static URL and namespace just before
        // keeps other callers' values from leaking in.
        WebServiceUtils.CallWebService(UrlTools.CHANGEPASSWORD, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    // The payload is looked up as the method name plus "Result". A missing payload
                    // ends the callback with no message.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.CHANGEPASSWORD + "Result");
                    if (resultObject != null) {
                        // Entry 0 holds the status JSON; entry 1 holds the message array, whose
                        // first object's MG_CONTENT is shown.
                        String json = resultObject.getProperty(0).toString();
                        String json_content = resultObject.getProperty(1).toString();
                        Log.i("Text", "json:" + json.toString());
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_content = new JSONArray(json_content);
                            String str = obj.getJSONObject(0).getString("result");
                            String content = obj_content.getJSONObject(0).getString("MG_CONTENT");
                            // Both branches show the same server message, so the status does not
                            // change what the user sees.
                            if (str.equals(UrlTools.RESULT_1)) {
                                showToast(content);
                            } else {
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            // Unlike the activation form, a JSON error here also tells the user
                            // that the reset failed.
                            e.printStackTrace();
                            showToast("重置密码失败");
                        }

                    }

                }


            }
        });
    }

}
