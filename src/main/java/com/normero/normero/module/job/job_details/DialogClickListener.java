/*
 * Adapts a dialog button press to the fragment's static dispatchApplyConfirmed, passing the
 * fragment fixed at creation together with the dialog and the pressed button's which value,
 * unchanged.
 */
package com.normero.normero.module.job.job_details;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener {
  private final JobDetailsFragment fragment;

  private DialogClickListener(JobDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(JobDetailsFragment fragment) {
    return new DialogClickListener(fragment);
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    JobDetailsFragment.dispatchApplyConfirmed(fragment, dialog, which);
  }
}
