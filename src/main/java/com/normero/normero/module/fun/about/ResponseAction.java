/*
 * Action1 bound to one FunAboutPresenter that casts each emitted item to BaseResponseModel and
 * passes it to the static dispatchResponse, which reaches the presenter's private onResponse.
 */
package com.normero.normero.module.fun.about;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ResponseAction implements Action1 {
  private final FunAboutPresenter presenter;

  private ResponseAction(FunAboutPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Object o) {
    FunAboutPresenter.dispatchResponse(presenter, (BaseResponseModel) o);
  }

  public static Action1 create(FunAboutPresenter presenter) {
    return new ResponseAction(presenter);
  }
}
