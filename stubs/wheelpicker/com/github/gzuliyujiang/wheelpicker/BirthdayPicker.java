// Stand-in for the gzuliyujiang WheelPicker library's BirthdayPicker in this project: a bottom
// dialog with year / month / day wheels from 1900-01-01 to today; "确定" reports the date to the
// OnDatePickedListener.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import java.util.Calendar;

public class BirthdayPicker extends Dialog {
    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public BirthdayPicker(Activity activity) {
        super(activity);
        Calendar today = Calendar.getInstance();
        wheelLayout = new DateWheelLayout(activity, new int[]{1900, 1, 1}, new int[]{
                today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)});
        PickerFrame.install(this, wheelLayout, () -> {
            if (listener != null) {
                listener.onDatePicked(wheelLayout.getYear(), wheelLayout.getMonth(), wheelLayout.getDay());
            }
        });
    }

    public void setDefaultValue(int year, int month, int day) {
        wheelLayout.setDate(year, month, day);
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }

    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }
}
