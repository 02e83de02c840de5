package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

/**
 * Shared stateless callback that hands the unfollow BaseResponseModel to the static
 * onUnfollowSuccess, casting without a check.
 */
final class ResponseHandlerAction implements Action1 {
  private static final ResponseHandlerAction INSTANCE = new ResponseHandlerAction();

  private ResponseHandlerAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onUnfollowSuccess((BaseResponseModel) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
