package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

/**
 * Holds one presenter and forwards a follow error, cast to Throwable, to its onFollowFailed.
 */
final class ErrorDisplayAction implements Action1 {
  private final JobVacantPresenter target;

  private ErrorDisplayAction(JobVacantPresenter target) {
    this.target = target;
  }

  @Override
  public void call(Object p0) {
    target.onFollowFailed((Throwable) p0);
  }

  public static Action1 get(JobVacantPresenter target) {
    return new ErrorDisplayAction(target);
  }
}
