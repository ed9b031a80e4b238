/*
 * Handles the forgotten-password page. It pre-fills the saved phone number and, when the trimmed
 * phone is non-empty, sends it to the change-password web service and shows the message the server
 * returns. The other button switches the host LoginActivity's ViewPager back to page 1.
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
import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;

/**
 * 忘记密码
 */
public class LoginFragment3 extends BaseFragment {

    @InjectView(R.id.ed_phone)
    EditText edPhone;
    @InjectView(R.id.tv_login)
    TextView tvLogin;
    @InjectView(R.id.tv_forget)
    TextView tvForget;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_login3;
    }

    @Override
    protected void initAll() {
        // Reuses the phone number saved by the login page.
        edPhone.setText(getSharedToolInstance().readPhone());

    }

    @OnClick({R.id.tv_login, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            // Requires the host to be LoginActivity; page 1 is the page this button returns to.
            case R.id.tv_login:
                ((LoginActivity)getActivity()).getViewPager().setCurrentItem(1);
                break;
            case R.id.tv_forget:
                // The trimmed phone must be non-empty before any request is sent.
                String phone = edPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)){
                    showToast("账号不能为空");
                }else {
                    getWebServer(phone);
                }
                break;
        }
    }
    private void getWebServer(String phone) {
        showDialog();
        // Sets WebServiceUtils' shared static URL and namespace just before the call, because
        // other callers change them too.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE=UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("phone", phone);
        WebServiceUtils.CallWebService(UrlTools.CHANGEPASSWORD, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                // The dialog is closed for every response; a null result or a missing Result
                // object shows no message.
                closeDialog();
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.CHANGEPASSWORD + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json_content = resultObject.getProperty(1).toString();
                        Log.i("Text", "json:" + json.toString());
                        try {
                            JSONArray obj=new JSONArray(json);
                            JSONArray obj_content=new JSONArray(json_content);
                            String result1=obj.getJSONObject(0).getString("result");
                            String content=obj_content.getJSONObject(0).getString("MG_CONTENT");
                            // Both branches show MG_CONTENT, so success and refusal differ only in
                            // the server's text.
                            if (result1.equals(UrlTools.RESULT_1)){
                                showToast(content);
                            }else {
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            // A JSON parse error shows a reset-failed toast instead of the server
                            // message.
                            e.printStackTrace();
                            showToast("重置密码失败");
                        }
                    }
                }
            }
        });
    }
}
