/*
 * View click adapter that passes the captured fragment and the clicked view to the static
 * JobDetailsFragment.dispatchResumeClick; the constructor is private, so create is the only way to
 * build one.
 */
package com.normero.normero.module.job.job_details;

import android.view.View;

/**
 * Forwards a click on the send-resume button to the fragment's onResumeClick.
 */
final class FragmentClickListener implements View.OnClickListener {
  private final JobDetailsFragment fragment;

  private FragmentClickListener(JobDetailsFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobDetailsFragment fragment) {
    return new FragmentClickListener(fragment);
  }

  @Override
  public void onClick(View view) {
    JobDetailsFragment.dispatchResumeClick(fragment, view);
  }
}
