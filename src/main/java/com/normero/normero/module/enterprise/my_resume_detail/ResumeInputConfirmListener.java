/*
 * Dialog button listener that captures a string and an EditText when it is built, then on click
 * passes both to the fragment's sendContactRequest, along with the dialog and the button index.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import android.content.DialogInterface;
import android.widget.EditText;


final class ResumeInputConfirmListener implements DialogInterface.OnClickListener {
    private final MyResumeFragment fragment;
    /**
     * Fixed when the dialog is built, so every click sends this same string.
     */
    private final String value;
    /**
     * Held by reference rather than as text, so sendContactRequest can read whatever is typed by
     * the time the button is pressed.
     */
    private final EditText editText;

    private ResumeInputConfirmListener(MyResumeFragment myResumeFragment, String str, EditText editText) {
        this.fragment = myResumeFragment;
        this.value = str;
        this.editText = editText;
    }

    public static DialogInterface.OnClickListener create(MyResumeFragment myResumeFragment, String str, EditText editText) {
        return new ResumeInputConfirmListener(myResumeFragment, str, editText);
    }

    private static DialogInterface.OnClickListener newInstance(MyResumeFragment myResumeFragment, String str, EditText editText) {
        return new ResumeInputConfirmListener(myResumeFragment, str, editText);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The dialog and button index are passed through as given, so the fragment can tell which
        // button fired and act on that dialog.
        this.fragment.sendContactRequest(this.value, this.editText, dialogInterface, i);
    }
}
