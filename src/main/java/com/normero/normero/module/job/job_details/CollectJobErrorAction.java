/*
 * Error callback for the collect-job request in collectJob: it forwards the Throwable to
 * onCollectJobFailed, which logs it and passes false to the view's onCollectResult.
 */
package com.normero.normero.module.job.job_details;

import rx.functions.Action1;

final class CollectJobErrorAction implements Action1<Throwable> {
  private final JobDetailsPresenter presenter;

  private CollectJobErrorAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(JobDetailsPresenter presenter) {
    return new CollectJobErrorAction(presenter);
  }

  @Override
  public void call(Throwable p1) {
    presenter.onCollectJobFailed(p1);
  }
}
