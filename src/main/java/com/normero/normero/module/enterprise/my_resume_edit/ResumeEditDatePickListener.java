/*
 * Adapts DatePickerHelper's date callback to MyResumeEditFragment.onBirthdaySet, forwarding year,
 * month, day and the formatted text unchanged, so the picker's month numbering reaches the
 * fragment as is. It is built only via create.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.widget.dialog.DatePickerHelper;

final class ResumeEditDatePickListener implements DatePickerHelper.DateSelectListener {

    private final MyResumeEditFragment fragment;

    private ResumeEditDatePickListener(MyResumeEditFragment frag) {
        fragment = frag;
    }

    public static DatePickerHelper.DateSelectListener create(MyResumeEditFragment fragment) {
        return new ResumeEditDatePickListener(fragment);
    }

    @Override
    public void onDateSelected(int year, int month, int day, String dateAsText) {
        fragment.onBirthdaySet(year,month,day,dateAsText);
    }
}
