/*
 * Success callback for the collect request in removeCollect. It casts the response to
 * BaseResponseModel and passes it, with the job captured at creation, to handleCollectJobSuccess,
 * which logs it and marks that item collected.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class CollectJobSuccessAction implements Action1 {

  private final JobMsgListPresenter presenter;
  private final JobCollectModel model;

  private CollectJobSuccessAction(JobMsgListPresenter presenter, JobCollectModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  public static Action1 create(JobMsgListPresenter presenter, JobCollectModel model) {
    return new CollectJobSuccessAction(presenter, model);
  }

  @Override
  public void call(Object o) {
    presenter.handleCollectJobSuccess(model, (BaseResponseModel) o);
  }
}
