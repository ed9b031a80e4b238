/*
 * Shows a list of trip types fetched from the GET_TT_TYPE web service and returns the user's
 * choice to the calling activity. onCreate builds the toast, loading dialog and preferences
 * helpers, wires the views in initview, then starts the request in getWebServer. Its callback
 * turns the SOAP reply into strings with ParseSoapObject, reads a status array and a data array
 * from them, and fills list and the adapter. Tapping a row returns its description and code with
 * result code 04, tapping the all entry returns result code 44 with no extras, and back just
 * finishes.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.MyjourneyTyepAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class MyjourneyTypeActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tetle_back;
    private TextView tetle_text,all_type_tv;
    //获取list
    private List<MyjourneyTypes> list;
    //类型列表
    private ListView myjourneyytpe_listv;
    private MyjourneyTyepAdapter adapter;
    public LoadingDialogUitl mDialogUitl;
    private CustomToast mSuccessToast;
    /**
     * item_type and item_code are filled from the tapped row just before they are put into the
     * returned intent.
     */
    private String item_type,item_code,month;
    //定义本地封装的Json
    private List<String> resultList = new ArrayList<String>();
    //自定义土司
    private CustomToast customToast;
    //读取SharedPreferences保存的数据
    private SharedPreferencesTool sharedPreferencesTool;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_myjourneytypes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //自定义土司
        customToast = new CustomToast(this);
        //创建对象提示框
        mDialogUitl = new LoadingDialogUitl(this);
        // This helper must exist before getWebServer runs, because the service URL is read from
        // it.
        sharedPreferencesTool = new SharedPreferencesTool(this);


        // initview has to run first so the ListView exists by the time the callback sets its
        // adapter.
        initview();
        getWebServer();

    }

    private void initview() {
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("类型");
        //全部的点击事件
        all_type_tv = (TextView) findViewById(R.id.all_type_tv);
        all_type_tv.setOnClickListener(this);

        myjourneyytpe_listv = (ListView) findViewById(R.id.myjourneyytpe_listv);
        myjourneyytpe_listv.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows exist only after the adapter is built from list, so position always has a
                // matching entry.
                item_type = list.get(position).getYS_DESC();
                item_code = list.get(position).getYS_CODE();
                Intent intent = new Intent();
                intent.putExtra("item_type",item_type);
                intent.putExtra("item_code",item_code);
                // 04 is an octal literal with value 4, and NoticeActivity matches the same literal
                // to read item_type and item_code.
                setResult(04, intent);
                finish();
            }
        });
    }

    //请求网络
    private void getWebServer() {
        mDialogUitl.showDialog();
        // These are static fields of WebServiceUtils, set just before each call so the request
        // goes to the stored URL and namespace.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        //封装数据
        WebServiceUtils.CallWebService(UrlTools.GET_TT_TYPE, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject(result);
                    // null means the reply had no method-name-plus-Result element, and that case
                    // is reported like a network failure.
                    if (resultList == null) {
                        Toast.makeText(MyjourneyTypeActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list = new ArrayList<MyjourneyTypes>();
                    // The reply is read by position: entry 0 is a JSON array whose first object
                    // carries the result status, and entry 1 is the JSON array of rows. At least
                    // two entries are needed here.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "json :" + json);
                    //封装Json才有值
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        //得到请求的结果
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        // Rows are built only when the status equals UrlTools.RESULT_1. Any other
                        // status means the first data object carries a content message, which is
                        // shown instead.
                        if (str.equals(UrlTools.RESULT_1)) {
                            //得到类型
                            for (int i = 0; i < obj.length(); i++) {
                                MyjourneyTypes Myj = new MyjourneyTypes();
                                Myj.setYS_CODE(obj.getJSONObject(i).getString("YS_CODE"));
                                Myj.setYS_DESC(obj.getJSONObject(i).getString("YS_DESC"));
                                list.add(Myj);
                            }
                            Log.i("Text", "list :" + list);
                            adapter = new MyjourneyTyepAdapter(MyjourneyTypeActivity.this,list);
                            myjourneyytpe_listv.setAdapter(adapter);
                        } else {
                            String content = obj.getJSONObject(0).getString("content");//提示语
                            //提示语句
                            Toast toast = Toast.makeText(MyjourneyTypeActivity.this, content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(MyjourneyTypeActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyjourneyTypeActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //封装Json   methodName 与地址相连的类型   return   获取的请求
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        // The wrapper property is looked up by the method name plus Result. Each of its children
        // is converted with toString into one entry of the returned list, keeping the order, and a
        // null wrapper gives null rather than an empty list.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GET_TT_TYPE + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
                Log.i("methodName:", UrlTools.GET_COMPANY_NAME + "Result");
            }
        }
        return list;
    }
    @Override
    public void onClick(View view) {
        StringBuffer sb = new StringBuffer();
        switch (view.getId()){
            // Back finishes without calling setResult, so the caller receives the default canceled
            // result and changes none of its filters.
            case R.id.tetle_back:
                finish();
                break;
            case R.id.all_type_tv:
                Intent intent = new Intent();
                // 44 tells NoticeActivity to reset its filters to their defaults; this intent
                // carries no extras.
                setResult(44, intent);
                finish();
                break;
        }
    }
}
