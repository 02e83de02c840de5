/*
 * Pairs one collected job with its JobCollectVH, so a tap reaches the holder with that item and
 * the tapped view.
 */
package com.normero.normero.module.job.job_msg_list;

import android.view.View;

/**
 * Sends the send-resume click to onSendResumeClick. Each instance keeps its own captured model.
 */
final class JobCollectActionClickListener implements View.OnClickListener {

  private final JobCollectVH viewHolder;
  /**
   * Fixed at creation. If the holder shows another item but keeps this listener, taps still report
   * this model.
   */
  private final JobCollectModel model;

  private JobCollectActionClickListener(JobCollectVH viewHolder, JobCollectModel model) {
    this.viewHolder = viewHolder;
    this.model = model;
  }

  public static View.OnClickListener create(JobCollectVH viewHolder, JobCollectModel model) {
    return new JobCollectActionClickListener(viewHolder, model);
  }

  @Override
  public void onClick(View v) {
    viewHolder.onSendResumeClick(model, v);
  }
}
