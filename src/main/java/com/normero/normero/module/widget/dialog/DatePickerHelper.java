/*
 * Shows a date picker, with its calendar view hidden, inside a dialog. The chosen date reaches a
 * DateSelectListener when the dialog is dismissed: DatePickerDismissListener calls back into
 * notifyDateSet. The first date shown comes from the given string or from the date taken at
 * construction.
 */
package com.normero.normero.module.widget.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerHelper {

    private int year;
    private int month;
    private int day;
    private Activity activity;

    public DatePickerHelper(Activity activity) {
        this.activity = activity;
        initDate();
    }

    //日期格式-不足2位在前面补零
    private String formatDate(int year, int month, int day) {
        String date = year + "-";
        date += (((month + 1) > 9) ? (month + 1) : ("0" + (month + 1))) + "-";
        date += day > 9 ? day : "0" + day;
        return date;
    }

    /**
     * Today's date is taken once, at construction, and is used whenever show gets no usable date
     * string.
     */
    private void initDate() {
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    void notifyDateSet(DatePicker v, DateSelectListener dateSelectCallback, DialogInterface dialog) {
        // The callback gets the picker's zero-based month, while the text form carries the month
        // shifted to one-based.
        String date = formatDate(v.getYear(), v.getMonth(), v.getDayOfMonth());
        dateSelectCallback.onDateSelected(v.getYear(), v.getMonth(), v.getDayOfMonth(), date);
    }

    public void show(String title, String date_str, DateSelectListener dateSelectCallback) {
        DatePicker datePicker = new DatePicker(activity);
        datePicker.setCalendarViewShown(false);
        // A string of at least 10 characters is read by fixed positions: 0-3 for the year, 5-6 for
        // the month and 8-9 for the day. The separators are not checked, and the month is made
        // zero-based. Non-digits in those positions make Integer.valueOf throw
        // NumberFormatException. Null or shorter strings use the stored date.
        if (!TextUtils.isEmpty(date_str) && date_str.length() >= 10) {
            datePicker.init(Integer.valueOf(date_str.substring(0, 4)),
                    Integer.valueOf(date_str.substring(5, 7)) - 1,
                    Integer.valueOf(date_str.substring(8, 10)), null);
        } else {
            datePicker.init(year, month, day, null);
        }
        // The date reaches the caller through the dismiss listener built here.
        DialogFactory.createViewWithButtonsDialog(activity, title, datePicker, "确定", null, null, null,
                DatePickerDismissListener.create(this, datePicker, dateSelectCallback), true).show();
    }

    /**
     * month is zero-based; date is the padded year-month-day text.
     */
    public interface DateSelectListener {
        void onDateSelected(int year, int month, int day, String date);
    }
}
