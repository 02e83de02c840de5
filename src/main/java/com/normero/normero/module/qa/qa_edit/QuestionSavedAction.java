/*
 * Success callback for addQuestion. The presenter passes the QAEditQuestionModel to the view,
 * hides loading and publishes it under the "refresh" key.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class QuestionSavedAction implements Action1 {
    private final QaeditPresenter presenter;

    private QuestionSavedAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new QuestionSavedAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onQuestionSaved((QAEditQuestionModel) obj);
    }
}
