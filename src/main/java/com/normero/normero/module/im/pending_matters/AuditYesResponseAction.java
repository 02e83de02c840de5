/*
 * Rx callback that keeps a presenter and one list item, and passes each emitted response to the
 * presenter's onRejectSuccess along with that item.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class AuditYesResponseAction implements Action1 {

  private final PendingMattersPresenter presenter;
  private final PendingMattersModel model;

  private AuditYesResponseAction(PendingMattersPresenter presenter,
      PendingMattersModel model) {

    this.presenter = presenter;
    this.model = model;
  }

  public static Action1 create(final PendingMattersPresenter presenter,
      final PendingMattersModel model) {
    return new AuditYesResponseAction(presenter, model);
  }

  /**
   * The cast is unchecked, so a non-null value of any other type throws ClassCastException here.
   */
  @Override public void call(Object p0) {
    presenter.onRejectSuccess(model, (BaseResponseModel) p0);
  }
}
