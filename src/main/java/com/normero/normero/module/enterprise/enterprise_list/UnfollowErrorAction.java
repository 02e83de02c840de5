/*
 * Error callback for unfollowEnterprise: it keeps the presenter given to newInstance and hands
 * each Throwable to onUnfollowError, which hides loading and shows 取消关注失败.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import rx.functions.Action1;

final class UnfollowErrorAction implements Action1 {
    private final EnterpriseListPresenter presenter;

    private UnfollowErrorAction(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 newInstance(EnterpriseListPresenter presenter) {
        return create(presenter);
    }

    private static Action1 create(EnterpriseListPresenter presenter) {
        return new UnfollowErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        // Rx delivers only Throwables to an error action, so this cast holds.
        presenter.onUnfollowError((Throwable)throwable);
    }
}
