/*
 * Error callback for the delete request in cancelCollect. The error and the captured job go to
 * handleDeleteJobError, which logs the error, puts the item back in the collected state and hides
 * the loading indicator.
 */
package com.normero.normero.module.job.job_msg_list;

import rx.functions.Action1;

final class DeleteCollectJobErrorAction implements Action1 {

  private final JobMsgListPresenter presenter;
  private final JobCollectModel model;

  private DeleteCollectJobErrorAction(JobMsgListPresenter presenter, JobCollectModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  public static Action1 create(JobMsgListPresenter presenter, JobCollectModel model) {
    return new DeleteCollectJobErrorAction(presenter, model);
  }

  @Override
  public void call(Object o) {
    presenter.handleDeleteJobError(model, (Throwable) o);
  }
}
