/*
 * Password-reset screen. The user enters a phone number, which may be prefilled from the "PHONE"
 * intent extra, and taps the reset area to send it to the CHANGEPASSWORD service. The server's
 * content message is always shown. With RESULT_1 the screen then closes; with any other code it
 * stays open for another try. Views are looked up by id in initview and click handling goes
 * through this class's onClick.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.wheelview.util.SharedPreferencesTool;

public class ForgetActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shown before the request and closed at the start of the callback.
     */
    public LoadingDialogUitl mDialogUitl;
    private ImageView tetle_back;
    private TextView tetle_text;
    private EditText forget_phone;
    private RelativeLayout forget_pwd_layout;
    private HashMap<String, String> map;
    private SharedPreferencesTool sharedPreferencesTool;
    private CustomToast customToast;
    /**
     * Null when the launching intent has no "PHONE" extra, in which case the field stays empty.
     */
    private String PHONE;
    /**
     * Set on each tap on the reset area and read by getWebServer when it builds the request.
     */
    private String paramer;
   private CustomToast mSuccessToast;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_forget);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        // initview looks views up by id, so it runs after super.onCreate, which must already have
        // put the layout in place.
        initview();
    }

    /**
     * 初始化界面组件
     */
    private void initview() {
        PHONE = getIntent().getStringExtra("PHONE");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("忘记密码");
        forget_phone = (EditText) findViewById(R.id.forget_phone);

        if (PHONE != null) {
            forget_phone.setText(PHONE);
        }
        forget_pwd_layout = (RelativeLayout) findViewById(R.id.forget_pwd_layout);
        forget_pwd_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_layout:
                // The input is trimmed, so an input of only spaces becomes "" and triggers the
                // empty-input toast instead of a request.
                paramer = forget_phone.getText().toString().trim(); // 传入参数
                if (paramer.isEmpty()) {
                    customToast.showToast("输入内容不能为空");
                } else {
                    getWebServer();//请求WebService服务

                }
                break;
            case R.id.tetle_back:
                finish();
                break;
        }
    }

    /**
     * 请求WebService服务
     */
    private void getWebServer() {
            mDialogUitl.showDialog();
            // The service endpoint is written to static shared fields just before each call. The
            // URL comes from stored preferences.
            WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
            WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
            // A fresh map is built for each request, holding only the trimmed phone number.
            map = new HashMap<>();
            map.put("phone", paramer);
            WebServiceUtils.CallWebService(UrlTools.CHANGEPASSWORD, map, new WebServiceUtils.WebServiceCallBack() {
                @Override
                public void CallBack(SoapObject result) {
                    // If result is null or has no Result property, the dialog closes but no
                    // message appears.
                    mDialogUitl.closedDialog();
                    if (result != null) {
                        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.CHANGEPASSWORD + "Result");
                        if (resultObject != null) {
                            // Property 0 holds the status array and property 1 holds the message
                            // array, both as JSON text.
                            String json = resultObject.getProperty(0).toString();
                            String json_content = resultObject.getProperty(1).toString();
                            Log.i("Text", "json:" + json.toString());
                            try {
                                JSONArray obj = new JSONArray(json);
                                JSONArray obj_content = new JSONArray(json_content);
                                String resultCode = obj.getJSONObject(0).getString("result");
                                // Both arrays must parse and each must have an object at index 0.
                                // Otherwise a failure message appears and the screen stays open.
                                String content = obj_content.getJSONObject(0).getString("content");
                                // On success the message is shown through both the custom toast
                                // and a platform Toast passed to showMyToast, and then the screen
                                // closes.
                                if (resultCode.equals(UrlTools.RESULT_1)) {
                                    customToast.showToast(content);
                                    Toast toast = Toast.makeText(ForgetActivity.this, content, Toast.LENGTH_LONG);
                                    CustomToast.showMyToast(toast, 100);
                                    finish();
                                } else {
                                    Toast toast = Toast.makeText(ForgetActivity.this, content, Toast.LENGTH_LONG);
                                    CustomToast.showMyToast(toast, 100);
                                    customToast.showToast(content);
                                }
                            } catch (JSONException e) {
                                // A parse failure shows a short generic reset-failed toast.
                                e.printStackTrace();
                                Toast.makeText(ForgetActivity.this, "重置密码失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
            });
    }

}
