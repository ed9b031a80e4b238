/*
 * Shows one teacher's trips as busy marks on a calendar, plus every teacher's status for a chosen
 * day, and opens trip details for a teacher. onCreate stores the current month, reads the stored
 * id into both trip ids, then starts two loads: the teacher roster, and a chain in which a
 * successful city reply requests provinces and a successful province reply requests trip details.
 * onResume requests the selected teacher's trips; getWebServer cuts each begin and end date into
 * parallel year, month and day lists, and setDataStuta walks each range day by day to mark the
 * calendar. A tapped date rebuilds `times`, which both the status request and the details request
 * send, and reloads the city chain and the status grid. A grid tap on a busy teacher looks up its
 * union id in the roster and requests details; the reply fills a panel and, when sStatus is true,
 * a dialog. Every web call first sets the static WebServiceUtils URL and namespace, because all
 * requests share them.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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
import com.dsw.calendar.component.MonthView;
import com.dsw.calendar.entity.CalendarInfo;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.ksoap2.serialization.SoapObject;

import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.City;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherStatus;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.GetTeacherTrip_details;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.MyjourneyTypes;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Theacher;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.GridViewActivityAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CircularImage;
import zlk.com.zhonglika.zhonglika2.utils.CommonUtils;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.GridCalendarsView;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.utils.SelectPicPopupWindow;
import zlk.com.zhonglika.zhonglika2.utils.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.utils.TimeUtil;

/**
 * The activity is its own click listener: the tabs, header buttons, the detail panel, and the
 * dialog's close and commit views all go to onClick, which switches on view id.
 */
public class MyJourneyActivity extends BaseActivity implements View.OnClickListener {

    private ImageView title_back;

    private LinearLayout myjourney_person, myjourney_others, myjourney_notice, myjourney_view_item01, myjourney_view_item02;

    private TextView myjourney_tv, myjourney_others_tv, myjourney_notice_tv, particulars_start_time_tv, particulars_stop_tv;
    private CircularImage imageView_head, teacher_item_img, teacher_item_img01, teacher_item_img02, teacher_item_img03,
            teacherd_item_head;

    private ImageView item_img03, item_img, item_img01, item_img02, myjourney_item01_add_imgview, teacherd_item_line,
            teacherd_item_line2, iv_splash, item_dialog_img03;

    private TextView consultantstroke_out_tv, my_journey_month, my_journey_week, my_journey_day;

    private Context context;
    private LayoutInflater mLayoutInflater;
    private SelectPicPopupWindow menuWindow;

    /*时间*/
    private SimpleDateFormat format;
    private Calendar calendar_time;
    private int year, month, day;
    private String times;

    private TextView textViewMonth, calendarCenter, teacher_item_tv, teacherd_item_name,
            mIknoweBut, mCommitBut;
    private GridCalendarsView calendar;
    private GridView gridview_areas;
    private SharedPreferencesTool sharedPreferencesTool;

    /**
     * list gets one entry per trip from the trips reply, and nothing in this class reads it back.
     * list_teachers is the roster from getWebServer_teachers; the grid click maps a UR_NAME to a
     * TR_UNION_ID through it, and setImg maps a head-image URL to a name.
     */
    private List<Theacher> list, list_teachers;

    /**
     * Holds the statuses for `times`, in grid order. It is replaced as a whole only when a status
     * reply succeeds, and the grid click reads it by adapter position.
     */
    private List<GetTeacherStatus> list_GetTeacherStatus;

    /**
     * Province lookup table, filled by getWebServer_province. The details reply matches a city's
     * province_id against each entry's ID to find the province name.
     */
    private List<MyjourneyTypes> list_province;

    /**
     * Rebuilt on each successful details reply with exactly one entry, the first trip of the
     * reply; setView reads index 0.
     */
    private List<GetTeacherTrip_details> list_getT_details;

    private List<City> list_city;

    private GridViewActivityAdapter adapter;

    /**
     * Shared holder for whichever SOAP reply was parsed last; each callback overwrites it before
     * reading elements 0 and 1.
     */
    private List<String> resultList;
    private RequestQueue mQueue = null;

    /**
     * Request parameters, rebuilt before each call that sends any; calls without parameters pass
     * null instead.
     */
    private HashMap<String, String> map;

    /**
     * teacher_TR_UNION_ID is the union id sent by the details request, and teacher_user_id is the
     * UNION_ID sent by the trips request. Both start as the stored id and both change when a
     * teacher is picked; only teacher_TR_UNION_ID changes on a grid tap.
     */
    private String teacher_TR_UNION_ID, teacher_user_id, Type;
    /**
     * UR_USER_ID handed to the detail, month, week and day screens. It is set when a roster name
     * equals the stored name, or from the picker result.
     */
    private String teacher_id;
    private List<Map<String, Object>> datas;
    private GetTeacherStatus Tstatus;

    private String imgstr;

    /**
     * tongxing_teacher and Dialogs_tongxing_teacher hold the head-image URLs split on ";" for the
     * panel and the dialog.
     */
    private String[] ya, tongxing_teacher, Dialogs_tongxing_teacher;   //分割字符串

    private Theacher thercher;

    private MyjourneyTypes myjourneyTypes;

    /*行程信息*/
    private CircularImage img_type, teacher_dialog_img, teacher_dialog_img01, teacher_dialog_img02,
            teacher_dialog_img03;
    private TextView tv_site, tv_type, tv_title, tv_client, tv_text, dialog_teacher_tongxing;
    private LTBAlertDialog ltbAlertDialog;
    private ImageView img_close;

    /*省份名称*/
    private String province_name, city_name;
    private String province_Id, city_Id;

    private GetTeacherTrip_details getT_details;

    private CustomToast customToast, mSuccessToast;

    public LoadingDialogUitl mDialogUitl;

    /**
     * The raw begin and end strings of each trip, in the same order as the parsed start and stop
     * lists.
     */
    private List<String> year_list_start_all, year_list_stop_all;

    /**
     * Parsed roster reply: element 0 is the result-code JSON, element 1 the teacher array.
     */
    private List<String> mAreaList_teacher = new ArrayList<>();

    private String teacher_name, teacher_username;

    private TextView teacherd_start_time, teacherd_stop_time, teacherd_item_type, teacherd_item_title,
            teacherd_item_client, teacherd_item_site;

    private LinearLayout teacherd_llayout;

    /**
     * Index i of these three lists is the year, the month (1 to 12) and the day of trip i's begin
     * date. The stop lists below hold the end date, so all six lists must keep the same length and
     * order.
     */
    private List<Integer> year_list_start, month_list_start, day_list_start;
    private List<Integer> year_list_stop, month_list_stop, day_list_stop;

    /**
     * One entry per marked day, built by setDataStuta; year_list, month_list, day_list and
     * time_num grow in step.
     */
    private List<Integer> year_list, month_list, day_list;
    private List<String> time_num;
    /**
     * Day of month of the last tapped date, as text. It stays null until a date is tapped, and the
     * month, week and day screens receive it as is.
     */
    private String day_time;

    /**
     * The raw details array is kept so that the commit button can read the trip's TT_ID after the
     * reply has been handled.
     */
    private JSONArray GetTeacherTrip_details_obj;

    /**
     * True only when the pending details request came from a grid tap; the details reply then also
     * opens the dialog. A date tap, the personal tab and the picker result set it back to false.
     */
    private boolean sStatus = false;


    @Override
    public void initContentView() {
        // Called by BaseActivity; setContentView must run before init, which looks up every view.
        setContentView(R.layout.activity_myjourney2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate goes first, since it is expected to set the layout through
        // initContentView before the view lookups in init.
        super.onCreate(savedInstanceState);
        context = this;
        format = new SimpleDateFormat("yyyy-MM-dd");
        getLayoutInflater();
        mLayoutInflater = LayoutInflater.from(this);
        customToast = new CustomToast(this);
        sharedPreferencesTool = new SharedPreferencesTool(this);
        // One Volley queue serves every image request in this screen and is stopped in onDestroy.
        mQueue = Volley.newRequestQueue(context);
        calendar_time = Calendar.getInstance();
        // The day, week and month screens read the month ("yyyy-MM") from here: the calendar
        // opens on this month, and a tapped day stores its own.
        sharedPreferencesTool.save_mouth(new SimpleDateFormat("yyyy-MM").format(calendar_time.getTime()));
        // Both ids start as the stored id, so before any teacher is picked the trips and details
        // requests ask about the user's own data.
        teacher_user_id = sharedPreferencesTool.readId();
        teacher_TR_UNION_ID = sharedPreferencesTool.readId();
        teacher_user_id = sharedPreferencesTool.readId();
        mDialogUitl = new LoadingDialogUitl(this);

        // init must run before the web calls, because their callbacks write to views found there.
        init();
        // Starts the city, then province, then details chain; the roster load runs alongside it,
        // and setImg and the grid click depend on its list being present.
        getWebServer_city();
        getWebServer_teachers();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the selected teacher's calendar marks on every resume, so returning from the
        // add-trip or picker screens refreshes them.
        getWebServer();

        // The start and stop lists are replaced on each resume; the trips callback clears and
        // refills them, and setDataStuta reads them by index.
        year_list_start = new ArrayList<>();
        month_list_start = new ArrayList<>();
        day_list_start = new ArrayList<>();

        year_list_start_all = new ArrayList<>();
        year_list_stop_all = new ArrayList<>();

        year_list_stop = new ArrayList<>();
        month_list_stop = new ArrayList<>();
        day_list_stop = new ArrayList<>();

        // calendar_time was captured in onCreate, so this is the day the activity was created, not
        // the day it resumed.
        year = calendar_time.get(Calendar.YEAR);
        month = calendar_time.get(Calendar.MONTH) + 1;
        day = calendar_time.get(Calendar.DAY_OF_MONTH);


        // Month and day are zero-padded to two digits, so month 3 and day 5 give "Y/03/05" and
        // month 11 and day 20 give "Y/11/20"; the status and details requests send this text as
        // "time".
        if (month < 10 && day < 10) {
            times = year + "/" + "0" + month + "/" + "0" + day;
        } else if (month < 10 && day >= 10) {
            times = year + "/" + "0" + month + "/" + day;
        } else if (month >= 10 && day < 10) {
            times = year + "/" + month + "/" + "0" + day;
        } else {
            times = year + "/" + month + "/" + day;
        }


    }

    @Override
    protected void onDestroy() {
        // Stopping the queue keeps image responses that are still pending from reaching views
        // after the activity is gone.
        if (mQueue != null) {
            mQueue.stop();
        }
        super.onDestroy();
    }


    private void init() {

        teacher_item_img = (CircularImage) findViewById(R.id.teacher_item_img);
        teacher_item_img01 = (CircularImage) findViewById(R.id.teacher_item_img01);
        teacher_item_img02 = (CircularImage) findViewById(R.id.teacher_item_img02);

        consultantstroke_out_tv = (TextView) findViewById(R.id.consultantstroke_out_tv);

        myjourney_tv = (TextView) findViewById(R.id.myjourney_tv); // 我的行程
        myjourney_others_tv = (TextView) findViewById(R.id.myjourney_others_tv);  // 其他行程
        myjourney_notice_tv = (TextView) findViewById(R.id.myjourney_notice_tv);  // 通知公告
        my_journey_month = (TextView) findViewById(R.id.my_journey_month);  // 月行程
        my_journey_week = (TextView) findViewById(R.id.my_journey_week);  // 周行程
        my_journey_day = (TextView) findViewById(R.id.my_journey_day);  // 日行程

        calendarCenter = (TextView) findViewById(R.id.calendarCenter);

        teacher_item_tv = (TextView) findViewById(R.id.teacher_item_tv);

        myjourney_item01_add_imgview = (ImageView) findViewById(R.id.myjourney_item01_add_imgview);  // 添加行程
        myjourney_item01_add_imgview.setOnClickListener(this);
        title_back = (ImageView) findViewById(R.id.my_journey_back_img); // 返回

        item_img03 = (ImageView) findViewById(R.id.item_img03);
        teacher_item_img03 = (CircularImage) findViewById(R.id.teacher_item_img03);

        calendar = (GridCalendarsView) findViewById(R.id.calendar);

        myjourney_person = (LinearLayout) findViewById(R.id.myjourney_person); //个人行程
        myjourney_others = (LinearLayout) findViewById(R.id.myjourney_others); //其他行程
        myjourney_notice = (LinearLayout) findViewById(R.id.myjourney_notice); //通知公告

        myjourney_view_item01 = (LinearLayout) findViewById(R.id.myjourney_view_item01); // 个人行程中view
        myjourney_view_item02 = (LinearLayout) findViewById(R.id.myjourney_view_item02); // 其他行程view
        imageView_head = (CircularImage) findViewById(R.id.imageView_head);
        teacherd_item_line = (ImageView) findViewById(R.id.teacherd_item_line);
        teacherd_item_line2 = (ImageView) findViewById(R.id.teacherd_item_line2);

        // The header image is fetched only when a head-image URL was stored; otherwise the
        // layout's own image stays.
        if (sharedPreferencesTool.readUerHeadImage() != null) {
            setheadimg();
        }

        /**
         *
         * 其他老师行程点击事件
         */
        gridview_areas = (GridView) findViewById(R.id.gridview_areas);
        // A tap on a grid cell fetches that teacher's trip for `times`; an idle teacher gets only
        // a toast.
        gridview_areas.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> av, View v, int position, long id) {
                // Marks the coming details reply as a grid tap, so the reply also opens the detail
                // dialog.
                sStatus = true;
                String str = "";
                // The status text comes from the server's "descs"; a cell whose text equals 闲 has
                // no trip, so no request is made.
                if (list_GetTeacherStatus.get(position).getDescs().equals("闲")) {
                    Toast toast = Toast.makeText(MyJourneyActivity.this,
                            "此老师暂无行程安排",
                            Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                } else {
                    teacher_name = list_GetTeacherStatus.get(position).getUR_NAME();
                    if (teacher_name != null && !teacher_name.equals("")) {
                        // The status entry only carries a name, so the roster is searched by
                        // UR_NAME; with duplicate names the last match wins, and with no match str
                        // stays "", which is then sent as UNION_ID.
                        for (int k = 0; k < list_teachers.size(); k++) {
                            if (teacher_name.equals(list_teachers.get(k).getUR_NAME())) {
                                str = list_teachers.get(k).getTR_UNION_ID();
                                teacher_username = list_teachers.get(k).getUR_NAME();
                            }

                        }

                    }

                    // The details request reads this field, so it must be set before the call
                    // below.
                    teacher_TR_UNION_ID = str;

                    // The dialog is shown here because GetTeacherTrip_details_WebServer does not
                    // show one, though its callback closes it.
                    mDialogUitl.showDialog();
                    GetTeacherTrip_details_WebServer();
                }

            }
        });

        teacherd_item_head = (CircularImage) findViewById(R.id.teacherd_item_head);
        teacherd_item_name = (TextView) findViewById(R.id.teacherd_item_name);
        teacherd_item_type = (TextView) findViewById(R.id.teacherd_item_type);
        teacherd_item_title = (TextView) findViewById(R.id.teacherd_item_title);
        teacherd_item_client = (TextView) findViewById(R.id.teacherd_item_client);
        teacherd_item_site = (TextView) findViewById(R.id.teacherd_item_site);
        teacherd_start_time = (TextView) findViewById(R.id.teacherd_start_time);
        teacherd_stop_time = (TextView) findViewById(R.id.teacherd_stop_time);
        teacherd_llayout = (LinearLayout) findViewById(R.id.teacherd_llayout);
        teacherd_llayout.setOnClickListener(this);
        // The panel stays hidden until a details reply succeeds and is hidden again when one
        // fails.
        teacherd_llayout.setVisibility(View.GONE);

        setClickListener();
    }

    /**
     * 老师列表
     */
    private void getWebServer_teachers() {
        // The loading dialog covers the roster request and is closed first thing in the callback,
        // whatever the outcome.
        mDialogUitl.showDialog();

        // The endpoint is read from preferences on each call, so a changed server address takes
        // effect on the next request.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GET_TEACHER, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                mDialogUitl.closedDialog();

                if (result != null) {
                    mAreaList_teacher = ParseSoapObject_teachers(result);
                    // Null means the reply had no "<method>Result" property; a toast is shown and
                    // nothing else changes.
                    if (mAreaList_teacher == null) {
                        Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list_teachers = new ArrayList<Theacher>();
                    list_teachers.clear();
                    // Element 0 is a JSON array whose first object carries "result"; element 1 is
                    // the payload array, or on failure an array whose first object carries
                    // "content".
                    String json_result = mAreaList_teacher.get(0);         //code
                    String json = mAreaList_teacher.get(1);                //json
                    Log.i("Text", "json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        // Only a result equal to RESULT_1 counts as success; any other code shows
                        // the payload's "content" as a long toast.
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                thercher = new Theacher();
                                thercher.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                thercher.setUR_USER_ID(obj.getJSONObject(i).getString("UR_USER_ID"));
                                thercher.setTR_UNION_ID(obj.getJSONObject(i).getString("TR_UNION_ID"));
                                thercher.setTR_HEADIMGURL(obj.getJSONObject(i).getString("TR_HEADIMGURL"));
                                // The signed-in teacher is found by matching UR_NAME to the stored
                                // name; its UR_USER_ID becomes teacher_id for the screens opened
                                // from onClick.
                                if (obj.getJSONObject(i).getString("UR_NAME").equals(sharedPreferencesTool.readName())) {
                                    teacher_id = obj.getJSONObject(i).getString("UR_USER_ID");
                                }
                                list_teachers.add(thercher);
                            }

                        } else {
                            String content = obj.getJSONObject(0).getString("content");
                            Toast toast = Toast.makeText(MyJourneyActivity.this,
                                    content,
                                    Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Returns one string per child of the "<method>Result" property, in order. It returns null
     * when that property is absent, and callers check for that before indexing the result.
     */
    private List<String> ParseSoapObject_teachers(SoapObject result) {
        List<String> list = new ArrayList<String>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GET_TEACHER + "Result");
        if (resultObject == null) {
            list = null;
        } else {
            for (int i = 0; i < resultObject.getPropertyCount(); i++) {
                list.add(resultObject.getProperty(i).toString());
            }
        }
        return list;
    }

    private void setheadimg() {

        // The stored URL is read again here; for a null value a short toast is shown and nothing
        // is loaded.
        imgstr = sharedPreferencesTool.readUerHeadImage();
        if (imgstr == null) {
            Toast.makeText(context, "没有图片资源", Toast.LENGTH_SHORT).show();
        } else {
            //利用Volley加载图片
            ImageRequest imageRequest = new ImageRequest(imgstr, new Response.Listener<Bitmap>() {

                @Override

                public void onResponse(Bitmap response) {
                    imageView_head.setImageBitmap(response);
                }

            }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {

                //创建错误监听

                @Override

                public void onErrorResponse(VolleyError error) {

                }

            });
            //添加请求
            mQueue.add(imageRequest);
        }
    }


    /**
     * 设置点击事件
     */
    private void setClickListener() {
        myjourney_person.setOnClickListener(this);
        imageView_head.setOnClickListener(this);
        myjourney_others.setOnClickListener(this);
        myjourney_notice.setOnClickListener(this);
        myjourney_notice_tv.setOnClickListener(this);
        title_back.setOnClickListener(this);
        my_journey_day.setOnClickListener(this);
        my_journey_week.setOnClickListener(this);
        my_journey_month.setOnClickListener(this);
        consultantstroke_out_tv.setOnClickListener(this);
    }


    /**
     * Redraws the calendar marks for the given flag, then installs the date listener; each trips
     * reply installs a new listener, which replaces the old one.
     */
    private void setdata(String type) {
        setDataStuta(type);
        calendar.setDateClick(new MonthView.IDateClick() {
            @Override
            public void onClickOnDate(int year, int month, int day) {
                // A date tap leads to a details request through the city chain, and false keeps
                // that reply from opening the dialog; the panel alone is refreshed.
                sStatus = false;
                day_time = day + "";

                // Same zero-padding as in onResume, so `times` always has the form "yyyy/MM/dd"
                // here too, for example month 3 and day 5 give "Y/03/05".
                if (month < 10 && day < 10) {
                    times = year + "/" + "0" + month + "/" + "0" + day;
                } else if (month < 10 && day >= 10) {
                    times = year + "/" + "0" + month + "/" + day;
                } else if (month >= 10 && day < 10) {
                    times = year + "/" + month + "/" + "0" + day;
                } else {
                    times = year + "/" + month + "/" + day;
                }
                // The first seven characters, "yyyy/MM", become "yyyy-MM", the month format stored
                // in onCreate; the day, week and month screens read it from there.
                sharedPreferencesTool.save_mouth(times.substring(0, 7).replace("/", "-"));
                // Reloading cities re-runs the chain up to the details request, which now uses the
                // new `times`; the status grid is then reloaded for the same day.
                getWebServer_city();
                getother_WebServer();
            }
        });

    }


    /**
     * 设置日历时间状态
     *
     * @param type 有行程有true   无行程为 flase;
     */

    private void setDataStuta(String type) {
        // New lists on every call, so marks from an earlier reply never stay behind; the clear
        // calls just below act on lists that are already empty.
        time_num = new ArrayList<>();
        year_list = new ArrayList<Integer>();  //初始化装年份 数组
        month_list = new ArrayList<Integer>();  // 初始装月 数组
        day_list = new ArrayList<Integer>();  //初始装日 数组

        year_list.clear();
        month_list.clear();
        day_list.clear();
        List<CalendarInfo> CalendarInfo_list = new ArrayList<CalendarInfo>();

        /*有行程时*/
        if (type.equals("true")) {
            // Walks the trips by index, so each start list must be at least as long as
            // year_list_start and match the stop lists entry for entry.
            for (int i = 0; i < year_list_start.size(); i++) {
                TimeUtil timeUtil = new TimeUtil();

                /** 开始时期 */
                Calendar s = Calendar.getInstance();  //得到一个Calendar的实例
                // Calendar.getInstance keeps the current time of day and set only changes the
                // date; e is built after s, so its time of day is not earlier, and whole-day steps
                // from startTIme reach the end day.
                s.set(Integer.valueOf(year_list_start.get(i)), Integer.valueOf(month_list_start.get(i)) - 1,
                        Integer.valueOf(day_list_start.get(i)));// 年/月(月份是0-11的值所以需要-1)/日
                Long startTIme = s.getTimeInMillis();//得到毫秒数

                /** 结束时间 */
                Calendar e = Calendar.getInstance();  //得到一个Calendar的实例
                e.set(Integer.valueOf(year_list_stop.get(i)), Integer.valueOf(month_list_stop.get(i)) - 1,
                        Integer.valueOf(day_list_stop.get(i)));// 年/月(月份是0-11的值所以需要-1)/日
                Long endTime = e.getTimeInMillis();//得到毫秒数
                //变量one 为一天的毫秒数（24小时）
                Long one = 1000 * 60 * 60 * 24l;
                Long time = startTIme;
                //循环结束时间> 起始时间
                while (time <= endTime) {
                    Date d = new Date(time);
                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                    String rili_time = df.format(d);

                    // Each day goes into time_num and its year, month and day into the three
                    // lists, so index k means the same day in all four; overlapping trips add the
                    // same day more than once.
                    time_num.add(rili_time);

                    time += one;
                    // The text comes from the "yyyy-MM-dd" pattern above, so characters 0 to 4, 5
                    // to 7 and 8 to 10 always hold the year, month and day.
                    int years = Integer.valueOf(rili_time.substring(0,
                            4)); //年
                    int months = Integer.valueOf(rili_time.substring(
                            5, 7));  //月
                    int day = Integer.valueOf(rili_time.substring(8,
                            10));     //日
                    year_list.add(years);
                    month_list.add(months);
                    day_list.add(day);

                }
            }

            for (int w = 0; w < year_list.size(); w++) {

            }

            //标记有行程的日期

            for (int k = 0; k < (time_num.size()); k++) {
                int year_year = Integer.valueOf(year_list.get(k));
                int montu_monty = Integer.valueOf(month_list.get(k));
                int day_day = Integer.valueOf(day_list.get(k));
                CalendarInfo_list.add(new CalendarInfo(year_year, montu_monty, day_day, "忙"));
            }
            // setCalendarInfos replaces the calendar's marks with this list.
            calendar.setCalendarInfos(CalendarInfo_list);
        /*没行程时*/
        } else if (type.equals("flase")) {
            List<CalendarInfo> CalendarInfo_list1 = new ArrayList<CalendarInfo>();
            // An empty list clears every mark, which is how a failed trips reply is shown.
            calendar.setCalendarInfos(CalendarInfo_list1);
        }
    }

    /**
     * 获取老师行程接口
     */
    private void getWebServer() {
        // Requests the trips of teacher_user_id, which is the stored id until a teacher is picked
        // and that teacher's union id afterwards.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        map = new java.util.HashMap<String, String>();
        map.put("UNION_ID", teacher_user_id);
        WebServiceUtils.CallWebService(UrlTools.GETTEACHERTRIP, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = new ArrayList<String>();
                    resultList = ParseSoapObject(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list = new ArrayList<Theacher>();
                    list.clear();
                    String json_result = resultList.get(0);         //code
                    String json = resultList.get(1);                //获取老师行程--ojson
                    Log.i("Text", "获取老师行程--ojson :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {

                            // All seven lists are cleared only on success, so a failed reply
                            // leaves the data of the last good one and then clears the marks
                            // through "flase".
                            year_list_start.clear();
                            month_list_start.clear();
                            day_list_start.clear();

                            year_list_start_all.clear();
                            year_list_stop_all.clear();
                            year_list_stop.clear();
                            month_list_stop.clear();
                            day_list_stop.clear();
                            // Each trip adds one entry to every start and stop list in the same
                            // pass, which keeps index i pointing at trip i in all of them.
                            for (int i = 0; i < obj.length(); i++) {
                                Theacher thercher = new Theacher();
                                thercher.setTT_ID(obj.getJSONObject(i).getString("TT_ID"));
                                thercher.setTT_BEGIN_DATE(obj.getJSONObject(i).getString("TT_BEGIN_DATE")); // 开始时间
                                thercher.setTT_END_DATE(obj.getJSONObject(i).getString("TT_END_DATE")); //结束时间
                                thercher.setYS_CODE(obj.getJSONObject(i).getString("YS_CODE"));
                                thercher.setTT_IS_STATUS(obj.getJSONObject(i).getString("TT_IS_STATUS"));
                                thercher.setYS_DESC(obj.getJSONObject(i).getString("YS_DESC"));
                                thercher.setYS_REMARK(obj.getJSONObject(i).getString("YS_REMARK"));

                                String start_time = obj.getJSONObject(i).getString(
                                        "TT_BEGIN_DATE");  //开始日期
                                String start_stop = obj.getJSONObject(i).getString(
                                        "TT_END_DATE");  //结束日期

                                // The begin date must start with "yyyy-MM-dd"; a value beginning
                                // "YYYY-03-05" gives month 3 and day 5, and a shorter or
                                // non-numeric value throws and ends the loop.
                                year_list_start.add(Integer.valueOf(start_time.substring(0,
                                        4)));  // 截取开始时间的年 添加传全局参数
                                month_list_start.add(Integer.valueOf(start_time.substring(
                                        5, 7)));  //截取开始日期的月 添加到全局参数
                                day_list_start.add(Integer.valueOf(start_time.substring(8,
                                        10)));  //截取开始日期 的日 添加进全局参数

                                year_list_start_all.add(obj.getJSONObject(i).getString(
                                        "TT_BEGIN_DATE"));    //查询到的行程开始时间 年月日
                                year_list_stop_all.add(obj.getJSONObject(i).getString(
                                        "TT_END_DATE"));     //查询到的行程结束时间 年月日

                                year_list_stop.add(Integer.valueOf(start_stop.substring(0,
                                        4)));  //截取 结束的年
                                month_list_stop.add(Integer.valueOf(start_stop.substring(
                                        5, 7)));  //截取结束日期的月 添加到全局参数
                                day_list_stop.add(Integer.valueOf(start_stop.substring(
                                        8, 10)));  //截取结束日期 的日 添加到全局参数
                                list.add(thercher);

                            }
                            // "true" is passed even when obj is empty. setDataStuta then adds no
                            // mark, and the calendar is left with no marks.
                            Type = "true";
                            setdata(Type);

                        } else {
                            // A failure code still installs the date listener through setdata, so
                            // dates stay tappable while the calendar shows no marks.
                            String content = obj.getJSONObject(0).getString("content");
                            Type = "flase";
                            setdata(Type);

                            Toast toast = Toast.makeText(MyJourneyActivity.this,
                                    content,
                                    Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same shape as the roster parser, keyed on GETTEACHERTRIP + "Result": one string per child,
     * in order, or null when the property is absent.
     */
    private List<String> ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETTEACHERTRIP + "Result");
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
     * 获取老师状态接口
     */
    private void getother_WebServer() {
        // The status request sends `times`, so the grid shows either the creation day or the last
        // tapped date.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        map = new java.util.HashMap<String, String>();
        map.put("time", times);
        WebServiceUtils.CallWebService(UrlTools.GETTEACHERSTATUS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = new ArrayList<String>();
                    resultList = other_ParseSoapObject(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Statuses are collected in a local list and swapped in only after the loop
                    // succeeds, so the grid and its click listener never see a half-filled list.
                    final List<GetTeacherStatus> statuses = new ArrayList<GetTeacherStatus>();
                    String json_result = resultList.get(0);         //code
                    String json = resultList.get(1);                //json
                    Log.i("Text", "json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        Log.i("Text", "obj :" + obj.length());
                        String str = obj_result.getJSONObject(0).getString("result");
                        Log.i("Text", "str :" + str);
                        if (str.equals(UrlTools.RESULT_1)) {
                            for (int i = 0; i < obj.length(); i++) {
                                Tstatus = new GetTeacherStatus();   //实例化
                                Tstatus.setDescs(obj.getJSONObject(i).getString("descs")); //状态描述
                                Tstatus.setHeadimages(obj.getJSONObject(i).getString("headimages"));   //头像
                                Tstatus.setTT_ID(obj.getJSONObject(i).getString("TT_ID"));
                                Tstatus.setUR_NAME(obj.getJSONObject(i).getString("UR_NAME"));
                                Tstatus.setUR_USER_ID(obj.getJSONObject(i).getString("UR_USER_ID"));
                                statuses.add(Tstatus);
                            }

                            list_GetTeacherStatus = statuses;
                            // A new adapter is made for every reply; a failed reply leaves the
                            // previous grid in place.
                            adapter = new GridViewActivityAdapter(MyJourneyActivity.this, list_GetTeacherStatus);
                            gridview_areas.setAdapter(adapter);
                        } else {
                            String content = obj.getJSONObject(0).getString("content");


                            Toast toast = Toast.makeText(MyJourneyActivity.this,
                                    content,
                                    Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Parser for the status reply, keyed on GETTEACHERSTATUS + "Result"; null when that property
     * is absent.
     */
    private List<String> other_ParseSoapObject(SoapObject result) {
        List<String> list = new ArrayList<String>();
        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETTEACHERSTATUS + "Result");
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
     * 获取老师行程详情接口
     */
    private void GetTeacherTrip_details_WebServer() {

        // No loading dialog is opened here: on the grid tap it comes from the click handler, and
        // on the city chain from getWebServer_city, whose dialog stays up until this callback
        // closes it.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        map = new java.util.HashMap<String, String>();
        // Asks for the trip of teacher_TR_UNION_ID on the day in `times`.
        map.put("UNION_ID", teacher_TR_UNION_ID);
        map.put("time", times);
        WebServiceUtils.CallWebService(UrlTools.GETTEACHERTRIP_DETAILS, map, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    resultList = new ArrayList<String>();
                    resultList.clear();
                    // The new empty list is replaced at once by the parser's result, which may be
                    // null.
                    resultList = GetTeacherTrip_details_Object(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    list_getT_details = new ArrayList<GetTeacherTrip_details>();
                    list_getT_details.clear();
                    String json_result = resultList.get(0);         //code
                    String json = resultList.get(1);                //json
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        GetTeacherTrip_details_obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {

                            // Only the first object of the reply is read, so the panel, the dialog
                            // and the commit extras all describe one trip.
                            getT_details = new GetTeacherTrip_details();
                            getT_details.setTT_ID(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_ID"));
                            getT_details.setTT_TITLE(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_TITLE"));
                            getT_details.setTT_TRAINEE_COMPANY_ID(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_TRAINEE_COMPANY_ID"));
                            getT_details.setTT_CUSTOM_COMPANYNAME(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_CUSTOM_COMPANYNAME"));
                            getT_details.setTT_COMPANY_TYPE(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_COMPANY_TYPE"));
                            getT_details.setTT_USER_ID(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_USER_ID"));
                            getT_details.setTT_BEGIN_DATE(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_BEGIN_DATE"));
                            getT_details.setTT_END_DATE(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_END_DATE"));
                            getT_details.setHeadimages(GetTeacherTrip_details_obj.getJSONObject(0).getString("headimages"));
                            getT_details.setMyheadimages(GetTeacherTrip_details_obj.getJSONObject(0).getString("Myheadimages"));
                            getT_details.setTT_DATE_TYPE(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_DATE_TYPE"));
                            getT_details.setYS_REMARK(GetTeacherTrip_details_obj.getJSONObject(0).getString("YS_REMARK"));
                            getT_details.setTT_TYPE(GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_TYPE"));
                            getT_details.setTC_COMPANY_NAME(GetTeacherTrip_details_obj.getJSONObject(0).getString("TC_COMPANY_NAME"));
                            // The trip names its city only by "name", so the site text depends on
                            // the city and province lists loaded earlier.
                            String citys = GetTeacherTrip_details_obj.getJSONObject(0).getString("name");

                            list_getT_details.add(getT_details);
                            // The last city whose name matches wins; if none does, city_name,
                            // city_Id and province_Id keep what an earlier reply set, or null
                            // before any.
                            for (int i = 0; i < list_city.size(); i++) {
                                if (citys.equals(list_city.get(i).getName())) {
                                    city_name = list_city.get(i).getName();
                                    city_Id = list_city.get(i).getID();
                                    province_Id = list_city.get(i).getProvince_id();
                                }
                            }

                            // The province is found through the city's province_id; without a city
                            // match province_Id may be null, so the lookup is skipped.
                            for (int j = 0; j < list_province.size(); j++) {
                                if (province_Id != null && province_Id.equals(list_province.get(j).getID())) {
                                    province_name = list_province.get(j).getName();
                                }
                            }

                            // The site text is "province - city", for example "P - C"; string
                            // concatenation turns a null part into the text "null".
                            getT_details.setName(province_name + " - " + city_name);
                            teacherd_llayout.setVisibility(View.VISIBLE);

                            // Myheadimages is stored again on getT_details and passed to setImg,
                            // which shows it in teacher_item_img03 and resolves the teacher's name
                            // from the roster.
                            String img = GetTeacherTrip_details_obj.getJSONObject(0).getString(
                                    "Myheadimages");
                            getT_details.setMyheadimages(img);
                            setImg(img);

                            // headimages holds the travelling companions' head-image URLs,
                            // separated by ";".
                            String tongxing = GetTeacherTrip_details_obj.getJSONObject(0).getString(
                                    "headimages");
                            teacherd_item_type.setText(GetTeacherTrip_details_obj.getJSONObject(0)
                                    .getString("TT_TYPE"));
                            // YS_REMARK is a colour string such as "#RRGGBB" or "#AARRGGBB". An
                            // empty or malformed one leaves the panel without a type colour,
                            // rather than the last trip's, and the fill goes on.
                            teacherd_item_line
                                    .setBackgroundColor(CommonUtils.parseColorOrTransparent(GetTeacherTrip_details_obj.getJSONObject(0)
                                                    .getString(
                                                            "YS_REMARK")
                                    )
                            );

                            // The second line and the type label take the same YS_REMARK colour,
                            // so all three share one transparent fallback.
                            teacherd_item_line2
                                    .setBackgroundColor(CommonUtils
                                            .parseColorOrTransparent(GetTeacherTrip_details_obj.getJSONObject(0)
                                                    .getString("YS_REMARK")));

                            teacherd_item_type
                                    .setBackgroundColor(CommonUtils
                                            .parseColorOrTransparent(GetTeacherTrip_details_obj.getJSONObject(0)
                                                    .getString(
                                                            "YS_REMARK")
                                            )
                                    );


                            teacherd_item_title
                                    .setText(GetTeacherTrip_details_obj.getJSONObject(0)
                                            .getString(
                                                    "TT_TITLE")
                                    );

                            String company = GetTeacherTrip_details_obj.getJSONObject(0)
                                    .getString(
                                            "TC_COMPANY_NAME"
                                    );
                            String company_shuru = GetTeacherTrip_details_obj.getJSONObject(0)
                                    .getString(
                                            "TT_CUSTOM_COMPANYNAME"
                                    );

                            // An empty TT_CUSTOM_COMPANYNAME shows TC_COMPANY_NAME, and otherwise
                            // an empty TC_COMPANY_NAME shows the custom name. When both are
                            // non-empty, TC_COMPANY_NAME is shown.
                            if ((company != null && company_shuru == null) || company_shuru.equals("")) {
                                teacherd_item_client.setText(company);
                            } else if ((company_shuru != null && company == null) || company.equals("")) {
                                teacherd_item_client.setText(company_shuru);
                            } else {
                                teacherd_item_client.setText(company);
                            }


                            // Same site text as stored on getT_details, so the panel and the
                            // dialog show the same place.
                            teacherd_item_site.setText(
                                    province_name + " - " + city_name);
                            teacherd_start_time.setText("From: " + GetTeacherTrip_details_obj.getJSONObject(0)
                                    .getString(
                                            "TT_BEGIN_DATE"
                                    ));
                            teacherd_stop_time.setText("TO: " + GetTeacherTrip_details_obj.getJSONObject(0)
                                    .getString(
                                            "TT_END_DATE"
                                    ));

                            // Refreshes the companion heads for this trip; it first hides the
                            // three slots, so heads from the last trip don't stay.
                            setTongXing(tongxing);

                            // A date tap or a picker result only refreshes the panel; only a grid
                            // tap goes on to open the dialog.
                            if (sStatus == false) {
                                Log.i("Text", "MyjourneyActivit=================================" +sStatus);
                            } else {

                                showTripDetailDialog("", "", "");
                            }

                        } else {
                            // A failure code hides the panel and shows the reply's "content" as a
                            // long toast.
                            teacherd_llayout.setVisibility(View.GONE);
                            String content = GetTeacherTrip_details_obj.getJSONObject(
                                    0).getString("content");


                            Toast toast = Toast.makeText(MyJourneyActivity.this,
                                    content,
                                    Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MyJourneyActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Slots fill in the order teacher_item_img02, teacher_item_img01, teacher_item_img, so the
     * first URL goes to teacher_item_img02.
     */
    private void setTongXing(String tongxing) {
        CircularImage[] imgv = {teacher_item_img02, teacher_item_img01, teacher_item_img};
        ImageView[] views = {item_img02, item_img01, item_img};
        // All three heads are hidden and the count text emptied before anything is shown again.
        for (CircularImage head : imgv) {
            head.setVisibility(View.GONE);
        }
        teacher_item_tv.setText("");
        if (tongxing != null && !tongxing.equals("")) {
            // split drops trailing empty strings, so "a;b;" gives two URLs. A string made only of
            // ";" gives length 0, matches neither branch below, and leaves the slots hidden.
            tongxing_teacher = tongxing.split(";");
            int num = tongxing_teacher.length;
            // Up to three URLs each get a visible slot and a 40 by 40 image request; failures
            // leave the slot visible with its previous image.
            if (num > 0 && num <= 3) {
                teacher_item_tv.setText("");
                if (tongxing_teacher != null && !tongxing_teacher.equals("")) {
                    for (int i = 0; i < num; i++) {
                        imgv[i].setVisibility(View.VISIBLE);
                        // The index is copied into a final local so that each callback writes the
                        // bitmap into its own slot.
                        final int finalI = i;
                        ImageRequest imageRequest = new ImageRequest(tongxing_teacher[i], new Response.Listener<Bitmap>() {

                            @Override

                            public void onResponse(Bitmap response) {
                                imgv[finalI].setImageBitmap(response);
                            }

                        }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {

                            //创建错误监听

                            @Override

                            public void onErrorResponse(VolleyError error) {

                            }
                        });


                        //添加请求
                        mQueue.add(imageRequest);
                    }
                }
            } else if (num > 3) {
                if (tongxing_teacher != null && !tongxing_teacher.equals("")) {
                    for (int i = 0; i < 3; i++) {
                        imgv[i].setVisibility(View.VISIBLE);
                        final int finalI = i;
                        ImageRequest imageRequest = new ImageRequest(tongxing_teacher[i], new Response.Listener<Bitmap>() {

                            @Override

                            public void onResponse(Bitmap response) {
                                imgv[finalI].setImageBitmap(response);
                            }

                        }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {

                            //创建错误监听

                            @Override

                            public void onErrorResponse(VolleyError error) {

                            }
                        });

                        //添加请求
                        mQueue.add(imageRequest);
                    }
                }

                // The overflow count is the number not shown: five URLs give "+ 2".
                teacher_item_tv.setText("+ " + (num - 3));
            }
        }
    }

    /**
     * Loads the trip owner's head into teacher_item_img03; a null URL leaves those views as they
     * are.
     */
    private void setImg(final String img) {

        if (img != null) {
            //利用Volley加载图片
            ImageRequest imageRequest = new ImageRequest(img, new Response.Listener<Bitmap>() {

                @Override

                public void onResponse(Bitmap response) {
                    // Both views are shown only after the image loads, so a failed load shows
                    // neither.
                    item_img03.setVisibility(View.VISIBLE);
                    teacher_item_img03.setVisibility(View.VISIBLE);
                    teacher_item_img03.setImageBitmap(response);
                    // The name shown in the trip screen is found by comparing this URL with each
                    // roster entry's TR_HEADIMGURL; list_teachers must be loaded, and with no
                    // match teacher_username keeps its earlier value.
                    for (int i = 0; i < list_teachers.size(); i++) {
                        if (img.equals(list_teachers.get(i).getTR_HEADIMGURL())) {
                            teacher_username = list_teachers.get(i).getUR_NAME();
                            Log.i("Text", "6666666666666666666666666666666666666666666666666666666" + teacher_username);
                        }
                    }
                }

            }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure only item_img03 is hidden; teacher_item_img03 keeps whatever
                    // state it had before.
                    item_img03.setVisibility(View.GONE);
                }
            });
            //添加请求
            mQueue.add(imageRequest);
        }
    }


    /**
     * Parser for the details reply, keyed on GETTEACHERTRIP_DETAILS + "Result"; null when that
     * property is absent.
     */
    private List<String> GetTeacherTrip_details_Object(SoapObject result) {
        List<String> list = new ArrayList<String>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETTEACHERTRIP_DETAILS + "Result");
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
     * 获取省份接口
     */
    private void getWebServer_province() {
        // The province request opens no dialog of its own; the dialog opened for the city request
        // is still showing.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GETPROVINCE, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {
                if (result != null) {
                    resultList = ParseSoapObject_province(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The province list is replaced as soon as a reply parses, before its result
                    // code is checked, so a failure leaves it empty.
                    list_province = new ArrayList<MyjourneyTypes>();
                    String json_result = resultList.get(0);         //code
                    String json = resultList.get(1);                //json
                    Log.i("Text", "省会getWebServer_province-json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            // Success requests the trip details, the last link of the city,
                            // province, details chain; the reply's province lookup reads
                            // list_province.
                            GetTeacherTrip_details_WebServer();
                            for (int i = 0; i < obj.length(); i++) {
                                myjourneyTypes = new MyjourneyTypes();
                                myjourneyTypes.setID(obj.getJSONObject(i).getString("ID"));
                                myjourneyTypes.setName(obj.getJSONObject(i).getString("name"));
                                list_province.add(myjourneyTypes);
                            }

                        } else {
                            String content = obj.getJSONObject(0).getString("content");


                            Toast toast = Toast.makeText(MyJourneyActivity.this,
                                    content,
                                    Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Parser for the province reply, keyed on GETPROVINCE + "Result"; null when that property is
     * absent.
     */
    private List<String> ParseSoapObject_province(SoapObject result) {
        List<String> list = new ArrayList<String>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETPROVINCE + "Result");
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
     * 获取城市接口
     */
    private void getWebServer_city() {
        // This dialog is not closed in the city callback; the details callback at the end of the
        // chain closes it.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        WebServiceUtils.CallWebService(UrlTools.GETCITY, null, new WebServiceUtils.WebServiceCallBack() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void CallBack(SoapObject result) {

                if (result != null) {
                    resultList = ParseSoapObject_city(result);
                    if (resultList == null) {
                        Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The city list is replaced as soon as a reply parses, so a failure code
                    // leaves it empty until the next successful load.
                    list_city = new ArrayList<City>();
                    String json_result = resultList.get(0);         //code
                    String json = resultList.get(1);                //json
                    Log.i("Text", "城市信息getWebServer_city-json :" + json);
                    try {
                        JSONArray obj_result = new JSONArray(json_result);
                        JSONArray obj = new JSONArray(json);
                        String str = obj_result.getJSONObject(0).getString("result");
                        if (str.equals(UrlTools.RESULT_1)) {
                            // Success goes on to the province request, which in turn requests the
                            // trip details.
                            getWebServer_province();

                            for (int i = 0; i < obj.length(); i++) {
                                city = new City();
                                city.setName(obj.getJSONObject(i).getString("name"));
                                city.setID(obj.getJSONObject(i).getString("ID"));
                                city.setCity_index(obj.getJSONObject(i).getString("city_index"));
                                city.setProvince_id(obj.getJSONObject(i).getString("province_id"));
                                list_city.add(city);
                            }

                        } else {
                            String content = obj.getJSONObject(0).getString("content");


                            Toast toast = Toast.makeText(MyJourneyActivity.this,
                                    content,
                                    Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(MyJourneyActivity.this, UrlTools.NETWORK_ANOMALY, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Parser for the city reply, keyed on GETCITY + "Result"; null when that property is absent.
     */
    private List<String> ParseSoapObject_city(SoapObject result) {
        List<String> list = new ArrayList<String>();

        SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.GETCITY + "Result");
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
     * Scratch object for the city loop; each row gets a new City before it is added.
     */
    private City city;

    /**
     * 行程详情Dialog
     */
    private void showTripDetailDialog(String mIkowButStr, String mCommitButStr, String message) {
        LayoutInflater inflater = getLayoutInflater();
        // The dialog's views are looked up in the inflated layout, not in the activity.
        View layout = inflater.inflate(R.layout.dialog_contact_us,
                (ViewGroup) findViewById(R.id.dialog));

        img_close = (ImageView) layout.findViewById(R.id.img_close);

        mCommitBut = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);

        // setView fills the dialog from the last successful details reply before the dialog is
        // shown.
        setView(layout);
        // The close and commit views are found only if the layout has them; both report to
        // onClick, which dismisses ltbAlertDialog.
        if (img_close != null) {
            img_close.setOnClickListener(this);
        }
        if (mCommitBut != null) {
            mCommitBut.setOnClickListener(this);
        }

        // ltbAlertDialog is kept in a field so that the close and commit handlers can dismiss it.
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();
    }

    private void setView(View layout) {

        teacher_dialog_img = (CircularImage) layout.findViewById(R.id.teacher_dialog_img);
        teacher_dialog_img01 = (CircularImage) layout.findViewById(R.id.teacher_dialog_img01);
        teacher_dialog_img02 = (CircularImage) layout.findViewById(R.id.teacher_dialog_img02);
        dialog_teacher_tongxing = (TextView) layout.findViewById(R.id.dialog_teacher_tongxing);

        teacher_dialog_img03 = (CircularImage) layout.findViewById(R.id.teacher_dialog_img03);
        item_dialog_img03 = (ImageView) layout.findViewById(R.id.item_dialog_img03);


        tv_site = (TextView) layout.findViewById(R.id.tv_site);


        img_type = (CircularImage) layout.findViewById(R.id.img_type);
        tv_type = (TextView) layout.findViewById(R.id.tv_type);
        particulars_start_time_tv = (TextView) layout.findViewById(R.id.particulars_start_time_tv);
        particulars_stop_tv = (TextView) layout.findViewById(R.id.particulars_stop_tv);
        tv_title = (TextView) layout.findViewById(R.id.tv_title);
        tv_client = (TextView) layout.findViewById(R.id.tv_client);
        tv_text = (TextView) layout.findViewById(R.id.tv_text);
        // A broad catch so that a missing detail, a short type or a bad colour stops filling at
        // that point while the dialog still opens with whatever was set.
        try {
            String imgcolor = list_getT_details.get(0).getYS_REMARK();
            tv_site.setText(getT_details.getName());
            String type = list_getT_details.get(0).getTT_TYPE();
            // Only the first two characters of TT_TYPE are shown; a shorter value throws, and the
            // rest of the dialog stays unfilled.
            tv_type.setText(type.substring(0, 2));
            // Color.parseColor throws on an empty or malformed value, which the catch below
            // absorbs, leaving later fields empty.
            tv_type.setBackgroundColor(Color.parseColor(imgcolor));
            particulars_start_time_tv.setText(list_getT_details.get(0).getTT_BEGIN_DATE());
            particulars_stop_tv.setText(list_getT_details.get(0).getTT_END_DATE());
            tv_title.setText(list_getT_details.get(0).getTT_TITLE());
            // The dialog shows only TC_COMPANY_NAME, falling back to the placeholder text when it
            // is null or empty.
            String client = list_getT_details.get(0).getTC_COMPANY_NAME();

            String tongxing = list_getT_details.get(0).getHeadimages();
            // Companion heads go into the dialog's three slots, and the owner's head into
            // teacher_dialog_img03.
            setDialogsTeacher_headimg(tongxing);

            set_TongXing_HeadIma(list_getT_details.get(0).getMyheadimages().toString());
            if (client != null && !client.equals("")) {

                tv_client.setText(client);
            } else {
                tv_client.setText("(暂无数据)");
            }

            tv_text.setText("(暂无数据)");


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads the trip owner's head into the dialog; the two views become visible only once the
     * bitmap arrives.
     */
    private void set_TongXing_HeadIma(final String img) {
        if (img != null) {
            //利用Volley加载图片
            ImageRequest imageRequest = new ImageRequest(img, new Response.Listener<Bitmap>() {

                @Override

                public void onResponse(Bitmap response) {
                    item_dialog_img03.setVisibility(View.VISIBLE);
                    teacher_dialog_img03.setVisibility(View.VISIBLE);
                    teacher_dialog_img03.setImageBitmap(response);
                }

            }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure item_dialog_img03 is hidden; teacher_dialog_img03 stays as the
                    // layout set it.
                    item_dialog_img03.setVisibility(View.GONE);
                }
            });
            //添加请求
            mQueue.add(imageRequest);
        }
    }

    /**
     * Slots fill in the order teacher_dialog_img, teacher_dialog_img01, teacher_dialog_img02, the
     * reverse of the panel's order; a null or empty str leaves the count text as the layout set
     * it.
     */
    private void setDialogsTeacher_headimg(final String str) {
        CircularImage[] img = {teacher_dialog_img, teacher_dialog_img01, teacher_dialog_img02};
        if (str != null && !str.equals("")) {
            Dialogs_tongxing_teacher = str.split(";");
            // After the split the length is 0 only for a string made only of ";", which takes the
            // else branch and shows the none text.
            if (Dialogs_tongxing_teacher.length > 0) {
                if (Dialogs_tongxing_teacher.length > 0 && Dialogs_tongxing_teacher.length <= 3) {
                    // The text gives the total count, even though at most three heads are shown
                    // below; five URLs give 共5人.
                    dialog_teacher_tongxing.setText("同行老师：共" + Dialogs_tongxing_teacher.length + "人");
                    for (int i = 0; i < Dialogs_tongxing_teacher.length; i++) {
                        img[i].setVisibility(View.VISIBLE);
                        // Copying the index into a final local gives each callback its own slot.
                        final int finalI = i;
                        ImageRequest imageRequest = new ImageRequest(Dialogs_tongxing_teacher[i], new Response.Listener<Bitmap>() {

                            @Override

                            public void onResponse(Bitmap response) {
                                img[finalI].setImageBitmap(response);
                                setHeadImag();
                            }

                        }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {

                            //创建错误监听

                            @Override

                            public void onErrorResponse(VolleyError error) {
                            }
                        });
                        //添加请求
                        mQueue.add(imageRequest);
                    }
                } else if (Dialogs_tongxing_teacher.length > 3) {
                    // Past three companions the count is still the full total, while only the
                    // first three URLs are requested.
                    dialog_teacher_tongxing.setText("同行老师：共" + Dialogs_tongxing_teacher.length + "人");
                    for (int i = 0; i < 3; i++) {
                        img[i].setVisibility(View.VISIBLE);
                        final int finalI = i;
                        ImageRequest imageRequest = new ImageRequest(Dialogs_tongxing_teacher[i], new Response.Listener<Bitmap>() {

                            @Override

                            public void onResponse(Bitmap response) {
                                img[finalI].setImageBitmap(response);
                            }

                        }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {

                            //创建错误监听

                            @Override

                            public void onErrorResponse(VolleyError error) {
                            }
                        });

                        //添加请求
                        mQueue.add(imageRequest);

                    }
                }
            } else {
                dialog_teacher_tongxing.setText("同行老师：(暂无)");
            }
        }
    }

    private void setHeadImag() {

    }

 /*监听事件*/

    @Override
    public void onClick(View v) {
        // All views registered in setClickListener, init and showTripDetailDialog come here, keyed
        // by view id.
        switch (v.getId()) {


            case R.id.consultantstroke_out_tv:
                // TeacherDetailsActivity gets type "1" and teacher_id, which stays null until the
                // roster or the picker has set it.
                Intent intent = new Intent(this, TeacherDetailsActivity.class);
                intent.putExtra("type_number", "1");
                intent.putExtra("teacher_user_id", teacher_id);
                startActivity(intent);
                break;


            case R.id.my_journey_back_img:  //返回
                finish();
                break;

            // The month, week and day screens all use MyJourneyMonthActivity, told apart by
            // type_number "1", "2" and "0"; day_time is null until a date has been tapped.
            case R.id.my_journey_month:   //月行程
                Intent Month_intent = new Intent(this, MyJourneyMonthActivity.class);
                Month_intent.putExtra("type_number", "1");
                Month_intent.putExtra("teacher_user_id", teacher_id);
                Month_intent.putExtra("day_time", day_time);
                startActivity(Month_intent);
                break;

            case R.id.my_journey_week:  //周行程
                Intent Month_week = new Intent(this, MyJourneyMonthActivity.class);
                Month_week.putExtra("type_number", "2");
                Month_week.putExtra("teacher_user_id", teacher_id);
                Month_week.putExtra("day_time", day_time);
                startActivity(Month_week);
                break;

            case R.id.my_journey_day:  //日行程
                Intent Month_days = new Intent(this, MyJourneyMonthActivity.class);
                Month_days.putExtra("type_number", "0");
                Month_days.putExtra("teacher_user_id", teacher_id);
                Month_days.putExtra("day_time", day_time);
                startActivity(Month_days);
                break;

            // Request code 106 is the one onActivityResult checks, and it acts only on result code
            // 6.
            case R.id.imageView_head:  //选择老师
                Intent intent_people = new Intent(context, PeopleChooseActivity.class);
                startActivityForResult(intent_people, 106);

                break;

            case R.id.myjourney_person:  // 个人行程
                // The personal tab hides the grid view and resets sStatus, so a pending details
                // reply won't open the dialog.
                sStatus = false;
                myjourney_tv.setTextColor(Color.parseColor("#99000000"));
                myjourney_others_tv.setTextColor(Color.parseColor("#ffffff"));

                myjourney_person.setBackgroundResource(R.drawable.tv_background_grad01);  //蓝色渐变色背景
                myjourney_others.setBackgroundResource(R.drawable.tv_background_write011);
                myjourney_view_item01.setVisibility(View.VISIBLE);
                myjourney_view_item02.setVisibility(View.GONE);

                break;

            // The others tab reloads the status grid for the current `times` on every switch.
            case R.id.myjourney_others:  // 其他行程

                myjourney_person.setBackgroundResource(R.drawable.tv_background_write011);
                myjourney_others.setBackgroundResource(R.drawable.tv_background_grad05);
                myjourney_tv.setTextColor(Color.parseColor("#ffffff"));
                myjourney_others_tv.setTextColor(Color.parseColor("#99000000"));
                myjourney_view_item01.setVisibility(View.GONE);
                myjourney_view_item02.setVisibility(View.VISIBLE);

                getother_WebServer();
                break;

            case R.id.myjourney_notice_tv:  // 公告信息

                Intent Notice_intent = new Intent(this, NoticeActivity.class);
                startActivity(Notice_intent);
                break;

            // Opens the dialog for the trip already shown in the panel, without a new request.
            case R.id.teacherd_llayout:  // 老师行程详情
                showTripDetailDialog("", "", "");
                break;


            case R.id.myjourney_item01_add_imgview:  // 添加行程
                // The "number" extra "My_jour" tells ConsultantStrokeActivity where it was opened
                // from; onResume reloads the marks on return.
                Intent intent_journey = new Intent(context, ConsultantStrokeActivity.class);
                intent_journey.putExtra("number", "My_jour");
                startActivity(intent_journey);
                break;

            case R.id.img_close:  // 关闭
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }
                break;

            case R.id.tv_dialog_commit_but:  // 提交
                if (ltbAlertDialog != null) {
                    // The dialog is dismissed before the trip screen opens; the extras are read
                    // from the last details reply.
                    ltbAlertDialog.dismiss();
                    Intent intent_details = new Intent(this, ParticularsActivity.class);
                    // A failure while adding extras is caught, and the trip screen still opens
                    // with the extras added before it.
                    try {
                        intent_details.putExtra("T_details", getT_details);
                        intent_details.putExtra("site_type", getT_details.getTT_TYPE());
                        intent_details.putExtra("site_name", getT_details.getName());
                        // The TI_USER_ID extra carries the trip's TT_ID from the kept reply array.
                        intent_details.putExtra("TI_USER_ID", GetTeacherTrip_details_obj.getJSONObject(0).getString("TT_ID"));
                        intent_details.putExtra("UR_NAME", teacher_username);
                        intent_details.putExtra("Headimage", getT_details.getMyheadimages());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(intent_details);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's reply with result code 6 is handled; any other result leaves the
        // selection unchanged.
        if (requestCode == 106 && resultCode == 6) {
            // The picker's details reply should refresh the panel only, so the dialog flag is
            // reset first.
            sStatus = false;
            teacher_id = data.getStringExtra("UR_USER_ID");
            teacher_TR_UNION_ID = data.getStringExtra("TR_UNION_ID");
            String headImgUrl = data.getStringExtra("TR_HEADIMGURL");

            // The trips id changes too, so the onResume that follows onActivityResult reloads the
            // calendar for the picked teacher.
            teacher_user_id = data.getStringExtra("TR_UNION_ID");

            teacher_username = data.getStringExtra("UR_NAME");
            teacherd_item_name.setText(teacher_username);
            // Fetches the picked teacher's trip for the current `times` right away, so the panel
            // updates before the calendar does.
            GetTeacherTrip_details_WebServer();
            ImageRequest imageRequest = new ImageRequest(headImgUrl, new Response.Listener<Bitmap>() {

                @Override

                public void onResponse(Bitmap response) {
                    imageView_head.setImageBitmap(response);
                }

            }, 40, 40, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // If the head image fails to load, the header falls back to the zl_head
                    // drawable instead of keeping the previous teacher's face.
                    imageView_head.setImageResource(R.drawable.zl_head);
                }
            });
            //添加请求
            mQueue.add(imageRequest);

        }

    }

}
