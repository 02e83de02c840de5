/*
 * Bridges a dialog button press to MyWorkEditFragment.onDeleteConfirmed. It passes both the dialog
 * and the which index the dialog reports, so the decision about which button was pressed stays in
 * the fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;


final class WorkDialogClickListener implements DialogInterface.OnClickListener {
    private final MyWorkEditFragment fragment;

    private WorkDialogClickListener(MyWorkEditFragment myWorkEditFragment) {
        this.fragment = myWorkEditFragment;
    }

    public static DialogInterface.OnClickListener create(MyWorkEditFragment fragment) {
        return new WorkDialogClickListener(fragment);
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialog, int which) {
        this.fragment.onDeleteConfirmed(dialog, which);
    }
}
