/*
 * A stateless Action1 shared as one instance from get. It casts each item to Throwable for the
 * static JobVacantPresenter.onEnterpriseInfoFailed.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class ErrorHandlerAction implements Action1 {
  private static final ErrorHandlerAction INSTANCE = new ErrorHandlerAction();

  private ErrorHandlerAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onEnterpriseInfoFailed((Throwable) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
