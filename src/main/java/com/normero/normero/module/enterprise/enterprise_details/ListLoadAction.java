package com.normero.normero.module.enterprise.enterprise_details;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Holds one presenter and passes a loaded ArrayList to its onEnumListLoaded.
 */
final class ListLoadAction implements Action1 {
  private final JobVacantPresenter target;

  private ListLoadAction(JobVacantPresenter target) {
    this.target = target;
  }

  @Override
  public void call(Object p0) {
    target.onEnumListLoaded((ArrayList) p0);
  }

  public static Action1 get(JobVacantPresenter target) {
    return new ListLoadAction(target);
  }
}
