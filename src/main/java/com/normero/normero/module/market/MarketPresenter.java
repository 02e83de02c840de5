/*
 * Concrete market presenter. Its action methods pass straight through to the attached view.
 * loadTasks subscribes to the model's request and registers the subscription with rxManager. On
 * success it resets the view; on error it only prints the stack trace.
 */
package com.normero.normero.module.market;

import com.normero.mvp.lib.base.BaseResponseModel;

public class MarketPresenter extends MarketContract.AbstractMarketPresenter {

    @Override
    public void loadTasks(String id) {
        // Adding the subscription to rxManager lets the base presenter manage it along with
        // others. Success ends in view.resetView().
        rxManager.add(model.request(id).subscribe(this::handleResponse, MarketPresenter::logError));
    }

    @Override
    public void openCommonDetail(String tid) {
        view.openCommonDetail(tid);
    }

    @Override
    public void openAddProject(String tid) {
        view.openAddProject(tid);
    }

    @Override
    public void callPhone(String tel) {
        view.callPhone(tel);
    }
    @Override
    public boolean isLoginMissing() {
        return view.isLoginMissing();
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
    }

    private void handleResponse(BaseResponseModel response) {
        view.resetView();
    }
}
