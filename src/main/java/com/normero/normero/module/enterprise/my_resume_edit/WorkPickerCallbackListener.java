/*
 * Passes a date chosen through DatePickerHelper to MyWorkEditFragment.setStartDate. Year, month,
 * day and the date string go across unchanged, in the order the picker supplies them.
 * WorkPickerResultListener does the same for setEndDate.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import com.normero.normero.module.widget.dialog.DatePickerHelper;


final class WorkPickerCallbackListener implements DatePickerHelper.DateSelectListener {
    private final MyWorkEditFragment fragment;

    private WorkPickerCallbackListener(MyWorkEditFragment myWorkEditFragment) {
        this.fragment = myWorkEditFragment;
    }

    public static DatePickerHelper.DateSelectListener create(MyWorkEditFragment fragment) {
        return new WorkPickerCallbackListener(fragment);
    }

    @Override // com.normero.normero.module.widget.dialog.DatePickerHelper.DateSelectListener
    public void onDateSelected(int year, int month, int day, String date) {
        this.fragment.setStartDate(year, month, day, date);
    }
}
