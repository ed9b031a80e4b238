/*
 * Shows trip notices for a chosen day from the GETAP_TEACHER_TRIP_NOTICE web service and lets the
 * user narrow them by trip type, selected people or date. initview stores today as yyyy-MM-dd in
 * times and wires the views. getWebServer posts times, the user id, the all flag and the type
 * code, then rebuilds list and the adapter from the reply. Each filter change updates times,
 * datas_id, number or TI_TT_TYPEs and calls getWebServer again; changes arrive through
 * onActivityResult or the date picker's OK button. Tapping a notice opens ParticularsActivity.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Notice;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.NoticeAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.base.Entity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.wheelview.util.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.wheelview.util.Wheelview_SelectPicPopupWindow;

//公告
public class NoticeActivity extends BaseActivity implements View.OnClickListener {
    //选择日期控件
    private Wheelview_SelectPicPopupWindow menuWindow;
    private ImageView title_back;
    private TextView tetle_text;
    private TextView notuci_myjourney_type_teacher_tv, notuci_myjourney_type_tv;
    private List<Entity> data;
    //请求参数
    private HashMap<String, String> map;
    //获取对象Notice
    private static List<Notice> list;
    /**
     * adapter, list, the list view, resultList, time and tetle_tv_ok are static, so every instance
     * of this activity shares them, and each response or initview call replaces them.
     */
    private static NoticeAdapter adapter;
    /**
     * times is the date sent as the time parameter. It holds today's yyyy-MM-dd after initview,
     * then whatever the date picker branch sets.
     */
    private String times;
    public LoadingDialogUitl mDialogUitl;
    private static ListView consultantstroke_listview;
    private static List<String> resultList = new ArrayList<String>();
    private Calendar calendar;//得到系统时间
    /**
     * year, month and day hold today's date after initview, with month already shifted to count
     * from 1.
     */
    private int year = 0;
    private int month = 0;
    private int day = 0;
    static String time;
    private static TextView tetle_tv_ok;
    //自定义土司
    private CustomToast customToast;
    //读取SharedPreferences保存的数据
    private SharedPreferencesTool sharedPreferencesTool;
    //获取选择人员
    private String datas_id = "";
    //拼接类型
    private String TI_TT_TYPEs = "00";
    //查看给自己的数据
    private String number = "1";

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_notuci);
    }

    //初始化
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        //创建对象提示框
        mDialogUitl = new LoadingDialogUitl(this);
        // This preferences helper comes from the wheelview.util package. initview reads the user
        // id from it, so it must be created before initview runs.
        sharedPreferencesTool = new SharedPreferencesTool(this);
        //初始化布局控件
        initview();
        //网络请求
        getWebServer();
    }

    //初始化布局控件
    private void initview() {
        //直接传入当前的唯一ID
        datas_id = sharedPreferencesTool.readId();
        //时间
        calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get a month from 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        String months = null;
        // A one-digit value gets a leading zero: month 3 gives "03", while 11 stays "11". The day
        // is padded the same way below, so times ends up in the form yyyy-MM-dd.
        if (("" + month).length() > 0 && ("" + month).length() < 2) {
            Log.d("Text", "month111111:" + month);
            months = "0" + month;
        } else {
            Log.d("Text", "month222222:" + month);
            months = month + "";
        }
        String days = null;
        if (("" + day).length() > 0 && ("" + day).length() < 2) {
            Log.d("Text", "day111111:" + day);
            days = "0" + day;
        } else {
            Log.d("Text", "day222222:" + day);
            days = day + "";
        }
        times = year + "-" + months + "-" + days;
        Log.i("Text", "year :" + year);
        Log.i("Text", "year :" + month);
        Log.i("Text", "year :" + day);
        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("公告");
        consultantstroke_listview = (ListView) findViewById(R.id.consultantstroke_listview);
        consultantstroke_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the static list that the adapter on screen was built from.
                Notice Notice_pamater = list.get(position);
                // A row whose TI_TYPE is "delete" only shows a toast; any other row opens
                // ParticularsActivity.
                if (Notice_pamater.getTI_TYPE().equals("delete")) {
                    Toast toast = Toast.makeText(NoticeActivity.this, "此行程已删除", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                } else {
                    if (Notice_pamater != null) {
                        Intent intent = new Intent(NoticeActivity.this, ParticularsActivity.class);
                        // The whole Notice goes into the intent, which requires Notice to be
                        // Serializable or Parcelable. The extras after it repeat single fields:
                        // the type, the province-city pair, TI_TT_ID, the name and the head image.
                        intent.putExtra("notice", Notice_pamater);
                        intent.putExtra("site_type", Notice_pamater.getTI_TT_TYPE());
                        intent.putExtra("site_name", Notice_pamater.getTI_PROVINCE() + "-" + Notice_pamater.getTI_CITY());
                        //统计对象的ID
                        intent.putExtra("TI_USER_ID", Notice_pamater.getTI_TT_ID());
                        //老师的名字
                        intent.putExtra("UR_NAME", Notice_pamater.getUR_NAME());
                        //老师的头像
                        intent.putExtra("Headimage", Notice_pamater.getHeadimage());
                        NoticeActivity.this.startActivity(intent);
                    } else {
                        Toast toast = Toast.makeText(NoticeActivity.this, "网络异常", Toast.LENGTH_LONG);
                        customToast.showMyToast(toast, 100);
                    }
                }
            }
        });
        //点击返回事件
        title_back = (ImageView) findViewById(R.id.tetle_back);
        title_back.setOnClickListener(this);
        //选择类型
        notuci_myjourney_type_tv = (TextView) findViewById(R.id.notuci_myjourney_type_tv);
        notuci_myjourney_type_tv.setOnClickListener(this);
        //选择人员
        notuci_myjourney_type_teacher_tv = (TextView) findViewById(R.id.notuci_myjourney_type_teacher_tv);
        notuci_myjourney_type_teacher_tv.setOnClickListener(this);
        tetle_tv_ok = (TextView) findViewById(R.id.tetle_tv_ok);
        // The title's right-hand text shows the current date and opens the date picker when
        // tapped.
        tetle_tv_ok.setVisibility(View.VISIBLE);
        tetle_tv_ok.setText(times);
        time = times;
        tetle_tv_ok.setOnClickListener(this);
    }
    //网络请求

    private void getWebServer() {
        mDialogUitl.showDialog();
        // The URL and namespace are static fields of WebServiceUtils and are set again before each
        // call.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        //给封装参数
        map = new HashMap<String, String>();
        //封装数据
        map.put("time", times);
        // type is always "1". userID, all and TI_TT_TYPE start as "", "1" and "00", which are the
        // values that result 44 and the date picker restore; the other results change them.
        map.put("type", "1");
        map.put("userID", datas_id);
        map.put("all", number);
        map.put("TI_TT_TYPE", TI_TT_TYPEs);
        Log.i("Text", "times***************************** :" + times);
        Log.i("Text", "userID***************************** :" + datas_id);
        Log.i("Text", "all**************************** :" + number);
        Log.i("Text", "TI_TT_TYPEs**************************** :" + TI_TT_TYPEs);
        //封装数据
        WebServiceUtils.CallWebService(UrlTools.GETAP_TEACHER_TRIP_NOTICE, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            @TargetApi(Build.VERSION_CODES.KITKAT)
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    // The code below relies on the reply holding the method-name-plus-Result
                    // element with at least two entries. Entry 0 is a JSON array whose first
                    // object has result, and entry 1 is the JSON array of notices.
                    resultList = ParseSoapObject(result);
                    //获取对象
                    list = new ArrayList<Notice>();
                    list.clear();
                    String json_result = resultList.get(0);
                    String json = resultList.get(1);
                    Log.i("Text", "json :" + json);
                    // The saved key is emptied on every non-null reply. The date picker's OK
                    // handler reads this same key as the chosen time.
                    sharedPreferencesTool.save_Key("");
                    //封装Json才有值
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        //得到请求的结果
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        // With the success status, every array element becomes one Notice. Each
                        // listed key must be present; otherwise JSONException ends the loop and
                        // the catch shows an empty list.
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                Notice notice = new Notice();
                                notice.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));//姓名
                                notice.setHeadimage(obj.getJSONObject(i).getString("headimage"));//头像
                                notice.setTI_ID(obj.getJSONObject(i).getString("TI_ID"));//行程ID
                                notice.setTI_TT_ID(obj.getJSONObject(i).getString("TI_TT_ID"));//老师ID
                                //日期星期
                                notice.setTI_Time(obj.getJSONObject(i).getString("TI_Time"));
                                notice.setTI_TYPE(obj.getJSONObject(i).getString("TI_TYPE"));
                                notice.setTI_TT_TYPE(obj.getJSONObject(i).getString("TI_TT_TYPE"));
                                notice.setTI_TT_BEGIN_DATE(obj.getJSONObject(i).getString("TI_TT_BEGIN_DATE"));
                                notice.setTI_TT_END_DATE(obj.getJSONObject(i).getString("TI_TT_END_DATE"));
                                notice.setTI_TT_TITLE(obj.getJSONObject(i).getString("TI_TT_TITLE"));//行程标题
                                notice.setYS_REMARK(obj.getJSONObject(i).getString("YS_REMARK"));//备注
                                notice.setTI_USER_ID(obj.getJSONObject(i).getString("TI_USER_ID"));
                                notice.setUR_TR_UNION_ID(obj.getJSONObject(i).getString("UR_TR_UNION_ID"));
                                notice.setTI_PROVINCE(obj.getJSONObject(i).getString("TI_PROVINCE"));//省份
                                notice.setTI_CITY(obj.getJSONObject(i).getString("TI_CITY"));//城市
                                notice.setTI_TT_TOGERHER_USER_ID(obj.getJSONObject(i).getString("TI_TT_TOGERHER_USER_ID"));
                                list.add(notice);
                            }
                            adapter = new NoticeAdapter(NoticeActivity.this, list);
                            consultantstroke_listview.setAdapter(adapter);
                        } else {
                            // On any other status the empty list is still set on the view, so the
                            // previous notices disappear. The first data object's content text is
                            // then shown.
                            adapter = new NoticeAdapter(NoticeActivity.this, list);
                            consultantstroke_listview.setAdapter(adapter);
                            String content = obj.getJSONObject(0).getString("content");//提示语
                            //提示语句
                            Toast toast = Toast.makeText(NoticeActivity.this, content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Rows already built are discarded and an empty adapter is installed, so a
                        // malformed reply leaves an empty list rather than partial rows.
                        list.clear();
                        adapter = new NoticeAdapter(NoticeActivity.this, list);
                        consultantstroke_listview.setAdapter(adapter);
                        Toast.makeText(NoticeActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // A null reply only shows a toast, and the list view keeps whatever adapter it
                    // had.
                    Toast.makeText(NoticeActivity.this, "获取WebService数据出现错误", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //封装Json   methodName 与地址相连的类型   return   获取的请求
    private static List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        // Each child of the wrapper property becomes one string through toString, keeping its
        // position. A null wrapper gives null instead of an empty list.
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETAP_TEACHER_TRIP_NOTICE + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }


    /**
     * 初始化弹出框后，监听事件是否触发
     */
    //选择年月
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        Intent intent;
        Uri imageUri;

        @Override
        public void onClick(View v) {
            // The popup is dismissed first for any button, so the cancel branch has nothing more
            // to do.
            menuWindow.dismiss();
            switch (v.getId()) {
                case R.id.btn_cancel:
                    menuWindow.dismiss();
                    break;
                case R.id.btn_ok:
                    Log.i("Text", "5555555555555555555555555555555555555" + sharedPreferencesTool.read_Key());
                    //选择完成
                    tetle_tv_ok.setText(sharedPreferencesTool.read_Key());
                    time = sharedPreferencesTool.read_Key();
                    //防止时间为空
                    if ((time != null && time.length() > 1) || (!time.equals("") && time.length() > 1)) {
                        tetle_tv_ok.setText(time);
                        times = time;
                    } else {
                        Log.i("Text", "time  kkkkkkkkkkkkkkkkkkkkkkkkkkkk" + times);
                        times = times + " 01:01";
                        tetle_tv_ok.setText(times);
                    }
                    // Picking a date resets the person, all and type filters to their defaults
                    // before the new request.
                    datas_id = "";
                    TI_TT_TYPEs = "00";
                    number = "1";
                    getWebServer();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.notuci_myjourney_type_tv:
                Intent intent = new Intent(this, MyjourneyTypeActivity.class);
                // Both pickers use request code 103, so onActivityResult tells them apart only by
                // result code.
                startActivityForResult(intent, 103);

                break;
            case R.id.notuci_myjourney_type_teacher_tv:
                //选择人员
                Intent intents = new Intent(this, CheckBoxsActivity.class);
                startActivityForResult(intents, 103);
                break;
            //时间
            case R.id.tetle_tv_ok:
                // A new picker popup is created on each tap and anchored at the bottom centre of
                // the view with id main. Its buttons report to itemsOnClick.
                menuWindow = new Wheelview_SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 04 carries the type chosen in MyjourneyTypeActivity and keeps the current person
        // filter. Result 44 clears all three filters.
        if (requestCode == 103) {
            if (resultCode == 04) {
                String datas = data.getStringExtra("item_type");
                TI_TT_TYPEs = data.getStringExtra("item_code");
                // The label shows the chosen description, while the code goes into the request as
                // TI_TT_TYPE.
                notuci_myjourney_type_tv.setText(datas);
                getWebServer();
            } else if (resultCode == 44) {
                String datas = data.getStringExtra("all_type");
                datas_id = "";
                number = "1";
                TI_TT_TYPEs = "00";
                getWebServer();
            } else if (resultCode == 11) {
                String datas = data.getStringExtra("paramer_id");
                if (datas != null && !datas.equals("")) {
                    datas_id = datas.substring(0, datas.length() - 1);
                    // 11 sends all as "0" and 10 sends it as "1"; both reset the type to "00"
                    // before requesting again.
                    number = "0";
                    TI_TT_TYPEs = "00";
                    getWebServer();
                }
            } else if (resultCode == 10) {
                String datas = data.getStringExtra("strb_id");
                if (datas != null && !datas.equals("")) {
                    datas_id = datas.substring(0, datas.length() - 1);
                    number = "1";
                    TI_TT_TYPEs = "00";
                    getWebServer();
                }
            }
        }
    }
}
