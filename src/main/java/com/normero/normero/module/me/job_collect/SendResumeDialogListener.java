/*
 * Forwards a dialog button press to the given MeJobCollectVH's onSendResumeClick, passing the text
 * fixed at creation together with the dialog and the pressed button's which value.
 */
package com.normero.normero.module.me.job_collect;

import android.content.DialogInterface;

final class SendResumeDialogListener implements DialogInterface.OnClickListener {
    private final MeJobCollectVH vh;
    private final String text;

    private SendResumeDialogListener(MeJobCollectVH vh, String text) {
        this.vh = vh;
        this.text = text;
    }

    public static DialogInterface.OnClickListener create(MeJobCollectVH vh, String text) {
        return new SendResumeDialogListener(vh, text);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        vh.onSendResumeClick(text, dialog, which);
    }
}
