/*
 * A stateless, shared Action1 from get. It casts each item to Throwable and passes it to the
 * static JobVacantPresenter.onLikeCommentFailed.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class ErrorReportAction implements Action1 {
  private static final ErrorReportAction INSTANCE = new ErrorReportAction();

  private ErrorReportAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onLikeCommentFailed((Throwable) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
