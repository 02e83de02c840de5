/*
 * No-argument callback that shows loading through the presenter. addQuestion attaches it with
 * doOnSubscribe, so it runs before image upload and posting begin.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action0;

final class QuestionProgressAction implements Action0 {
    private final QaeditPresenter presenter;

    private QuestionProgressAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action0 create(QaeditPresenter qaeditPresenter) {
        return new QuestionProgressAction(qaeditPresenter);
    }

    @Override
    public void call() {
        this.presenter.showQuestionProgress();
    }
}
