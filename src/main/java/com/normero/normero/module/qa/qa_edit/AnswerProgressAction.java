/*
 * RxJava no-argument callback that tells the presenter to show loading; QaeditPresenter.addAnswer
 * attaches it with doOnSubscribe, so it runs when the answer chain is subscribed.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action0;

final class AnswerProgressAction implements Action0 {
    private final QaeditPresenter presenter;

    private AnswerProgressAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action0 create(QaeditPresenter qaeditPresenter) {
        return new AnswerProgressAction(qaeditPresenter);
    }

    @Override
    public void call() {
        this.presenter.showAnswerProgress();
    }
}
