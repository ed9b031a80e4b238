/*
 * Runs the launch check that decides where the app goes next. onCreate asks the web service for
 * the current app version. The callback then either starts a forced-update flow through
 * UpdateManager, asking for storage permission first when needed, or calls init. init signs in to
 * the chat client when both an id and a type are saved, and otherwise opens the login screen. A
 * successful sign-in routes by saved type and package name to NavigationActivity,
 * NavigationTwoActivity or the login screen; chat failures reach the UI through the handler.
 */
package zlk.com.zhonglika.zhonglika2;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.View.LoginActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYLoginActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Version_Num;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.utils.ActivityCollector;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.SharePreferenceUtil;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.Tools;
import zlk.com.zhonglika.zhonglika2.utils.UpdateManager;

public class StartPageActivity extends Activity {
    private List<Version_Num> list;
    private String str_url;
    private UpdateManager um;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private Timer mTimer;
    private static final String SHAREDPREFERENCES_NAME = "cft_first_pref";
    private static final long SPLASH_DELAY_MILLIS = 1500;
    private SharePreferenceUtil mStool;
    private int isExit = 0;

    /**
     * Created on the main thread, so chat SDK callbacks post here to show toasts on the UI thread.
     * what 0 shows "login failed"; what 1 shows "chat server login failed" and opens the login
     * screen.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Log.d("StartPageActivity", "登录失败");
                Toast.makeText(StartPageActivity.this, "登录失败", Toast.LENGTH_SHORT).show();
            } else if (msg.what == 1) {
                Toast.makeText(StartPageActivity.this, "登录聊天服务器失败", Toast.LENGTH_SHORT).show();
                Log.d("StartPageActivity", "登录聊天服务器失败");
                goGuide();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStool = SharePreferenceUtil.getMStool(this);
        mStool.saveIntentTag(0);
        getGETDATAVERSION();
        // Added to ActivityCollector so its finishAll covers this activity too.
        ActivityCollector.addActivity(this);
    }

    //查询版本号
    private void getGETDATAVERSION() {
        // These are static fields of WebServiceUtils, so every later call made through it uses
        // this address and namespace until something sets them again.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> map = new HashMap<>();
        map.put("OS", "Android");
        map.put("version", new Tools(this).getVersionName(StartPageActivity.this));
        // The package name picks the reported app name: zhonglika for this package and
        // zhongshuyuan for any other, so one codebase serves both apps.
        if (BibeiUtil.getPackageName(StartPageActivity.this).equals("zlk.com.zhonglika.zhonglika2")) {
            map.put("APPName", "zhonglika");
        } else {
            map.put("APPName", "zhongshuyuan");
        }
        WebServiceUtils.CallWebService(UrlTools.GETAPPWEBSERVERVERSION, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The app's own address is kept unless the version row below gives the server's.
                new SharedPreferencesTool(StartPageActivity.this).save_url(UrlTools.URL_https);
                // A null result counts as a network failure: a toast appears, then the login
                // screen opens without any sign-in attempt.
                if (result != null) {
                    SoapObject resultObject = (SoapObject) result
                            .getProperty(UrlTools.GETAPPWEBSERVERVERSION + "Result");
                    // A missing result property means there is no version data, so startup goes on
                    // to init.
                    if (resultObject == null) {
                        init();
                    } else {
                        // Property 0 holds a JSON array whose first object carries the status
                        // result, plus content when the status fails. Property 1 holds the version
                        // rows, and only the first row is read.
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "obj_result_版本更新 :" + json2);
                        list = new ArrayList<Version_Num>();
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_result = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // A status other than UrlTools.RESULT_1 shows the server's content
                            // message and continues with init.
                            if (str.equals(UrlTools.RESULT_1)) {
                                Version_Num ver = new Version_Num();
                                String verson_type = obj_result.getJSONObject(0).optString("AWV_IS_Forced_Update");
                                ver.setAWV_ID(obj_result.getJSONObject(0).optString("AWV_ID"));
                                ver.setAWV_IS_Forced_Update(obj_result.getJSONObject(0).optString("AWV_IS_Forced_Update"));
                                ver.setAWV_WEB_Url(obj_result.getJSONObject(0).optString("AWV_WEB_Url"));
                                ver.setAWV_APK(obj_result.getJSONObject(0).optString("AWV_down_Href"));
                                // Kept in a field because onRequestPermissionsResult needs the
                                // download address when permission has to be asked first.
                                str_url=obj_result.getJSONObject(0).optString("AWV_down_Href");
                                list.add(ver);
                                String Url = obj_result.getJSONObject(0).optString("AWV_WEB_Url");
                                // Drops the last character of the web URL; for example, "abc/"
                                // becomes "abc". A row without one keeps the app's own address.
                                if (!TextUtils.isEmpty(Url)) {
                                    new SharedPreferencesTool(StartPageActivity.this).save_url(Url.substring(0, Url.length() - 1));
                                }
                                // Only the exact string "False" skips the update. Any other value,
                                // including a missing key, enters the update path, and on that
                                // path init is not called from here.
                                if (verson_type.equals("False")) {
                                    init();
                                } else {
                                    // Without write-storage permission, the update waits for the
                                    // user's answer in onRequestPermissionsResult; with it,
                                    // UpdateManager starts at once.
                                    if (ContextCompat.checkSelfPermission(StartPageActivity.this,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // 检查权限
                                        String[] permissions = {
                                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                                Manifest.permission
                                                        .CAMERA,
                                                Manifest.permission
                                                        .WRITE_EXTERNAL_STORAGE};
                                        ActivityCompat.requestPermissions(StartPageActivity.this,
                                                permissions, REQUEST_EXTERNAL_STORAGE);
                                    } else {
                                        um = new UpdateManager(StartPageActivity.this,str_url);
                                        // 检查软件更新
                                        um.checkUpdate();
                                    }

                                }
                            } else {
                                String content = obj.getJSONObject(0).getString("content");
                                Toast.makeText(StartPageActivity.this, content, Toast.LENGTH_SHORT).show();
                                init();
                            }
                        } catch (JSONException e) {
                            init();
                            e.printStackTrace();
                        }
                    }
                } else {
                    Toast.makeText(StartPageActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                    goGuide();
                }
            }
        });
    }

    public void init() {
        // Sign-in needs both a saved id and a saved type. If either is null or empty, the login
        // screen opens instead.
        if (!TextUtils.isEmpty(new SharedPreferencesTool(this).readId()) && !TextUtils.isEmpty(new SharedPreferencesTool(this).read_Type())) {
            signIn(new SharedPreferencesTool(this).readId(), new SharedPreferencesTool(this).read_Type());
        } else {
            goGuide();
        }
    }

    /**
     * Opens LoginActivity for the zhonglika package and ZSYLoginActivity for any other, with an
     * empty pwd extra, then finishes so this screen leaves the back stack.
     */
    private void goGuide() {
        Intent intent;
         if (BibeiUtil.getPackageName(StartPageActivity.this).equals("zlk.com.zhonglika.zhonglika2")){
             intent= new Intent(this, LoginActivity.class);
         }else {
             intent= new Intent(this, ZSYLoginActivity.class);
         }
        intent.putExtra("pwd","");
        startActivity(intent);
        finish();
    }

    private void signIn(String id, final String Login_type) {
        // Signs in with the saved id and a fixed password string; the callbacks below decide what
        // happens next.
        EMClient.getInstance().login(id, "PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                // Groups and conversations are loaded right after login, before routing to a
                // screen.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                // Routing rules: the SILVER type opens NavigationActivity in the non-zhonglika app
                // and the login screen in zhonglika. Any other type opens NavigationTwoActivity in
                // zhonglika and the login screen elsewhere. For example, zhonglika with a SILVER
                // type lands on LoginActivity.
                if (Login_type.equals(UrlTools.SILVER)) {
                    if (BibeiUtil.getPackageName(StartPageActivity.this).equals("zlk.com.zhonglika.zhonglika2")){
                        goGuide();
                    }else {
                        Intent intent = new Intent(StartPageActivity.this, NavigationActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    if (BibeiUtil.getPackageName(StartPageActivity.this).equals("zlk.com.zhonglika.zhonglika2")){
                        Intent intent = new Intent(StartPageActivity.this, NavigationTwoActivity.class);
                        startActivity(intent);
                        finish();
                    }else {
                        goGuide();
                    }

                }
            }

            @Override
            public void onProgress(int progress, String status) {
                // Every progress report posts what 0, which only shows a toast and logs.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onError(int code, String message) {
                // A failed login posts what 1, so the toast and the move to the login screen run
                // on the main thread.
                handler.sendEmptyMessage(1);

            }
        });

    }

    /**屏蔽返回键*/
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back so it cannot close the start screen; any other key is left unhandled.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Handles only the request made from the version check; any other request code goes to the
        // superclass.
        if (requestCode == REQUEST_EXTERNAL_STORAGE) {
            // Only grantResults[0] is checked, which is READ_EXTERNAL_STORAGE, the first entry in
            // the requested array. On denial only a toast appears, and no screen is opened from
            // here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Granted.
                um = new UpdateManager(StartPageActivity.this,str_url);
                // 检查软件更新
                um.checkUpdate();
            } else {

                // Denied.
                Toast.makeText(StartPageActivity.this, "权限受限", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Request codes this activity did not issue are passed on unchanged.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
