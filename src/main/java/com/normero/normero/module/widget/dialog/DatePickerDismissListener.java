/*
 * Turns a dialog dismiss into a date selection. It holds the helper, the picker and the caller's
 * listener. On each dismiss it receives, it asks the helper to read the picker and report the
 * date, so the report does not depend on how the dialog was closed.
 */
package com.normero.normero.module.widget.dialog;

import android.content.DialogInterface;
import android.widget.DatePicker;

final class DatePickerDismissListener implements DialogInterface.OnDismissListener {

    private final DatePickerHelper owner;
    private final DatePicker v;
    private final DatePickerHelper.DateSelectListener dateSelectCallback;

    private DatePickerDismissListener(DatePickerHelper owner, DatePicker v, DatePickerHelper.DateSelectListener dateSelectCallback) {
        this.owner = owner;
        this.v = v;
        this.dateSelectCallback = dateSelectCallback;
    }

    /**
     * This is the entry point for other classes, since the constructor is private.
     */
    public static DialogInterface.OnDismissListener create(DatePickerHelper owner, DatePicker v, DatePickerHelper.DateSelectListener dateSelectCallback) {
        return new DatePickerDismissListener(owner, v, dateSelectCallback);
    }

    private static DialogInterface.OnDismissListener wrap(DatePickerHelper owner, DatePicker v, DatePickerHelper.DateSelectListener dateSelectCallback) {
        return new DatePickerDismissListener(owner, v, dateSelectCallback);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The dialog is passed along, but notifyDateSet does not read it.
        owner.notifyDateSet(this.v, this.dateSelectCallback, dialog);
    }
}
