/*
 * Success callback for followEnterprise: it keeps the presenter given to newInstance and passes
 * each emitted item, cast to BaseResponseModel, to onFollowSuccess, which hides loading and shows
 * 关注成功.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class FollowSuccessAction implements Action1 {
    private final EnterpriseListPresenter presenter;

    private FollowSuccessAction(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 newInstance(EnterpriseListPresenter presenter) {
        return create(presenter);
    }

    private static Action1 create(EnterpriseListPresenter presenter) {
        return new FollowSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        // An item of any other type would throw ClassCastException here.
        presenter.onFollowSuccess((BaseResponseModel) response);
    }
}
