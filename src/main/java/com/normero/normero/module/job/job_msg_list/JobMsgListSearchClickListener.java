package com.normero.normero.module.job.job_msg_list;

import android.view.View;

/**
 * Sends the click to the fragment's openSearch. The fragment stays reachable while this listener
 * is referenced.
 */
final class JobMsgListSearchClickListener implements View.OnClickListener {

  private final JobMsgListFragment fragment;

  private JobMsgListSearchClickListener(JobMsgListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobMsgListFragment fragment) {
    return new JobMsgListSearchClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.openSearch(v);
  }
}
