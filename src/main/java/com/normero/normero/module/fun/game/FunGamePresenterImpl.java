package com.normero.normero.module.fun.game;

import com.normero.mvp.lib.base.BaseResponseModel;

public class FunGamePresenterImpl extends FunGameContract.FunGamePresenter {

    /**
     * 请求数据成功
     */
    private void onRequestSuccess(BaseResponseModel t) {
        view.showMessage("suc");
    }

    static void logError(Throwable e) {
        e.printStackTrace();
    }

    /**
     * 请求数据
     */
    @Override
    public void requestData(String id) {
        // The subscription is kept in rxManager. A failure prints a stack trace and is
        // reported to the view.
        rxManager.add(model.request(id).subscribe(response -> onRequestSuccess(response), throwable -> {
            logError(throwable);
            view.showMessage("fail");
        }));
    }
}
