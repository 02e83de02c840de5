/*
 * Stateless Rx error callback shared as one instance; it casts each emitted value to Throwable and
 * passes it to the presenter's static onLoadError.
 */
package com.normero.normero.module.im.pending_matters;

import rx.functions.Action1;

final class PendingLoadErrorAction implements Action1 {

  private static final PendingLoadErrorAction INSTANCE = new PendingLoadErrorAction();

  private PendingLoadErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object p0) {
    PendingMattersPresenter.onLoadError((Throwable) p0);
  }
}
