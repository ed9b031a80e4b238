/*
 * Lets the user search companies by keyword and hands the chosen company back to the screen that
 * opened this one. A tap on the search icon reads the trimmed keyword and, when it is non-empty,
 * getWebServer sends it to a SOAP web service. ParseSoapObject flattens the reply into strings:
 * the first is a JSON status array and the second a JSON array of company records. The callback
 * turns the records into CompanyName objects in the field list and shows them through a new
 * SearchcompanynameAdapter. A row tap returns that record's name and id as Intent extras with
 * result code 3, then finishes.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.CompanyName;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.SearchcompanynameAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class SearchCompanyNameActivity extends BaseActivity implements View.OnClickListener {
    private ImageView tetle_back;
    private TextView tetle_text;

    private EditText    search_et;
    private ImageView   search_img01;
    private ListView    search_listv;
    private List<String> data;
    /**
     * Replaced by each parsed reply; ParseSoapObject returns null instead of a list when the reply
     * lacks its Result element.
     */
    private List<String> resultList = new ArrayList<>();
    private SharedPreferencesTool sharedPreferencesTool;
  /*等待对话框*/
    public LoadingDialogUitl mDialogUitl;
    private CustomToast customToast;
    private CustomToast mSuccessToast;
    /**
     * These two hold the tapped record's values just before they are copied into the result Intent
     * under keys of the same spelling.
     */
    private String CimpanyName;
    private String CimpanyId;
    /**
     * Set in onClick right before getWebServer runs, so the request carries the latest trimmed
     * keyword.
     */
    private String serchet;
    private HashMap<String, String> MHashMap;
    private SearchcompanynameAdapter adapter;
    /**
     * Null until the first reply is parsed; each parsed reply replaces it with a new list.
     */
    private List<CompanyName> list;
    private List<CompanyName>cimpany_name;
    @Override
    public void initContentView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        mDialogUitl = new LoadingDialogUitl(this);
        initview();
    }

    private void initview() {
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("公司名称");
        data = getData();


        search_et = (EditText) findViewById(R.id.search_et);
        search_img01 = (ImageView) findViewById(R.id.search_img01);
        search_img01.setOnClickListener(this);
        search_listv = (ListView) findViewById(R.id.search_listv);
        search_listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes list, the same list the current adapter was built from, so
                // the tapped row and the record match.
                CimpanyName=list.get(position).getTC_COMPANY_NAME();
                CimpanyId=list.get(position).getTC_ID();
                Intent intent=new Intent();
                intent.putExtra("CimpanyName",CimpanyName);
                intent.putExtra("CimpanyId",CimpanyId);
                // The opening activity receives code 3 and these extras in its onActivityResult
                // once finish() returns control to it.
                setResult(3,intent);
                finish();
            }
        });
    }

    /**
     * Fills the data field with 15 identical entries and returns that same list.
     */
    private List<String> getData() {
        data = new ArrayList<>();
        for (int i = 0; i < 15; i++) {
            data.add("公司名称****");
        }
        return data;
    }
    /**
     * 获取公司名称列表
     */
    private void getWebServer() {
        // Shown before the request; the callback closes it before checking anything, so it goes
        // away on success, null and parse failure alike.
        mDialogUitl.showDialog();
        // WebServiceUtils keeps its URL and namespace in static fields that other screens also
        // set, so each caller sets them just before its own call. Here the URL comes from the
        // saved preferences.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        MHashMap = new HashMap<>();
        MHashMap.put("companyName",serchet);
        WebServiceUtils.CallWebService(UrlTools.GET_COMPANY_NAME, MHashMap, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject(result);
                    // Null means the reply had no Result element; the previous rows stay on
                    // screen.
                    if (resultList == null) {
                        Toast.makeText(SearchCompanyNameActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A new list on each reply makes a search replace the earlier rows instead of
                    // appending to them.
                    list=new ArrayList<>();
                    // Index 0 is the status array and index 1 the records array, so the reply must
                    // carry at least two properties.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        // Status is the "result" key of the first object in the status array,
                        // compared with UrlTools.RESULT_1.
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {
                            // A record missing TC_COMPANY_NAME or TC_ID throws JSONException; the
                            // catch below then shows the records built before it.
                            for (int i = 0; i < obj.length(); i++) {
                            CompanyName companyname =new CompanyName();
                                companyname.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));
                                companyname.setTC_ID(obj.getJSONObject(i).getString("TC_ID"));
                                list.add(companyname);
                            }
                            Log.i("Text","list :"+list);
                            adapter = new SearchcompanynameAdapter(SearchCompanyNameActivity.this, list);
                            search_listv.setAdapter(adapter);
                        } else {
                            // A non-success status binds the empty list, clearing old rows before
                            // the no-results toast.
                            adapter = new SearchcompanynameAdapter(SearchCompanyNameActivity.this, list);
                            search_listv.setAdapter(adapter);
                            Toast toast = Toast.makeText(SearchCompanyNameActivity.this,"暂无相关内容",Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                            // This throws JSONException when obj is empty or its first object has
                            // no "content". The toast above is shown first, so it appears either way.
                            obj.getJSONObject(0).getString("content");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse error the list is still bound, so stale rows are cleared and
                        // any records parsed before the error remain visible.
                        adapter = new SearchcompanynameAdapter(SearchCompanyNameActivity.this, list);
                        search_listv.setAdapter(adapter);
                    }
                } else {
                    // A null reply shows the network-error toast and leaves the current adapter in
                    // place.
                    Toast.makeText(SearchCompanyNameActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 解析XML
     */
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<>();
        // Looks up the child named after the method plus "Result"; for a method "X" that is
        // "XResult".
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GET_COMPANY_NAME + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            // Each child is added in reply order through toString, so indexes here match the
            // property order.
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
            case R.id.search_img01:
                // Trimming makes a keyword of only spaces count as empty.
                serchet = search_et.getText().toString().trim();
                // An empty keyword shows a hint toast and sends no request.
                if (serchet.isEmpty()) {
                    Toast toast = Toast.makeText(this,"请输入公司关键字",Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }else {
                    getWebServer();
                }
                break;
        }
    }
}
