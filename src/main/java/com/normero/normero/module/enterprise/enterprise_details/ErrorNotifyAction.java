/*
 * A stateless Action1 kept as one instance for get. It casts each item to Throwable for the static
 * JobVacantPresenter.onJobVacantListFailed.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class ErrorNotifyAction implements Action1 {
  private static final ErrorNotifyAction INSTANCE = new ErrorNotifyAction();

  private ErrorNotifyAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onJobVacantListFailed((Throwable) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
