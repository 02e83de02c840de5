/*
 * Success callback for collectJob's subscription: the response model goes to onCollectJobSuccess,
 * which logs it as JSON and calls the view's onCollectResult with true and a success message.
 */
package com.normero.normero.module.job.job_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class CollectJobSuccessAction implements Action1<BaseResponseModel> {
  private final JobDetailsPresenter presenter;

  private CollectJobSuccessAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<BaseResponseModel> create(JobDetailsPresenter presenter) {
    return new CollectJobSuccessAction(presenter);
  }

  @Override
  public void call(BaseResponseModel p1) {
    presenter.onCollectJobSuccess(p1);
  }
}
