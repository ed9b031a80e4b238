/*
 * Shows one teacher's trips for a single day, with each trip's city name shown together with its
 * province. On create it builds a date string from the current calendar, a saved month string and
 * a day passed by the caller. On every resume it runs three web-service calls in a chain: a
 * successful city response starts the province request, and a successful province response starts
 * the trip request. The trip request sends the date and trip type and matches each returned row's
 * city name against the city and province lists. The last response kept in the field `list` feeds
 * both the adapter and the item clicks.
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.City;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherTripBytime;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.MyJourneyMonthAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.base.Entity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * 我的行程——日历——指定日期
 */

public class MyJourneyMonthActivity extends BaseActivity implements View.OnClickListener {

    private ImageView tetle_back;

    /**
     * Trip rows last shown in the ListView; the click handler indexes into this same list.
     */
    private List<GetTeacherTripBytime> list;
   private HashMap<String,String> map;
   /**
    * Holds the raw result strings of whichever of the three requests answered last; each callback
    * overwrites it.
    */
   private List<String> resultList=new ArrayList<String>();
   private Toast toast;
   private MyJourneyMonthAdapter adapter;
   private ListView month_listview;
    private SharedPreferencesTool sharedPreferencesTool;//偏好设置
    private String type_number;
    private String teacher_user_id;
    public LoadingDialogUitl mDialogUitl;
    /**
     * Day passed in by the caller; it is appended to the date as given and never zero-padded.
     */
    private String day_time;//从上一页面跳转过来，提取日期
    private int year;
    private int month;
    private int day;
    private Calendar calendar_time;//日历对象
    /**
     * Date string sent as the "time" parameter of the trip request; built once in initview.
     */
    private String times;
    /**
     * Saved month prefix read from preferences; it replaces year-month only when it is longer than
     * five characters.
     */
    private String month_time;
    private City city;
    /**
     * Cities from the city request; trip parsing searches it by name to find a province id.
     */
    private List<City> list_city;
    /**
     * Provinces from the province request; trip parsing searches it by id to find a province name.
     */
    private List<MyjourneyTypes> list_province;
    private MyjourneyTypes myjourneyTypes;
    /**
     * These four fields are scratch values, reset for each trip row during parsing.
     */
    private String city_name;
    private String city_Id;
    private String province_Id;
    private String province_name;
    private List<Entity> data;



    @Override
    public void initContentView() {
            setContentView(R.layout.activity_myjourneymonth);
    }

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
       // The calendar and the preferences tool must exist before initview runs, because it reads
       // both.
       calendar_time = Calendar.getInstance();//日历对象（第一次创建）
       mDialogUitl = new LoadingDialogUitl(this);
       sharedPreferencesTool=new SharedPreferencesTool(this);
       initview();
    }

    @Override
    protected void onResume() {
        // Every return to this screen re-fetches the cities, provinces and trips, not only the
        // first visit.
        super.onResume();
        getWebServer_city();

    }

    /**
     * Reads the intent extras, builds the request date and wires up the back button and list
     * clicks; no network work happens here.
     */
    private void initview() {
       day_time = getIntent().getStringExtra("day_time");//获取从上一个页面传递过来的天
       month_time=sharedPreferencesTool.read_mouth();
       year = calendar_time.get(Calendar.YEAR);//年
       month=calendar_time.get(Calendar.MONTH)+1;//月
       day=calendar_time.get(Calendar.DAY_OF_MONTH);//日

        // Single-digit values get a leading zero, e.g. month 3 becomes "03" while day 25 stays
        // "25"; both branches only ever see one- or two-digit numbers.
        String month_string=""+month;
        String day_string=""+day;


        //拼接时间
        if(month_string.length()>0 && month_string.length()<2){
            month_string="0"+month;
        }else {
            month_string=""+month;
        }

        if(day_string.length()>0 && day_string.length()<2){
            day_string="0"+day;
        }else {
            day_string=""+day;
        }

        // A missing or short saved month falls back to the current year and the padded month, e.g.
        // year, "03" and day_time "7" give year-03-7. The caller's day_time wins over today's
        // padded day.
        if(month_time==null || month_time.length()<=5){
            if(day_time!=null && day_time.length()>0){
                times=year+"-"+month_string+"-"+day_time;//时间拼接
            }else {
                times=year+"-"+month_string+"-"+day_string;//时间拼接
            }
        }else {
            if(day_time!=null && day_time.length()>0){
                times=month_time+"-"+day_time;//时间拼接
            }else {
                times=month_time+"-"+day_string;//时间拼接
            }
        }

         TextView tetle_text = (TextView) findViewById(R.id.tetle_text);
         tetle_text.setText("我的行程");

      // The type and teacher id extras are read now but only used when the trip request is sent.
      type_number = getIntent().getStringExtra("type_number");
      teacher_user_id = getIntent().getStringExtra("teacher_user_id");

      tetle_back = (ImageView) findViewById(R.id.tetle_back);
      tetle_back.setOnClickListener(this);

      month_listview = (ListView) findViewById(R.id.month_listview);
      // Positions map straight into `list`, because the adapter is built from that same list on
      // each successful trip response. Note that TI_USER_ID carries the row's TT_ID.
      month_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent month_activity=new Intent(MyJourneyMonthActivity.this,ParticularsActivity.class);
           month_activity.putExtra("site_type",list.get(position).getTT_TYPE());
           month_activity.putExtra("site_name",list.get(position).getName());
            month_activity.putExtra("UR_NAME",list.get(position).getUR_NAME());
            month_activity.putExtra("TI_USER_ID",list.get(position).getTT_ID());
            month_activity.putExtra("Headimage",list.get(position).getHeadimage());
            startActivity(month_activity);

         }
      });

    }

    //获取webservice——行程
    private void getWebServer() {
        // Sends the trip request for the built date; it expects list_city and list_province to be
        // filled already, as the chain through the other two requests arranges.
        mDialogUitl.showDialog();
        // With no teacher id passed in, a fixed id is sent instead.
        if(teacher_user_id==null){
            teacher_user_id="999";
        }

        // The service URL and namespace are static fields shared by all callers, so they are set
        // again before each request, with the URL taken from preferences.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

       map = new HashMap<String, String>();
       map.put("time", times);
       map.put("type", type_number);
       map.put("userID", teacher_user_id);
       map.put("all", "0");

        WebServiceUtils.CallWebService(UrlTools.GETTEACHERTRIPBYTIME, map, new WebServiceUtils.WebServiceCallBack() {

            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                mDialogUitl.closedDialog();

                // A null SOAP result or a missing result element both show the network error toast
                // and leave the list as it was.
                if (result != null) {
                    resultList = ParseSoapObject(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyMonthActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Rows collect in a local list and replace the field only after the loop ends,
                    // so a JSONException mid-loop keeps the previous rows and adapter.
                    final List<GetTeacherTripBytime> rows=new ArrayList<>();

                    // Entry 0 holds a JSON array whose first object carries the status, and entry
                    // 1 holds the data array; the response must carry at least two entries.
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "json :"+json);
                    JSONArray obj_result= null;
                    try {

                        obj_result = new JSONArray(json_result);
                        JSONArray obj= new JSONArray(json);

                        Log.i("Text", "obj :"+obj.length());


                        String str = obj_result.getJSONObject(0).getString("result");

                        //返回状态标识有数据
                        Log.i("Text", "str :"+str);
                        // Only the success status fills the list; any other status shows the
                        // "content" field of the first data object as a long toast.
                        if (str.equals(UrlTools.RESULT_1)) {

                            GetTeacherTripBytime GTbytime;
                            String cityName;
                            for (int i = 0; i < obj.length() ; i++) {
                                GTbytime=new GetTeacherTripBytime();
                                GTbytime.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                GTbytime.setTT_ID(obj.getJSONObject(i).getString("TT_ID"));
                                GTbytime.setTT_TRAINEE_COMPANY_ID(obj.getJSONObject(i).getString("TT_TRAINEE_COMPANY_ID"));
                                GTbytime.setTT_CUSTOM_COMPANYNAME(obj.getJSONObject(i).getString("TT_CUSTOM_COMPANYNAME"));
                                GTbytime.setTT_COMPANY_TYPE(obj.getJSONObject(i).getString("TT_COMPANY_TYPE"));
                                GTbytime.setTT_BEGIN_DATE(obj.getJSONObject(i).getString("TT_BEGIN_DATE"));
                                GTbytime.setTT_END_DATE(obj.getJSONObject(i).getString("TT_END_DATE"));
                                GTbytime.setTT_TITLE(obj.getJSONObject(i).getString("TT_TITLE"));
                                GTbytime.setTT_USER_ID(obj.getJSONObject(i).getString("TT_USER_ID"));
                                GTbytime.setTT_TYPE(obj.getJSONObject(i).getString("TT_TYPE"));
                                GTbytime.setYS_REMARK(obj.getJSONObject(i).getString("YS_REMARK"));
                                GTbytime.setTT_TOGERHER_USER_ID(obj.getJSONObject(i).getString("TT_TOGERHER_USER_ID"));
                                GTbytime.setHeadimage((obj.getJSONObject(i).getString("headimage")));
                                GTbytime.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));

                                cityName=obj.getJSONObject(i).getString("name");
                                city_name=cityName;
                                city_Id=null;
                                province_Id=null;
                                province_name="";
                                // A row with no matching city keeps its own name and shows no
                                // province.
                                for (int j=0;j<list_city.size();j++){
                                    if(cityName.equals(list_city.get(j).getName())){
                                        city_name=list_city.get(j).getName();
                                        city_Id=list_city.get(j).getID();
                                        province_Id=list_city.get(j).getProvince_id();
                                    }
                                }

                                // When no city matched, province_Id stays null, equals never
                                // succeeds, and the name starts with an empty province.
                                for(int j=0;j<list_province.size();j++){
                                    if(list_province.get(j).getID().equals(province_Id)){
                                        province_name=list_province.get(j).getName();
                                    }
                                }

                                // For example, a row named "X" matching a city whose province id
                                // maps to "P" is shown as "P - X", and an unmatched row shows " -
                                // X".
                                GTbytime.setName(province_name + " - " + city_name);
                                rows.add(GTbytime);
                            }

                            // A new adapter is created for every successful response, so the list
                            // shows only the latest result set.
                            list=rows;
                            adapter = new MyJourneyMonthAdapter(MyJourneyMonthActivity.this,list);
                            // Because the adapter is new and then set on the view, the ListView
                            // shows the new rows from this setAdapter call.
                            adapter.notifyDataSetChanged();
                            month_listview.setAdapter(adapter);


                        } else {

                            String content=obj.getJSONObject(0).getString("content");
                            toast = Toast.makeText(MyJourneyMonthActivity.this, content, Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);

                        }

                    } catch (JSONException e) {
                        // Parse errors are only printed; no toast is shown and the list keeps its
                        // earlier contents.
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(MyJourneyMonthActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }

            }

        });
    }

    /**
     * Collects, in order, the string form of each child of the "<method>Result" element of the
     * trip response; it returns null when that element is absent.
     */
    private List<String> ParseSoapObject(SoapObject result) {

        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETTEACHERTRIPBYTIME + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }
    //获取webservice——省份
    private void getWebServer_province() {

        // Loads all provinces; it is only started from a successful city response.
        mDialogUitl.showDialog();

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;


        WebServiceUtils.CallWebService(UrlTools.GETPROVINCE, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                mDialogUitl.closedDialog();
                if (result != null) {
                    // The province and city responses are read in the same way as the trip
                    // response: status array in entry 0, data array in entry 1.
                    resultList = ParseSoapObject_province(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyMonthActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // A fresh list is assigned here before the status check, so after a failed
                    // status the province list is empty rather than holding the old entries.
                    list_province=new ArrayList<>();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "getWebServer_province-json :"+json);

                    JSONArray obj_result= null;
                    try {
                        obj_result = new JSONArray(json_result);
                        JSONArray  obj= new JSONArray(json);


                        String str = obj_result.getJSONObject(0).getString("result");


                        //返回状态标识有数据
                        if (str.equals(UrlTools.RESULT_1)) {
                            // The trip request is started as soon as the province status is a
                            // success, before the loop below adds the provinces to list_province.
                            getWebServer();
                            for (int i = 0; i < obj.length(); i++) {

                                myjourneyTypes=new MyjourneyTypes();
                                myjourneyTypes.setID(obj.getJSONObject(i).getString("ID"));
                                myjourneyTypes.setName(obj.getJSONObject(i).getString("name"));

                                list_province.add(myjourneyTypes);

                            }

                        } else {
                            String content=obj.getJSONObject(0).getString("content");
                            toast = Toast.makeText(MyJourneyMonthActivity.this, content, Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(MyJourneyMonthActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }

            }

        });
    }


    /**
     * Does the same as ParseSoapObject for the province method's result element; the log line
     * prints a constant method name, not the province one.
     */
    private List<String> ParseSoapObject_province(SoapObject result) {

        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETPROVINCE + "Result");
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

    //获取webservice——城市
    private void getWebServer_city() {

        // Each of the three chained requests opens the loading dialog and closes it when its
        // answer arrives, so a failed city or province request does not leave it open.
        mDialogUitl.showDialog();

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
                        Toast.makeText(MyJourneyMonthActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // As with provinces, the city list is replaced with an empty list before the
                    // status is known.
                    list_city=new ArrayList<>();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "getWebServer_city-json :"+json);

                    JSONArray obj_result= null;
                    try {
                        obj_result = new JSONArray(json_result);
                        JSONArray obj= new JSONArray(json);

                        Log.i("Text", "obj :"+obj.length());


                        String str = obj_result.getJSONObject(0).getString("result");

                        //返回状态标识有数据
                        Log.i("Text", "str :"+str);
                        if (str.equals(UrlTools.RESULT_1)) {

                            // The province request is started before the cities are added below,
                            // and it then starts the trip request in turn.
                            getWebServer_province();//省
                            for (int i = 0; i < obj.length(); i++) {

                                city=new City();
                                city.setName(obj.getJSONObject(i).getString("name"));
                                city.setID(obj.getJSONObject(i).getString("ID"));
                                city.setCity_index(obj.getJSONObject(i).getString("city_index"));
                                city.setProvince_id(obj.getJSONObject(i).getString("province_id"));


                                list_city.add(city);

                            }

                            Log.i("Text", "list_city22222222222 :"+list_city);

                        } else {
                            String content=obj.getJSONObject(0).getString("content");
                            toast = Toast.makeText(MyJourneyMonthActivity.this, content, Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                } else {
                    Toast.makeText(MyJourneyMonthActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }

            }

        });
    }
    /**
     * Does the same as ParseSoapObject for the city method's result element.
     */
    private List<String> ParseSoapObject_city(SoapObject result) {

        List<String> list = new ArrayList<String>();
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
    @Override
    public void onClick(View v) {
        // Only the title bar's back image is handled, and it closes this screen; any other view id
        // is ignored.
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            default:
                break;

        }

    }
}
