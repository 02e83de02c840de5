/*
 * RxJava error callback for the cancel-favorite request: each failure Throwable is passed
 * unchanged to the presenter's deleteCollectJobFailed, which logs it and reports failure to the
 * view.
 */
package com.normero.normero.module.job.job_details;

import rx.functions.Action1;

final class CancelCollectErrorAction implements Action1<Throwable> {
  private final JobDetailsPresenter presenter;

  private CancelCollectErrorAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<Throwable> create(JobDetailsPresenter presenter) {
    return new CancelCollectErrorAction(presenter);
  }

  @Override
  public void call(Throwable p1) {
    presenter.deleteCollectJobFailed(p1);
  }
}
