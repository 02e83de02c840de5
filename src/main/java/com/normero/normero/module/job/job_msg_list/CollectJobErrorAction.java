/*
 * Error callback for the collect request in removeCollect. It casts the error to Throwable and
 * passes it, with the job captured at creation, to handleCollectJobError, which marks that item
 * not collected.
 */
package com.normero.normero.module.job.job_msg_list;

import rx.functions.Action1;

final class CollectJobErrorAction implements Action1 {

  private final JobMsgListPresenter presenter;
  private final JobCollectModel model;

  private CollectJobErrorAction(JobMsgListPresenter presenter, JobCollectModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  public static Action1 create(JobMsgListPresenter presenter, JobCollectModel model) {
    return new CollectJobErrorAction(presenter, model);
  }

  @Override
  public void call(Object o) {
    presenter.handleCollectJobError(model, (Throwable) o);
  }
}
