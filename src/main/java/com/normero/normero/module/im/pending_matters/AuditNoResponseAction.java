/*
 * Rx callback that keeps a presenter and one list item, and passes each emitted response to the
 * presenter's onApproveSuccess along with that item.
 */
package com.normero.normero.module.im.pending_matters;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class AuditNoResponseAction implements Action1 {

  private final PendingMattersPresenter presenter;
  private final PendingMattersModel model;

  private AuditNoResponseAction(PendingMattersPresenter presenter, PendingMattersModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  public static Action1 create(final PendingMattersPresenter presenter,
      final PendingMattersModel model) {
    return new AuditNoResponseAction(presenter, model);
  }

  /**
   * The cast is unchecked, so a non-null value of any other type throws ClassCastException here.
   */
  @Override public void call(Object p0) {
    presenter.onApproveSuccess(model, (BaseResponseModel) p0);
  }
}
