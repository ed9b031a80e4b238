/*
 * Screen where a consultant creates or edits a trip record, split into two ViewPager pages: a trip
 * page (type, company, location, start and end time, peer consultants, title, content) and a
 * travel page (vehicle, flight, seat, departure and arrival time, contact, phone). Picker
 * activities fill fields through startActivityForResult with request codes 101, 102, 107 and 108,
 * and a wheel popup fills the four time fields, with TAG recording which field opened it and
 * SharedPreferencesTool carrying the picked value back. The add button copies every field into
 * member strings, validates them and opens a confirm dialog. The dialog's commit button then picks
 * the add or update SOAP call by statu_num, and both calls parse the same two-array JSON reply and
 * close the screen on success.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import zlk.com.zhonglika.zhonglika2.WebServer.bean.Particulars;
import zlk.com.zhonglika.zhonglika2.WebServer.bean.UrlTools;
import zlk.com.zhonglika.zhonglika2.WebServer.util.WebServiceUtils;
import zlk.com.zhonglika.zhonglika2.adapter.FactoryViewPagerAdapter;
import zlk.com.zhonglika.zhonglika2.adapter.SpinnerItemAdapter;
import zlk.com.zhonglika.zhonglika2.base.BaseActivity;
import zlk.com.zhonglika.zhonglika2.utils.CustomToast;
import zlk.com.zhonglika.zhonglika2.utils.LTBAlertDialog;
import zlk.com.zhonglika.zhonglika2.utils.LoadingDialogUitl;
import zlk.com.zhonglika.zhonglika2.wheelview.util.SharedPreferencesTool;
import zlk.com.zhonglika.zhonglika2.wheelview.util.Wheelview_SelectPicPopupWindow;

/**
 * 顾问添加新行程
 */


public class ConsultantStrokeActivity extends BaseActivity implements View.OnClickListener {

    private View view;
    private TextView tetle_text;
    private Context mContext;
    private ImageView tetle_back;
    private ViewPager clientele_viewpager;
    private LayoutInflater mLayoutInflater;

    private TextView consultantstroke_journey_tv;
    private TextView consultantstroke_out_tv;
    private RelativeLayout consultantstroke_journey_RLayout;//行程
    private RelativeLayout consultantstroke_out_RLayout;//出行
    private TextView consultantstroke_add;//新增
    /**
     * Neither constant is read by the shown code except REQUEST_CODE_102, which tags the company
     * search request so onActivityResult can route its reply.
     */
    final int RESULT_CODE = 2;
    final int REQUEST_CODE_102 = 102;  //公司名称
    private ImageView consultantstroke_item01_imgview;//非系统客户选择公司
    private TextView consultantstroke_item01_type;//行程类型
    private TextView consultantstroke_item01_Add;//出行地点
    private TextView consultantstroke_item01_teacher;//主顾问
    private TextView consultantstroke_item01_Peerteacher;//同行顾问

    private TextView consultanstroke_stop_time;//结束时间
    private TextView consultanstroke_start_time_et;//开始时间
    private List<View> mLayoutList;
    private int currIndex;
    private Handler mHandler = null;

    private TextView outgong_start_time;
    private TextView outgong_stop_time;

    /**
     * True while the company is typed by hand into cts_client_et instead of picked; the checkbox
     * image toggles it and a restricted trip type forces it back to false.
     */
    private boolean statu = false;
    /**
     * True when the chosen trip type is outside the four types listed in onActivityResult; while
     * true the manual-company checkbox only shows a toast instead of toggling.
     */
    private boolean type_for = false;
    /**
     * Mirrors statu as a code sent as ComPanyType: 1 for a company picked from search (statu
     * false), 2 for a typed company name (statu true).
     */
    private int Number = 1;
    public LoadingDialogUitl mDialogUitl;
    /**
     * Set once in initView: 113 means the logged-in user added this trip, so commit calls the
     * update service; 114 means commit calls the add service.
     */
    private int statu_num;
    /**
     * Both start as empty strings and are only shown as the initial text of the trip time fields
     * before setcontext may replace it.
     */
    private String initStartDateTime = "";//初始开始时间
    private String initEndDateTime = "";//初始结束时间

    private List<String> resultList = new ArrayList<String>();

    /**
     * Recreated for each time field click; itemsOnClick dismisses whichever instance is current.
     */
    private Wheelview_SelectPicPopupWindow menuWindow;
    private String item01Title = "";
    private String item01_client = "";
    private String item01_start_time = "";
    private String item01_stop_time = "";
    private String item01context = "";
    private String datas_province = "";
    /**
     * Trip type id sent as TT_TYPE; comes from the trip being edited, then from the type picker
     * reply (request 107).
     */
    private String item_code = "";
    private SharedPreferencesTool sharedPreferencesTool;
    private EditText outgoing_vehicle;
    private EditText outgoing_flight_number;
    private EditText outgoing_site_number;
    private String vehicle;
    private String flight;
    private String site;
    private String linkman;
    private String phone;
    private EditText outgong_linkman;
    private EditText outgoing_phone;
    private EditText item01_Title;
    private EditText item01_context;
    private CustomToast customToast;
    private String consultantstroke_Type;
    private EditText cts_client_et;
    private TextView cts_client_intent_et;
    private String str_item01_client;
    private Calendar calendar;
    private TextView tx_content_info;
    private TextView tv_dialog_i_know_but;
    private TextView tv_dialog_commit_but;
    private LTBAlertDialog ltbAlertDialog;
    /**
     * Trip passed in under "T_details"; null when creating, in which case setcontext leaves every
     * field at its default.
     */
    private Particulars mParticulars;
    private String datas_type;
    private int year;
    private int month;
    private int day;
    /**
     * Rebuilt on every web call so no parameter from a previous submission carries over.
     */
    private HashMap<String, String> map;
    private String start_time;
    private String stop_time;
    private String start_date;
    private String stop_date;
    /**
     * Holds the add button's label; onClick compares it to choose the wording of the confirm
     * dialog.
     */
    private String str = "";
    /**
     * Id of the trip being edited, sent only by the update call; stays null for a new trip.
     */
    private String TT_ID;
    /**
     * Company id of the trip being edited; the update call falls back to it when no new company
     * was picked (CimpanyId still "").
     */
    private String str_TT_TRAINEE_COMPANY_ID;
    private String datas_CITY_id = "";
    private SpinnerItemAdapter adapter;
    /**
     * Company id from the search screen (request 102); empty until a company is picked.
     */
    private String CimpanyId = "";
    /**
     * Peer consultant ids joined with their separators but without the trailing one, sent as
     * TT_TOGERHER_USER_ID.
     */
    private String paramer_id = "";
    private SpinnerItemAdapter adapter_Add;
    private SpinnerItemAdapter adapter_teacher;
    /**
     * Today's date as year-MM-dd, used as the date part of the fallback value when the wheel popup
     * returns nothing usable.
     */
    private String times;
    /**
     * Names the time field the wheel popup was opened for; itemsOnClick matches it to decide which
     * TextView gets the picked value.
     */
    private String TAG = "";
    /**
     * Id of the user who added the trip, compared with the logged-in id to choose add or edit
     * mode.
     */
    private String number = "";

    @Override
    public void initContentView() {
        // Inflates the activity layout with no parent and sets the resulting view as the whole
        // screen.
        view = LayoutInflater.from(this).inflate(R.layout.activity_consultantstroke, null);
        setContentView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Helpers are created before initView because initView and the page builders read
        // sharedPreferencesTool and the toast and dialog helpers are used by later clicks.
        super.onCreate(savedInstanceState);
        getLayoutInflater();
        mLayoutInflater = LayoutInflater.from(this);
        mContext = this;
        calendar = Calendar.getInstance();
        sharedPreferencesTool = new SharedPreferencesTool(this);
        customToast = new CustomToast(this);
        mDialogUitl = new LoadingDialogUitl(this);
        initView();


    }


    private void initView() {

//接收列表页面传来的行程
        Intent intent = getIntent();
        // A missing "number" extra gives null, which compares unequal to the logged-in id, so the
        // screen falls into add mode.
        number = intent.getStringExtra("number");
        mParticulars = (Particulars) intent.getSerializableExtra("T_details");
        //获取当前年-月-日-时间
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to get the calendar month shown to the user.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);

        String mun, days;
        // A one-character number gets a leading zero so the date keeps two digits per part: month
        // 3 becomes "03", while month 11 stays "11".
        if (("" + month).length() > 0 && ("" + month).length() < 2) {
            Log.d("Text", "month111111:" + month);
            mun = "0" + month;
        } else {
            Log.d("Text", "month222222:" + month);
            mun = "" + month;
        }
        // Same padding for the day: day 7 becomes "07", day 25 stays "25".
        if (("" + day).length() > 0 && ("" + day).length() < 2) {
            Log.d("Text", "day111111:" + day);
            days = "0" + day;
        } else {
            Log.d("Text", "day222222:" + day);
            days = day + "";
        }
        times = year + "-" + mun + "-" + days;

        tetle_text = (TextView) findViewById(R.id.tetle_text);
        tetle_text.setText("顾问行程信息");
        tetle_back = (ImageView) findViewById(R.id.tetle_back);
        tetle_back.setOnClickListener(this);
        consultantstroke_journey_tv = (TextView) findViewById(R.id.consultantstroke_journey_tv);
        consultantstroke_out_tv = (TextView) findViewById(R.id.consultantstroke_out_tv);
        consultantstroke_journey_RLayout = (RelativeLayout) findViewById(R.id.consultantstroke_journey_RLayout);
        consultantstroke_journey_RLayout.setOnClickListener(this);
        consultantstroke_out_RLayout = (RelativeLayout) findViewById(R.id.consultantstroke_out_RLayout);
        consultantstroke_out_RLayout.setOnClickListener(this);
        consultantstroke_add = (TextView) findViewById(R.id.consultantstroke_add);
        //判断如果添加人和登录人相同，
//如果相同statu_num为113，显示确认修改按钮.
//如果不相同ststu_num值为114 显示新增按钮
        if (sharedPreferencesTool.readId().equals(number)) {
            //显示修改按钮
            consultantstroke_add.setText("确认修改");
            str = "确认修改";
            statu_num = 113;
        } else {
            //显示新增按钮
            consultantstroke_add.setText("新增");
            str = "新增";
            statu_num = 114;
        }
        consultantstroke_add.setOnClickListener(this);
        // Both pages are built before the pager so their views and listeners exist by the time the
        // adapter shows them.
        View journeyView = ConsultantStroke_journey();
        View goingoutView = ConsultantStroke_goingout();
        initPager(journeyView, goingoutView);
    }

    private void initPager(View journeyView, View goingoutView) {
        // The list order fixes page indexes: 0 is the trip page and 1 the travel page, matching
        // the tab click cases and the page change listener.
        clientele_viewpager = (ViewPager) findViewById(R.id.clientele_viewpager);
        mLayoutList = new ArrayList<View>();
        mLayoutList.add(journeyView);
        mLayoutList.add(goingoutView);
        // 为ViewPager编写一个显示内容的适配器，否则无法显示ViewPager内容
        clientele_viewpager.setAdapter(new FactoryViewPagerAdapter(mLayoutList));
        clientele_viewpager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    private View ConsultantStroke_journey() {
        // Inflated with no parent so the pager adapter can attach it; onespinner then wires its
        // fields and fills them from the passed trip.
        View journeyView = mLayoutInflater.inflate(R.layout.activity_consultantstroke_item01, null);
        onespinner(journeyView);
        return journeyView;
    }

    private View ConsultantStroke_goingout() {
        View goingoutView = mLayoutInflater.inflate(R.layout.activity_consultantstroke_item02, null);
        outgoing(goingoutView);
        return goingoutView;
    }

    /**
     * Binds the travel page fields; only the two time fields get click handlers, the rest are
     * typed in and read back when the add button is pressed.
     */
    private void outgoing(View view) {
        outgoing_vehicle = (EditText) view.findViewById(R.id.outgoing_vehicle);//出行工具
        outgoing_flight_number = (EditText) view.findViewById(R.id.outgoing_flight_number);//班次
        outgoing_site_number = (EditText) view.findViewById(R.id.outgoing_site_number);//座位号
        outgong_start_time = (TextView) view.findViewById(R.id.outgong_start_time);//发车时间
        outgong_start_time.setOnClickListener(this);
        outgong_stop_time = (TextView) view.findViewById(R.id.outgong_stop_time);//抵达时间
        outgong_stop_time.setOnClickListener(this);
        outgong_linkman = (EditText) view.findViewById(R.id.outgong_linkman);
        outgoing_phone = (EditText) view.findViewById(R.id.outgoing_phone);//电话
    }


    /**
     * Highlights the trip tab and dims the travel tab; shared by the tab click and by page swipes
     * so both paths look the same.
     */
    private void journey() {
        consultantstroke_journey_tv.setTextColor(Color.parseColor("#ffffff"));
        consultantstroke_out_tv.setTextColor(Color.parseColor("#000000"));
        consultantstroke_journey_RLayout.setBackgroundResource(R.drawable.tv_background_red01);
        consultantstroke_out_tv.setBackgroundResource(R.drawable.tv_background_write011);
    }

    /**
     * Reverse of journey: highlights the travel tab and dims the trip tab.
     */
    private void goingout() {
        consultantstroke_journey_tv.setTextColor(Color.parseColor("#000000"));
        consultantstroke_out_tv.setTextColor(Color.parseColor("#ffffff"));
        consultantstroke_journey_RLayout.setBackgroundResource(R.drawable.tv_background_write011);
        consultantstroke_out_tv.setBackgroundResource(R.drawable.tv_background_red02);
    }


    private void onespinner(View view) {
        consultantstroke_item01_type = (TextView) view.findViewById(R.id.consultantstroke_item01_type);//行程类型
        consultantstroke_item01_type.setOnClickListener(this);
        consultantstroke_item01_imgview = (ImageView) view.findViewById(R.id.consultantstroke_item01_imgview);//非系统客户
        consultantstroke_item01_imgview.setOnClickListener(this);
        consultantstroke_item01_Add = (TextView) view.findViewById(R.id.consultantstroke_item01_Add);//出行地点
        consultantstroke_item01_Add.setOnClickListener(this);
        consultantstroke_item01_teacher = (TextView) view.findViewById(R.id.consultantstroke_item01_teacher);//主顾问
        // Defaults the main consultant to the logged-in user's name; setcontext overwrites it with
        // the trip's own consultant when editing.
        consultantstroke_item01_teacher.setText(sharedPreferencesTool.readName());
        consultantstroke_item01_Peerteacher = (TextView) view.findViewById(R.id.consultantstroke_item01_Peerteacher);//同行顾问
        consultantstroke_item01_Peerteacher.setOnClickListener(this);
        consultanstroke_stop_time = (TextView) view.findViewById(R.id.consultanstroke_stop_time);//结束时间
        consultanstroke_stop_time.setOnClickListener(this);
        consultanstroke_stop_time.setText(initEndDateTime);
        consultanstroke_start_time_et = (TextView) view.findViewById(R.id.consultanstroke_start_time_et);//开始时间
        consultanstroke_start_time_et.setOnClickListener(this);
        consultanstroke_start_time_et.setText(initStartDateTime);
        item01_context = (EditText) view.findViewById(R.id.item01_context);//行程内容

        item01_Title = (EditText) view.findViewById(R.id.item01_Title);//行程标题内容

        cts_client_et = (EditText) view.findViewById(R.id.cts_client_et);//手动输入
        cts_client_intent_et = (TextView) view.findViewById(R.id.cts_client_intent_et);//selecte选择
        cts_client_intent_et.setOnClickListener(this);
        // Must run last, because it writes into the views found above.
        setcontext();
    }

    private void setcontext() {
        // Copies the hidden ids from the trip so that a submit without new picks resends the
        // trip's existing type, company, location and peers.
        if (mParticulars != null) {
            item_code = mParticulars.getTT_TYPE_ID();
            TT_ID = mParticulars.getTT_ID();
            str_TT_TRAINEE_COMPANY_ID = mParticulars.getTT_TRAINEE_COMPANY_ID();
            datas_province = mParticulars.getTT_PROVINCE();
            datas_CITY_id = mParticulars.getTT_CITY();
            // An empty or null user id becomes "", so paramer_id is never null when sent.
            if (mParticulars.getTT_USER_ID() != null && !mParticulars.getTT_USER_ID().equals("")) {
                paramer_id = mParticulars.getTT_USER_ID();
            } else {
                paramer_id = "";
            }
            if (mParticulars.getYS_REMARK() != null && !mParticulars.getYS_REMARK().equals("")) {
                item01context = mParticulars.getYS_REMARK();
            } else {
                item01context = "";
            }

            //行程类型
            consultantstroke_item01_type.setText(mParticulars.getTT_TYPE());
            //公司名称
            cts_client_intent_et.setText(mParticulars.getTC_COMPANY_NAME());

            //出行地点
            consultantstroke_item01_Add.setText(mParticulars.getSite_Name());
            //开始时间
            consultanstroke_start_time_et.setText(mParticulars.getTT_BEGIN_DATE());
            //结束时间
            consultanstroke_stop_time.setText(mParticulars.getTT_END_DATE());
            //主顾问
            consultantstroke_item01_teacher.setText(mParticulars.getTeacher());

            //同行顾问
            String tonghang = mParticulars.getAll_Teacher();
            // The stored list of peers ends with one extra character that is cut off before
            // display, so "A,B," is shown as "A,B"; an empty or null value leaves the field
            // untouched.
            if (tonghang != null && !tonghang.equals("")) {
                consultantstroke_item01_Peerteacher.setText(
                        tonghang.substring(0, tonghang.length() - 1));
            }
            item01_context.setText(mParticulars.getTT_SUMMARY());
            item01_Title.setText(mParticulars.getTT_TITLE());

        }
    }

    /**
     * dialog
     */
    private void showConfirmDialog(String mIkowButStr, String mCommitButStr, String message) {


        LayoutInflater inflater = getLayoutInflater();
        // Each call inflates a fresh dialog layout and rebinds both buttons to this activity's
        // onClick, where their ids are handled.
        View layout = inflater.inflate(R.layout.dialog_title, (ViewGroup) findViewById(R.id.dialog));
        tv_dialog_i_know_but = (TextView) layout.findViewById(R.id.tv_dialog_i_know_but);
        tv_dialog_commit_but = (TextView) layout.findViewById(R.id.tv_dialog_commit_but);
        tx_content_info = (TextView) layout.findViewById(R.id.tx_content_info);
        if (tv_dialog_i_know_but != null) {
            tv_dialog_i_know_but.setOnClickListener(this);

        }
        if (tv_dialog_commit_but != null) {
            tv_dialog_commit_but.setOnClickListener(this);
        }
        // Only the message is used; the two button label parameters are not applied.
        tx_content_info.setText(message);
        ltbAlertDialog = LTBAlertDialog.getLtbAlertDialog(this, false, false);
        ltbAlertDialog.setViewContainer(layout).show();


    }

    @Override
    public void onClick(View v) {
        // One handler serves the activity and both pager pages, and also the confirm dialog
        // buttons, so every clickable id routes through this switch.
        switch (v.getId()) {
            case R.id.tetle_back:
                finish();
                break;
            case R.id.consultantstroke_journey_RLayout://行程
                // Setting the page also fires MyOnPageChangeListener, which repeats the index and
                // colour update done here.
                clientele_viewpager.setCurrentItem(0);
                currIndex = 0;
                journey();
                break;

            case R.id.consultantstroke_out_RLayout://出行
                clientele_viewpager.setCurrentItem(1);
                currIndex = 1;
                goingout();
                break;

            case R.id.consultantstroke_item01_type://行程类型
                Intent intent02 = new Intent(this, MyjourneyTypeActivity.class);
                // Request 107 is answered in onActivityResult with result 4, carrying the type
                // name and id.
                startActivityForResult(intent02, 107);

                break;
            case R.id.consultantstroke_item01_imgview:
                Log.i("Text", "statu:" + statu);
                // Manual company entry is allowed only while type_for is false; each allowed click
                // flips between typed entry and search selection and keeps Number in step with
                // statu.
                if (!type_for) {

                    if (!statu) {
                        statu = true;
                        Number = 2;
                        consultantstroke_item01_imgview.setBackgroundResource(R.mipmap.checked_button_ok);
                        cts_client_et.setVisibility(View.VISIBLE);
                        cts_client_intent_et.setVisibility(View.GONE);
                    } else if (statu) {
                        cts_client_et.setVisibility(View.GONE);
                        cts_client_intent_et.setVisibility(View.VISIBLE);
                        consultantstroke_item01_imgview.setBackgroundResource(R.mipmap.checked_button_no);
                        statu = false;
                        Number = 1;
                    }

                } else {
                    //此类行程类型不可手动输入
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "此类行程类型不可手动输入", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
                break;
            case R.id.consultantstroke_item01_Add://出行地点
                Intent intent03 = new Intent(ConsultantStrokeActivity.this, ProvinceActivity.class);
                // Request 108 is answered with result 8, carrying the place text, city id and
                // province.
                startActivityForResult(intent03, 108);
                break;
            case R.id.consultanstroke_start_time_et://开始时间
                // Clears the shared key before opening the popup so the OK handler cannot pick up
                // a value left by an earlier time field; if nothing new is stored, it falls back
                // to today at 01:01.
                sharedPreferencesTool.save_Key("");
                TAG = "consultanstroke_start_time";
                menuWindow = new Wheelview_SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.consultanstroke_stop_time://结束时间
                sharedPreferencesTool.save_Key("");
                TAG = "consultanstroke_stop_time";
                menuWindow = new Wheelview_SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.cts_client_intent_et://公司名称
                Intent intent4 = new Intent(ConsultantStrokeActivity.this, SearchCompanyNameActivity.class);
                startActivityForResult(intent4, REQUEST_CODE_102);
                break;
            case R.id.consultantstroke_item01_Peerteacher://同行顾问
                Intent intent01 = new Intent(ConsultantStrokeActivity.this, CheckBoxsActivity.class);
                // Request 101 can come back with result 11 for a normal selection or 10 for
                // select-all.
                startActivityForResult(intent01, 101);
                break;
            case R.id.outgong_start_time:
                sharedPreferencesTool.save_Key("");
                TAG = "outgong_start_time";
                menuWindow = new Wheelview_SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.outgong_stop_time:
                sharedPreferencesTool.save_Key("");
                TAG = "outgong_stop_time";
                menuWindow = new Wheelview_SelectPicPopupWindow(this, itemsOnClick);
                menuWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM
                        | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
            case R.id.consultantstroke_add://新增
                // Every form value is copied into member fields here, because the add and update
                // calls run after the confirm dialog and read these copies, not the views.
                item01Title = item01_Title.getText().toString().trim();
                item01_start_time = consultanstroke_start_time_et.getText().toString().trim();
                item01_stop_time = consultanstroke_stop_time.getText().toString().trim();
                item01context = item01_context.getText().toString().trim();
                vehicle = outgoing_vehicle.getText().toString().trim();
                flight = outgoing_flight_number.getText().toString().trim();
                site = outgoing_site_number.getText().toString().trim();
                start_time = outgong_start_time.getText().toString().trim();
                stop_time = outgong_stop_time.getText().toString().trim();
                linkman = outgong_linkman.getText().toString().trim();
                phone = outgoing_phone.getText().toString().trim();
                Log.i("Text", "time  consultantstroke_addgggggggg:" + item01_start_time + "  item01_stop_timegggggggggg: " + item01_stop_time);
                Log.i("Text", "time  start_timeffffffffff:" + item01_start_time + "  start_timefffffffffffff: " + item01_stop_time);
                // Checks run in order title, start time, end time; the first empty one shows a
                // toast and stops before any dialog opens.
                if (item01Title.isEmpty()) {
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "行程标题不能为空", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                    return;
                }
                if (item01_start_time.isEmpty()) {
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "请输入开始时间", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                    return;
                }
                if (item01_stop_time.isEmpty()) {
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "请输入结束时间", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                    return;
                }
                if (!statu

                        & type_for & CimpanyId == null || CimpanyId.equals("") & type_for) {
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "请选择公司名称", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                    return;
                }


                // Only the dialog text differs here; which service is called is decided later by
                // statu_num.
                if (str.equals("确认修改")) {
                    showConfirmDialog("", "", "您确认要修改吗？");
                } else {
                    showConfirmDialog("", "", "您确认添加行程吗？");
                }
                break;
            case R.id.tv_dialog_commit_but://提交
                // The null check guards against the commit id arriving before any dialog was
                // built; the dialog is dismissed before the call so the loading dialog takes its
                // place.
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                    if (statu_num == 113) {
                        getWebServer_update();
                    } else if (statu_num == 114) {
                        getWebServer();
                    } else {
                        Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "增加和修改有问题，请修改。这是测试提示.", Toast.LENGTH_LONG);
                        customToast.showMyToast(toast, 100);
                    }
                }
                break;
            // Cancel only closes the dialog; the copied field values stay and are overwritten on
            // the next add press.
            case R.id.tv_dialog_i_know_but://取消
                if (ltbAlertDialog != null) {
                    ltbAlertDialog.dismiss();
                }
                break;


        }

    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        Uri imageUri;
        Intent intent;

        @Override
        public void onClick(View v) {
            // The popup closes for any button; only btn_ok writes a value back.
            menuWindow.dismiss();
            switch (v.getId()) {

                case R.id.btn_cancel:
                    menuWindow.dismiss();
                    break;
                case R.id.btn_ok:
                    Log.i("Text", "5555555555555555555555555556666666666666666" + sharedPreferencesTool.read_Key());
                    Log.i("Text", "time  yyyyyyyyyyyyyyy" + TAG);
                    // Each branch reads the value the popup left in the shared key and writes it
                    // to the field named by TAG; a value of length 0 or 1 is treated as no pick.
                    if (TAG.equals("consultanstroke_start_time")) {
                        String value = sharedPreferencesTool.read_Key();
                        if (value != null && value.length() > 1 || !value.equals("") && value.length() > 1) {
                            Log.i("Text", "time  lllllllllllllllllllllllll" + value);
                            consultanstroke_start_time_et.setText(value);
                        } else {
                            Log.i("Text", "time  kkkkkkkkkkkkkkkkkkkkkkkkkkkk" + value);
                            // Fallback is today's date plus a fixed time, so a start field reads
                            // like year-MM-dd followed by " 01:01".
                            value = times + " 01:01";
                            consultanstroke_start_time_et.setText(value);
                        }
                    } else if (TAG.equals("consultanstroke_stop_time")) {
                        String value = sharedPreferencesTool.read_Key();
                        if (value != null && value.length() > 1 || !value.equals("") && value.length() > 1) {
                            consultanstroke_stop_time.setText(value);
                        } else {
                            value = times + " 01:01";
                            consultanstroke_stop_time.setText(value);
                        }
                    } else if (TAG.equals("outgong_start_time")) {
                        String value = sharedPreferencesTool.read_Key();
                        if (value != null && value.length() > 1 || !value.equals("") && value.length() > 1) {
                            outgong_start_time.setText(value);
                        } else {
                            value = times + " 01:01";
                            outgong_start_time.setText(value);
                        }
                    } else if (TAG.equals("outgong_stop_time")) {
                        String value = sharedPreferencesTool.read_Key();
                        if (value != null && value.length() > 1 || !value.equals("") && value.length() > 1) {
                            outgong_stop_time.setText(value);
                        } else {
                            value = times + " 01:01";
                            outgong_stop_time.setText(value);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 顾问新增行程接口
     */
    private void getWebServer() {
        // The loading dialog opens first and is closed at the top of the callback, whatever the
        // outcome.
        mDialogUitl.showDialog();
        // The service address and namespace are static on WebServiceUtils, so they are set before
        // every call from the stored URL.
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;
        str_item01_client = cts_client_et.getText().toString().trim();
        map = new HashMap<>();
        // The company sent depends on the mode: the searched company id when statu is false, the
        // typed name when it is true, with ComPanyType telling the server which one it is.
        if (!statu) {
            map.put("TT_TRAINEE_COMPANY_ID", CimpanyId);//客户
            Log.i("Text", "TT_TRAINEE_COMPANY_ID555555555555555：" + CimpanyId);
        } else if (statu) {
            map.put("TT_TRAINEE_COMPANY_ID", str_item01_client);//客户
            Log.i("Text", "TT_TRAINEE_COMPANY_ID666666666666666：" + str_item01_client);
        }
        map.put("ComPanyType", Number + "");
        map.put("UNION_ID", sharedPreferencesTool.readId());//当前登录顾问ID
        map.put("TT_TYPE", item_code);//顾问选择类型id
        map.put("TT_TITLE", item01Title);//顾问填写标题
        map.put("TT_PROVINCE", datas_province);//出行地点
        map.put("TT_CITY", datas_CITY_id);//出行地点
        map.put("TT_DATE_TYPE", "");//时间类型date_type
        map.put("begintime", item01_start_time);
        map.put("endTime", item01_stop_time);//顾问时间选择
        map.put("TT_TOGERHER_USER_ID", paramer_id);//同行顾问选择
        map.put("TT_SUMMARY", item01context);//内容顾问填写
        map.put("TT_TRAFFIC_TOOLS", vehicle);//出行工具
        map.put("TT_FLIGHT_NO", flight);
        map.put("TT_TAKE_PLACE", site);
        map.put("TT_DEPARTURE_TIME", start_time);
        map.put("TT_ARRIVAL_TIME", stop_time);
        map.put("TT_LINKMAN", linkman);
        map.put("TT_TELEPHONE", phone);
        Log.i("Text", "ComPanyType：" + Number);
        Log.i("Text", "sharedPreferencesTool.readId()：" + sharedPreferencesTool.readId());
        Log.i("Text", "TT_TYPE：" + item_code);
        Log.i("Text", "TT_TITLE：" + item01Title);
        Log.i("Text", "begintime：" + item01_start_time + "------endTime:" + item01_stop_time);
        Log.i("Text", "TT_PROVINCE：" + datas_province);
        Log.i("Text", "TT_CITY：" + datas_CITY_id);
        Log.i("Text", "TT_TOGERHER_USER_ID：" + paramer_id);
        Log.i("Text", "TT_SUMMARY：" + item01context);
        // The callback unwraps the property named method name plus "Result": property 0 holds a
        // JSON array whose first object has "result", property 1 one whose first object has
        // "content".
        WebServiceUtils.CallWebService(UrlTools.ADDTEACHERTRIP, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    Log.i("Text:", "provinceSoapObject:" + result);
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.ADDTEACHERTRIP + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "json2:" + json2.toString());
                        try {
                            JSONArray obj_json1 = new JSONArray(json);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            String content = obj_json2.getJSONObject(0).getString("content");
                            // On the success code the server's message is shown and the screen
                            // closes; any other code shows the same message and keeps the form for
                            // correction.
                            if (str.equals(UrlTools.RESULT_1)) {
                                Toast toast = Toast.makeText(ConsultantStrokeActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                                finish();
                            } else {
                                Toast toast = Toast.makeText(ConsultantStrokeActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "数据解析异常", Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "网络异常", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
            }
        });

    }

    /**
     * 顾问修改行程接口
     */
    private void getWebServer_update() {
        // Same parameter set as the add call plus TT_ID, and without the debug logging.
        mDialogUitl.showDialog();
        WebServiceUtils.WEB_SERVICE_URL = sharedPreferencesTool.read_url();
        WebServiceUtils.NAMESPACE = UrlTools.NAMESPACE;

        map = new HashMap<>();
        // ComPanyType is taken from Number, the same way as when adding a trip.
        map.put("ComPanyType", Number + "");
        map.put("UNION_ID", sharedPreferencesTool.readId());//当前登录顾问id
        map.put("TT_ID", TT_ID);//行程id
        map.put("TT_TYPE", item_code);//顾问选择类型id
        map.put("TT_TITLE", item01Title);//顾问填写标题
        // In select mode a newly picked company wins; with none picked the trip's original company
        // id is resent, so editing other fields keeps the company.
        if (Number == 1) {
            map.put("TT_TRAINEE_COMPANY_ID", CimpanyId.equals("") ? str_TT_TRAINEE_COMPANY_ID : CimpanyId);//客户
        } else if (Number == 2) {
            // In typed mode the text is read straight from the view here rather than from a copied
            // field.
            map.put("TT_TRAINEE_COMPANY_ID", cts_client_et.getText().toString().trim());//客户
        }
        map.put("TT_PROVINCE", datas_province);//出行地点
        map.put("TT_CITY", datas_CITY_id);//出行地点
        map.put("TT_DATE_TYPE", "");//时间类型date_type
        // Updates send the times currently shown in the form.
        map.put("begintime", item01_start_time);//顾问时间选择
        map.put("endTime", item01_stop_time);//顾问时间选择
        map.put("TT_TOGERHER_USER_ID", paramer_id);//同行顾问选择
        map.put("TT_SUMMARY", item01context);//内容顾问填写
        map.put("TT_TRAFFIC_TOOLS", vehicle);//出行工具
        map.put("TT_FLIGHT_NO", flight);
        map.put("TT_TAKE_PLACE", site);
        map.put("TT_DEPARTURE_TIME", start_time);
        map.put("TT_ARRIVAL_TIME", stop_time);
        map.put("TT_LINKMAN", linkman);
        map.put("TT_TELEPHONE", phone);
        // The reply is parsed exactly as in getWebServer, using the update method's name for the
        // result property.
        WebServiceUtils.CallWebService(UrlTools.UPDATATEACHERTRIP, map, new WebServiceUtils.WebServiceCallBack() {
            @Override
            public void CallBack(SoapObject result) {
                mDialogUitl.closedDialog();
                if (result != null) {
                    Log.i("Text:", "provinceSoapObject:" + result);
                    SoapObject resultObject = (SoapObject) result.getProperty(UrlTools.UPDATATEACHERTRIP + "Result");
                    if (resultObject != null) {
                        String json = resultObject.getProperty(0).toString();
                        String json2 = resultObject.getProperty(1).toString();
                        Log.i("Text", "getWebServer_update------------------json2:" + json2.toString());
                        try {
                            JSONArray obj_json1 = new JSONArray(json);
                            JSONArray obj_json2 = new JSONArray(json2);
                            String str = obj_json1.getJSONObject(0).getString("result");
                            String content = obj_json2.getJSONObject(0).getString("content");
                            if (str.equals(UrlTools.RESULT_1)) {
                                Toast toast = Toast.makeText(ConsultantStrokeActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                                finish();
                            } else {
                                Toast toast = Toast.makeText(ConsultantStrokeActivity.this, content, Toast.LENGTH_LONG);
                                customToast.showMyToast(toast, 100);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "数据解析异常", Toast.LENGTH_LONG);
                            customToast.showMyToast(toast, 100);
                        }
                    }
                } else {
                    Toast toast = Toast.makeText(ConsultantStrokeActivity.this, "网络异常", Toast.LENGTH_LONG);
                    customToast.showMyToast(toast, 100);
                }
            }
        });

    }

    /**
     * Holds the place text from the location picker; the peer-consultant branch uses a local of
     * the same name instead.
     */
    private String datas;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed by request code first and then by the result code each picker uses;
        // any other combination, including a cancelled picker, leaves the form unchanged.
        if (requestCode == 101) {
            String strb;
            // Result 11 is a confirmed selection, and result 10 comes from the select-all button.
            if (resultCode == 11) {
//                OK
                String datas = data.getStringExtra("paramer");
                String datas_id = data.getStringExtra("paramer_id");
                // An empty id list returns early so the previously chosen peers and their ids stay
                // in place.
                if (datas_id == null || datas_id.equals("")) {
                    return;
                } else {
                    // Both the ids and the names lose their last character, dropping the trailing
                    // separator, e.g. "3,7," is stored as "3,7".
                    paramer_id = datas_id.substring(0, datas_id.length() - 1);
                    consultantstroke_item01_Peerteacher.setText(datas.substring(0, datas.length() - 1));
                }
//                全选按钮
            } else if (resultCode == 10) {
                // Select-all returns every teacher: the names in strb and their ids in strb_id,
                // each followed by a comma. The ids replace paramer_id as well as the names.
                String strb_id = data.getStringExtra("strb_id");
                // An empty string is kept as is, which also avoids substring(0, -1) throwing.
                paramer_id = strb_id.isEmpty() ? strb_id : strb_id.substring(0, strb_id.length() - 1);
                strb = data.getStringExtra("strb");
                consultantstroke_item01_Peerteacher.setText(strb.isEmpty() ? strb : strb.substring(0, strb.length() - 1));
            }

//                公司名称
        } else if (requestCode == REQUEST_CODE_102) {
            // Result 3 replaces CimpanyId, which makes getWebServer_update send it instead of the
            // trip's original company.
            if (resultCode == 3) {
                String CimpanyName = data.getStringExtra("CimpanyName");
                CimpanyId = data.getStringExtra("CimpanyId");
                Log.i("Text", "RESULT_CODE_3+CimpanyId:" + CimpanyId);
                cts_client_intent_et.setText(CimpanyName);
            }
//            行程类型
        } else if (requestCode == 107) {
            if (resultCode == 4) {
                datas_type = data.getStringExtra("item_type");
                item_code = data.getStringExtra("item_code");
                consultantstroke_item01_type.setText(datas_type);
                Log.i("Text", "行程类型123333333333333333333333333333333333：" + datas);
                // The four listed types keep manual company entry available; any other type sets
                // type_for and forces search mode.
                if (datas_type.equals("走访") | datas_type.equals("商谈") | datas_type.equals("请假") | datas_type.equals("个人安排")) {

                    type_for = false;
                } else {
                    type_for = true;


                    // Forcing the search view, unchecked box, statu false and Number 1 together
                    // keeps the visible mode consistent with what the web calls send.
                    cts_client_et.setVisibility(View.GONE);
                    cts_client_intent_et.setVisibility(View.VISIBLE);
                    consultantstroke_item01_imgview.setBackgroundResource(R.mipmap.checked_button_no);
                    statu = false;
                    Number = 1;


                }
            }
//            出行地点
        } else if (requestCode == 108) {
            // The province and city id are sent as TT_PROVINCE and TT_CITY; the text only fills
            // the visible place field.
            if (resultCode == 8) {
                datas = data.getStringExtra("datas");
                datas_CITY_id = data.getStringExtra("datas_city_ID");
                datas_province = data.getStringExtra("privince");
                datas = data.getStringExtra("datas");
                consultantstroke_item01_Add.setText(datas);
                Log.i("Text", "出行地点123333333333333333333333333333333333：" + datas);
            }
        }
    }

    /**
     * Keeps the tab highlight in step with swipes, using the same journey and goingout helpers as
     * the tab clicks.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 exist, matching the two views in mLayoutList.
            switch (position) {
                case 0:
                    currIndex = 0;
                    journey();
                    break;
                case 1:
                    currIndex = 1;
                    goingout();
                    break;
            }
            currIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    }


}
