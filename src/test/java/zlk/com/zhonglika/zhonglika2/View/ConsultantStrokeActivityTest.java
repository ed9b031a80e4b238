/*
 * Exercises ConsultantStrokeActivity, the trip form, in add and edit mode under Robolectric. Setup
 * signs in through MyJourneyActivityTest.signIn. A form is built either from the intent that the
 * calendar or the details screen started, or directly with the number extra My_jour. The
 * package-visible helpers pickType, pickCity and submit drive the form's picker screens and
 * confirm dialog through Picker, so other tests can reuse them. Each test reads the saved trip
 * back from the trips table, checking stored ids rather than labels. Where the calling screen was
 * the starting point, it is paused and resumed so it shows the change.
 */
package zlk.com.zhonglika.zhonglika2.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Map;

import zlk.com.zhonglika.zhonglika2.Picker;
import zlk.com.zhonglika.zhonglika2.R;
import zlk.com.zhonglika.zhonglika2.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Add a trip with its pickers, edit an own trip; the form's checks. */
@RunWith(RobolectricTestRunner.class)
public class ConsultantStrokeActivityTest {

    @Before
    public void signedInAsZhangWei() {
        // Reuses MyJourneyActivityTest's sign-in so the calendar and the form see the same user.
        MyJourneyActivityTest.signIn("1001", "张伟");
    }

    private static ConsultantStrokeActivity form(Intent intent) {
        // Settling after setup() lets the form's own loads finish before fields are read.
        ConsultantStrokeActivity form = Robolectric.buildActivity(ConsultantStrokeActivity.class, intent).setup().get();
        StandIn.settle();
        return form;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The type field opens a picker screen; the row whose trippick_name matches is tapped and
     * back() returns the choice to the form.
     */
    static void pickType(ConsultantStrokeActivity form, String type) {
        form.findViewById(R.id.consultantstroke_item01_type).performClick();
        Picker.open(form).tap(R.id.myjourneyytpe_listv, R.id.trippick_name, type).back();
    }

    static void pickCity(ConsultantStrokeActivity form, String province, String city) {
        form.findViewById(R.id.consultantstroke_item01_Add).performClick();
        // The province picker opens its own city picker, so the city screen is closed first and
        // the province screen after it, giving 江苏省-南京.
        Picker provinces = Picker.open(form).tap(R.id.province_listv, R.id.trippick_name, province);
        Picker.open(provinces.screen).tap(R.id.city_listv, R.id.trippick_name, city).back();
        provinces.back();
    }

    /** The add button, then 确定 in the confirm dialog (its text is checked). */
    static void submit(ConsultantStrokeActivity form, String question) {
        form.findViewById(R.id.consultantstroke_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checking the dialog text confirms the form is in the expected mode: add asks 您确认添加行程吗？
        // and edit asks 您确认要修改吗？.
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tx_content_info)).getText().toString());
        dialog.findViewById(R.id.tv_dialog_commit_but).performClick();
        // Settling after 确定 lets the send complete before the toast and isFinishing are checked.
        StandIn.settle();
    }

    @Test
    public void aNewTripIsAddedAndShowsOnItsDay() {
        ActivityController<MyJourneyActivity> calendar = MyJourneyActivityTest.calendar();
        calendar.get().findViewById(R.id.myjourney_item01_add_imgview).performClick();
        // The form is built from the calendar's started intent so that it carries the calendar's
        // extras.
        ConsultantStrokeActivity form = form(shadowOf(calendar.get()).getNextStartedActivity());
        assertEquals("新增", text(form, R.id.consultantstroke_add));

        pickType(form, "授课");
        assertEquals("授课", text(form, R.id.consultantstroke_item01_type));
        pickCity(form, "江苏省", "南京");
        assertEquals("江苏省-南京", text(form, R.id.consultantstroke_item01_Add));
        form.findViewById(R.id.cts_client_intent_et).performClick();
        // The client field opens a company search screen: type 远航, press search, settle for the
        // results, then tap the company.
        Picker companies = Picker.open(form);
        type(companies.screen, R.id.search_et, "远航");
        companies.click(R.id.search_img01);
        StandIn.settle();
        companies.tap(R.id.search_listv, R.id.trippick_name, "远航智能制造股份有限公司").back();
        form.findViewById(R.id.consultantstroke_item01_Peerteacher).performClick();
        // The teacher picker is multi-choice: a row is ticked by tapRow and confirmed with
        // tetle_tv_ok before back().
        Picker.open(form).tapRow(R.id.lvperson, R.id.checkteacher_name, "赵敏").click(R.id.tetle_tv_ok).back();
        assertEquals("赵敏", text(form, R.id.consultantstroke_item01_Peerteacher));
        type(form, R.id.item01_Title, "南京内训");
        type(form, R.id.item01_context, "两天内训");
        // Picker.time sets year, month, day, hour and minute, so 9 and 30 show as 2026-12-10
        // 09:30.
        Picker.time(form.findViewById(R.id.consultanstroke_start_time_et), 2026, 12, 10, 9, 30);
        Picker.time(form.findViewById(R.id.consultanstroke_stop_time), 2026, 12, 11, 17, 0);
        assertEquals("2026-12-10 09:30", text(form, R.id.consultanstroke_start_time_et));
        // Opening the out section exposes the vehicle and flight fields typed next.
        form.findViewById(R.id.consultantstroke_out_RLayout).performClick();
        type(form, R.id.outgoing_vehicle, "高铁");
        type(form, R.id.outgoing_flight_number, "G7001");

        submit(form, "您确认添加行程吗？");
        assertEquals("添加行程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Trip 809 stores codes: 授课 as type 01, 南京 as city 501, the company as 204 and the
        // companion as 3004. The owner is 3001, not the signed-in 1001.
        Map<String, String> trip = StandIn.row("trips", "TT_ID", "809");
        assertEquals("南京内训", trip.get("TT_TITLE"));
        assertEquals("3001", trip.get("TT_USER_ID"));
        assertEquals("01", trip.get("TT_TYPE"));
        assertEquals("501", trip.get("TT_CITY"));
        assertEquals("204", trip.get("TT_TRAINEE_COMPANY_ID"));
        assertEquals("3004", trip.get("TT_TOGERHER_USER_ID"));
        assertEquals("2026-12-11 17:00", trip.get("TT_END_DATE"));
        assertEquals("G7001", trip.get("TT_FLIGHT_NO"));

        // Pause and resume make the calendar reload. Both day 10 (start) and day 11 (end) of
        // December 2026 are then marked busy.
        calendar.pause().resume();
        StandIn.settle();
        MyJourneyActivityTest.showDecember2026(calendar.get());
        assertTrue(MyJourneyActivityTest.busyDays(calendar.get()).containsAll(Arrays.asList(10, 11)));
    }

    @Test
    public void missingFieldsAreRefusedAndNothingIsSent() {
        ConsultantStrokeActivity form = form(new Intent(RuntimeEnvironment.getApplication(),
                ConsultantStrokeActivity.class).putExtra("number", "My_jour"));
        // With every field empty, the title check is the first to refuse.
        form.findViewById(R.id.consultantstroke_add).performClick();
        assertEquals("行程标题不能为空", ShadowToast.getTextOfLatestToast());

        // a lecture (授课) is for a client company of the system: none typed by hand, one must be picked
        pickType(form, "授课");
        // With 授课 chosen, the manual-entry image only toasts and the typed-client field stays
        // hidden.
        form.findViewById(R.id.consultantstroke_item01_imgview).performClick();
        assertEquals("此类行程类型不可手动输入", ShadowToast.getTextOfLatestToast());
        assertFalse(form.findViewById(R.id.cts_client_et).isShown());
        type(form, R.id.item01_Title, "内训");
        Picker.time(form.findViewById(R.id.consultanstroke_start_time_et), 2026, 12, 10, 9, 30);
        Picker.time(form.findViewById(R.id.consultanstroke_stop_time), 2026, 12, 10, 17, 0);
        // Title and times are set but no company is picked, so the form stops at 请选择公司名称.
        // AddTeacherTrip is never called and the form stays open.
        form.findViewById(R.id.consultantstroke_add).performClick();
        assertEquals("请选择公司名称", ShadowToast.getTextOfLatestToast());
        assertFalse(StandIn.calls().contains("AddTeacherTrip"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void anOwnTripIsEditedFromItsDetails() {
        // Trip 803 is opened in its details screen with owner, type and city labels, and its edit
        // button starts the form.
        ActivityController<ParticularsActivity> details = ParticularsActivityTest.details("803", "张伟", "商谈", "北京市 - 北京");
        details.get().findViewById(R.id.particulars_updated).performClick();
        ConsultantStrokeActivity form = form(shadowOf(details.get()).getNextStartedActivity());
        // Edit mode shows 确认修改 and prefills title, type, city and start time from trip 803.
        assertEquals("确认修改", text(form, R.id.consultantstroke_add));
        assertEquals("年度合作商谈", text(form, R.id.item01_Title));
        assertEquals("商谈", text(form, R.id.consultantstroke_item01_type));
        assertEquals("北京市 - 北京", text(form, R.id.consultantstroke_item01_Add));
        assertEquals("2026-12-15 14:00", text(form, R.id.consultanstroke_start_time_et));

        type(form, R.id.item01_Title, "年度合作商谈（二轮）");
        pickType(form, "走访");
        Picker.time(form.findViewById(R.id.consultanstroke_stop_time), 2026, 12, 15, 18, 0);
        // After switching to 走访, the manual-entry image is accepted and reveals cts_client_et.
        form.findViewById(R.id.consultantstroke_item01_imgview).performClick();
        type(form, R.id.cts_client_et, "未登记客户（北京）");
        submit(form, "您确认要修改吗？");
        assertEquals("修改行程成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        // Edited values are stored (type 02, end 18:00, the typed company name), while untouched
        // city 101 and begin 14:00 keep their values.
        Map<String, String> trip = StandIn.row("trips", "TT_ID", "803");
        assertEquals("02", trip.get("TT_TYPE"));
        assertEquals("101", trip.get("TT_CITY"));
        assertEquals("2026-12-15 14:00", trip.get("TT_BEGIN_DATE"));
        assertEquals("2026-12-15 18:00", trip.get("TT_END_DATE"));
        assertEquals("未登记客户（北京）", trip.get("TT_CUSTOM_COMPANYNAME"));

        // Resuming the details screen reloads it with the new title and client name.
        details.pause().resume();
        StandIn.settle();
        assertEquals("年度合作商谈（二轮）", text(details.get(), R.id.particulars_companyname_tv));
        assertEquals("未登记客户（北京）", text(details.get(), R.id.particulars_company_name_tv));
    }

    @Test
    public void selectAllSendsEveryTeacherAsCompanion() {
        ConsultantStrokeActivity form = form(new Intent(RuntimeEnvironment.getApplication(),
                ConsultantStrokeActivity.class).putExtra("number", "My_jour"));
        pickType(form, "走访");
        pickCity(form, "江苏省", "南京");
        form.findViewById(R.id.consultantstroke_item01_Peerteacher).performClick();
        // check_all_tv selects every teacher. The field joins three names with commas, and the
        // trip stores their ids in the same order, 3001,3002,3004.
        Picker.open(form).click(R.id.check_all_tv).back();
        assertEquals("张伟,李娜,赵敏", text(form, R.id.consultantstroke_item01_Peerteacher));
        type(form, R.id.item01_Title, "全员走访");
        Picker.time(form.findViewById(R.id.consultanstroke_start_time_et), 2026, 12, 21, 9, 0);
        Picker.time(form.findViewById(R.id.consultanstroke_stop_time), 2026, 12, 21, 17, 0);

        submit(form, "您确认添加行程吗？");
        assertEquals("添加行程成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3001,3002,3004", StandIn.row("trips", "TT_TITLE", "全员走访").get("TT_TOGERHER_USER_ID"));
    }
}
