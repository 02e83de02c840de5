package com.normero.normero.module.qa.qa_details_question;

import com.normero.mvp.lib.base.BaseResponseModel;


import rx.functions.Action1;

/**
 * Stateless, so one shared instance serves every subscription; each emitted response is handed to
 * QuestionDetailsPresenterImpl.ignoreResponse.
 */
final class DetailResultAction implements Action1 {
    private static final DetailResultAction INSTANCE = new DetailResultAction();

    private DetailResultAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        QuestionDetailsPresenterImpl.ignoreResponse((BaseResponseModel) obj);
    }
}
