/*
 * Success callback for requestData: it keeps the presenter and hands each emitted item, cast to
 * BaseResponseModel, to onRequestSuccess, which calls view.onLoadComplete without reading the
 * response.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class RequestSuccessAction implements Action1 {
    private final EnterpriseListPresenter presenter;

    private RequestSuccessAction(EnterpriseListPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 newInstance(EnterpriseListPresenter presenter) {
        return create(presenter);
    }

    private static Action1 create(EnterpriseListPresenter presenter) {
        return new RequestSuccessAction(presenter);
    }

    @Override
    public void call(Object response) {
        // Because Action1 is raw, this cast is checked only at run time.
        presenter.onRequestSuccess((BaseResponseModel)response);
    }
}
