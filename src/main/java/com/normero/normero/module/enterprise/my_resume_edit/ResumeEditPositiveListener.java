/*
 * Dialog-button handler that passes the dialog and which value to
 * MyResumeEditFragment.onServiceSituationSelected; the fragment decides what the pressed button
 * means. create is the only way to build it.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;

final class ResumeEditPositiveListener implements DialogInterface.OnClickListener {

    private final MyResumeEditFragment fragment;
    private ResumeEditPositiveListener(MyResumeEditFragment frag){fragment=frag;}
    public static DialogInterface.OnClickListener create(MyResumeEditFragment fragment){
        return new ResumeEditPositiveListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onServiceSituationSelected(dialog,which);
    }
}
