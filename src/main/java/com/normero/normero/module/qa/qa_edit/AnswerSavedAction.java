/*
 * Success callback for the answer chain. It casts each emitted value to QAEditAnswerModel and
 * hands it to the presenter, which passes it to the view and hides loading.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class AnswerSavedAction implements Action1 {
    private final QaeditPresenter presenter;

    private AnswerSavedAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new AnswerSavedAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onAnswerSaved((QAEditAnswerModel) obj);
    }
}
