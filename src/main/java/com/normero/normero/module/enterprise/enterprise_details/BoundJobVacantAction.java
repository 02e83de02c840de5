/*
 * An RxJava Action1 bound to one JobVacantPresenter. It casts each item to
 * JobVacantEnterpriseModel and passes it to handleEnterpriseInfo. Instances are built only through
 * create.
 */
package com.normero.normero.module.enterprise.enterprise_details;

import rx.functions.Action1;

final class BoundJobVacantAction implements Action1 {
  private final JobVacantPresenter target;

  private BoundJobVacantAction(JobVacantPresenter target) {
    this.target = target;
  }

  private static Action1 createInternal(JobVacantPresenter target) {
    return new BoundJobVacantAction(target);
  }

  public static Action1 create(JobVacantPresenter target) {
    return createInternal(target);
  }

  @Override
  public void call(Object p0) {
    target.handleEnterpriseInfo((JobVacantEnterpriseModel) p0);
  }
}
