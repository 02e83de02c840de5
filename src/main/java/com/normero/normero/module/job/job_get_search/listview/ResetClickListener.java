/*
 * Forwards each click, with the clicked view, to the search activity's onSureClick, and callers
 * obtain it through create as a plain View.OnClickListener.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.view.View;

final class ResetClickListener implements View.OnClickListener {
  private final JobGetSearchActivity activity;

  private ResetClickListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(JobGetSearchActivity activity) {
    return new ResetClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onSureClick(view);
  }
}
