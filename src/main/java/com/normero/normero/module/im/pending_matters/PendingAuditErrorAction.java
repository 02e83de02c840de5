/*
 * Stateless Rx error callback shared as one instance; it casts each emitted value to Throwable and
 * passes it to the presenter's static onRejectError.
 */
package com.normero.normero.module.im.pending_matters;

import rx.functions.Action1;

final class PendingAuditErrorAction implements Action1 {

  private static final PendingAuditErrorAction INSTANCE = new PendingAuditErrorAction();

  private PendingAuditErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override public void call(Object p0) {
    PendingMattersPresenter.onRejectError((Throwable) p0);
  }
}
