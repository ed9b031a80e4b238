/*
 * Shows a checkable list of teachers fetched from a SOAP web service and returns chosen names and
 * IDs to the caller as comma-joined strings. Each onResume reloads the list through getWebServer,
 * which rebuilds list and adapter and also fills strb and strb_id with every teacher. The confirm
 * button runs getdata over the adapter's check flags and returns the selection with result code
 * 11. The select-all button returns strb and strb_id with code 10.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.SelectTeacher;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.CheckBoxAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

//同行人
public class CheckBoxsActivity extends BaseActivity implements View.OnClickListener {
    private ListView lv;
    private ImageView tetle_back;
    private TextView tetle_text, check_all_tv;
    private TextView tetle_tv_ok;
    private CheckBoxAdapter adapter;
    private List<SelectTeacher> list;
    /**
     * Comma-joined names and IDs of the checked teachers, written only by getdata; both stay null
     * until a confirm finds at least one checked row.
     */
    private String paramer, paramer_id;
    /**
     * Positions of checked rows, cleared and refilled on each getdata call.
     */
    private List<Integer> listItemID = new ArrayList<>();
    private int RESULT_CODE = 2;
    private List<String> resultList = new ArrayList<>();
    private SharedPreferencesTool sharedPreferencesTool;
    public LoadingDialogUitl mDialogUitl;
    /**
     * Names and IDs of every loaded teacher, each followed by a comma; reset and refilled only
     * when a load succeeds, so a failed load keeps the previous contents.
     */
    private StringBuilder strb = new StringBuilder();
    private StringBuffer strb_id =new StringBuffer();

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_checkbox);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        initview();
    }

    private void initview() {
        lv = (ListView) findViewById(R.id.lvperson);

        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("同行讲师");

        tetle_tv_ok = (TextView) findViewById(R.id.tetle_tv_ok);
        tetle_tv_ok.setVisibility(View.VISIBLE);
        tetle_tv_ok.setOnClickListener(this);

        check_all_tv = (TextView) findViewById(R.id.check_all_tv);
        check_all_tv.setOnClickListener(this);

        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
    }

    /**
     * Reloading here means that returning to this screen fetches the list again and installs a new
     * adapter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWebServer();
    }

    /**
     * Assumes mChecked index i belongs to list row i; if no data has loaded, the adapter is null
     * and the early return leaves paramer and paramer_id unchanged.
     */
    private void getdata() {
        listItemID.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.mChecked.size(); i++) {
            if (adapter.mChecked.get(i)) {
                listItemID.add(i);
                Log.i("Text", "listItemID:" + i);
            }
        }
        Log.i("Text", "adapter.mChecked.size():" + adapter.mChecked.size());

        Log.i("Text", "listItemID:" + listItemID.size());
        // With no row checked the builders are skipped, so paramer and paramer_id keep their
        // earlier values.
        if (listItemID.size() != 0) {
            StringBuilder sb = new StringBuilder();
            StringBuilder sb_id = new StringBuilder();
            for (int i = 0; i < listItemID.size(); i++) {
                Log.i("Text", "checkbox+****:" + String.valueOf(list.get(listItemID.get(i))));

                // Both builders accumulate across iterations, so only the value assigned on the
                // last pass holds the full result; checking rows 0 and 2 named A and C gives
                // "A,C," with a trailing comma.
                paramer = sb.append(list.get(listItemID.get(i)).getUR_NAME() + ",").toString();
                paramer_id = sb_id.append(list.get(listItemID.get(i)).getUR_USER_ID() + ",").toString();
                Log.i("Text", "paramer_id2111111111111111:" + paramer);
            }
        }
    }

    private void getWebServer() {
        mDialogUitl.showDialog();
        // These are static fields of WebServiceUtils, so they are set just before each call rather
        // than once.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GET_TEACHER, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject(result);
                    if (resultList == null) {
                        Toast.makeText(CheckBoxsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Filled apart and replaces the field only on success: until then the rows on
                    // screen, their checks and getdata keep the old list.
                    final List<SelectTeacher> teachers = new ArrayList<>();
                    // Property 0 carries a JSON array whose first object has the status field, and
                    // property 1 carries the array of teacher rows.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        // Any status other than RESULT_1 shows the content field of the first data
                        // row and leaves the list as it was.
                        if (str.equals(UrlTools.RESULT_1)) {
                            // Cleared here so that a reload does not append the same teachers a
                            // second time.
                            strb.setLength(0);
                            strb_id.setLength(0);
                            for (int i = 0; i < obj.length(); i++) {
                                SelectTeacher STname = new SelectTeacher();
                                STname.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                strb.append(obj.getJSONObject(i).getString("UR_NAME")+",");
                                STname.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));
                                /*讲师ID(字段名为: UR_USER_ID)，该字段用于提交参数*/
                                STname.setUR_USER_ID(obj.getJSONObject(i).getString("UR_USER_ID"));
                                strb_id.append(obj.getJSONObject(i).getString("UR_USER_ID")+",");
                                teachers.add(STname);
                            }
                            list = teachers;
                            Log.i("Text", "list :" + String.valueOf(list));
                            // A fresh adapter is built for the new list, so the check flags
                            // getdata reads afterwards come from this adapter.
                            adapter = new CheckBoxAdapter(CheckBoxsActivity.this, list);
                            lv.setAdapter(adapter);
                        } else {
                            String content = obj.getJSONObject(0).getString("content");
                            CustomToast.showMyToast(Toast.makeText(CheckBoxsActivity.this, content, Toast.LENGTH_LONG), 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(CheckBoxsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //把Web服务返回的结果解析为字符串列表
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<>();
        // The reply wraps its payload in a property named after the method plus "Result"; a null
        // there yields a null list, which the caller reports as a network anomaly.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GET_TEACHER + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            // Each child is turned into its string form in reply order, keeping the positions the
            // caller reads as 0 and 1.
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
                Log.i("methodName:", UrlTools.GET_COMPANY_NAME + "Result");
            }
        }
        return list;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            // Returns every loaded teacher without looking at the checks; before any successful
            // load both extras are empty strings.
            case R.id.check_all_tv:
                Intent intent1 = new Intent();
                intent1.putExtra("strb",strb.toString());
                intent1.putExtra("strb_id",strb_id.toString());
                setResult(10,intent1);
                finish();
                break;

            // getdata must run first so that paramer and paramer_id reflect the current checks.
            case R.id.tetle_tv_ok:
                getdata();
                Intent intent = new Intent();
                intent.putExtra("paramer", paramer);
                intent.putExtra("paramer_id", paramer_id);
                setResult(11, intent);
                finish();
        }
    }
}
