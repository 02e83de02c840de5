package com.normero.normero.module.job.job_details;

import android.view.View;

/**
 * Forwards any click on the attached view to the fragment's onBackClick.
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
    fragment.onBackClick(view);
  }
}
