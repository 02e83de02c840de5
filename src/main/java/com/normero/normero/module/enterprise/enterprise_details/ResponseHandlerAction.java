package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

/**
 * Holds one presenter and hands the unfollow BaseResponseModel to its onUnfollowSuccess,
 * casting without a check.
 */
final class ResponseHandlerAction implements Action1 {
  private final JobVacantPresenter target;

  private ResponseHandlerAction(JobVacantPresenter target) {
    this.target = target;
  }

  @Override
  public void call(Object p0) {
    target.onUnfollowSuccess((BaseResponseModel) p0);
  }

  public static Action1 get(JobVacantPresenter target) {
    return new ResponseHandlerAction(target);
  }
}
