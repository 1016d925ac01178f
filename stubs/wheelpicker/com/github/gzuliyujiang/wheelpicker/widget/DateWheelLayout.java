// Stand-in for the gzuliyujiang WheelPicker library's DateWheelLayout in this project: year /
// month / day NumberPickers limited to a date range, where the month and day wheels follow the
// year and month (leap years included).
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Year, month and day NumberPickers, each followed by a unit label, kept inside the inclusive
 * start and end dates given as {year, month 1..12, day}. setDate and each wheel change call
 * relink, which narrows month and day to what the chosen year and month allow, e.g. February 2023
 * caps day at 28.
 */
public class DateWheelLayout extends LinearLayout {
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final int[] start; // {y, m, d}
    private final int[] end;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context, int[] startYmd, int[] endYmd) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        start = startYmd;
        end = endYmd;
        year = addWheel(context, "年");
        month = addWheel(context, "月");
        day = addWheel(context, "日");
        year.setMinValue(start[0]);
        year.setMaxValue(end[0]);
        year.setOnValueChangedListener((p, o, n) -> relink(resetWhenLinkage, resetWhenLinkage));
        month.setOnValueChangedListener((p, o, n) -> relink(false, resetWhenLinkage));
        setDate(end[0], end[1], end[2]);
    }

    /** true: after the year (month) changes, month and day (day) go back to their first value. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public void setDate(int y, int m, int d) {
        year.setValue(Math.max(start[0], Math.min(end[0], y)));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(Math.max(1, Math.min(12, m)));
        day.setMinValue(1);
        day.setMaxValue(31);
        day.setValue(Math.max(1, Math.min(31, d)));
        relink(false, false);
    }

    public int getYear() {
        return year.getValue();
    }

    public int getMonth() {
        return month.getValue();
    }

    public int getDay() {
        return day.getValue();
    }

    private void relink(boolean resetMonth, boolean resetDay) {
        int y = year.getValue();
        int mMin = y == start[0] ? start[1] : 1;
        int mMax = y == end[0] ? end[1] : 12;
        setRange(month, mMin, mMax, resetMonth ? mMin : month.getValue());
        int m = month.getValue();
        int dMin = y == start[0] && m == start[1] ? start[2] : 1;
        int dMax = y == end[0] && m == end[1] ? end[2]
                : new GregorianCalendar(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(day, dMin, dMax, resetDay ? dMin : day.getValue());
    }

    private static void setRange(NumberPicker wheel, int min, int max, int value) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        wheel.setValue(Math.max(min, Math.min(max, value)));
        wheel.setWrapSelectorWheel(false);
    }

    private NumberPicker addWheel(Context context, String unit) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView label = new TextView(context);
        label.setText(unit);
        addView(label);
        return wheel;
    }
}
