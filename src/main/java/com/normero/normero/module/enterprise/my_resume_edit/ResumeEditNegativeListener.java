/*
 * Dialog-button handler that forwards the dialog and which value to
 * MyResumeEditFragment.onSexSelected, leaving the meaning of which to the fragment. Construction
 * goes through create only, binding one fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;

final class ResumeEditNegativeListener implements DialogInterface.OnClickListener {

    private final MyResumeEditFragment fragment;
    private ResumeEditNegativeListener(MyResumeEditFragment frag){fragment=frag;}
    public static DialogInterface.OnClickListener create(MyResumeEditFragment fragment){
        return new ResumeEditNegativeListener(fragment);
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onSexSelected(dialog,which);
    }
}
