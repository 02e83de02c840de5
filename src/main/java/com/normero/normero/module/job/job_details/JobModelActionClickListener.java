/*
 * Click adapter that captures a fragment and a JobPosition and, on click, passes both with the
 * view to dispatchCollectClick; the position is fixed at creation, so a listener built for one
 * position keeps acting on it.
 */
package com.normero.normero.module.job.job_details;

import android.view.View;

import com.normero.normero.module.job.model.JobPosition;

final class JobModelActionClickListener implements View.OnClickListener {
  private final JobDetailsFragment fragment;

  private final JobPosition model;

  private JobModelActionClickListener(JobDetailsFragment fragment, JobPosition model) {
    this.fragment = fragment;
    this.model = model;
  }

  public static View.OnClickListener create(JobDetailsFragment fragment, JobPosition model) {
    return new JobModelActionClickListener(fragment, model);
  }

  @Override
  public void onClick(View view) {
    JobDetailsFragment.dispatchCollectClick(fragment, model, view);
  }
}
