package com.normero.normero.module.market.common.add;

import com.normero.mvp.lib.base.BaseResponseModel;

public class AddCommonPresenter extends AddCommonContract.Presenter {

    @Override
    public void loadData(String id) {
        // The subscription is held by rxManager. On error only the stack trace is printed and
        // hideLoading is not called.
        rxManager.add(model.request(id).subscribe(this::handleResponse, AddCommonPresenter::handleError));
    }

    private void handleResponse(BaseResponseModel data) {
        view.hideLoading();
    }


    /**
     * Static, so errors never reach the view.
     */
    static void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
