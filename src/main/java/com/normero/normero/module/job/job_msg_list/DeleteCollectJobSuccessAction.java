/*
 * Success callback for the delete request in cancelCollect. The response and the captured job go
 * to handleDeleteJobSuccess, which logs the response as JSON, marks the item not collected and
 * hides the loading indicator.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class DeleteCollectJobSuccessAction implements Action1 {

  private final JobMsgListPresenter presenter;
  private final JobCollectModel model;

  private DeleteCollectJobSuccessAction(JobMsgListPresenter presenter, JobCollectModel model) {
    this.presenter = presenter;
    this.model = model;
  }

  public static Action1 create(JobMsgListPresenter presenter, JobCollectModel model) {
    return new DeleteCollectJobSuccessAction(presenter, model);
  }

  @Override
  public void call(Object o) {
    presenter.handleDeleteJobSuccess(model, (BaseResponseModel) o);
  }
}
