/*
 * Success callback paired with CancelCollectErrorAction in cancelCollectJob's subscribe call; it
 * hands the response model to deleteCollectJobSuccess, which logs it as JSON and tells the view
 * the cancel succeeded.
 */
package com.normero.normero.module.job.job_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class CancelCollectSuccessAction implements Action1<BaseResponseModel> {
  private final JobDetailsPresenter presenter;

  private CancelCollectSuccessAction(JobDetailsPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1<BaseResponseModel> create(JobDetailsPresenter presenter) {
    return new CancelCollectSuccessAction(presenter);
  }

  @Override
  public void call(BaseResponseModel p1) {
    presenter.deleteCollectJobSuccess(p1);
  }
}
