/*
 * Builds its whole UI in code as a vertical LinearLayout: a header with arrows and a title, a
 * weekday row, and six rows of seven day cells. State is the shown month, the mark list and the
 * selected date. Every change to any of them ends in render(), which rewrites each cell's text,
 * tag, colours and clickability from that state. The arrows step shown by one month, and a cell
 * tap records the selection before calling the listener.
 */
package zlk.com.zhonglika.zhonglika2.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dsw.calendar.component.MonthView;
import com.dsw.calendar.entity.CalendarInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 行程日历（MyJourneyActivity）：一个月的日期格子，星期日在第一列。
 * 标题栏左右的 "‹" "›" 切换上一月/下一月；setCalendarInfos 传入的日期在格子里标出
 * （数字下面显示 CalendarInfo.des，如“忙”），传空列表清掉所有标记；
 * 点某一天时选中它，并通过 setDateClick 设置的 MonthView.IDateClick 回调
 * onClickOnDate(年, 月(1-12), 日)。
 * 当月的每个日期格子的 tag 是 "yyyy-MM-dd"，可用 findViewWithTag 找到。
 * 从布局 XML 里创建；宽度不是确定值时撑满可用宽度。
 */
public class GridCalendarsView extends LinearLayout {

    /**
     * Starts with Sunday to match the offset that render() measures from Calendar.SUNDAY.
     */
    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Six rows are the most a month can need: a 31-day month starting on Saturday fills 6 + 31 =
     * 37 cells.
     */
    private static final int ROWS = 6;

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_WEEK = 0xFF999999;
    private static final int COLOR_TODAY = 0xFFFF5722;
    private static final int COLOR_MARK_BG = 0xFFFFE3D6;
    private static final int COLOR_MARK_TEXT = 0xFFE8602C;
    private static final int COLOR_SELECTED_BG = 0xFF3F8CFF;

    /** First day of the month on show. */
    private final Calendar shown = Calendar.getInstance();
    private final TextView titleView;
    private final LinearLayout[] rows = new LinearLayout[ROWS];
    /**
     * A flat grid indexed row * 7 + column, so index 10 is row 1, column 3 (Wednesday).
     */
    private final TextView[] cells = new TextView[ROWS * 7];

    /**
     * Never null: both this initial value and setCalendarInfos store a list owned by this view, so
     * findMark iterates without checks.
     */
    private List<CalendarInfo> calendarInfos = new ArrayList<CalendarInfo>();
    private MonthView.IDateClick dateClick;

    /** The day last tapped; selectedYear -1 means none. */
    private int selectedYear = -1;
    /**
     * With selectedYear, these hold the selection as year, month 1-12 and day, the same numbers
     * parsed from a cell tag.
     */
    private int selectedMonth;
    private int selectedDay;

    public GridCalendarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        // render() treats this date's weekday as the weekday of the 1st, so it must stay on day 1.
        // Stepping months from day 1 also never clamps.
        shown.set(Calendar.DAY_OF_MONTH, 1);

        // Title bar: previous month, "yyyy年M月", next month.
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = makeText(context, "‹", 22, COLOR_TEXT);
        prev.setTag("prev");
        prev.setPadding(dp(16), dp(4), dp(16), dp(4));
        prev.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change is made on shown itself and render() reads it back, so the title and
                // the grid follow the same Calendar.
                shown.add(Calendar.MONTH, -1);
                render();
            }
        });
        titleView = makeText(context, "", 16, COLOR_TEXT);
        TextView next = makeText(context, "›", 22, COLOR_TEXT);
        next.setTag("next");
        next.setPadding(dp(16), dp(4), dp(16), dp(4));
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.add(Calendar.MONTH, 1);
                render();
            }
        });
        header.addView(prev, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        // Zero width with weight 1 gives the title whatever the two arrows leave.
        header.addView(titleView, new LayoutParams(0, dp(40), 1));
        header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(40)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            weekRow.addView(makeText(context, name, 13, COLOR_WEEK), new LayoutParams(0, dp(28), 1));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // One listener serves all 42 cells. It casts the tapped view back to a TextView so
        // onCellClick can read the date from its tag.
        OnClickListener cellClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onCellClick((TextView) v);
            }
        };
        for (int r = 0; r < ROWS; r++) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int c = 0; c < 7; c++) {
                TextView cell = makeText(context, "", 14, COLOR_TEXT);
                cell.setOnClickListener(cellClick);
                cells[r * 7 + c] = cell;
                // Zero width with weight 1 splits each row into seven equal columns, which depends
                // on the row width being fixed by onMeasure.
                LayoutParams lp = new LayoutParams(0, dp(44), 1);
                lp.setMargins(dp(1), dp(1), dp(1), dp(1));
                row.addView(cell, lp);
            }
            rows[r] = row;
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    /** Receives the tapped day: onClickOnDate(year, month 1-12, day). */
    public void setDateClick(MonthView.IDateClick dateClick) {
        this.dateClick = dateClick;
    }

    /** Marks these days (any month); an empty list or null clears every mark. */
    public void setCalendarInfos(List<CalendarInfo> calendarInfos) {
        // A copy: the caller keeps adding to its list between calls.
        this.calendarInfos = calendarInfos == null
                ? new ArrayList<CalendarInfo>() : new ArrayList<CalendarInfo>(calendarInfos);
        render();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven equal columns need a fixed width: take all the width offered, or the screen's.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Under AT_MOST the offered size is kept, so 720 px stays 720. Under UNSPECIFIED, or
            // when 0 is offered, the screen width is used instead.
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || width == 0) {
                width = getResources().getDisplayMetrics().widthPixels;
            }
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void onCellClick(TextView cell) {
        Object tag = cell.getTag();
        if (!(tag instanceof String)) {
            return; // a blank cell before the 1st or after the last day
        }
        // The tag holds three dash-separated numbers written by render(). parseInt drops leading
        // zeros, so a month part "03" becomes 3.
        String[] ymd = ((String) tag).split("-");
        selectedYear = Integer.parseInt(ymd[0]);
        selectedMonth = Integer.parseInt(ymd[1]);
        selectedDay = Integer.parseInt(ymd[2]);
        // Rendering before the callback means the new selection is already drawn, and the old one
        // cleared, when the listener runs.
        render();
        if (dateClick != null) {
            dateClick.onClickOnDate(selectedYear, selectedMonth, selectedDay);
        }
    }

    /** Lays the shown month out over the cells and applies marks, today and the selection. */
    private void render() {
        int year = shown.get(Calendar.YEAR);
        int month = shown.get(Calendar.MONTH) + 1;
        // The weekday of the 1st minus SUNDAY is the number of leading blank cells. A month
        // starting on Wednesday has offset 3, so cells 0-2 stay blank and cell 3 shows day 1.
        int offset = shown.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
        titleView.setText(year + "年" + month + "月");

        Calendar now = Calendar.getInstance();
        // Today is highlighted only when the shown month is the current one; the day number alone
        // would match in every month.
        boolean thisMonth = now.get(Calendar.YEAR) == year && now.get(Calendar.MONTH) + 1 == month;
        int today = now.get(Calendar.DAY_OF_MONTH);

        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            // With offset 3, cell 33 is day 31, and any result below 1 or above days becomes a
            // blank cell.
            int day = i - offset + 1;
            if (day < 1 || day > days) {
                cell.setText("");
                // Clearing the tag and clickability makes a cell that showed a day last month
                // ignore taps, because onCellClick returns on a non-string tag.
                cell.setTag(null);
                cell.setClickable(false);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            // Locale.US keeps ASCII digits whatever the device language, so onCellClick can parse
            // the tag back.
            cell.setTag(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
            cell.setClickable(true);

            String des = findMark(year, month, day);
            // The selection survives month changes and shows only when the shown month contains
            // that date.
            boolean selected = selectedYear == year && selectedMonth == month && selectedDay == day;
            String number = String.valueOf(day);
            if (des != null) {
                SpannableString text = new SpannableString(number + "\n" + des);
                // Only the mark after the newline is shrunk. For day 12 with a one-character mark,
                // the span runs from index 3 to 4.
                text.setSpan(new RelativeSizeSpan(0.8f), number.length() + 1, text.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                cell.setText(text);
            } else {
                cell.setText(number);
            }
            // Selection overrides both the mark and today's colour. Otherwise today's text colour
            // overrides the mark's, while the mark background stays.
            if (selected) {
                cell.setBackgroundColor(COLOR_SELECTED_BG);
                cell.setTextColor(0xFFFFFFFF);
            } else {
                cell.setBackgroundColor(des != null ? COLOR_MARK_BG : Color.TRANSPARENT);
                cell.setTextColor(thisMonth && day == today ? COLOR_TODAY
                        : des != null ? COLOR_MARK_TEXT : COLOR_TEXT);
            }
        }
        // The sixth row is only needed by months that spread over six weeks.
        rows[ROWS - 1].setVisibility(offset + days > (ROWS - 1) * 7 ? VISIBLE : GONE);
    }

    /** The text of the last mark for that day, or null when the day is not marked. */
    private String findMark(int year, int month, int day) {
        // Scanning continues after a match, so a later duplicate overrides an earlier one. Null
        // entries are skipped, and a null des still counts as a mark, shown with empty text.
        String des = null;
        for (CalendarInfo info : calendarInfos) {
            if (info != null && info.year == year && info.month == month && info.day == day) {
                des = info.des == null ? "" : info.des;
            }
        }
        return des;
    }

    /**
     * A shared factory for header, weekday and day texts. Sizes are in sp, so they follow the
     * user's font scale.
     */
    private TextView makeText(Context context, String text, int sp, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(color);
        return tv;
    }

    private int dp(int value) {
        // Rounds the same way as DensityUtil.dip2px; dp(44) at density 2.75 is 121 + 0.5,
        // truncated to 121.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
