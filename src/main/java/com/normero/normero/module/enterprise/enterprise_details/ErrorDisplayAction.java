package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

/**
 * Shared stateless callback that forwards a follow error, cast to Throwable, to onFollowFailed.
 */
final class ErrorDisplayAction implements Action1 {
  private static final ErrorDisplayAction INSTANCE = new ErrorDisplayAction();

  private ErrorDisplayAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onFollowFailed((Throwable) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
