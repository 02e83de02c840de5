/*
 * Counterpart of WorkPickerCallbackListener. A date chosen through DatePickerHelper goes to
 * MyWorkEditFragment.setEndDate instead of setStartDate, with year, month, day and the date string
 * forwarded in the picker's order.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.widget.dialog.DatePickerHelper;


final class WorkPickerResultListener implements DatePickerHelper.DateSelectListener {
    private final MyWorkEditFragment fragment;

    private WorkPickerResultListener(MyWorkEditFragment myWorkEditFragment) {
        this.fragment = myWorkEditFragment;
    }

    public static DatePickerHelper.DateSelectListener create(MyWorkEditFragment fragment) {
        return new WorkPickerResultListener(fragment);
    }

    @Override // com.normero.normero.module.widget.dialog.DatePickerHelper.DateSelectListener
    public void onDateSelected(int year, int month, int day, String date) {
        this.fragment.setEndDate(year, month, day, date);
    }
}
