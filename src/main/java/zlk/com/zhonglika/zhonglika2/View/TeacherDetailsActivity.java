/*
 * Shows trip records for the current date in a list, filtered by a day, week or month range and by
 * the people picked in another screen. onCreate builds the views and starts a chain of SOAP calls
 * through WebServiceUtils: on success the city call starts the province call, and on success the
 * province call starts the trip query. The city and province lists are kept in fields so that each
 * trip row can be labelled "province - city". Each trip query reads its parameters from shared
 * fields (times, type_number, paramer_id, number), which the click handlers and onActivityResult
 * set before calling getWebServer. Tapping a row opens ParticularsActivity with that row's
 * details.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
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
import zlk.com.zhonglika.zhonglika2.adapter.TeacherDetailsAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * One instance listens for clicks on the back button, the three range tabs and the two filter
 * tabs, and onClick tells them apart by view id.
 */
public class TeacherDetailsActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout title_Rlayout;
    private LinearLayout title_llayout;
    private TextView title_my_journey_month, title_my_journey_week, title_my_journey_day,
            notuci_item_text, teacherd_select_type_tv;
    public LoadingDialogUitl mDialogUitl;
    private CustomToast customToast;

    private TextView tetle_text,teacherd_type_tv;//标题字体
    private ImageView tetle_back;//标题返回

    private ListView teacher_details_listview;

    /**
     * Rebuilt on each trip query with the four parameters the service reads: time, type, userID
     * and all.
     */
    private HashMap<String, String> map;

    private GetTeacherTripBytime GTbytime;
    /**
     * Rows currently bound to the adapter. The item click handler indexes this list by position,
     * so it must always be replaced together with the adapter.
     */
    private List<GetTeacherTripBytime> list;
    private TeacherDetailsAdapter adapter;
    /**
     * Scratch list shared by all three service callbacks. Each callback overwrites it with its
     * parsed result, where index 0 holds the status JSON and index 1 the data JSON.
     */
    private List<String> resultList = new ArrayList<>();
    /**
     * Lookup tables filled by the city and province callbacks. They stay null until those calls
     * succeed, and the label loops in getWebServer check for that null.
     */
    private List<City> list_city;
    private List<MyjourneyTypes> list_province;

    private MyjourneyTypes myjourneyTypes;
    private City city;

    private Calendar calendar_time;
    private int year;
    private int month;
    private int day;
    /**
     * Set once in initview, so the title and the "time" parameter of every query use the same
     * date.
     */
    private String times;

    /**
     * Sent as "type". It starts from the intent extra, and the tabs then set it to "0" for day,
     * "2" for week and "1" for month.
     */
    private String type_number;
    private String all_id;
    /**
     * Sent as "userID". It starts from the "teacher_user_id" extra and is replaced by the ids
     * returned from the picker screen.
     */
    private String paramer_id;
    private String teacher_user_id;
    /**
     * Sent as "all". The tabs, the type button and result code 10 set it to 1; only result code 11
     * with a non-empty selection leaves it at 0.
     */
    private int number = 1;
    private SharedPreferencesTool sharedPreferencesTool;

    private String city_Id;
    private String city_name;
    private String province_Id;
    private String province_name;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_teacher_details);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The toast, calendar, dialog and preferences helpers are created before initview and the
        // network call, because the callbacks use mDialogUitl and sharedPreferencesTool.
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);

        calendar_time = Calendar.getInstance();

        mDialogUitl = new LoadingDialogUitl(this);

        sharedPreferencesTool = new SharedPreferencesTool(this);

        // Must run before any request: the trip callback binds its adapter to
        // teacher_details_listview and sends the times and type_number that are set here.
        initview();//获取页面要显示的信息

        // Only the city request starts here. The province request and the first trip query follow
        // from the success callbacks.
        getWebServer_city();


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initview() {
        // getStringExtra returns null for an absent extra, and these fields keep that null until a
        // tab or a picker result replaces it.
        type_number = getIntent().getStringExtra("type_number");
        paramer_id = getIntent().getStringExtra("teacher_user_id");

        //获取当前年份
        year = calendar_time.get(Calendar.YEAR);
        //获取当前月份
        month = calendar_time.get(Calendar.MONTH) + 1;
        //获取当前月份的日期号码
        day = calendar_time.get(Calendar.DAY_OF_MONTH);
        // The parts are not zero-padded, so a single-digit month or day appears as one digit in
        // both the title and the "time" parameter.
        times = year + "-" + month + "-" + day;
        //把今天的日期拼接起来作为标题显示
        title_llayout = (LinearLayout) findViewById(R.id.title_llayout);
        title_llayout.setVisibility(View.VISIBLE);
        title_Rlayout = (RelativeLayout) findViewById(R.id.title_Rlayout);
        title_Rlayout.setVisibility(View.VISIBLE);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText(times);


        //返回按钮
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        title_my_journey_month = (TextView) findViewById(R.id.title_my_journey_month);
        title_my_journey_week = (TextView) findViewById(R.id.title_my_journey_week);
        title_my_journey_day = (TextView) findViewById(R.id.title_my_journey_day);

        teacherd_select_type_tv = (TextView) findViewById(R.id.teacherd_select_type_tv);
        teacherd_type_tv = (TextView) findViewById(R.id.teacherd_type_tv);

        title_my_journey_month.setOnClickListener(this);
        title_my_journey_week.setOnClickListener(this);
        title_my_journey_day.setOnClickListener(this);
        teacherd_select_type_tv.setOnClickListener(this);
        teacherd_type_tv.setOnClickListener(this);
        teacher_details_listview = (ListView) findViewById(R.id.teacher_details_listview);

        // The handler reads the list field at click time, so it always uses the rows of the
        // adapter last set in getWebServer.
        teacher_details_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TeacherDetailsActivity.this, ParticularsActivity.class);
                // site_name receives the composed "province - city" label from getName, and the
                // TT_ID value is passed under the key TI_USER_ID.
                intent.putExtra("site_type", list.get(position).getTT_TYPE());
                intent.putExtra("site_name", list.get(position).getName());
                intent.putExtra("UR_NAME", list.get(position).getUR_NAME());
                intent.putExtra("TI_USER_ID", list.get(position).getTT_ID());
                intent.putExtra("Headimage", list.get(position).getHeadimage());
                startActivity(intent);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tetle_back://返回按钮
                finish();
                break;
            // Keeps the current paramer_id and type_number, resets number to 1 and re-queries.
            case R.id.teacherd_type_tv://定位按钮点击改变颜色
                teacherd_type_tv.setBackgroundResource(R.drawable.tv_background_red01_lift);
                teacherd_select_type_tv.setBackgroundResource(R.drawable.tv_background_write011);

                teacherd_select_type_tv.setTextColor(Color.parseColor("#ee1e1e"));
                teacherd_type_tv.setTextColor(Color.parseColor("#ffffff"));

                number = 1;
                getWebServer();
                break;
            // This branch only restyles the tabs and opens the picker. No query runs until
            // onActivityResult receives the picker's answer.
            case R.id.teacherd_select_type_tv://切换地点时改变背景色
                teacherd_type_tv.setBackgroundResource(R.drawable.tv_background_write011);
                teacherd_select_type_tv.setBackgroundResource(R.drawable.tv_background_red01_right);

                teacherd_select_type_tv.setTextColor(Color.parseColor("#ffffff"));
                teacherd_type_tv.setTextColor(Color.parseColor("#ee1e1e"));


                Intent intent5 = new Intent(TeacherDetailsActivity.this, CheckBoxsActivity.class);

                // The request code 112 must match the check at the start of onActivityResult.
                startActivityForResult(intent5, 112);//请求代码，返回时在onActivityResult中判断
                break;
            // The month tab sends type "1". The week tab sends "2" and the day tab sends "0".
            case R.id.title_my_journey_month://月
                title_my_journey_month.setBackgroundResource(R.drawable.tv_background_grad01_lift);
                title_my_journey_week.setBackgroundResource(R.drawable.tv_background_write011);
                title_my_journey_day.setBackgroundResource(R.drawable.tv_background_write011);

                title_my_journey_month.setTextColor(Color.parseColor("#ee1e1e"));
                title_my_journey_week.setTextColor(Color.parseColor("#ffffff"));
                title_my_journey_day.setTextColor(Color.parseColor("#ffffff"));
                number = 1;
                type_number = "1";
                getWebServer();
                break;
            case R.id.title_my_journey_week://周
                title_my_journey_month.setBackgroundResource(R.drawable.tv_background_write011);
                title_my_journey_week.setBackgroundResource(R.drawable.tv_background_grad01_zhong);
                title_my_journey_day.setBackgroundResource(R.drawable.tv_background_write011);

                title_my_journey_month.setTextColor(Color.parseColor("#ffffff"));
                title_my_journey_week.setTextColor(Color.parseColor("#ee1e1e"));
                title_my_journey_day.setTextColor(Color.parseColor("#ffffff"));
                number = 1;
                type_number = "2";
                getWebServer();
                break;
            case R.id.title_my_journey_day://日
                title_my_journey_month.setBackgroundResource(R.drawable.tv_background_write011);
                title_my_journey_week.setBackgroundResource(R.drawable.tv_background_write011);
                title_my_journey_day.setBackgroundResource(R.drawable.tv_background_grad01_right);

                title_my_journey_month.setTextColor(Color.parseColor("#ffffff"));
                title_my_journey_week.setTextColor(Color.parseColor("#ffffff"));
                title_my_journey_day.setTextColor(Color.parseColor("#ee1e1e"));

                number = 1;
                type_number = "0";
                getWebServer();
                break;
        }
    }

    private void getWebServer() {

        // WEB_SERVICE_URL and NAMESPACE are static fields on WebServiceUtils. They are assigned
        // before every call, so each request uses the URL currently stored in preferences.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        Log.i("Text", "times：" + times);
        Log.i("Text", "type_number：" + type_number);
        Log.i("Text", "行程详情33333333333333333*********** :" + paramer_id);
        Log.i("Text", "行程详情33333333333333333***********number：" + number);
        //根据时间来获取老师行程的参数上传 和输入端口一致
        map = new HashMap<String, String>();
        map.put("time", times);
        map.put("type", type_number);
        map.put("userID", paramer_id);
        map.put("all", number + "");
        WebServiceUtils.CallWebService(UrlTools.GETTEACHERTRIPBYTIME, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // Closes the loading dialog on every response, including a null one.
                mDialogUitl.closedDialog();//关闭dialog
                if (result != null) {//判断是否获取到信息
                    resultList = ParseSoapObject(result);
                    // A new list is filled on every response, so rows from an earlier filter are
                    // never kept. It replaces `list` only with the new adapter.
                    final List<GetTeacherTripBytime> rows = new ArrayList<GetTeacherTripBytime>();

                    String json_result, json;
                    // The parsed SOAP result is positional: element 0 is the status array and
                    // element 1 is the data array.
                    json_result = resultList.get(0);
                    json = resultList.get(1);
                    Log.i("Text", "json 根据时间获取行程调用WebService接口:" + json);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "根据时间获取行程调用WebService接口obj :" + obj.length());
                        // The status comes from the "result" key of the first status object, and
                        // only a value equal to RESULT_1 counts as success.
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {

                                // The field is reused as a loop temporary, and a fresh object is
                                // created for each row.
                                GTbytime = new GetTeacherTripBytime();

                                GTbytime.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));//老师姓名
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
                                GTbytime.setHeadimage(obj.getJSONObject(i).getString("headimage"));
                                GTbytime.setTC_COMPANY_NAME(obj.getJSONObject(i).getString("TC_COMPANY_NAME"));



                                // "name" is matched against the city names loaded by
                                // getWebServer_city, and the lookup fields are reset for each row.
                                String citys = obj.getJSONObject(i).getString("name");
                                city_name = citys;
                                city_Id = null;
                                province_Id = null;
                                province_name = "";
                                // The last city whose name equals the row's "name" wins. If none
                                // matches, the row keeps its own name and shows no province.
                                for (int city_i = 0; list_city != null && city_i < list_city.size(); city_i++) {
                                    if (citys.equals(list_city.get(city_i).getName())) {
                                        city_name = list_city.get(city_i).getName();//城市名称
                                        city_Id = list_city.get(city_i).getID();
                                        province_Id = list_city.get(city_i).getProvince_id();
                                    }
                                }
                                // The province is found by province_Id from the city match.
                                // province_name stays empty when nothing matches.
                                for (int j = 0; list_province != null && j < list_province.size(); j++) {
                                    if (list_province.get(j).getID().equals(province_Id)) {
                                        province_name = list_province.get(j).getName();
                                    }
                                }
                                // For example, a row named X, a city X with province_id 7 and a
                                // province with ID 7 named Y give "Y - X". With no city match, the
                                // label is " - X".
                                GTbytime.setName(province_name + " - " + city_name);//省份 - 城市
                                rows.add(GTbytime);
                            }

                            // Rows are published only after the whole loop finishes. A
                            // JSONException, such as a missing key, therefore leaves the previous
                            // list and adapter on screen.
                            list = rows;
                            adapter = new TeacherDetailsAdapter(TeacherDetailsActivity.this, list);
                            teacher_details_listview.setAdapter(adapter);
                        } else {
                            // A failure status clears the screen by binding an empty list before
                            // the toast. The message comes from the "content" key of the data
                            // array's first object.
                            list = rows;
                            adapter = new TeacherDetailsAdapter(TeacherDetailsActivity.this, list);
                            teacher_details_listview.setAdapter(adapter);
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(TeacherDetailsActivity.this, content,Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // With a null result, the list and adapter are left unchanged.
                    Toast.makeText(TeacherDetailsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * 解析WS返回的Object
     * returnSoap网络请求返回的结果
     */
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        // Looks up the child named after the method plus "Result" and stringifies each of its
        // properties in order. It returns null when that child is absent.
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

//=============================================查询所有省的名称=====================================================
    /**
     * 查询所有省的名称
     */

    private void getWebServer_province() {

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        // Sends no parameters. The province list is only needed for the labels built in
        // getWebServer.
        WebServiceUtils.CallWebService(UrlTools.GETPROVINCE, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    resultList = ParseSoapObject_province(result);
                    // Replaced at the start of every non-null response, so a failure status leaves
                    // the list empty rather than null.
                    list_province = new ArrayList<MyjourneyTypes>();
                    String json_result, json;
                    json_result = resultList.get(0);
                    json = resultList.get(1);
                    Log.i("Text", "getWebServer_province-json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            // The trip query is issued before list_province is filled by the loop
                            // below in the same callback.
                            getWebServer();
                            for (int i = 0; i < obj.length(); i++) {
                                myjourneyTypes = new MyjourneyTypes();
                                myjourneyTypes.setID(obj.getJSONObject(i).getString("ID"));
                                myjourneyTypes.setName(obj.getJSONObject(i).getString("name"));
                                list_province.add(myjourneyTypes);
                            }
                        } else {
                            // On a failure status, the province list stays empty and no trip query
                            // is made from this path.
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(TeacherDetailsActivity.this, content,Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(TeacherDetailsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * 解析WS返回的Object
     * returnSoap网络请求返回的结果
     */
    private List<String> ParseSoapObject_province(SoapObject result) {
        List<String> list = new ArrayList<String>();
        // Same parsing as ParseSoapObject, but it reads the child named after GETPROVINCE.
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

//=============================================查询所有城市的名称=====================================================
    /**
     * 查询所有城市的名称
     */

    private void getWebServer_city() {
        //定义一个dialog（等待提示）
        mDialogUitl.showDialog();

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GETCITY, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                // The dialog is closed here whenever the city call returns.
                mDialogUitl.closedDialog();//取消dialog
                if (result != null) {
                    resultList = ParseSoapObject_city(result);
                    // Replaced on every non-null response, just as list_province is.
                    list_city = new ArrayList<City>();
                    String json_result, json;
                    json_result = resultList.get(0);
                    json = resultList.get(1);
                    Log.i("Text", "getWebServer_city-json :" + json);

                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);

                        if (str.equals(UrlTools.RESULT_1)) {

                            // The province request is issued before this callback's loop fills
                            // list_city.
                            getWebServer_province();//嵌套查询城市调用查询省的请求

                            for (int i = 0; i < obj.length(); i++) {
                                city = new City();
                                city.setName(obj.getJSONObject(i).getString("name"));
                                city.setID(obj.getJSONObject(i).getString("ID"));
                                city.setCity_index(obj.getJSONObject(i).getString("city_index"));
                                city.setProvince_id(obj.getJSONObject(i).getString("province_id"));

                                list_city.add(city);
                            }

                        } else {
                            // A failure status stops the chain: neither the province request nor
                            // the trip query is made.
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(TeacherDetailsActivity.this, content,Toast.LENGTH_LONG);
                            CustomToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(TeacherDetailsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * 解析WS返回的Object
     * returnSoap网络请求返回的结果
     */
    private List<String> ParseSoapObject_city(SoapObject result) {
        List<String> list = new ArrayList<String>();
        // Same parsing as ParseSoapObject, but it reads the child named after GETCITY.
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
     * 返回值
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only answers to the picker opened with code 112 are handled. The two result codes are
        // checked independently.
        if (requestCode == 112) {
            // Result code 10 carries the ids under "strb_id". The last character is dropped, so a
            // value of length n becomes its first n - 1 characters, and the query runs with all =
            // 1.
            if (resultCode == 10) {
                String datas_ids = data.getStringExtra("strb_id");
                Log.i("Text", "datas_id222222222222222222224444444444:" + datas_ids);
                number = 1;
                if (datas_ids != null && !datas_ids.equals("")) {
                    int length = datas_ids.length();
                    paramer_id = datas_ids.substring(0, length - 1);
                    getWebServer();

                } else {
                    // An empty or null selection clears paramer_id but does not re-query, so the
                    // old rows stay visible while the next tab press sends an empty userID.
                    paramer_id = "";
                }
            }
            // Result code 11 carries the ids under "paramer_id" and queries with all = 0, trimming
            // the last character in the same way.
            if (resultCode == 11) {
                String datas_id = data.getStringExtra("paramer_id");
                Log.i("Text", "datas_id22222222222222222222:" + datas_id);
                number = 0;

                if (datas_id != null && !datas_id.equals("")) {
                    int length = datas_id.length();
                    paramer_id = datas_id.substring(0, length - 1);
                    number = 0;
                    getWebServer();

                } else {
                    // With an empty selection, number goes back to 1 and no request is made.
                    paramer_id = "";
                    number = 1;
                }
            }

        }
    }
}
