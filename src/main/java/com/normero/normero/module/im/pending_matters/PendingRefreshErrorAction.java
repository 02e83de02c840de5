/*
 * Stateless Rx error callback shared as one instance; it casts each emitted value to Throwable and
 * passes it to the presenter's static onApproveError.
 */
package com.normero.normero.module.im.pending_matters;

import rx.functions.Action1;

final class PendingRefreshErrorAction implements Action1 {

  private static final PendingRefreshErrorAction INSTANCE = new PendingRefreshErrorAction();

  private PendingRefreshErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object p0) {
    PendingMattersPresenter.onApproveError((Throwable) p0);
  }
}
