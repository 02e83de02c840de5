package com.normero.normero.module.job.job_msg_list;

import android.view.View;

/**
 * A click on the back arrow goes to the fragment's popBack, and the clicked view is passed along.
 */
final class JobMsgListBackClickListener implements View.OnClickListener {

  private final JobMsgListFragment fragment;

  private JobMsgListBackClickListener(JobMsgListFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(JobMsgListFragment fragment) {
    return new JobMsgListBackClickListener(fragment);
  }

  @Override
  public void onClick(View v) {
    fragment.popBack(v);
  }
}
