/*
 * Sends each click, with its view, to the search activity's onBackClick, and the private
 * constructor makes create the only way to obtain one.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.view.View;

final class SearchClickListener implements View.OnClickListener {
  private final JobGetSearchActivity activity;

  private SearchClickListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(JobGetSearchActivity activity) {
    return new SearchClickListener(activity);
  }

  @Override
  public void onClick(View view) {
    activity.onBackClick(view);
  }
}
