/*
 * Turns each click into a call on the search activity's showSearchLayout with the clicked view,
 * and callers receive it as a plain OnClickListener.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.view.View;

final class FilterClickListener implements View.OnClickListener {
  private final JobGetSearchActivity activity;

  private FilterClickListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(JobGetSearchActivity activity) {
    return new FilterClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.showSearchLayout(view);
  }
}
