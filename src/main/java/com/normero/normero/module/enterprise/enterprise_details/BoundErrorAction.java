/*
 * An RxJava Action1 bound to one JobVacantPresenter. It casts each item to Throwable and passes it
 * to that presenter's onEnumListFailed. A non-Throwable item fails the cast.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class BoundErrorAction implements Action1 {
  private final JobVacantPresenter target;

  private BoundErrorAction(JobVacantPresenter target) {
    this.target = target;
  }

  private static Action1 createInternal(JobVacantPresenter target) {
    return new BoundErrorAction(target);
  }

  public static Action1 create(JobVacantPresenter target) {
    return createInternal(target);
  }

  @Override
  public void call(Object p0) {
    target.onEnumListFailed((Throwable) p0);
  }
}
