/*
 * Turns each view click into a call on the search activity's showTypeLayout, passing along the
 * clicked view so the activity decides which layout opens.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {
  private final JobGetSearchActivity activity;

  private CategoryClickListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(JobGetSearchActivity activity) {
    return new CategoryClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showTypeLayout(view);
  }
}
