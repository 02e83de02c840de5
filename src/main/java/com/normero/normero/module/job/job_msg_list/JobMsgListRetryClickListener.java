/*
 * Forwards every tap to the onRetryClick method of the fragment it was created for, passing the
 * clicked view.
 */
package com.normero.normero.module.job.job_msg_list;

import android.view.View;

final class JobMsgListRetryClickListener implements View.OnClickListener {

  private final JobMsgListFragment fragment;

  private JobMsgListRetryClickListener(JobMsgListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobMsgListFragment fragment) {
    return new JobMsgListRetryClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.onRetryClick(v);
  }
}
