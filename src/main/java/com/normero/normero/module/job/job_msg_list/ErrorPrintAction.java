/*
 * Stateless error callback for collectJob, kept as one shared instance. It casts the error to
 * Throwable, and the presenter only prints its stack trace.
 */
package com.normero.normero.module.job.job_msg_list;

import rx.functions.Action1;

final class ErrorPrintAction implements Action1 {

  private static final ErrorPrintAction INSTANCE = new ErrorPrintAction();

  private ErrorPrintAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    JobMsgListPresenter.printError((Throwable) o);
  }
}
