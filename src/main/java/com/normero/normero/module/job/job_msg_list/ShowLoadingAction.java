/*
 * Zero-argument action used as doOnSubscribe in cancelCollect, so the presenter shows the loading
 * indicator when the delete request is subscribed.
 */
package com.normero.normero.module.job.job_msg_list;

import rx.functions.Action0;

final class ShowLoadingAction implements Action0 {

  private final JobMsgListPresenter presenter;

  private ShowLoadingAction(JobMsgListPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(JobMsgListPresenter presenter) {
    return new ShowLoadingAction(presenter);
  }

  @Override
  public void call() {
    presenter.showLoading();
  }
}
