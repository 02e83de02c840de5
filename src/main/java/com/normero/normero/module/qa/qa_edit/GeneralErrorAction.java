/*
 * Error callback for the comment request. It casts the failure to Throwable and passes it to the
 * presenter, which hides loading if a view is attached and prints the stack trace.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class GeneralErrorAction implements Action1 {
    private final QaeditPresenter presenter;

    private GeneralErrorAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new GeneralErrorAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onGeneralError((Throwable) obj);
    }
}
