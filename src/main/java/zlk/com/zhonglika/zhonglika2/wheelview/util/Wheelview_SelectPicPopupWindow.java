/*
 * Builds a five-wheel date and time picker in a full-screen popup, with every wheel starting at
 * the current local time. The year and month wheels share one listener that refits the day wheel
 * through updateDays, and every range except the year's goes through setRange, so the values are
 * shown with two digits. On confirm the wheels are read into a formatted string, saved, and only
 * then handed to the caller's listener; the popup closes itself only on a tap on the root.
 */
package zlk.com.zhonglika.zhonglika2.wheelview.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Calendar;
import java.util.Locale;

import zlk.com.zhonglika.zhonglika2.R;

/**
 * 选时间的底部滚轮（ConsultantStrokeActivity 的四个时间、NoticeActivity 的日期）：
 * 年、月、日、时、分五列，初始为当前时间，日的范围随年月变化。
 * “确定”(R.id.btn_ok) 先把选中的时间按 "yyyy-MM-dd HH:mm" 用 wheelview 的
 * SharedPreferencesTool.save_Key 存下，再交给调用方的监听器（调用方 dismiss 后用 read_Key 读回）；
 * “取消”(R.id.btn_cancel) 直接交给监听器；点在滚轮外的暗色区域关闭。
 * 调用方用 showAtLocation(view, Gravity.BOTTOM | CENTER_HORIZONTAL, 0, 0) 显示。
 */
public class Wheelview_SelectPicPopupWindow extends PopupWindow {

    /**
     * The five wheels are kept as fields because the confirm handler and updateDays read them
     * after construction.
     */
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    public Wheelview_SelectPicPopupWindow(final Activity context, final View.OnClickListener itemsOnClick) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_wheel_datetime, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        yearPicker = (NumberPicker) view.findViewById(R.id.wheelpop_year);
        monthPicker = (NumberPicker) view.findViewById(R.id.wheelpop_month);
        dayPicker = (NumberPicker) view.findViewById(R.id.wheelpop_day);
        hourPicker = (NumberPicker) view.findViewById(R.id.wheelpop_hour);
        minutePicker = (NumberPicker) view.findViewById(R.id.wheelpop_minute);

        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        // Years run ten either side of the current one, 21 values in all; this wheel is not set
        // through setRange, so it shows plain numbers.
        yearPicker.setMinValue(year - 10);
        yearPicker.setMaxValue(year + 10);
        yearPicker.setValue(year);
        setRange(monthPicker, 1, 12);
        // Calendar months start at 0, hence the +1 to get 1 to 12.
        monthPicker.setValue(now.get(Calendar.MONTH) + 1);
        // The first day range is the current month's length, matching the month just set; later
        // changes go through updateDays.
        setRange(dayPicker, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH));
        dayPicker.setValue(now.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23);
        hourPicker.setValue(now.get(Calendar.HOUR_OF_DAY));
        setRange(minutePicker, 0, 59);
        minutePicker.setValue(now.get(Calendar.MINUTE));

        // Attached to both the year and the month wheels, because a year change alters the length
        // of February.
        NumberPicker.OnValueChangeListener monthChanged = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearPicker.setOnValueChangedListener(monthChanged);
        monthPicker.setOnValueChangedListener(monthChanged);

        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored before the caller's listener runs, since it reads the value back at once.
                new SharedPreferencesTool(context).save_Key(getSelectedTime());
                // The caller's listener may be null; the time has been saved by this point either
                // way.
                if (itemsOnClick != null) {
                    itemsOnClick.onClick(v);
                }
            }
        });
        // Cancel gets the caller's listener directly, with nothing saved.
        view.findViewById(R.id.btn_cancel).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.wheelpop_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /** The wheels' time as "yyyy-MM-dd HH:mm". */
    private String getSelectedTime() {
        // Locale.US keeps the digits ASCII whatever the device language; example: month 3, day 2,
        // hour 9 and minute 5 give "-03-02 09:05" after the four-digit year.
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d", yearPicker.getValue(),
                monthPicker.getValue(), dayPicker.getValue(), hourPicker.getValue(),
                minutePicker.getValue());
    }

    /** Fits the day wheel to the chosen year and month, keeping the day where it still exists. */
    private void updateDays() {
        // The Calendar's other fields are cleared, so only the year, month and day set next decide
        // the month length.
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 is used so that setting the month never rolls over, as day 31 would into the
        // following month for a 30-day month.
        c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: day 31 and a switch to a 30-day month give min(31, 30) = 30; the value is read
        // before setRange resets the wheel.
        int day = Math.min(dayPicker.getValue(), max);
        setRange(dayPicker, 1, max);
        dayPicker.setValue(day);
    }

    /** Sets a wheel's range, its values shown with two digits ("05"). */
    private static void setRange(NumberPicker picker, int min, int max) {
        // Displayed values must be cleared before the range changes, or the picker rejects it.
        picker.setDisplayedValues(null);
        // The range is set only after the labels are cleared, per the note above.
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // One label per value from min to max; example: min 0 and max 23 give 24 labels, "00" to
        // "23".
        String[] shown = new String[max - min + 1];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = String.format(Locale.US, "%02d", min + i);
        }
        // The labels are installed after the new range, so their count matches max - min + 1.
        picker.setDisplayedValues(shown);
    }
}
