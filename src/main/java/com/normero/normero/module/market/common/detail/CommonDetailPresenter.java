/*
 * Runs the detail screen's two requests through rxManager and reports the results to the view.
 * loadTaskInfo ends in showDetail, with the model or with null on error; loadData ends in
 * bindViews or a printed stack trace.
 */
package com.normero.normero.module.market.common.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

public class CommonDetailPresenter extends CommonDetailContract.Presenter {


    @Override
    public void loadData(String id) {
        rxManager.add(model.request(id).subscribe(this::handleResponse, CommonDetailPresenter::handleError));
    }


    private void handleResponse(BaseResponseModel data) {
        view.bindViews();
    }

    @Override
    public void loadTaskInfo(String id) {
        rxManager.add(model.getTaskInfo(id).subscribe(this::handleDetail, this::handleTaskError));
    }

    void handleDetail(CommonDetailModel detail) {

        // Both branches end in showDetail, a null detail included, so the fragment hides its
        // loading dialog in either case.
        if(detail != null)
            view.showDetail(detail);
        else
            view.showDetail(null);
    }

    static void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }
    private void handleTaskError(Throwable throwable) {
        // An error is shown as an empty detail, and the throwable itself is discarded.
        view.showDetail(null);
    }
}
