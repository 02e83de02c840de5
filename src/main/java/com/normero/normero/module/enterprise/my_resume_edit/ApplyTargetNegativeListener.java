/*
 * Dialog-button handler that forwards the dialog and the pressed button's which value to
 * MyApplyTargetEditFragment.onDeleteConfirmed. It is built only through create, holds one fragment
 * and keeps no state of its own.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;

final class ApplyTargetNegativeListener implements DialogInterface.OnClickListener {

    private final MyApplyTargetEditFragment fragment;

    private ApplyTargetNegativeListener(MyApplyTargetEditFragment frag) {
        fragment = frag;
    }

    public static DialogInterface.OnClickListener create(MyApplyTargetEditFragment fragment) {
        return new ApplyTargetNegativeListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onDeleteConfirmed(dialog, which);
    }
}
