/*
 * Forwards check-state changes of a compound button to the search activity's onCityToggled,
 * passing the button and its new state.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.widget.CompoundButton;

final class FirstCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
  private final JobGetSearchActivity activity;

  private FirstCheckedChangeListener(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  /**
   * Returns the interface type, so the caller attaches it without depending on this
   * package-private class.
   */
  public static CompoundButton.OnCheckedChangeListener create(JobGetSearchActivity activity) {
    return new FirstCheckedChangeListener(activity);
  }

  @Override
  public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    activity.onCityToggled(button, isChecked);
  }
}
