/*
 * Shows one teacher trip in detail and lets the signed-in user edit it, delete it or leave it as a
 * companion. Each resume binds the views from intent extras and requests the teacher list. When
 * that list loads, the trip-type and trip-detail requests start. The detail reply fills the labels
 * and a Particulars copy, matches companion ids against the teachers to build the avatar grid,
 * picks which action labels show, and loads the header image. Delete and quit each go through a
 * confirm dialog whose buttons land in the same onClick, and both send the TT_ID kept in the obj
 * field from the last detail reply. Every service call first writes the server URL and namespace
 * into WebServiceUtils' static fields.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherTrip_details;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Notice;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Particulars;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Particulars_gridview;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Theacher;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.ParticularsActivityAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;

/**
 * Implements OnClickListener so that one onClick handles the back arrow, the three action labels
 * and the buttons of both confirm dialogs.
 */
public class ParticularsActivity extends BaseActivity implements View.OnClickListener {

    private TextView tetle_text;// 标题
    private TextView particulars_companyname_tv, particulars_user_name_tv, particulars_TI_TT_TYPE,// 标题, 讲师, 行程类型
            particulars_start_time_tv, particulars_start_stop_tv, particulars_address_tv,// 到访时间 ,到访地点
            particulars_tv, particulars_company_name_tv,// 审核状态, 公司名称
            particulars_TT_SUMMARY,//行程摘要
            particulars_flight_number_tv, particulars_flight_site_tv,// 航班号,降落地点
            particulars_flight_time_tv, particulars_contacts_tv, particulars_phone_tv,// 降落时间 ,联系人, 联系电话
            particulars_vehicle_tv,// 车
            particulars_together_tv,// 同行讲师
            particulars_delete,// 删除
            particulars_updated,// 更新
            particulars_but_tv;// 退出行程
    /**
     * 显示头像
     */
    private CircularImage particulars_headimg_img;

    private CustomToast customToast;
    private String number;
    /**
     * Built by setTongHang from the matched companions' names, each followed by a comma, and then
     * stored through setAll_Teacher.
     */
    private StringBuffer str;
    /**
     * Read from the intent on each initview: TI_USER_ID is sent as TT_ID to the detail service,
     * and UR_NAME is the trip's teacher and decides which action labels show.
     */
    private String TI_USER_ID, UR_NAME;
    private String Headimage;
    /**
     * Companion user ids split from TT_TOGERHER_USER_ID; assigned only when that field is
     * non-empty.
     */
    private String[] tongxing_teacher;

    private String site_name;

    private List<String> teachers_name_list;
    private List<String> teachers_img_list;
    private String teacer_me;
    private String teachers_name;
    private String teachers_img;
    private Particulars_gridview particulars_gridview;


    /**
     * 新获取数据
     */
    public static List<MyjourneyTypes> MyjourneyTypes_list;
    /**
     * Request parameters; rebuilt before each detail, delete or quit call.
     */
    private HashMap<String, String> map;
    /**
     * Only its trainee company id is used here, copied into particulars by setValue.
     */
    private GetTeacherTrip_details getTeacherTrip_details;// === 上一个页面传递过来的行程信息
    private String TI_CITY;
    /**
     * Payload array of the last successful detail reply. Delete and quit read TT_ID from its first
     * element, so both need a completed detail load.
     */
    private JSONArray obj;

    /**
     * Shared loading dialog; the teacher and type requests show it and their callbacks close it.
     */
    public LoadingDialogUitl mDialogUitl;

    /**
     * 接口返回的数据
     */
    private List<String> resultList = new ArrayList<>();
    private String site_type;


    /**
     * Row holding the update and delete labels; setTongHang makes it visible for the trip's own
     * teacher.
     */
    private LinearLayout llyout_particulars;

    /**
     * Volley queue for the header image, created lazily in setImghead and stopped in onDestroy.
     */
    private RequestQueue mQueue;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_particulars);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customToast = new CustomToast(this);
        sharedPreferencesTool = new SharedPreferencesTool(ParticularsActivity.this);

        teachers_name_list = new ArrayList<>();
        teachers_img_list = new ArrayList<>();

        // One Particulars object lives as long as the activity; setValue overwrites its fields on
        // each detail load and the update click hands it to the edit screen.
        particulars = new Particulars();



        mDialogUitl = new LoadingDialogUitl(ParticularsActivity.this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the edit screen re-reads the extras and reloads
        // the teachers, types and details.
        initview();
        getWebServer_teachers();
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers so queued image requests are not processed
        // after the activity is gone. Nulling the field lets setImghead build a new queue if it is
        // needed.
        if (mQueue != null) {
            mQueue.stop();
            mQueue = null;
        }
        super.onDestroy();
    }

    /**
     * 布局
     */
    private void initview() {
        mNotice = (Notice) getIntent().getSerializableExtra("notice");


        // May be null when the caller sends no T_details; setValue checks for that before reading
        // it.
        getTeacherTrip_details = (GetTeacherTrip_details) getIntent().getSerializableExtra("T_details");
        llyout_particulars = (LinearLayout) findViewById(R.id.llyout_particulars);


        TI_USER_ID = getIntent().getStringExtra("TI_USER_ID");

        // Display values passed by the caller; setValue shows and stores them as given, not from
        // the reply.
        UR_NAME = getIntent().getStringExtra("UR_NAME");
        Headimage = getIntent().getStringExtra("Headimage");
        site_name = getIntent().getStringExtra("site_name");
        site_type = getIntent().getStringExtra("site_type");


        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("行程详情");
        particulars_tv = (TextView) findViewById(R.id.particulars_tv);
        particulars_companyname_tv = (TextView) findViewById(R.id.particulars_companyname_tv);// 行程（标题）
        particulars_user_name_tv = (TextView) findViewById(R.id.particulars_user_name_tv);// 行程（标题）讲师
        particulars_TI_TT_TYPE = (TextView) findViewById(R.id.particulars_TI_TT_TYPE);// 行程类型

        particulars_start_time_tv = (TextView) findViewById(R.id.particulars_start_time_tv);// 到访时间（时间）
        particulars_start_stop_tv = (TextView) findViewById(R.id.particulars_start_stop_tv);// 到访时间（结束时间）
        particulars_address_tv = (TextView) findViewById(R.id.particulars_address_tv);// 到访地点（城市）

        particulars_company_name_tv = (TextView) findViewById(R.id.particulars_company_name_tv);

        particulars_together_tv = (TextView) findViewById(R.id.particulars_together_tv);// 同行讲师

        particulars_vehicle_tv = (TextView) findViewById(R.id.particulars_vehicle_tv);// 车

        particulars_flight_number_tv = (TextView) findViewById(R.id.particulars_flight_number_tv);// 航班号
        particulars_flight_site_tv = (TextView) findViewById(R.id.particulars_flight_site_tv);// 降落地点
        particulars_flight_time_tv = (TextView) findViewById(R.id.particulars_flight_time_tv);// 降落时间

        particulars_contacts_tv = (TextView) findViewById(R.id.particulars_contacts_tv);// 联系人
        particulars_phone_tv = (TextView) findViewById(R.id.particulars_phone_tv);// 联系电话

        particulars_TT_SUMMARY = (TextView) findViewById(R.id.particulars_TT_SUMMARY);// -- 行程摘要


        particulars_delete = (TextView) findViewById(R.id.particulars_delete);// -----删除
        particulars_delete.setOnClickListener(this);
        particulars_updated = (TextView) findViewById(R.id.particulars_updated);// -----更新
        particulars_updated.setOnClickListener(this);
        particulars_but_tv = (TextView) findViewById(R.id.particulars_but_tv);// -----退出
        particulars_but_tv.setOnClickListener(this);

        particulars_headimg_img = (CircularImage) findViewById(R.id.particulars_headimg_img);// 用户头像

        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);

        gridView = (GridView) findViewById(R.id.grid);

        // Runs before any reply with whatever list_map holds. That is empty on the first resume
        // and the previous load's companions on later ones, so the grid may start at zero width
        // until setTongHang refills it.
        setGridView();
    }

    private Notice mNotice;
    private GridView gridView;
    private Particulars particulars;
    private SharedPreferencesTool sharedPreferencesTool;

    /**
     * 获取行程详情
     */
    private void getWebServer() {

        // WebServiceUtils keeps the URL and namespace in static fields, so every call sets them
        // first from the stored server address.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;// 实例化map，添加数据
        map = new HashMap<>();

        // The trip id is taken from the TI_USER_ID extra.
        map.put("TT_ID", TI_USER_ID);
        WebServiceUtils.CallWebService(UrlTools.GETTEACHERTRIPDETAILSS, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @TargetApi(Build.VERSION_CODES.KITKAT)
                    @Override
                    public void CallBack(SoapObject result) {
                        if (result != null) {
                            // A null list means the reply had no result property; this is reported
                            // the same way as a missing reply.
                            resultList = ParseSoapObject(result);
                            if (resultList == null) {
                                Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                                return;
                            }

                            list = new ArrayList<>();
                            list.clear();

                            // Entry 0 carries the status array and entry 1 the payload array; both
                            // are parsed as JSON arrays.
                            String json_result = resultList.get(0);
                            String json = resultList.get(1);
                            try {

                                JSONArray obj_result = new JSONArray(json_result);
                                // Kept in the field so that delete and quit can read TT_ID later.
                                obj = new JSONArray(json);

                                // Only this status value decides the branch. A match with RESULT_1
                                // fills the screen; any other value shows the payload's content
                                // message instead.
                                String str = obj_result.getJSONObject(0).getString("result");
                                Log.i("Text", "str :" + str);
                                Log.i("Text", "obj :" + obj);

                                if (str.equals(UrlTools.RESULT_1)) {
                                    setValue(obj);
                                } else {
                                    String content = obj.getJSONObject(0).getString("content");
                                    Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * 设置数据
     */

    private void setValue(JSONArray obj) {
        if (getTeacherTrip_details != null) {
            particulars.setTT_TRAINEE_COMPANY_ID(getTeacherTrip_details.getTT_TRAINEE_COMPANY_ID());
        }


        try {
            // Every field comes from the first payload element. getString throws JSONException for
            // a missing key, which jumps to the catch at the end and skips the remaining fields,
            // the companions and the header image.
            String Str_TT_TITLE = obj.getJSONObject(0).getString("TT_TITLE");

            if (Str_TT_TITLE == null || Str_TT_TITLE.equals("")) {
                particulars.setTT_TITLE("");
                particulars_companyname_tv.setText("");
            } else {
                particulars_companyname_tv.setText(obj.getJSONObject(0).getString("TT_TITLE"));
                particulars.setTT_TITLE(obj.getJSONObject(0).getString("TT_TITLE"));
            }
            // The teacher name and trip type come from intent extras, not from the payload.
            particulars_user_name_tv.setText(UR_NAME);// ----讲师
            particulars.setTeacher(UR_NAME);


            particulars_TI_TT_TYPE.setText(site_type);// --- 行程类型
            // YS_REMARK is a colour string such as "#RRGGBB" or "#AARRGGBB". An empty or malformed
            // one leaves the type label without a colour, and the fill goes on.
            particulars_TI_TT_TYPE.setBackgroundColor(CommonUtils.parseColorOrTransparent(obj.getJSONObject(0).getString("YS_REMARK")));// 设置背景色

            particulars.setTT_TYPE(site_type);
            // The label shows the type name from the intent, while TT_TYPE_ID stores the server's
            // TT_TYPE code.
            particulars.setTT_TYPE_ID(obj.getJSONObject(0).getString("TT_TYPE"));


            particulars.setTT_BEGIN_DATE(obj.getJSONObject(0).getString("TT_BEGIN_DATE"));// 开始时间
            particulars.setTT_END_DATE(obj.getJSONObject(0).getString("TT_END_DATE"));


            particulars_start_time_tv.setText(obj.getJSONObject(0).getString("TT_BEGIN_DATE"));// 开始时间
            particulars_start_stop_tv.setText(obj.getJSONObject(0).getString("TT_END_DATE"));// 结束时间

            // The payload's TT_ID is stored for the edit screen; delete and quit read it again
            // from obj.
            particulars.setTT_ID(obj.getJSONObject(0).getString("TT_ID"));
            particulars_address_tv.setText(site_name);// 到访地点

            particulars.setSite_Name(site_name);

            particulars.setTT_PROVINCE(obj.getJSONObject(0).getString("TT_PROVINCE"));
            particulars.setTT_CITY(obj.getJSONObject(0).getString("TT_CITY"));

            // Company name is shown and stored as is, with no empty-value placeholder.
            particulars_company_name_tv.setText(obj.getJSONObject(0).getString("TC_COMPANY_NAME"));
            particulars.setTC_COMPANY_NAME(obj.getJSONObject(0).getString("TC_COMPANY_NAME"));
            Log.i("Text", "Particulars.getTC_COMPANY_NAME()666666666666666666:" + obj.getJSONObject(0).getString("TC_COMPANY_NAME"));


            String TT_SUMMARY = obj.getJSONObject(0).getString("TT_SUMMARY");
            // Empty fields show a placeholder on screen but store "" in particulars. That keeps
            // the placeholder text out of what the update screen receives. The same rule applies
            // to the fields below.
            if (TT_SUMMARY.equals("")) {
                particulars_TT_SUMMARY.setText("行程摘要：(暂无消息) ");
                particulars.setTT_SUMMARY("");
            } else {
                particulars_TT_SUMMARY.setText(" 行程摘要：(" + TT_SUMMARY + ")");
                particulars.setTT_SUMMARY(TT_SUMMARY);
            }
            // Approved only when TT_IS_STATUS is exactly "True". Any other value, including
            // "true", shows as under review on the red background.
            if (obj.getJSONObject(0).getString("TT_IS_STATUS").equals("True")) {
                particulars_tv.setText("审核通过");
                particulars_tv.setBackgroundResource(R.drawable.tv_background_lv_10);
            } else {
                particulars_tv.setText("审核中");
                particulars_tv.setBackgroundResource(R.drawable.tv_background_red06_10);
            }
            // These are read once to test for emptiness; the branches below read the values again
            // from the payload.
            String Str_TT_TRAFFIC_TOOLS = obj.getJSONObject(0).getString("TT_TRAFFIC_TOOLS");//车辆
            String Str_TT_FLIGHT_NO = obj.getJSONObject(0).getString("TT_FLIGHT_NO");//航班
            String Str_TT_TAKE_PLACE = obj.getJSONObject(0).getString("TT_TAKE_PLACE");//起飞
            String Str_TT_ARRIVAL_TIME = obj.getJSONObject(0).getString("TT_ARRIVAL_TIME");//降落时间从
            String Str_TT_DEPARTURE_TIME = obj.getJSONObject(0).getString("TT_DEPARTURE_TIME");//降落时间
            String Str_TT_LINKMAN = obj.getJSONObject(0).getString("TT_LINKMAN");//联系人
            String Str_TT_TELEPHONE = obj.getJSONObject(0).getString("TT_TELEPHONE");//联系电话

            // Same pattern for each field: an empty value shows "(暂无信息)" and stores "", and a
            // non-empty one is shown and stored unchanged.
            if (Str_TT_TRAFFIC_TOOLS.equals("")) {
                particulars_vehicle_tv.setText("(暂无信息)");//  车辆
                particulars.setTT_TRAFFIC_TOOLS("");
            } else {
                Log.i("", "");
                particulars.setTT_TRAFFIC_TOOLS(obj.getJSONObject(0).getString("TT_TRAFFIC_TOOLS"));
                particulars_vehicle_tv.setText(obj.getJSONObject(0).getString("TT_TRAFFIC_TOOLS"));
            }


            if (Str_TT_FLIGHT_NO.equals("")) {
                particulars_flight_number_tv.setText("(暂无信息)");// 航班号
                particulars.setTT_FLIGHT_NO("");
            } else {
                particulars_flight_number_tv.setText(obj.getJSONObject(0).getString("TT_FLIGHT_NO"));// 航班号
                particulars.setTT_FLIGHT_NO(obj.getJSONObject(0).getString("TT_FLIGHT_NO"));
            }

            if (Str_TT_TAKE_PLACE.equals("")) {
                particulars_flight_site_tv.setText("(暂无信息)");// 降落地点（起飞地点）
                particulars.setTT_TAKE_PLACE("");
            } else {
                particulars_flight_site_tv.setText(obj.getJSONObject(0).getString("TT_TAKE_PLACE"));// 降落地点（起飞地点）
                particulars.setTT_TAKE_PLACE(obj.getJSONObject(0).getString("TT_TAKE_PLACE"));
            }

            // The arrival time gates the whole line. When it is set, the label shows arrival To
            // departure, e.g. 09:00 To 11:30, but only the arrival is stored. When it is empty,
            // the departure is not shown even if present.
            if (Str_TT_ARRIVAL_TIME.equals("")) {
                particulars_flight_time_tv.setText("(暂无信息)");// 降落时间（起飞时间）
                particulars.setTT_ARRIVAL_TIME("");
            } else {
                particulars_flight_time_tv.setText(obj.getJSONObject(0).getString("TT_ARRIVAL_TIME") + " To " + obj.getJSONObject(0).getString("TT_DEPARTURE_TIME"));// 降落时间（起飞时间）
                particulars.setTT_ARRIVAL_TIME(obj.getJSONObject(0).getString("TT_ARRIVAL_TIME"));
            }


            if (Str_TT_LINKMAN.equals("")) {
                particulars_contacts_tv.setText("(暂无信息)");// 联系人
                particulars.setTT_LINKMAN("");
            } else {
                particulars_contacts_tv.setText(obj.getJSONObject(0).getString("TT_LINKMAN"));// 联系人
                particulars.setTT_LINKMAN(obj.getJSONObject(0).getString("TT_LINKMAN"));
            }

            if (Str_TT_TELEPHONE.equals("")) {
                particulars_phone_tv.setText("(暂无信息)");// 联系电话
                particulars.setTT_TELEPHONE("");
            } else {
                particulars_phone_tv.setText(obj.getJSONObject(0).getString("TT_TELEPHONE"));// 联系电话
                particulars.setTT_TELEPHONE(obj.getJSONObject(0).getString("TT_TELEPHONE"));
            }

            /**
             * 设置同行讲师
             */
            setTongHang(obj);

            /**
             * 设置头像
             */
            setImghead(obj);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * One map per matched companion with keys teachers_name, teachers_img and teachers_UNION_ID.
     * It feeds the grid adapter and the check that shows the quit label, and it is cleared only at
     * the start of a pass that has companion ids.
     */
    private List<Map<String, String>> list_map = new ArrayList<>();

    /**
     * Turns the comma-separated companion ids into screen data. It counts the ids for the label,
     * matches each against list_teachers by UR_USER_ID, and collects names into str and maps into
     * list_map. It then chooses which actions the signed-in user sees and rebuilds the grid.
     */
    private void setTongHang(JSONArray obj) {
        try {
            String img = obj.getJSONObject(0).getString("TT_TOGERHER_USER_ID");

            if (img == null || img.equals("")) {
                particulars_together_tv.setText("同行讲师：(暂无信息)");// 同行讲师（总人数）
            } else {

                // split drops trailing empty strings, so "12,34," gives 2 ids. The count covers
                // every id, including ones with no matching teacher.
                tongxing_teacher = img.split(",");
                int num = tongxing_teacher.length;
                particulars_together_tv.setText("同行讲师：总共(" + num + "人)");// 同行讲师（总人数）
            }

            str = new StringBuffer();

            if (img != null && !img.equals("")) {

                list_map.clear();

                // Every teacher is checked for each id, so an id listed twice adds that teacher
                // twice, and an id with no match adds nothing.
                for (int i = 0; i < tongxing_teacher.length; i++) {

                    for (int j = 0; j < list_teachers.size(); j++) {
                        map_teacher = new HashMap<>();
                        if (tongxing_teacher[i].equals(list_teachers.get(j).getUR_USER_ID())) {
                            map_teacher.put("teachers_name", list_teachers.get(j).getUR_NAME());
                            map_teacher.put("teachers_img", list_teachers.get(j).getTR_HEADIMGURL());
                            map_teacher.put("teachers_UNION_ID", list_teachers.get(j).getTR_UNION_ID());
                            list_map.add(map_teacher);

                            str.append(list_teachers.get(j).getUR_NAME() + ",");
                        }
                        /**
                         * 退出行程用的，UNION_ID
                         */
                        if (UR_NAME != null && !UR_NAME.equals("")) {
                            // This sits inside the id loop, so it repeats for every id; the last
                            // teacher whose name equals UR_NAME sets UNION_ID, and a blank UR_NAME
                            // sets it to "999".
                            if (UR_NAME.equals(list_teachers.get(j).getUR_NAME())) {
                                UNION_ID = list_teachers.get(j).getTR_UNION_ID();
                                Log.i("Text", "UNION_ID444444444444444444444444444444444444444444444444" + UNION_ID);
                            }
                        }else{
                            UNION_ID = "999";
                        }

                    }


                }
            }

            // Names joined with trailing commas, e.g. "A,B,"; an empty string when no id matches.
            particulars.setAll_Teacher(str.toString());

            /**
             * 根据当前登录用户决定显示更新/删除，还是退出行程
             */
            if (UR_NAME != null && !UR_NAME.equals("")) {
                // The trip's own teacher gets the update/delete row.
                if (UR_NAME.equals(sharedPreferencesTool.readName())) {

                    Log.i("Text", "UR_NAME22222222222222222222222222" + UR_NAME);
                    Log.i("Text", "sharedPreferencesTool.readName()22222222222222222222222222" + sharedPreferencesTool.readName());

                    llyout_particulars.setVisibility(View.VISIBLE);// 更新删除
                } else {
                    if (sharedPreferencesTool.readName() != null) {
                        // Stops at the first companion whose name equals the signed-in name and
                        // shows the quit label. Each non-matching entry before it hides both
                        // actions. With an empty list_map, neither visibility changes.
                        for (int i = 0; i < list_map.size(); i++) {
                            if (sharedPreferencesTool.readName().equals(list_map.get(i).get("teachers_name"))) {
                                llyout_particulars.setVisibility(View.GONE);
                                particulars_but_tv.setVisibility(View.VISIBLE);
                                Log.i("Text", "111111111111111111111111111111111111" + list_map.get(i).get("teachers_name"));
                                break;
                            } else {
                                Log.i("Text", "22222222222222222222222222,退出行程了");
                                llyout_particulars.setVisibility(View.GONE);
                                particulars_but_tv.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            } else {

                // With no teacher name from the intent, the signed-in name is used. The test below
                // then holds whenever a name is stored, so the update/delete row shows.
                UR_NAME = sharedPreferencesTool.readName();

                /**
                 * 与上面相同的判断
                 */

                if (UR_NAME.equals(sharedPreferencesTool.readName())) {
                    Log.i("Text", "UR_NAME22222222222222222222222222" + UR_NAME);
                    Log.i("Text", "sharedPreferencesTool.readName()22222222222222222222222222" + sharedPreferencesTool.readName());

                    llyout_particulars.setVisibility(View.VISIBLE);// 更新删除
                } else {
                    if (sharedPreferencesTool.readName() != null) {
                        for (int i = 0; i < list_map.size(); i++) {
                            if (sharedPreferencesTool.readName().equals(list_map.get(i).get("teachers_name"))) {
                                llyout_particulars.setVisibility(View.GONE);
                                particulars_but_tv.setVisibility(View.VISIBLE);
                                Log.i("Text", "111111111111111111111111111111111111" + list_map.get(i).get("teachers_name"));
                                break;
                            } else {
                                Log.i("Text", "22222222222222222222222222,退出行程了");
                                llyout_particulars.setVisibility(View.GONE);
                                particulars_but_tv.setVisibility(View.GONE);
                            }
                        }
                    }

                }
            }

            // Rebuild the grid now that list_map holds this load's companions.
            setGridView();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 进行适配同行讲师
     */
    private void setGridView() {
        // One column per companion, so every avatar sits in a single row whose width is set
        // explicitly.
        int size = list_map.size();

        int length = 40;

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        float density = dm.density; // 屏幕密度（像素比例：0.75/1.0/1.5/2.0）
        Log.i("Text", density + "");
        // Width = count × (40 dp item + 4 dp) × density. For example, 3 companions at density 2.0
        // give 3 × 44 × 2 = 264 px with 80 px columns. Zero companions give width 0.
        int gridviewWidth = (int) (size * (length + 4) * density);
        int itemWidth = (int) (length * density);
        Log.i("Text", itemWidth + "ss");


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(gridviewWidth, LinearLayout.LayoutParams.FILL_PARENT);
        gridView.setLayoutParams(params); // 重点
        gridView.setColumnWidth(itemWidth); // 重点
        // This spacing is in raw pixels and is not scaled by density.
        gridView.setHorizontalSpacing(5); // 间距
        // NO_STRETCH keeps columns at itemWidth instead of spreading them across the grid width.
        gridView.setStretchMode(GridView.NO_STRETCH);
        gridView.setNumColumns(size); // 重点

        // A new adapter is built over list_map on each call, so the grid shows the list as it
        // stands now.
        ParticularsActivityAdapter adapter = new ParticularsActivityAdapter(ParticularsActivity.this, list_map);
        gridView.setAdapter(adapter);
    }

    /**
     * 加载图片
     */
    private void setImghead(JSONArray obj) {
        // One request queue is built on first use and reused by every later load.
        if (mQueue == null) {
            mQueue = Volley.newRequestQueue(this);
        }
        // The URL comes from the Headimage extra, not from the payload.
        String img_url = Headimage;

        // Only a null URL gets this toast. Any other value is requested, and a failed request
        // falls back to the default head drawable.
        if (img_url == null) {
            Toast.makeText(this, "没有图片资源", Toast.LENGTH_SHORT).show();
        } else {
            // Decoded to at most 40 × 40 px in RGB_565, which has no alpha channel and uses 2
            // bytes per pixel.
            ImageRequest imageRequest = new ImageRequest(
                    img_url,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            // Volley delivers responses on the main thread, so the view can be set
                            // directly.
                            particulars_headimg_img.setImageBitmap(response);
                        }
                    }, 40, 40, Bitmap.Config.RGB_565,
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            particulars_headimg_img.setImageResource(R.drawable.zl_head);
                        }
                    });
            mQueue.add(imageRequest);
        }
    }

    private List<Particulars> list;

    /**
     * 解析行程详情接口的返回数据
     * <p>
     * 返回list
     */
    private List<String> ParseSoapObject(SoapObject result) {

        // Returns null when the reply has no property named after the method plus "Result", which
        // callers report as a network error. Otherwise it returns each child property as a string,
        // in order.
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETTEACHERTRIPDETAILSS + "Result");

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
     * Holds whichever confirm dialog was shown last; the buttons of both dialogs dismiss through
     * this field.
     */
    private LTBAlertDialog ltbAlertDialog;

    /**
     * 这个是删除Dialog
     * <p>
     * 显示Dialog
     * 创建自定义布局的dialog
     */
    private TextView tv_dialog_i_know_but;
    private TextView tv_dialog_commit_but;
    private TextView tx_content_info;
    private ImageView tetle_back;

    /**
     * Inflates the delete layout and points its two buttons at this activity's onClick, which
     * tells them apart by view id.
     */
    private void showDeleteDialog(String mIkowButStr, String mCommitButStr, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title, (ViewGroup) findViewById(R.id.dialog));
        tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);

        // Buttons are wired only when the layout contains them; the message view is used without
        // such a check.
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(this);
        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(this);
        }
        tx_content_info.setText(message);

        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(ParticularsActivity.this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    /**
     * Dialog(退出行程)
     */
    private TextView tv_dialog_commit_but_quit;// 确认退出
    private TextView tv_dialog_i_know_but_quit;// 取消

    /**
     * Same steps as the delete dialog, but with the quit layout, whose button ids route to the
     * quit cases in onClick; it also reassigns tx_content_info.
     */
    private void showQuitTripDialog(String mIkowButStr, String mCommitButStr, String message) {
        LayoutInflater inflater = getLayoutInflater();
        View layout = inflater.inflate(R.layout.dialog_title01, (ViewGroup) findViewById(R.id.dialog));
        tv_dialog_i_know_but_quit = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but_quit);
        tv_dialog_commit_but_quit = (TextView) layout.findViewById(R.id.tv_dialog_commit_but_quit);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);

        if (tv_dialog_i_know_but_quit != null) {
            tv_dialog_i_know_but_quit.setOnClickListener(this);
        }
        if (tv_dialog_commit_but_quit != null) {
            tv_dialog_commit_but_quit.setOnClickListener(this);
        }
        tx_content_info.setText(message);

        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(ParticularsActivity.this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    @Override
    public void onClick(View v) {
        // Dialog buttons share this handler with the screen's labels, so every case is chosen by
        // view id alone.
        switch (v.getId()) {

            case R.id.tetle_back:
                finish();
                break;
            case R.id.particulars_but_tv:
                /**
                 * 退出行程
                 */
                showQuitTripDialog("", "", "您确认推出行程吗？");


                break;
            case R.id.particulars_delete:
                /**
                 * 删除行程
                 */
                showDeleteDialog("", "", "您确认删除吗？");

                break;

            case R.id.particulars_updated:
                /**
                 *  更新
                 */
            {
                if (particulars != null) {

                    // The edit screen receives the signed-in user id as number and the filled
                    // Particulars as T_details.
                    Intent intent = new Intent(ParticularsActivity.this, ConsultantStrokeActivity.class);
                    intent.putExtra("number", sharedPreferencesTool.readId());
                    intent.putExtra("T_details", particulars);
                    startActivity(intent);

                } else {
                    Toast toast = Toast.makeText(this, "数据为空", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
            }
            break;
            case R.id.tv_dialog_commit_but:
                //确定删除
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();

                    delete_journey();

                }
                break;
            case R.id.tv_dialog_i_know_but:
                //取消

                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }

                break;

            case R.id.tv_dialog_i_know_but_quit:
                //取消

                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }

                break;
            case R.id.tv_dialog_commit_but_quit:
                //确定退出
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();

                    quitTrip_journey();

                }

                break;
            default:
                break;
        }
    }


    /**
     * 活动删除接口
     */
    private void delete_journey() {

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;// 实例化map，添加数据
        map = new HashMap<>();
        try {
            // TT_ID comes from the loaded payload, not from the TI_USER_ID extra. A JSONException
            // here is only logged, and the call below still goes out.
            map.put("TT_ID", obj.getJSONObject(0).getString("TT_ID"));
            Log.i("Text:", "88888888888888888888888888888888888888888" + obj.getJSONObject(0).getString("TT_ID"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServiceUtils.CallWebService(UrlTools.DELETETRIPDETAILSS, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void CallBack(SoapObject result) {

                        if (result == null) {
                            Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The reply is read as a property named after the method plus "Result",
                        // holding the status at index 0 and the message payload at index 1.
                        SoapObject resultObject = (SoapObject) result
                                .getProperty(UrlTools.DELETETRIPDETAILSS + "Result");

                        // A reply without that property is only logged; the user sees no message.
                        if (resultObject == null) {
                            Log.i("Text:", "ParticularsActivity_获取数据是空");

                        } else {
                            String json_0;
                            String json;

                            JSONArray obj0;
                            // These locals shadow the field obj, so the stored trip payload stays
                            // intact.
                            JSONArray obj;

                            json_0 = resultObject.getProperty(0).toString();
                            json = resultObject.getProperty(1).toString();
                            Log.i("Text", "json2:" + json.toString());

                            try {
                                Log.i("Text", "22222");

                                obj0 = new JSONArray(json_0);
                                obj = new JSONArray(json);

                                String str = obj0.getJSONObject(0).getString("result");
                                Log.i("Text", "str：" + str);


                                // content is read before the branch because both outcomes show it;
                                // only success also closes the screen.
                                String content = obj.getJSONObject(0).getString("content");


                                if (str.equals(UrlTools.RESULT_1)) {
                                    Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);

                                    finish();
                                } else {
                                    Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**************************************************************************************************************************************
     * 新获取数据
     ***************************************************************************************************************************************/

    /**
     * 获取行程类型数据
     */
    private void getWebServer_PC() {
        // Shows the shared loading dialog; the callback closes it before it checks the result.
        mDialogUitl.showDialog();

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        WebServiceUtils.CallWebService(UrlTools.GETPROVINCE, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                // The static list is replaced at the start of every reply, before any check, so a
                // failed or error reply leaves it empty.
                MyjourneyTypes_list = new ArrayList<>();

                mDialogUitl.closedDialog();

                if (result != null) {
                    resultList = PC_ParseSoapObject(result);
                    if (resultList == null) {
                        Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);


                    Log.i("Text", "json :" + json);

                    JSONArray obj_result, obj;
                    try {

                        obj_result = new JSONArray(json_result);
                        obj = new JSONArray(json);

                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);


                        if (str.equals(UrlTools.RESULT_1)) {
                            // Each payload element becomes one entry with its ID and name, in
                            // reply order.
                            for (int i = 0; i < obj.length(); i++) {
                                MyjourneyTypes Myj = new MyjourneyTypes();
                                Myj.setID(obj.getJSONObject(i).getString("ID"));
                                Myj.setName(obj.getJSONObject(i).getString("name"));
                                MyjourneyTypes_list.add(Myj);
                            }
                        } else {
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 解析行程类型接口的返回数据
     * <p>
     * 返回list
     */
    private List<String> PC_ParseSoapObject(SoapObject result) {

        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GETPROVINCE + "Result");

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


    /**************************************************************************************************************************************
     * 获取讲师数据
     ***************************************************************************************************************************************/

    private Map<String, String> map_teacher;
    private String yuefen;
    private String shengfen;
    private List<Theacher> list_teachers;

    /**
     * 获取讲师列表，成功后再获取行程类型和行程详情
     */
    private void getWebServer_teachers() {

        // The same loading dialog is used by the type request started from this callback.
        mDialogUitl.showDialog();

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        WebServiceUtils.CallWebService(UrlTools.GET_TEACHER, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                mDialogUitl.closedDialog();

                if (result != null) {
                    resultList = ParseSoapObject_teachers(result);
                    if (resultList == null) {
                        Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A fresh list on each reply that parses into two entries. If JSON parsing
                    // fails partway, it keeps only the teachers added so far.
                    list_teachers = new ArrayList<>();

                    list_teachers.clear();

                    String json_result = resultList.get(0);
                    String json = resultList.get(1);

                    Log.i("Text", "json :" + json);

                    JSONArray obj_result, obj;
                    try {

                        obj_result = new JSONArray(json_result);
                        obj = new JSONArray(json);


                        Log.i("Text", "obj :" + obj.length());

                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);


                        // Success starts the type and detail requests and then fills
                        // list_teachers. The detail reply's setTongHang reads that list, so it
                        // must be filled by the time that reply is handled.
                        if (str.equals(UrlTools.RESULT_1)) {


                            getWebServer_PC();

                            getWebServer();


                            for (int i = 0; i < obj.length(); i++) {
                                Theacher thercher = new Theacher();

                                thercher.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                thercher.setUR_USER_ID(obj.getJSONObject(i).getString("UR_USER_ID"));
                                thercher.setTR_UNION_ID(obj.getJSONObject(i).getString("TR_UNION_ID"));
                                thercher.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));

                                list_teachers.add(thercher);
                            }
                        } else {
                            // On an error status, neither types nor details are requested, and the
                            // screen keeps only what initview bound.
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * 解析讲师接口的返回数据
     * <p>
     * 返回list
     */
    private List<String> ParseSoapObject_teachers(SoapObject result) {

        // Same extraction as the detail parser, keyed on the teacher method's name plus "Result".
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result
                .getProperty(UrlTools.GET_TEACHER + "Result");

        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    /*******************************************************退出行程接口*******************************************************************/
    /**
     * 退出行程
     */
    String UNION_ID = "";

    /**
     * Sends the stored user id and the loaded trip's TT_ID to the quit service. On success it
     * shows the server's message and closes the screen; otherwise it only shows the message.
     */
    private void quitTrip_journey() {

        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;// 实例化map，添加数据
        map = new HashMap<>();
        try {
            // The one who quits is the signed-in companion (only a companion sees the button),
            // not the teacher named in UR_NAME (the UNION_ID field, the trip's owner). obj comes
            // from the last successful detail load, so quitting needs the details loaded.
            map.put("UNION_ID", sharedPreferencesTool.readId());
            map.put("TT_ID", obj.getJSONObject(0).getString("TT_ID"));

            // UNION_ID is logged here, but the request carries the stored user id.
            Log.i("Text", "UNION_ID8888888888888888888888888888888888888888888" + UNION_ID);
            Log.i("Text", "obj.getJSONObject(0).getString(\"TT_ID\")" + obj.getJSONObject(0).getString("TT_ID"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
        WebServiceUtils.CallWebService(UrlTools.QUITTRIP, map,
                new WebServiceUtils.WebServiceCallBack() {
                    @Override
                    public void CallBack(SoapObject result) {

                        if (result == null) {
                            Toast.makeText(ParticularsActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        SoapObject resultObject = (SoapObject) result
                                .getProperty(UrlTools.QUITTRIP + "Result");

                        if (resultObject == null) {
                            Log.i("Text:", "ParticularsActivity_获取数据是空");

                        } else {
                            String json_0;
                            String json;

                            JSONArray obj0;
                            // These locals shadow the field obj, so the stored trip payload is not
                            // replaced by the quit reply.
                            JSONArray obj;

                            json_0 = resultObject.getProperty(0).toString();
                            json = resultObject.getProperty(1).toString();
                            Log.i("Text", "json2:" + json.toString());

                            try {
                                Log.i("Text", "22222");

                                obj0 = new JSONArray(json_0);
                                obj = new JSONArray(json);

                                String str = obj0.getJSONObject(0).getString("result");
                                Log.i("Text", "str：" + str);


                                String content = obj.getJSONObject(0).getString("content");


                                // Same status rule as the other calls: only a match with RESULT_1
                                // closes the screen after the message.
                                if (str.equals(UrlTools.RESULT_1)) {
                                    Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);

                                    finish();


                                } else {
                                    Toast toast = Toast.makeText(ParticularsActivity.this, content, Toast.LENGTH_LONG);
                                    customToast.showMyToast(toast, 100);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }
}
