/*
 * Passes check changes of a compound button to the search activity's onTechToggled, along with the
 * button and its new checked state.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.widget.CompoundButton;

final class SecondCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final JobGetSearchActivity activity;

  private SecondCheckedChangeListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(JobGetSearchActivity activity) {
    return new SecondCheckedChangeListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // This fires on both checking and unchecking, so onTechToggled also receives isChecked as
    // false.
    activity.onTechToggled(button, isChecked);
  }
}
