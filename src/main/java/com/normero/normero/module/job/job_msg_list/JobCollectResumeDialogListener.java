package com.normero.normero.module.job.job_msg_list;

import android.content.DialogInterface;

/**
 * Dialog button handler. It passes the captured text, the dialog and the pressed-button index to
 * the holder's onSendResumeConfirmed.
 */
final class JobCollectResumeDialogListener implements DialogInterface.OnClickListener {

  private final JobCollectVH viewHolder;
  private final String text;

  private JobCollectResumeDialogListener(JobCollectVH viewHolder, String text) {
    this.viewHolder = viewHolder;
    this.text = text;
  }

  public static DialogInterface.OnClickListener create(JobCollectVH viewHolder, String text) {
    return new JobCollectResumeDialogListener(viewHolder, text);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    viewHolder.onSendResumeConfirmed(text, dialog, which);
  }
}
