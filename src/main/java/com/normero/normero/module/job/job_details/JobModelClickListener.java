/*
 * Routes clicks to dispatchInstitutionClick: the captured fragment, the JobPosition given to
 * create and the clicked view are forwarded unchanged on every click.
 */
package com.normero.normero.module.job.job_details;

import android.view.View;

import com.normero.normero.module.job.model.JobPosition;

final class JobModelClickListener implements View.OnClickListener {
  private final JobDetailsFragment fragment;

  private final JobPosition model;

  private JobModelClickListener(JobDetailsFragment fragment, JobPosition model) {
    this.fragment = fragment;
    this.model = model;
  }

  public static View.OnClickListener create(JobDetailsFragment fragment, JobPosition model) {
    return new JobModelClickListener(fragment, model);
  }

  @Override
  public void onClick(View view) {
    JobDetailsFragment.dispatchInstitutionClick(fragment, model, view);
  }
}
