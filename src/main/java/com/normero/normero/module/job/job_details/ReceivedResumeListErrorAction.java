/*
 * Error callback for loadJobDetail's subscription; the Throwable goes to
 * onReceivedResumeListFailed, which ends the view's loading state before logging, so a failed
 * fetch does not leave loading shown.
 */
package com.normero.normero.module.job.job_details;

import rx.functions.Action1;

final class ReceivedResumeListErrorAction implements Action1<Throwable> {
  private final JobDetailsPresenter presenter;

  private ReceivedResumeListErrorAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(JobDetailsPresenter presenter) {
    return new ReceivedResumeListErrorAction(presenter);
  }

  @Override
  public void call(Throwable p1) {
    presenter.onReceivedResumeListFailed(p1);
  }
}
