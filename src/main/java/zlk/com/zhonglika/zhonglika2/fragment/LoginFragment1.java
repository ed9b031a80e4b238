/*
 * Prefills the phone field with the stored number. The activation button sends that number to a
 * SOAP web service and shows the message it returns, while the login button moves the host
 * LoginActivity's pager to page 1. getWebServer shows a progress dialog before the call. The
 * callback closes it first, so the dialog closes whether or not the response parses.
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

public class LoginFragment1 extends BaseFragment  {
    @InjectView(R.id.ed_phone)
    EditText edPhone;
    @InjectView(R.id.tv_jihuo)
    TextView tvJihuo;
    @InjectView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getContentViewId() {
        return R.layout.fragment_login1;
    }

    @Override
    protected void initAll() {
        edPhone.setText(getSharedToolInstance().readPhone());
    }

    @OnClick({R.id.tv_jihuo, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jihuo:
                // The input is trimmed, so a field holding only spaces counts as empty: a toast is
                // shown and no request is sent.
                String phone=edPhone.getText().toString().trim();
                if(TextUtils.isEmpty(phone)){
                    showToast("账号不能为空");
                    return;
                }

                getWebServer(phone);

                break;
            // The host activity must be a LoginActivity, or this cast throws.
            case R.id.tv_login:
                ((LoginActivity)getActivity()).getViewPager().setCurrentItem(1);
                break;
        }
    }

    private void getWebServer(String phone) {
        showDialog();
        // The service URL and namespace are static fields on WebServiceUtils, so both are set
        // again before every call.
        WebServiceUtils.WEB_SERVICE_URL=getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE= UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("phone",phone);
        WebServiceUtils.CallWebService(UrlTools.ACTIVEURL, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    // The reply is read from a property named after the method plus "Result",
                    // holding two JSON array strings. The first object of property 0 carries
                    // "result" and the first object of property 1 carries "MG_CONTENT". The
                    // content is shown for either result, and a parse error is only printed.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ACTIVEURL + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json_content = resultObject.getProperty(1).toString();
                        Log.i("Text", "json:" + json.toString());
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_content = new JSONArray(json_content);
                            String str = obj.getJSONObject(0).getString("result");
                            String content=obj_content.getJSONObject(0).getString("MG_CONTENT");
                            if(str.equals(UrlTools.RESULT_1)){
                                showToast(content);
                            }else{
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

    }


}
