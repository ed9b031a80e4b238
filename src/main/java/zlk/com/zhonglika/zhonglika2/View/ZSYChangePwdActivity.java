/*
 * Lets the signed-in user change their password. Tapping the submit text reads three masked fields
 * and checks them locally. Only when all checks pass does it send a SOAP request with the account
 * id, the old password and the new password. The reply carries a status array and a message array:
 * a success status closes the screen, and any other status shows the server's message. onCreate
 * creates the toast and then calls initview, so the click handler can use both.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 修改密码界面
 */

public class ZSYChangePwdActivity extends BaseActivity implements View.OnClickListener {
    private ImageView back ;
    private TextView title;
    private EditText new_pwd_et;
    private EditText user_oidpwd_et;
    private EditText user_next_newpwd_et;
    private TextView change_pwd_tv;

    /**
     * Trimmed copies of the inputs, filled on each submit tap and read later by getWebServer when
     * it builds the request map.
     */
    private String oidpwd;
    private String new_pwd;
    private String next_newpwd;

    /**
     * 吐司
     */
    private CustomToast customToast;
    /**
     * 吐司
     */
    private CustomToast mSuccessToast;

    private SharedPreferencesTool sharedPreferencesTool;



    @Override
    public void initContentView() {
        setContentView(R.layout.activity_zsychangepwd);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        initview();
    }

    private void initview() {

        title = (TextView) findViewById(R.id.title);
        title.setText("修改密码");

        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        change_pwd_tv = (TextView) findViewById(R.id.change_pwd_tv);
        change_pwd_tv.setOnClickListener(this);

        //EditText初始化
        user_oidpwd_et = (EditText) findViewById(R.id.user_oidpwd_et);
        new_pwd_et = (EditText) findViewById(R.id.new_pwd_et);
        user_next_newpwd_et = (EditText) findViewById(R.id.user_next_newpwd_et);

        // 密码输入框不显示明文
        user_oidpwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        new_pwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());
        user_next_newpwd_et.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.change_pwd_tv:
                // The inputs are trimmed, so a field that holds only spaces counts as empty, and
                // leading or trailing spaces are never sent as part of a password.
                oidpwd = user_oidpwd_et.getText().toString().trim();
                new_pwd = new_pwd_et.getText().toString().trim();
                next_newpwd = user_next_newpwd_et.getText().toString().trim();


                // Checks run in the order old, new, confirm, so only the first missing field is
                // reported; length is checked before equality. Example: new "abc123" and confirm
                // "abc124" both have 6 characters, pass the length test and fail equality, so the
                // mismatch toast shows. New "abc12" fails the length test, and the length toast
                // shows whatever the confirm value is.
                if (oidpwd.isEmpty()) {
                    customToast.showToast("请输入原密码");
                    return;
                } else if (new_pwd.isEmpty()) {
                    customToast.showToast("请输入新密码");
                    return;
                } else if (next_newpwd.isEmpty()) {
                    customToast.showToast("请再次输入新密码");
                    return;
                } else if (new_pwd.length() >= 6 && next_newpwd.length() >= 6) {
                    if (new_pwd.equals(next_newpwd)) {
                        getWebServer();
                    } else {
                        showToast("两次新密码输入不一致，请重新输入");
                        return;
                    }
                } else {
                    customToast.showToast("密码长度必须大于6位");
                }

                break;
            case R.id.tetle_back:
                finish();
                break;
        }
    }

    private void getWebServer() {
        // WebServiceUtils keeps the URL and namespace in static fields that other screens also
        // write, so they are set right before each call; this screen reads the URL from stored
        // preferences.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        // The account is identified by the stored id; the confirm copy is only compared locally
        // and is not sent.
        map.put("UNION_ID", getSharedToolInstance().readId());
        map.put("Oldpassword", oidpwd);
        map.put("Newpassword", new_pwd);

        WebServiceUtils.CallWebService(UrlTools.SETPASSWORD, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // The reply wraps its payload in a property named after the method plus
                    // "Result". Property 0 is a JSON array whose first object holds the status
                    // code, and property 1 is an array whose first object holds a CONTENT message.
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.SETPASSWORD + "Result");
                    if (resultObject != null) {
                        String json1 = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        try {
                            JSONArray obj_json1 = new JSONArray(json1);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            String content = obj_json2.getJSONObject(0).getString("CONTENT");
                            // Any status other than RESULT_1 is treated as failure, and the
                            // server's CONTENT text is shown as-is, so the screen stays open for
                            // another try.
                            if (str.equals(UrlTools.RESULT_1)) {
                                customToast.showToast("修改成功");
                                finish();
                            } else {
                                customToast.showToast(content);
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
}
