/*
 * Single shared, stateless action: each emitted value is cast to BaseResponseModel and passed to
 * QuestionDetailsPresenterImpl.handleErrorResponse, so one instance serves every subscription.
 */
package com.normero.normero.module.qa.qa_details_question;

import com.normero.mvp.lib.base.BaseResponseModel;


import rx.functions.Action1;

final class ModelSuccessAction implements Action1 {
    private static final ModelSuccessAction INSTANCE = new ModelSuccessAction();

    private ModelSuccessAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        QuestionDetailsPresenterImpl.handleErrorResponse((BaseResponseModel) obj);
    }
}
