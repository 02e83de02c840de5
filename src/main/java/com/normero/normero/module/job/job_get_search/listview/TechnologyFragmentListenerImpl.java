/*
 * Implements FragmentCallback for the technology label screen by handing the reported fragment to
 * the search activity's onFragmentClosed.
 */
package com.normero.normero.module.job.job_get_search.listview;

import com.normero.normero.module.job.technology_label.FragmentCallback;

import me.yokeyword.fragmentation.SupportFragment;

final class TechnologyFragmentListenerImpl implements FragmentCallback {
  private final JobGetSearchActivity activity;

  private TechnologyFragmentListenerImpl(JobGetSearchActivity activity) {
    this.activity = activity;
  }

  public static FragmentCallback create(JobGetSearchActivity activity) {
    return new TechnologyFragmentListenerImpl(activity);
  }

  @Override
  public void onFragmentReady(SupportFragment fragment) {
    // The fragment is forwarded unchanged, and this class keeps no state beyond the activity
    // reference.
    activity.onFragmentClosed(fragment);
  }
}
