/*
 * Stateless success callback for loadJobs, kept as one shared instance. The emitted list is cast
 * to a raw ArrayList, and the presenter only logs it as JSON.
 */
package com.normero.normero.module.job.job_msg_list;

import java.util.ArrayList;

import rx.functions.Action1;

final class CollectJobListLogAction implements Action1 {

  private static final CollectJobListLogAction INSTANCE = new CollectJobListLogAction();

  private CollectJobListLogAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object o) {
    JobMsgListPresenter.logCollectJobList((ArrayList) o);
  }
}
