/*
 * Error callback for sendResume. It casts the error to Throwable, and the presenter logs it and
 * shows the resume-failed message.
 */
package com.normero.normero.module.job.job_msg_list;

import rx.functions.Action1;

final class SendResumeErrorAction implements Action1 {

  private final JobMsgListPresenter presenter;

  private SendResumeErrorAction(JobMsgListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(JobMsgListPresenter presenter) {
    return new SendResumeErrorAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.handleSendResumeError((Throwable) o);
  }
}
