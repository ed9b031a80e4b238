/*
 * Lists the cities of one province and returns the tapped one to the caller. The province name and
 * ID come from the starting Intent, and onCreate fetches all cities once through
 * getWebServer_city. The callback keeps only rows whose province_id matches before installing a
 * CityAdapter. A tap on a row returns "province-city" text and the city ID with result code 9,
 * then closes the screen.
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.City;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.CityAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

//选择城市
public class CityActivity extends BaseActivity implements View.OnClickListener {
    private ListView city_listv;
    private ImageView tetle_back;
    private List<City> list_city;
    private CityAdapter adapter;
    /**
     * Read from the starting Intent in initview; Province_Id must be present, since the filter
     * calls equals on it for each row.
     */
    private String Province_Name, Province_Id;
    private SharedPreferencesTool sharedPreferencesTool;
    private TextView tetle_text;
    private List<String> resultList = new ArrayList<>();
    public LoadingDialogUitl mDialogUitl;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_city);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        initview();

        // Runs once per creation, so the list is not fetched again when the screen is resumed.
        getWebServer_city();
    }

    private void initview() {
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("选择城市");

        Province_Name = getIntent().getStringExtra("Province_Name");
        Province_Id = getIntent().getStringExtra("Province_Id");
        city_listv = (ListView) findViewById(R.id.city_listv);
        city_listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Without a province name a tap only logs, and the screen stays open with no
                // result set.
                if (Province_Name != null) {
                    Intent intent = new Intent();
                    // Joins the province and city names with a hyphen, so "P" and "C" give "P-C";
                    // list_city holds only the filtered rows, so position indexes them directly.
                    intent.putExtra("city", Province_Name + "-" + list_city.get(position).getName());
                    intent.putExtra("city_id", list_city.get(position).getID());
                    setResult(9, intent);
                    finish();
                } else {
                    Log.i("Text", "0-0");
                }
            }
        });
    }


    private void getWebServer_city() {
        mDialogUitl.showDialog();
        // Static settings shared by every caller of WebServiceUtils, so they are set again before
        // this request.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GETCITY, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject_city(result);
                    if (resultList == null) {
                        Toast.makeText(CityActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Replaced before parsing; a failing status or a JSON error after this point
                    // leaves it empty, and no adapter is attached.
                    list_city = new ArrayList<>();
                    // Index 0 holds the status array, and index 1 holds the full city array for
                    // all provinces.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                City city = new City();
                                // Exact string comparison against the province ID; a City object
                                // is created for every row but added only on a match, so rows of
                                // other provinces are dropped.
                                if (Province_Id.equals(obj.getJSONObject(i).getString("province_id"))) {
                                    city.setName(obj.getJSONObject(i).getString("name"));
                                    city.setID(obj.getJSONObject(i).getString("ID"));
                                    city.setCity_index(obj.getJSONObject(i).getString("city_index"));
                                    city.setProvince_id(obj.getJSONObject(i).getString("province_id"));

                                    list_city.add(city);
                                }
                            }
                            Log.i("Text", "list :" + String.valueOf(list_city));
                            adapter = new CityAdapter(CityActivity.this, list_city);
                            city_listv.setAdapter(adapter);
                        } else {
                            // On a non-success status the message comes from the content field of
                            // the first data row.
                            String content = obj.getJSONObject(0).getString("content");
                            CustomToast.showMyToast(Toast.makeText(CityActivity.this, content, Toast.LENGTH_LONG), 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(CityActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //把Web服务返回的结果解析为字符串列表
    private List<String> ParseSoapObject_city(SoapObject result) {
        List<String> list = new ArrayList<>();
        // The payload sits under the method name plus "Result"; when it is missing, the null list
        // makes the caller show the network anomaly toast.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCITY + "Result");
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

    /**
     * Only the back button is registered with this listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
        }
    }
}
