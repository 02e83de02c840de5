/*
 * Stateless shared Action1 that casts each RxJava error to Throwable and hands it to the static
 * FunAboutPresenter.onError.
 */
package com.normero.normero.module.fun.about;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
  private static final ErrorAction INSTANCE = new ErrorAction();

  private ErrorAction() {
  }

  @Override public void call(Object o) {
    FunAboutPresenter.onError((Throwable) o);
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }
}
