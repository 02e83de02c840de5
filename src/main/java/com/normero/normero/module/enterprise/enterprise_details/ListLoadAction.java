package com.normero.normero.module.enterprise.enterprise_details;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Stateless shared callback that passes a loaded ArrayList to the static
 * JobVacantPresenter.onEnumListLoaded.
 */
final class ListLoadAction implements Action1 {
  private static final ListLoadAction INSTANCE = new ListLoadAction();

  private ListLoadAction() {
  }

  @Override
  public void call(Object p0) {
    JobVacantPresenter.onEnumListLoaded((ArrayList) p0);
  }

  public static Action1 get() {
    return INSTANCE;
  }
}
