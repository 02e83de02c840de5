/*
 * Sends a search request through the model and keeps the subscription in rxManager. On success it
 * tells the view onEmpty, whatever the response holds; on error it prints the stack trace.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.mvp.lib.base.BaseResponseModel;

public class QASearchPresenterImpl extends QASearchContract.QASearchPresenter {

    private void handleResult(BaseResponseModel responseModel){
        //完成
        view.onEmpty();
    }

    static void handleError(Throwable throwable) {
        throwable.printStackTrace();
    }


    @Override public void search(String domain) {
        rxManager.add(model.request(domain).subscribe(this::handleResult, QASearchPresenterImpl::handleError));
    }
}
