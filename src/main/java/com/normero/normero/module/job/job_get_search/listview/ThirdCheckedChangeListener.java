/*
 * Passes check changes of a compound button to the search activity's onSalaryToggled, along with
 * the button and its new checked state.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.widget.CompoundButton;

final class ThirdCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final JobGetSearchActivity activity;

  private ThirdCheckedChangeListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static CompoundButton.OnCheckedChangeListener create(JobGetSearchActivity activity) {
    return new ThirdCheckedChangeListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // This fires on both checking and unchecking, so onSalaryToggled also receives isChecked as
    // false.
    activity.onSalaryToggled(button, isChecked);
  }
}
