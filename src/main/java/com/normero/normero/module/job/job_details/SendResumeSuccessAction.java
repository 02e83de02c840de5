/*
 * Success half of sendResume's subscription: the response goes to onSendResumeSuccess, which logs
 * it as JSON, shows a toast and calls onCollectStateUpdated with true on the view.
 */
package com.normero.normero.module.job.job_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class SendResumeSuccessAction implements Action1<BaseResponseModel> {
  private final JobDetailsPresenter presenter;

  private SendResumeSuccessAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<BaseResponseModel> create(JobDetailsPresenter presenter) {
    return new SendResumeSuccessAction(presenter);
  }

  @Override
  public void call(BaseResponseModel p1) {
    presenter.onSendResumeSuccess(p1);
  }
}
