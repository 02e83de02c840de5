/*
 * Success callback subscribed by collectJob. The response is cast to BaseResponseModel, but
 * handleSendResumeFinished ignores it and only tells the view that loading is complete.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SendResumeFinishedAction implements Action1 {

  private final JobMsgListPresenter presenter;

  private SendResumeFinishedAction(JobMsgListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(JobMsgListPresenter presenter) {
    return new SendResumeFinishedAction(presenter);
  }

  @Override
  public void call(Object o) {
    presenter.handleSendResumeFinished((BaseResponseModel) o);
  }
}
