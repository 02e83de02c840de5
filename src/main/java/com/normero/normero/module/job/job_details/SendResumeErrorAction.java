/*
 * Error half of sendResume's subscription: it passes the failure to onSendResumeFailed, which
 * calls the view's onCollectStateUpdated with false and logs the Throwable.
 */
package com.normero.normero.module.job.job_details;

import rx.functions.Action1;

final class SendResumeErrorAction implements Action1<Throwable> {
  private final JobDetailsPresenter presenter;

  private SendResumeErrorAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(JobDetailsPresenter presenter) {
    return new SendResumeErrorAction(presenter);
  }

  @Override
  public void call(Throwable p1) {
    presenter.onSendResumeFailed(p1);
  }
}
