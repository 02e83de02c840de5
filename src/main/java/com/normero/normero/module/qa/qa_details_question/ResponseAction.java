/*
 * Rx success callback for the presenter's load request: create binds it to one presenter, and each
 * emitted object is cast to BaseResponseModel and passed to that presenter's onRequestSuccess.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ResponseAction implements Action1 {
    private final QuestionDetailsPresenterImpl presenter;

    private ResponseAction(QuestionDetailsPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(QuestionDetailsPresenterImpl presenter) {
        return new ResponseAction(presenter);
    }

    private static Action1 createAlt(QuestionDetailsPresenterImpl presenter) {
        return new ResponseAction(presenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onRequestSuccess((BaseResponseModel) obj);
    }
}
