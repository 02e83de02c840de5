/*
 * Stateless error callback for loadJobs, kept as one shared instance. It casts the error to
 * Throwable and hands it to the presenter's static logger.
 */
package com.normero.normero.module.job.job_msg_list;

import rx.functions.Action1;

final class CollectJobErrorLogAction implements Action1 {

  private static final CollectJobErrorLogAction INSTANCE = new CollectJobErrorLogAction();

  private CollectJobErrorLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    JobMsgListPresenter.logCollectJobError((Throwable) o);
  }
}
