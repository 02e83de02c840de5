package com.normero.normero.module.enterprise.enterprise_details;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

/**
 * One shared instance passes a follow BaseResponseModel to the static onFollowSuccess; any other
 * type fails the cast.
 */
final class ResponseAction implements Action1 {
  private static final ResponseAction INSTANCE = new ResponseAction();

  private ResponseAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onFollowSuccess((BaseResponseModel) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
