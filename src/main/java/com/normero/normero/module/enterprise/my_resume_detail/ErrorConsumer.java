/*
 * Rx error callback for the add-contact request that hands the error to the presenter.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ErrorConsumer(ResumeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ResumeDetailPresenter presenter) {
        return new ErrorConsumer(presenter);
    }

    /**
     * Casts the emitted object to Throwable and calls onAddContactError. Any other type throws
     * ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.presenter.onAddContactError((Throwable) obj);
    }
}
