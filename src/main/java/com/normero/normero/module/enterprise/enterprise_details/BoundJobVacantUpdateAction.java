/*
 * An RxJava Action1 bound to one JobVacantPresenter. It casts each item to
 * JobVacantEnterpriseModel and hands it to refreshEnterpriseInfo. Any other item type fails the
 * cast.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class BoundJobVacantUpdateAction implements Action1 {
  private final JobVacantPresenter target;

  private BoundJobVacantUpdateAction(JobVacantPresenter target) {
    this.target = target;
  }

  private static Action1 createInternal(JobVacantPresenter target) {
    return new BoundJobVacantUpdateAction(target);
  }

  public static Action1 create(JobVacantPresenter target) {
    return createInternal(target);
  }

  @Override
  public void call(Object p0) {
    target.refreshEnterpriseInfo((JobVacantEnterpriseModel) p0);
  }
}
