/*
 * Dialog-button handler for MyEducationEditFragment: a press forwards the dialog and which value
 * to onDeleteConfirmed, leaving all handling to the fragment. The private constructor makes create
 * the only entry point.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;

final class EducationEditPositiveListener implements DialogInterface.OnClickListener {

    private final MyEducationEditFragment fragment;
    private EducationEditPositiveListener(MyEducationEditFragment frag){fragment=frag;}
    public static DialogInterface.OnClickListener create(MyEducationEditFragment fragment) {
        return new EducationEditPositiveListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onDeleteConfirmed(dialog,which);
    }
}
