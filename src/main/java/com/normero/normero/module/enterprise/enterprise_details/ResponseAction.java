package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

/**
 * Holds one presenter and passes a follow BaseResponseModel to its onFollowSuccess; any other
 * type fails the cast.
 */
final class ResponseAction implements Action1 {
  private final JobVacantPresenter target;

  private ResponseAction(JobVacantPresenter target) {
    this.target = target;
  }

  @Override
  public void call(Object p0) {
    target.onFollowSuccess((BaseResponseModel) p0);
  }

  public static Action1 get(JobVacantPresenter target) {
    return new ResponseAction(target);
  }
}
