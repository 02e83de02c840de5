/*
 * Error callback for the question chain, covering upload and post failures alike. It hides loading
 * if a view is attached and prints the stack trace.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class RequestFailureAction implements Action1 {
    private final QaeditPresenter presenter;

    private RequestFailureAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new RequestFailureAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onRequestError((Throwable) obj);
    }
}
