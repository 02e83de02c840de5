/*
 * Rx error callback for the resume update that hands the failure to the presenter.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action1;

final class UpdateErrorConsumer implements Action1 {
    private final ResumeDetailPresenter presenter;

    private UpdateErrorConsumer(ResumeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ResumeDetailPresenter presenter) {
        return new UpdateErrorConsumer(presenter);
    }

    /**
     * Casts the emitted object to Throwable and calls onUpdateCurrentUserResumeError. A different
     * type throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.presenter.onUpdateCurrentUserResumeError((Throwable) obj);
    }
}
