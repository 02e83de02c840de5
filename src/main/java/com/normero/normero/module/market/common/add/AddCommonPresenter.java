package com.normero.normero.module.market.common.add;

import com.normero.mvp.lib.base.BaseResponseModel;

public class AddCommonPresenter extends AddCommonContract.Presenter {

    @Override
    public void loadData(String id) {
        // The subscription is held by rxManager. On error loading is hidden and the stack trace
        // is printed.
        rxManager.add(model.request(id).subscribe(this::handleResponse, throwable -> {
            view.hideLoading();
            handleError(throwable);
        }));
    }

    private void handleResponse(BaseResponseModel data) {
        view.hideLoading();
    }


    /**
     * Static, so it does not touch the view itself.
     */
    static void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }
}
