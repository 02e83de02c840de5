/*
 * Ties one JobBaseJobModel to a JobBaseListVH. A tap calls the holder's onLayoutClick with that
 * model and the clicked view, and the model stays fixed after creation.
 */
package com.normero.normero.module.job.job_msg_list;

import android.view.View;

final class JobBaseItemClickListener implements View.OnClickListener {

  private final JobBaseListVH viewHolder;
  private final JobBaseJobModel model;

  private JobBaseItemClickListener(JobBaseListVH viewHolder, JobBaseJobModel model) {
    this.viewHolder = viewHolder;
    this.model = model;
  }

  public static View.OnClickListener create(JobBaseListVH viewHolder, JobBaseJobModel model) {
    return new JobBaseItemClickListener(viewHolder, model);
  }

  @Override
  public void onClick(View v) {
    viewHolder.onLayoutClick(model, v);
  }
}
