/*
 * Single-choice item listener for DegreePicker's dialog. create captures the target TextView and
 * the same choices array the dialog lists, and each tap hands them, with the dialog and the tapped
 * index, to DegreePicker.applyChoice.
 */
package com.normero.normero.module.widget.dialog;

import android.content.DialogInterface;
import android.widget.TextView;

// Forwards the chosen item to DegreePicker
final class DegreeChoiceListener implements DialogInterface.OnClickListener {
    private final TextView textView;

    /**
     * Must be the very array shown as the dialog's items, because applyChoice indexes it with the
     * tapped position.
     */
    private final String[] choices;

    private DegreeChoiceListener(TextView textView, String[] choices) {
        this.textView = textView;
        this.choices = choices;
    }

    /**
     * The only way to get an instance, because the constructor is private.
     */
    public static DialogInterface.OnClickListener create(TextView textView,
                                                         String[] choices) {
        return wrap(textView, choices);
    }

    private static DialogInterface.OnClickListener wrap(TextView textView,
                                                        String[] choices) {
        return new DegreeChoiceListener(textView, choices);
    }

    @Override
    public void onClick(android.content.DialogInterface i,
                        int which) {

        DegreePicker.applyChoice(textView, choices, i, which);
    }
}
