/*
 * Drives a profile screen that shows the stored head image and user name; each tapped row either
 * opens another activity or builds a dialog for changing the head image, contacting, sending
 * advice, checking the version or logging out. A head-image change runs as a chain of activity
 * results: camera capture or gallery pick, then a 350x350 crop, then Base64 encoding into
 * base_value, then a SOAP upload whose returned address is saved and reloaded. Advice, version and
 * upload requests all go through WebServiceUtils, whose static URL and namespace are set just
 * before each call. Permission requests for the camera and for the update download resume in
 * onRequestPermissionsResult.
 */
package zlk.com.zhonglika.zhonglika2.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.NavigationActivity;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.View.WebComplieActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYChangePwdActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYCollectActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYCommentActivity;
import zlk.com.zhonglika.zhonglika2.View.ZSYLoginActivity;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseFragment;
import zlk.com.zhonglika.zhonglika2.utils.BibeiUtil;
import zlk.com.zhonglika.zhonglika2.utils.ImageLoaderUtil;
import zlk.com.zhonglika.zhonglika2.utils.Tools;
import zlk.com.zhonglika.zhonglika2.utils.UpdateManager;
import zlk.com.zhonglika.zhonglika2.views.CircleImageView;

public class MineFragmentForZSy extends BaseFragment {
    @InjectView(R.id.iv_head)
    CircleImageView ivHead;
    @InjectView(R.id.layout_collect)
    LinearLayout layout_collect;
    @InjectView(R.id.layout_history)
    LinearLayout layout_history;
    @InjectView(R.id.layout_comment)
    LinearLayout layout_comment;
    @InjectView(R.id.layout_push)
    LinearLayout layout_push;
    @InjectView(R.id.rl_contact_us)
    RelativeLayout rlContactUs;
    @InjectView(R.id.rl_advice)
    RelativeLayout rlAdvice;
    @InjectView(R.id.rl_version)
    RelativeLayout rlVersion;
    @InjectView(R.id.rl_complie)
    RelativeLayout rlComplie;
    @InjectView(R.id.rl_password)
    RelativeLayout rlPassword;
    @InjectView(R.id.rl_login)
    RelativeLayout rlLogin;
    @InjectView(R.id.tv_user_name)
    TextView tv_user_name;
    /**
     * Set in getContentViewId and used by getGETDATAVERSION for the package-name and permission
     * checks, so it is null until getContentViewId has run.
     */
    private Context mContext;
    /**
     * Assigned only in the camera branch of onActivityResult, and deleted after the crop result
     * has been sent for upload.
     */
    private File tempFile;
    /**
     * Base64 text of the cropped bitmap. bitmapToByte writes it and UploadHeadImage reads it, so
     * the encoding must happen first.
     */
    private String base_value;
    private UpdateManager um;
    /**
     * Download address from the last version response. It is kept in a field so the update can
     * start later from onRequestPermissionsResult once storage permission is granted.
     */
    private String str_url;
    /**
     * Request codes 1 to 3 tell onActivityResult which step of the head-image chain returned.
     * Codes 4 and 5 tell onRequestPermissionsResult which flow to resume.
     */
    private static final int REQUEST_TO_CAMERA = 1;
    private static final int REQUEST_TO_PHOTOALBUM = 2;
    private static final int REQUEST_TO_PHOTOCUTED = 3;
    private static final int REQUEST_CAMERA = 4;//相机权限请求码
    private static final int REQUEST_EXTERNAL_STORAGE = 5;//存储权限请求码
    /**
     * Camera output name at the root of external storage. The capture intents and onActivityResult
     * all build the same path from it, so they must stay in step.
     */
    private static final String fileName = "temp.jpg";
    @Override
    public int getContentViewId() {
        // Caches the host activity in mContext as a side effect of reporting the layout id.
        mContext=getActivity();
        return R.layout.fragment_mine_zsy;
    }
    @Override
    protected void initAll() {
        // Both values come from the shared store, so a head image saved by UploadHeadImage also
        // shows here on the next setup.
        ImageLoaderUtil.getInstance().loadImage(getSharedToolInstance().readUerHeadImage(),ivHead);
        tv_user_name.setText(getSharedToolInstance().readName());
    }

    @OnClick({R.id.iv_head,R.id.layout_collect, R.id.layout_history,
            R.id.layout_comment, R.id.layout_push, R.id.rl_contact_us,
            R.id.rl_advice, R.id.rl_version, R.id.rl_complie,
            R.id.rl_password, R.id.rl_login})
    public void onClick(View view) {
        Intent intent;
        // Each case is one of the ids wired by the view injector. The collect, history and push
        // rows open the same list activity and differ only in the type extra (favorites, history,
        // push).
        switch (view.getId()) {
            case R.id.layout_comment:
                intent = new Intent(getActivity(), ZSYCommentActivity.class);
                startActivity(intent);
                break;
            case R.id.iv_head:
                createChangeHeadImageDialog();
                break;
            case R.id.layout_collect:
                intent = new Intent(getActivity(), ZSYCollectActivity.class);
                intent.putExtra("type", "收藏");
                startActivity(intent);
                break;
            case R.id.layout_history:
                intent = new Intent(getActivity(), ZSYCollectActivity.class);
                intent.putExtra("type", "历史");
                startActivity(intent);
                break;
            case R.id.layout_push:
                intent = new Intent(getActivity(), ZSYCollectActivity.class);
                intent.putExtra("type", "推送");
                startActivity(intent);
                break;
            case R.id.rl_contact_us:
                createContactUsDialog();
                break;
            case R.id.rl_advice:
                createAdviceDialog();
                break;
            case R.id.rl_version:
                createCheckVersionDialog();
                break;
            case R.id.rl_complie:
                intent = new Intent(getActivity(), WebComplieActivity.class);
                // The page address and the hasReturn flag go as extras for the web page activity
                // to read.
                intent.putExtra("URL", "https://app.videoservice.example/ZSYVideo/agreement.html");
                intent.putExtra("hasReturn", true);
                startActivity(intent);
                break;
            case R.id.rl_password:
                intent = new Intent(getActivity(), ZSYChangePwdActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_login:
                createLogoutDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 检查版本dialog
     */
    void createCheckVersionDialog() {
        // Shows the installed version name. The update button dismisses the dialog before starting
        // the server check.
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_zsycheckversion);
        dialog.show();
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
        Button button_update = (Button) dialog.findViewById(R.id.button_update);
        TextView version = (TextView) dialog.findViewById(R.id.tv_version);
        version.setText(new Tools(getActivity()).getVersionName(getActivity()));
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getGETDATAVERSION();
            }
        });
    }

    /**
     * 修改头像dialog
     */
    void createChangeHeadImageDialog() {
        // A bottom-anchored, full-width sheet: the gravity pins it to the bottom edge,
        // MATCH_PARENT widens it, and y = 0 leaves no offset from that edge.
        final Dialog dialog = new Dialog(getContext(), R.style.CustomBottomDialog);
        dialog.setContentView(R.layout.dialog_zsychangeheadimage);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
        TextView camera = (TextView) dialog.findViewById(R.id.camera);
        TextView photo = (TextView) dialog.findViewById(R.id.photo);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Without the camera permission the capture is deferred;
                // onRequestPermissionsResult with REQUEST_CAMERA builds the same intent once
                // permission is granted.
                if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.CAMERA)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(
                            new String[]{Manifest.permission.CAMERA},
                            REQUEST_CAMERA);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The output file is requested only when external storage is mounted. The
                    // REQUEST_TO_CAMERA result branch checks the same condition before reading
                    // that file.
                    if (isExistSd()) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
                    }
                    startActivityForResult(intent, REQUEST_TO_CAMERA);
                }
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // A gallery pick returns a content Uri in the result data, which onActivityResult
                // hands straight to cutImage.
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_TO_PHOTOALBUM);
            }
        });
    }

    /**
     * Asks the server whether a newer build exists, showing a progress dialog until the callback
     * closes it.
     */
    private void getGETDATAVERSION() {
        showDialog();
        // This call uses the fixed HTTPS address while the upload and advice calls use the stored
        // address. The static target must therefore be reset before every call.
        WebServiceUtils.WEB_SERVICE_URL = UrlTools.URL_https;
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("OS", "Android");
        properties.put("version", new Tools(getActivity()).getVersionName(getActivity()));
        // APPName is chosen by the running package name: the listed package gets the first name
        // and any other package gets the second.
        if ((BibeiUtil.getPackageName(mContext).equals("zlk.com.zhonglika.zhonglika2"))) {
            properties.put("APPName", "zhonglika");
        } else {
            properties.put("APPName", "zhongshuyuan");
        }
        WebServiceUtils.CallWebService(UrlTools.GETAPPWEBSERVERVERSION, properties, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                closeDialog();
                if (result != null) {
                    // Every response here has the same shape: a property named after the method
                    // plus Result. Its property 0 is a JSON array holding a result status, and its
                    // property 1 is a JSON array holding the data.
                    SoapObject detail = (SoapObject) result.getProperty(UrlTools.GETAPPWEBSERVERVERSION + "Result");//获取 JSON数据
                    if (detail != null) {
                        // Property 0 carries the status array and property 1 the version record.
                        // Both are parsed before the status is checked, so a malformed record ends
                        // in the catch block even when the status is an error.
                        String json = detail.getProperty(0).toString();//JSON
                        String json2 = detail.getProperty(1).toString();//JsonArray
                        Log.i("Text", "obj_result_版本更新 :" + json2);
                        try {
                            JSONArray obj = new JSONArray(json);
                            JSONArray obj_result = new JSONArray(json2);
                            String str = obj.getJSONObject(0).getString("result");
                            Log.i("Text", "str :" + str);
                            // Any status other than RESULT_1 shows the server's content message.
                            if (str.equals(UrlTools.RESULT_1)) {
                                String verson_type = obj_result.getJSONObject(0).optString("AWV_IS_Forced_Update");//更新类型
                                str_url = obj_result.getJSONObject(0).optString("AWV_down_Href");//url

                                // Only the exact string False counts as up to date. Any other
                                // value, including the empty string optString returns for a
                                // missing key, goes on to the download path.
                                if (verson_type.equals("False")) {
                                    showToast("已经是最新版本");
                                } else {
                                    if(ContextCompat.checkSelfPermission(mContext,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED) {
                                        // The download waits on this request;
                                        // onRequestPermissionsResult with REQUEST_EXTERNAL_STORAGE
                                        // later builds the UpdateManager from the str_url stored
                                        // above.
                                        requestPermissions(
                                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                                        Manifest.permission.CAMERA,
                                                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                                REQUEST_EXTERNAL_STORAGE);
                                    }else {
                                        // With write permission already held, the update starts at
                                        // once from the download address just read.
                                        um = new UpdateManager(getActivity(), str_url);
                                        um.checkUpdate();
                                    }
                                }
                            } else {
                                String content = obj.getJSONObject(0).getString("content");//错误信息
                                showToast(content);
                            }
                        } catch (JSONException e) {
                            // A malformed or missing field in either array is reported as no
                            // update available.
                            showToast("已经是最新版本");
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A null result is reported with the shared network-error text.
                    showToast(UrlTools.NETWORK_ANOMALY);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode){
            case REQUEST_CAMERA:
                // Only the first grant result decides each case. An empty array, as when the
                // request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (isExistSd()) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), fileName)));
                    }
                    startActivityForResult(intent, REQUEST_TO_CAMERA);
                }else{
                    showToast("权限受限");
                }
                break;
            case REQUEST_EXTERNAL_STORAGE:
                // Granting storage resumes the update with the str_url kept from the version
                // response.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    um = new UpdateManager(getActivity(), str_url);
                    um.checkUpdate();
                }else{
                    showToast("权限受限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 判断储存卡是否存在
     */
    private boolean isExistSd() {
        String sdStatus = Environment.getExternalStorageState();
        // Any state other than MEDIA_MOUNTED, including read-only media, returns false.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the camera branch checks resultCode. It crops the file at the shared path only
        // after a completed capture.
        if (requestCode == REQUEST_TO_CAMERA && resultCode == Activity.RESULT_OK) {
            if (isExistSd()) {
                //拍照
                tempFile = new File(Environment.getExternalStorageDirectory(), fileName);
                cutImage(Uri.fromFile(tempFile));
            } else {
                Toast.makeText(getActivity(), "SD卡不存在，图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_TO_PHOTOALBUM) {
            // A cancelled pick comes back with no data and is ignored.
            if (data != null) {
                Uri uri = data.getData();
                cutImage(uri);
            }
        } else if (requestCode == REQUEST_TO_PHOTOCUTED) {
            try {
                // The crop was asked for return-data, so the bitmap comes back inline under the
                // data extra instead of as a file. Any exception in these steps is caught and
                // printed.
                Bitmap bitmap = data.getParcelableExtra("data");
                bitmapToByte(bitmap);
                // bitmapToByte must run first, since the upload sends the base_value it sets.
                UploadHeadImage();
                tempFile.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 上传头像
     */
    void UploadHeadImage() {
        // The upload goes to the address held in the shared store, not the fixed HTTPS one used
        // for version checks.
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> properties = new HashMap<>();
        properties.put("UNION_ID", getSharedToolInstance().readId());
        properties.put("headimage", base_value);
        Log.i("Text:", "base_value:" + getSharedToolInstance().readId());
        Log.i("Text:", "base_value:" + base_value);
        WebServiceUtils.CallWebService(UrlTools.RESETHEADIMAGE, properties, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    // Same response shape as the version check. Here CONTENT is read before the
                    // status, so a missing CONTENT raises a JSONException that is only printed,
                    // and no toast appears.
                    SoapObject detail = (SoapObject) result.getProperty(UrlTools.RESETHEADIMAGE + "Result");//获取 JSON数据
                    Log.i("Text:", "provinceSoapObject:" + detail);
                    if (detail != null) {
                        String json = detail.getProperty(0).toString();//JSON
                        String json2 = detail.getProperty(1).toString();
                        Log.i("Text", "json2:" + json2.toString());
                        try {
                            JSONArray obj_json1 = new JSONArray(json);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            String content = obj_json2.getJSONObject(0).getString("CONTENT");
                            if (str.equals(UrlTools.RESULT_1)) {
                                // On success CONTENT holds the new head-image address. It is saved
                                // first so that setimg, which reads it back from the store, shows
                                // the new image.
                                getSharedToolInstance().saveUerHeadImage(content);//保存个人头像地址
                                setimg();
                                showToast("上传成功");
                            } else {
                                showToast("上传失败");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    showToast("网络异常--");
                }
            }
        });
    }

    private void setimg() {
        String str = getSharedToolInstance().readUerHeadImage();
        // The image loader is skipped when no address is stored.
        if (str != null) {
            ImageLoaderUtil.getInstance().loadImage(str, ivHead);
        }
    }

    public String bitmapToByte(Bitmap mBmp) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        // The compressed bytes are Base64-encoded with DEFAULT flags, which insert line breaks,
        // and the string is both stored in base_value and returned.
        mBmp.compress(Bitmap.CompressFormat.PNG, 40, outStream);
        base_value = Base64.encodeToString(outStream.toByteArray(), Base64.DEFAULT);
        String name = base_value.trim();
        Log.i("Text", "name" + name);
        return base_value;
    }

    /**
     * 裁剪图片方法实现
     */
    public void cutImage(Uri uri) {
        // Uses the platform crop action with a 1:1 aspect ratio and a 350x350 output; the result
        // comes back under REQUEST_TO_PHOTOCUTED.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 350);
        intent.putExtra("outputY", 350);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra("noFaceDetection", true);
        // return-data asks the crop activity to put the bitmap in the result intent, which the
        // REQUEST_TO_PHOTOCUTED branch reads.
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUEST_TO_PHOTOCUTED);
    }

    /**
     * 退出登录dialog
     */
    void createLogoutDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_zsylogout);
        dialog.show();
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
        Button button_logout = (Button) dialog.findViewById(R.id.button_logout);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the Hyphenate chat logout, which runs asynchronously, then clears the
                // stored password and id straight away without waiting for its callback.
                signOut();
                getSharedToolInstance().savePassword("");
                getSharedToolInstance().saveId("");
                Intent intent = new Intent(getActivity(), ZSYLoginActivity.class);
                intent.putExtra("pwd" , "");
                // The cast requires the fragment to be hosted in NavigationActivity. Finishing
                // that activity leaves the login screen as the visible one.
                startActivity(intent);
                ((NavigationActivity)getActivity()).finish();
            }
        });
    }
    /**
     * 环信退出登录
     */
    private void signOut() {
        // The logout outcome is only logged and neither callback changes state, so the login
        // screen opens whether or not this succeeds.
        EMClient.getInstance().logout(false, new EMCallBack() {

            @Override
            public void onSuccess() {
                Log.i("Text", "------------------------退出成功");
            }
            @Override
            public void onProgress(int progress, String status) {
            }
            @Override
            public void onError(int code, String message) {
                Log.i("Text", "------------------------退出失败");
            }
        });
    }

    /**
     * 联系dialog
     */
    void createContactUsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_contactus);
        dialog.show();
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
        Button button_dial = (Button) dialog.findViewById(R.id.button_dial);
        final TextView tv_phonenumber = (TextView) dialog.findViewById(R.id.tv_phonenumber);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_dial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_DIAL opens the dialer with the number from the dialog's text filled in
                // and places no call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tv_phonenumber.getText()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * 建议dialog
     */
    void createAdviceDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_advice);
        dialog.show();
        final TextView tv_editnumber = (TextView) dialog.findViewById(R.id.tv_editnumber);
        Button button_cancel = (Button) dialog.findViewById(R.id.button_cancel);
        Button button_commit = (Button) dialog.findViewById(R.id.button_commit);
        final EditText edit_advice = (EditText) dialog.findViewById(R.id.edit_advice);
        edit_advice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted: 12 characters plus a trailing space show as 12/200.
                tv_editnumber.setText(edit_advice.getText().toString().trim().length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        button_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank or whitespace-only text only shows a prompt, and the dialog closes in both
                // cases.
                if (edit_advice.getText().toString().trim().equals("")) {
                    showToast("请输入您的意见");
                } else {
                    CommitAdavice(edit_advice.getText().toString().trim());
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * Sends the trimmed advice text with the stored user id. A non-success status shows the
     * server's CONTENT message instead of the success toast.
     */
    void CommitAdavice(String advice) {
        WebServiceUtils.WEB_SERVICE_URL = getSharedToolInstance().read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("UnionID", getSharedToolInstance().readId());
        properties.put("Word", advice);
        WebServiceUtils.CallWebService(UrlTools.ADDADVICE, properties, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    SoapObject detail = (SoapObject) result.getProperty(UrlTools.ADDADVICE + "Result");//获取 JSON数据
                    if (detail != null) {
                        String json1 = detail.getProperty(0).toString();
                        String json2 = detail.getProperty(1).toString();
                        try {
                            JSONArray obj_json1 = new JSONArray(json1);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String status = obj_json1.getJSONObject(0).getString("result");
                            String content = obj_json2.getJSONObject(0).getString("CONTENT");//错误信息
                            if (status.equals(UrlTools.RESULT_1)) {
                                showToast("提交成功");
                            } else {
                                showToast(content);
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
