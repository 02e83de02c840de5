/*
 * Bridges the salary layout's selection callback to the search activity, and the three selected
 * strings reach applySalary in the order they arrive.
 */
package com.normero.normero.module.job.job_get_search.listview;

import com.normero.normero.module.job.job_get_search.category.salary.JobGetSearchSalaryLayout;

final class SalarySelectListenerImpl implements JobGetSearchSalaryLayout.SalarySelectListener {
  private final JobGetSearchActivity activity;

  private SalarySelectListenerImpl(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static JobGetSearchSalaryLayout.SalarySelectListener create(JobGetSearchActivity activity
      ) {
    return new SalarySelectListenerImpl(activity);
  }

  @Override
  public void onSalarySelected(String first, String second, String third) {
    // Arguments pass through untouched, so any null or empty value from the layout reaches
    // applySalary as is.
    activity.applySalary(first, second, third);
  }
}
