/*
 * Success callback for sendResume. The response is cast to BaseResponseModel and passed to
 * handleSendResumeSuccess, which logs it as JSON and shows the resume-sent message.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SendResumeSuccessAction implements Action1 {

  private final JobMsgListPresenter presenter;

  private SendResumeSuccessAction(JobMsgListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(JobMsgListPresenter presenter) {
    return new SendResumeSuccessAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.handleSendResumeSuccess((BaseResponseModel) o);
  }
}
