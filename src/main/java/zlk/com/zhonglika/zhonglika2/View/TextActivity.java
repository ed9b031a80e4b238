/*
 * Screen that, on creation, shows a loading dialog and calls a SOAP method through
 * WebServiceUtils, then reads the reply as two JSON arrays: a status array whose first object
 * carries a result field, and a data array. A status other than UrlTools.RESULT_1 shows the data
 * array's first NG_NAME in a custom toast. A null reply or a missing result node shows a
 * network-error toast. The target service is chosen by writing WebServiceUtils' static
 * WEB_SERVICE_URL and NAMESPACE just before the call. A separate two-button dialog routes both
 * clicks back to this activity's onClick, which dismisses it and, for the right button, starts a
 * phone call.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class TextActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Holds the string form of each child of the reply's result node, in order; it is replaced on
     * every reply.
     */
    private List<String> resultList = new ArrayList<>();
    private HashMap<String, String> map;
    /**
     * Shown before the request and closed as the first step of the callback, so every reply branch
     * dismisses it.
     */
    public LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Built by showContactUsDialog; onClick null-checks it before dismissing.
     */
    private LTBAlertDialog ltbAlertDialog;
    /**
     * Reassigned each time the dialog is built; both buttons use this activity as their click
     * listener.
     */
    private  TextView mIknoweBut;
    private TextView mCommitBut;

    private CustomToast customToast;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These helpers must exist before get_TextWebServer runs, because its callback uses
        // mDialogUitl and customToast.
        mDialogUitl=new LoadingDialogUitl(this);
        sharedPreferencesTool=new SharedPreferencesTool(this);
        customToast=new CustomToast(this);
        Log.e("Text", "get_TextWebServer====ddddddd========ffffffffffffffffffffffffffffffff=== :");
        get_TextWebServer();
    }
    /**
     * 展示自定义的对话框
     * @param mIkowButStr  左边按钮
     * @param mCommitButStr 右边按钮
     * @param message 提示信息
     */
    private void showContactUsDialog(String mIkowButStr,String mCommitButStr,String message) {
        LayoutInflater inflater=getLayoutInflater();
        // When the current layout has a view with id dialog, LayoutInflater attaches the inflated
        // layout to it and returns that parent; otherwise it returns the inflated layout itself.
        View layout=inflater.inflate(R.layout.dialog_contact_us,(ViewGroup)findViewById(R.id.dialog));
        final TextView contentView = (TextView) layout.findViewById(R.id.tx_content_info);
        ImageView titleImage= (ImageView) layout.findViewById(R.id.title_dialog_img);
        mIknoweBut= (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        mCommitBut= (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        mIknoweBut.setText(mIkowButStr);
        mCommitBut.setText(mCommitButStr);
        if(mIknoweBut!=null)
            mIknoweBut.setOnClickListener(this);
        if(mCommitBut!=null)
            mCommitBut.setOnClickListener(this);
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this,false,false);
        // The inflated view becomes the dialog's content before it is shown.
        ltbAlertDialog.setViewContainer(layout).show();
    }

    /**
     * 获取
     */
    private void get_TextWebServer() {
        Log.e("Text", "get_TextWebServer============= ============================ffffffffffffffffffffffffffffffff=== :");
        mDialogUitl.showDialog();
        // These are static fields, so the endpoint set here stays in effect for any later
        // WebServiceUtils call until something else overwrites it.
        WebServiceUtils.WEB_SERVICE_URL ="https://api-test.example/WebService/APP_WebService.asmx";
        WebServiceUtils.NAMESPACE ="http://tempuri.org/";
        map = new HashMap<>();
        map.put("NT_ID","39");
        Log.e("Text", "get_TextWebServer============= =============================== :" + WebServiceUtils.WEB_SERVICE_URL);
        WebServiceUtils.CallWebService(UrlTools.GetZlqTagForTopic, null, new WebServiceUtils.WebServiceCallBack(){
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                String json="";
                String json_result="";
                if(result!=null){
                    // A null list means the reply had no node named after the method plus Result.
                    resultList= ParseSoapObject_Banne(result);
                    if(resultList==null){
                        Toast.makeText(TextActivity.this, "网络异常================================================", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Entry 0 is parsed as the status array and entry 1 as the data array, so the
                    // result node must have at least two children.
                    json_result= resultList.get(0);
                    json= resultList.get(1);
                    Log.i("Text","get_TextWebServer============= =============================== :" + json);
                    JSONArray obj_result,obj;
                    try {
                        obj_result=new JSONArray(json_result);
                        obj=new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String resultValue=obj_result.getJSONObject(0).getString("result");
                        // Only the first status object's result field picks the branch; the
                        // success branch just logs.
                        if(resultValue.equals(UrlTools.RESULT_1)){
                            Log.i("Text", "55555555555555555555555555555555555555555555=================== :");

                        }else{
                            // For any other status, the first data object's NG_NAME is the message
                            // shown to the user.
                            String message=obj.getJSONObject(0).getString("NG_NAME");
                            Toast toast=Toast.makeText(TextActivity.this,message,Toast.LENGTH_LONG);
                            customToast.showMyToast(toast,100);
                        }
                    } catch (JSONException e) {
                        // Malformed JSON or a missing key is only logged; the user sees no
                        // message, and the loading dialog is already closed.
                        e.printStackTrace();
                    }
                }
                else{
                    Toast.makeText(TextActivity.this, "网络异常================================================", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**解析*/
    private static List<String> ParseSoapObject_Banne(SoapObject result){
        List<String> list=new ArrayList<>();
        // The result node is looked up by name: the service method name followed by Result.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GetZlqTagForTopic + "Result");
        if (resultObject == null) {
            // Returns null rather than an empty list, so the caller can tell a missing node from
            // an empty one.
            list = null;
        } else{
            for(int i=0;i<resultObject.getPropertyCount();i++){
                // Each child becomes its toString value, in property order; for example, a node
                // with two children yields a two-element list.
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The left button only closes the dialog.
            case R.id.tv_dialog_i_know_but:
                /**关闭对话框*/
                if(ltbAlertDialog!=null){
                    ltbAlertDialog.dismiss();
                }
                break;
            case R.id.tv_dialog_commit_but:
                /**调转到拨打电话*/
                if(ltbAlertDialog!=null){
                    ltbAlertDialog.dismiss();
                    Intent intent = new Intent();
                    // ACTION_CALL places the call directly instead of opening the dialer, and it
                    // needs the CALL_PHONE permission.
                    intent.setAction(Intent.ACTION_CALL);
                    Uri data = Uri.parse("tel:" + "13800138000");
                    intent.setData(data);
                    startActivity(intent);
                }
                break;
        }
    }
}
