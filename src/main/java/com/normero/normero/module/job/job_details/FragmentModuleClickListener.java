/*
 * Click adapter that binds both a fragment and a JobDetailsModule at creation and, on each click,
 * calls dispatchChatClick with them and the view, so it always uses the module captured when it
 * was made, not any later one.
 */
package com.normero.normero.module.job.job_details;

import android.view.View;

final class FragmentModuleClickListener implements View.OnClickListener {
  private final JobDetailsFragment fragment;

  private final JobDetailsModule module;

  private FragmentModuleClickListener(JobDetailsFragment fragment, JobDetailsModule module) {
    this.fragment = fragment;
    this.module = module;
  }

  public static View.OnClickListener create(JobDetailsFragment fragment, JobDetailsModule module) {
    return new FragmentModuleClickListener(fragment, module);
  }

  @Override
  public void onClick(View view) {
    JobDetailsFragment.dispatchChatClick(fragment, module, view);
  }
}
