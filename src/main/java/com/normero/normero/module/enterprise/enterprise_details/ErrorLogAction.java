/*
 * A stateless, shared Action1 from get. It casts each item to Throwable and passes it to the
 * static JobVacantPresenter.onEnumListByCodeFailed.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
  private static final ErrorLogAction INSTANCE = new ErrorLogAction();

  private ErrorLogAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onEnumListByCodeFailed((Throwable) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
