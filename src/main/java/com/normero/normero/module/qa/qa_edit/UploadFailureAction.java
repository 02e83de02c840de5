/*
 * Error callback for the answer chain, covering upload and post failures alike. It hides loading
 * through the presenter when a view is attached and prints the stack trace.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class UploadFailureAction implements Action1 {
    private final QaeditPresenter presenter;

    private UploadFailureAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new UploadFailureAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onUploadError((Throwable) obj);
    }
}
