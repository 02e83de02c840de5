/*
 * Dialog-button handler that passes the dialog and which value to
 * MyApplyTargetEditFragment.onOfficeTypeSelected, so the fragment reads the chosen option itself.
 * Instances come only from create and hold a single fragment.
 */
package com.normero.normero.module.enterprise.my_resume_edit;

import android.content.DialogInterface;

final class ApplyTargetPositiveListener implements DialogInterface.OnClickListener {

    private final MyApplyTargetEditFragment fragment;

    private ApplyTargetPositiveListener(MyApplyTargetEditFragment frag) {
        fragment = frag;
    }

    public static DialogInterface.OnClickListener create(MyApplyTargetEditFragment fragment) {
        return new ApplyTargetPositiveListener(fragment);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.onOfficeTypeSelected(dialog, which);
    }
}
