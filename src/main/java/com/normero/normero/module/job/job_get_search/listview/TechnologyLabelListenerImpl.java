/*
 * Receives a loaded enum list from the technology label callback and passes it to the search
 * activity's applyPosType.
 */
package com.normero.normero.module.job.job_get_search.listview;

import com.normero.normero.module.job.technology_label.EnumListCallback;

import java.util.List;

final class TechnologyLabelListenerImpl implements EnumListCallback {
  private final JobGetSearchActivity activity;

  private TechnologyLabelListenerImpl(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static EnumListCallback create(JobGetSearchActivity activity) {
    return new TechnologyLabelListenerImpl(activity);
  }

  @Override
  public void onEnumListLoaded(List models) {
    // The list is raw-typed, so no element type is checked here and applyPosType gets exactly what
    // was delivered.
    activity.applyPosType(models);
  }
}
