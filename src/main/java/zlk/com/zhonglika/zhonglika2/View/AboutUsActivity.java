/*
 * Runs the "about us" screen: a title, a version label, and four tappable items. Update checks go
 * through a SOAP web service, the hotline opens a confirm-then-dial dialog, the website item opens
 * an in-app web page, and back closes the screen. A version reply carries a status array and a
 * version record. The forced-update flag decides between an "up to date" toast and an APK download
 * through UpdateManager. When storage permission is missing, the download resumes in
 * `onRequestPermissionsResult`, using the link saved in `str_url` before the prompt.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Version_Num;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.Tools;
import zlk.com.zhonglika.zhonglika2.utils.UpdateManager;

//关于我们
public class AboutUsActivity extends BaseActivity {

    /**
     * These fields are assigned directly by the generated `AboutUsActivity$$ViewInjector` in the
     * same package, so they cannot be private.
     */
    @InjectView(R.id.tetle_back)
    ImageView tetleBack;
    @InjectView(R.id.tetle_text)
    TextView tetleText;
    @InjectView(R.id.tv_update)
    TextView tvUpdate;
    @InjectView(R.id.tv_contactus)
    TextView tvContactus;
    @InjectView(R.id.tv_companyweb)
    TextView tvCompanyweb;

    /**
     * `um` is recreated for each update attempt, either directly after a successful check or after
     * the permission prompt.
     */
    private UpdateManager um;
    /**
     * `ltbAlertDialog` holds the most recent call dialog. Both button listeners read this field at
     * click time, so they dismiss whichever dialog was shown last.
     */
    private LTBAlertDialog ltbAlertDialog;

    /**
     * `str_url` holds the download link from the latest successful version reply. It must survive
     * until the asynchronous permission callback, which reads it.
     */
    private String str_url;

    // Storage Permissions
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    @InjectView(R.id.tv_version)
    TextView tvVersion;

    /**
     * `list` is rebuilt on every successful version reply and then holds exactly one
     * `Version_Num`.
     */
    private List<Version_Num> list;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_aboutus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tetleText.setText("关于我们");
        // `onCreate` writes to `tetleText` right after `super.onCreate`, so it relies on the
        // layout having been set and the views bound by then. For a version name of `1.2`, the
        // label reads `版本号：1.2Build2017`.
        tvVersion.setText("版本号："+new Tools(AboutUsActivity.this).getVersionName(AboutUsActivity.this)+"Build2017");
    }

    /**
     * One handler serves all four ids; the injector wires it to each view through a debouncing
     * listener.
     */
    @OnClick({R.id.tv_update, R.id.tv_contactus, R.id.tv_companyweb, R.id.tetle_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_update:
                getGETDATAVERSION();
                break;
            case R.id.tv_contactus://拨打热线
                // The first argument is only the dialog text; the second is the number placed into
                // the dial intent.
                showCallDialog("拨打热线：400-000-0000", "400-000-0000");
                break;
            case R.id.tv_companyweb://公司官网
                // `WebActivityfor20` receives the page address in the `URL` extra and a
                // `hasReturn` flag set to true.
                Intent intent = new Intent(this, WebActivityfor20.class);
                intent.putExtra("URL", "http://company.example/");
                intent.putExtra("hasReturn", true);
                startActivity(intent);
                break;
            case R.id.tetle_back:
                finish();
                break;
        }
    }

    //拨打电话
    private void showCallDialog(String message, final String phone) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // The dialog layout is inflated without a parent; `setViewContainer` supplies the
        // container later.
        View v = inflater.inflate(R.layout.dialog_title1, null);
        TextView tv_dialog_i_know_but = (TextView) v.findViewById(R.id.tv_dialog_i_know_but);//取消
        TextView tv_dialog_commit_but = (TextView) v.findViewById(R.id.tv_dialog_commit_but);//拨打
        TextView tx_content_info = (TextView) v.findViewById(R.id.tx_content_info);//内容


        tv_dialog_i_know_but.setVisibility(View.VISIBLE);

        tx_content_info.setText(message);
        //销毁
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ltbAlertDialog.dismiss();
                }
            });
        }
        //拨号
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // `ACTION_DIAL` only opens the dialer with the number filled in, so no call
                    // permission is needed; the user still has to press call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    ltbAlertDialog.dismiss();
                }
            });
        }
        // The dialog is created after the listeners are attached. This works because the listeners
        // read `ltbAlertDialog` only when tapped, not when they are created.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this, false, false);
        ltbAlertDialog.setViewContainer(v).show();
    }

    /**
     * Shows the progress dialog, then points the shared static endpoint and namespace of
     * `WebServiceUtils` at the app server. Those statics are global, so every caller sets them
     * again before calling. The request sends the OS, this build's version name, and an app name
     * chosen from the package id.
     */
    private void getGETDATAVERSION() {
        showDialog();
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("OS", "Android");
        map.put("version", new Tools(AboutUsActivity.this).getVersionName(AboutUsActivity.this));

        // Only this exact package id reports `zhonglika`; any other package reports
        // `zhongshuyuan`.
        if(BibeiUtil.getPackageName(this).equals("zlk.com.zhonglika.zhonglika2")){
            map.put("APPName", "zhonglika");
        }else {
            map.put("APPName", "zhongshuyuan");
        }

        WebServiceUtils.CallWebService(UrlTools.GETAPPWEBSERVERVERSION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The progress dialog is closed first, whatever the outcome. A null result means
                // the call itself failed and is reported as a network error.
                closeDialog();
                if (result != null) {
                    // The payload sits under the method name plus `Result`. Property 0 is a JSON
                    // status array and property 1 is a JSON array holding the version record.
                    SoapObject resultObject = (SoapObject) result
                            .getProperty(UrlTools.GETAPPWEBSERVERVERSION
                                    + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "obj_result_版本更新 :" + json2);
                        list = new ArrayList<Version_Num>();
                        JSONArray obj;
                        try {
                            obj = new JSONArray(json);
                            JSONArray obj_result = new JSONArray(json2);
                            // Only the first status object's `result` is checked. Anything other
                            // than `RESULT_1` shows that object's `content` as a toast.
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            if (str.equals(UrlTools.RESULT_1)) {
                                Version_Num ver = new Version_Num();
                                // Only the exact string `False` counts as up to date. `optString`
                                // returns an empty string for a missing key, and that empty value,
                                // like `True`, leads on to the download.
                                String verson_type = obj_result.getJSONObject(0).optString("AWV_IS_Forced_Update");
                                ver.setAWV_ID(obj_result.getJSONObject(0).optString("AWV_ID"));
                                ver.setAWV_IS_Forced_Update(obj_result.getJSONObject(0).optString("AWV_IS_Forced_Update"));
                                ver.setAWV_WEB_Url(obj_result.getJSONObject(0).optString("AWV_WEB_Url"));
                                ver.setAWV_APK(obj_result.getJSONObject(0).optString("AWV_down_Href"));

                                str_url = obj_result.getJSONObject(0).optString("AWV_down_Href");

                                list.add(ver);
                                obj_result.getJSONObject(0).optString("AWV_WEB_Url");
                                if (verson_type.equals("False")) {
                                    showToast("已经是最新版本");
                                } else {
                                    // If write permission is missing, read, camera and write are
                                    // requested together. The flow then stops here and continues
                                    // in `onRequestPermissionsResult` with the saved `str_url`.
                                    if (ContextCompat.checkSelfPermission(AboutUsActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                                        // 申请WRITE_EXTERNAL_STORAGE权限
                                        ActivityCompat.requestPermissions(AboutUsActivity.this,
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_EXTERNAL_STORAGE);
                                    } else {
                                        um = new UpdateManager(AboutUsActivity.this, str_url);
                                        um.checkUpdate();
                                    }
                                }
                            } else {
                                String content = obj.getJSONObject(0).getString("content");
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            // Any malformed JSON in either array is reported to the user as
                            // "already up to date".
                            showToast("已经是最新版本");
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast(UrlTools.NETWORK_ANOMALY);//网络异常
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only replies tagged with `REQUEST_EXTERNAL_STORAGE` are handled here; all others go to
        // the superclass.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {

            // An empty `grantResults` counts as denied. Only the first entry is checked, and in
            // the request order that is `READ_EXTERNAL_STORAGE`.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                um = new UpdateManager(AboutUsActivity.this, str_url);
                um.checkUpdate();

            } else {
                showToast("权限受限");
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


}
