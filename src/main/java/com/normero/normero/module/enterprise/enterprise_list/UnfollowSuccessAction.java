/*
 * Success callback for unfollowEnterprise: it keeps the presenter given to newInstance and passes
 * each emitted item, cast to BaseResponseModel, to onUnfollowSuccess, which hides loading and
 * shows 取消关注成功.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class UnfollowSuccessAction implements Action1 {
    private final EnterpriseListPresenter presenter;

    private UnfollowSuccessAction(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 newInstance(EnterpriseListPresenter presenter) {
        return create(presenter);
    }

    private static Action1 create(EnterpriseListPresenter presenter) {
        return new UnfollowSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        // Because Action1 is raw, the cast is checked only at run time.
        presenter.onUnfollowSuccess((BaseResponseModel)response);
    }
}
