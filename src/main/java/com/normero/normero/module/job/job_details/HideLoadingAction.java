/*
 * Zero-argument RxJava callback used by loadJobDetail's doOnSubscribe; it runs the presenter's
 * hideLoading each time the job-detail request is subscribed.
 */
package com.normero.normero.module.job.job_details;

import rx.functions.Action0;

final class HideLoadingAction implements Action0 {
  private final JobDetailsPresenter presenter;

  private HideLoadingAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(JobDetailsPresenter presenter) {
    return new HideLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.hideLoading();
  }
}
