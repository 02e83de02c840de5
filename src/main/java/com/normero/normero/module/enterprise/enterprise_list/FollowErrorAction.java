/*
 * Error callback for followEnterprise: it keeps the presenter given to newInstance and hands each
 * Throwable to onFollowError, which hides loading and shows 关注失败.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import rx.functions.Action1;

final class FollowErrorAction implements Action1 {
    private final EnterpriseListPresenter presenter;

    private FollowErrorAction(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 newInstance(EnterpriseListPresenter presenter) {
        return create(presenter);
    }

    private static Action1 create(EnterpriseListPresenter presenter) {
        return new FollowErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Rx passes only Throwables to an error action, so this cast holds.
        presenter.onFollowError((Throwable) throwable);
    }
}
