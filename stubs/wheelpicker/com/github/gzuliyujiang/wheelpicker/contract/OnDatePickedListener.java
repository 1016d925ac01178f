// Stand-in for the gzuliyujiang WheelPicker library's OnDatePickedListener in this project:
// called by BirthdayPicker on "确定" with the chosen date (month 1..12).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
