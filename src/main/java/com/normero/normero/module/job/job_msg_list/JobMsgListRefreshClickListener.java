package com.normero.normero.module.job.job_msg_list;

import android.view.View;

/**
 * A click goes to the fragment's popBack, not to a reload, and the clicked view is passed along.
 */
final class JobMsgListRefreshClickListener implements View.OnClickListener {

  private final JobMsgListFragment fragment;

  private JobMsgListRefreshClickListener(JobMsgListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobMsgListFragment fragment) {
    return new JobMsgListRefreshClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.popBack(v);
  }
}
