/*
 * Success callback for loadJobDetail: each emitted JobDetailsModule is passed to
 * onReceivedResumeListSuccess, which logs it, then shows it and ends loading when a view exists.
 */
package com.normero.normero.module.job.job_details;

import rx.functions.Action1;

final class ReceivedResumeListAction implements Action1<JobDetailsModule> {
  private final JobDetailsPresenter presenter;

  private ReceivedResumeListAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<JobDetailsModule> create(JobDetailsPresenter presenter) {
    return new ReceivedResumeListAction(presenter);
  }

  @Override
  public void call(JobDetailsModule p1) {
    presenter.onReceivedResumeListSuccess(p1);
  }
}
