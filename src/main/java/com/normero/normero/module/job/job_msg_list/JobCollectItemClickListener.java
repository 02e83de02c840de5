package com.normero.normero.module.job.job_msg_list;

import android.view.View;

/**
 * Sends a cancel-collect click to the holder's onCancelClick, along with the model captured when
 * this listener was created.
 */
final class JobCollectItemClickListener implements View.OnClickListener {

  private final JobCollectVH viewHolder;
  private final JobCollectModel model;

  private JobCollectItemClickListener(JobCollectVH viewHolder, JobCollectModel model) {
    this.viewHolder = viewHolder;
    this.model = model;
  }

  public static View.OnClickListener create(JobCollectVH viewHolder, JobCollectModel model) {
    return new JobCollectItemClickListener(viewHolder, model);
  }

  @Override
  public void onClick(View v) {
    viewHolder.onCancelClick(model, v);
  }
}
