package com.normero.normero.module.job.job_msg_list;

import android.view.View;

/**
 * Keeps no view holder because onItemClick is static on JobCollectVH. Only the model is
 * captured.
 */
final class JobCollectDetailClickListener implements View.OnClickListener {

  private final JobCollectModel model;

  private JobCollectDetailClickListener(JobCollectModel model) {
    this.model = model;
  }

  public static View.OnClickListener create(JobCollectModel model) {
    return new JobCollectDetailClickListener(model);
  }

  @Override
  public void onClick(View v) {
    JobCollectVH.onItemClick(model, v);
  }
}
