/*
 * Lets the user pick a province from a list loaded over SOAP, then a city in CityActivity, and
 * returns both choices to the caller. onCreate builds the views and calls getWebServer_province,
 * which reads the endpoint from preferences, calls GETPROVINCE and turns the JSON payload into
 * MyjourneyTypes items that each hold an ID and a name. A tap stores the province ID in privince
 * and starts CityActivity with request code 109. When that activity answers with result code 9,
 * onActivityResult passes the city name, the city ID and the stored province ID to this screen's
 * caller with result code 8, then closes.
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
import zlk.com.zhonglika.zhonglika2.adapter.ProvinceAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

public class ProvinceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView tetle_back;
    private TextView tetle_text;
    private ListView province_listv;

    private List<MyjourneyTypes> list_province;
    private ProvinceAdapter adapter;
    private List<String> resultList = new ArrayList<>();

    private CustomToast customToast;
    public LoadingDialogUitl mDialogUitl;
    private SharedPreferencesTool sharedPreferencesTool;
    /**
     * Province ID from the last tap; it is kept here because CityActivity's reply carries only
     * city data, and onActivityResult adds it back.
     */
    private String privince;


    @Override
    public void initContentView() {
        setContentView(R.layout.activity_province);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        initview();
        // The list is loaded once in onCreate, so coming back from CityActivity does not fetch it
        // again.
        getWebServer_province();
    }

    private void initview() {
         province_listv = (ListView) findViewById(R.id.province_listv);
         province_listv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ProvinceActivity.this,CityActivity.class);
                intent.putExtra("Province_Name",list_province.get(position).getName());
                intent.putExtra("Province_Id",list_province.get(position).getID());
                startActivityForResult(intent,109);
                // Storing the ID after startActivityForResult still works, because the result is
                // only delivered later, after this handler has returned.
                privince = list_province.get(position).getID();
            }
        });
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("选择省份");
    }

    private void getWebServer_province() {
        mDialogUitl.showDialog();
        // The endpoint comes from preferences and goes into WebServiceUtils' shared static fields
        // right before the call.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        WebServiceUtils.CallWebService(UrlTools.GETPROVINCE, null, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                // The dialog is closed first, so it goes away whether the reply succeeds, fails or
                // cannot be parsed.
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = ParseSoapObject_province(result);
                    if (resultList == null) {
                        Toast.makeText(ProvinceActivity.this,UrlTools.NETWORK_ANOMALY,Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list_province = new ArrayList<MyjourneyTypes>();
                        // Entry 0 is the JSON status array and entry 1 is the JSON payload array.
                        String json_result = resultList.get(0);
                        String json_obj = resultList.get(1);
                    Log.i("Text","json :"+ json_obj);
                        try {
                            JSONArray obj_result = new JSONArray(json_result);
                            JSONArray obj = new JSONArray(json_obj);
                            String str = obj_result.getJSONObject(0).getString("result");
                            Log.i("Text","str :"+ str);
                            // Only the first status element decides the branch: RESULT_1 builds
                            // one MyjourneyTypes item per payload object from its ID and name
                            // fields, e.g. two objects give two rows, and any other status shows
                            // the payload's content message.
                            if(str.equals(UrlTools.RESULT_1)){

                                for(int i=0;i< obj.length();i++){
                                    MyjourneyTypes Myj = new MyjourneyTypes();
                                    Myj.setID(obj.getJSONObject(i).getString("ID"));
                                    Myj.setName(obj.getJSONObject(i).getString("name"));
                                    list_province.add(Myj);
                                }
                                Log.i("Text","list :"+ String.valueOf(list_province));
                                adapter = new ProvinceAdapter(ProvinceActivity.this,list_province);
                                province_listv.setAdapter(adapter);
                            }else {
                                String content = obj.getJSONObject(0).getString("content");
                                Toast toast = Toast.makeText(ProvinceActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }
                        }catch (JSONException e) {
                            // Malformed JSON is only printed, and no message reaches the user.
                            e.printStackTrace();
                        }

                } else{
                    Toast.makeText(ProvinceActivity.this,UrlTools.NETWORK_ANOMALY,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Returns the children of the GETPROVINCE plus "Result" property as strings, in order, or null
     * when that property is missing; the caller treats null as a network anomaly.
     */
    private List<String> ParseSoapObject_province(SoapObject result) {
        List<String> mList1 = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETPROVINCE + "Result");
        if (resultObject == null) {
            mList1 = null;
        } else {

            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                mList1.add(resultObject.getProperty(i).toString());
                Log.i("methodName:", UrlTools.GET_COMPANY_NAME + "Result");
            }
        }

        return mList1;
    }

    @Override
    public void onClick(View v) {
        // The back arrow is the only view registered here; it closes the screen without a result.
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Data is forwarded only for request 109 paired with result code 9; any other return from
        // CityActivity leaves this screen open.
        if (requestCode==109 && resultCode==9){
            // CityActivity supplies "city" and "city_id"; they are passed on under the keys
            // "datas" and "datas_city_ID", together with the province ID saved when the row was
            // tapped.
            String datas = data.getStringExtra("city");
            String datas_city_ID = data.getStringExtra("city_id");

            Intent intent = new Intent();
            intent.putExtra("datas",datas);
            intent.putExtra("datas_city_ID",datas_city_ID);
            intent.putExtra("privince" ,privince);
            setResult(8,intent);
            finish();
        }

    }
}
