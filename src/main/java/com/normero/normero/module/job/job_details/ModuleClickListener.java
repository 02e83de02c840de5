/*
 * Holds only a JobDetailsModule, no fragment, because it calls the static
 * JobDetailsFragment.onAvatarClick with that module and the clicked view.
 */
package com.normero.normero.module.job.job_details;

import android.view.View;

final class ModuleClickListener implements View.OnClickListener {
  private final JobDetailsModule module;

  private ModuleClickListener(JobDetailsModule module) {
    this.module = module;
  }

  public static View.OnClickListener create(JobDetailsModule module) {
    return new ModuleClickListener(module);
  }

  @Override
  public void onClick(View view) {
    JobDetailsFragment.onAvatarClick(module, view);
  }
}
