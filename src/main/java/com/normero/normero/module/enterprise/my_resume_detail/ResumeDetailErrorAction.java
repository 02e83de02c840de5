/*
 * Rx callback that routes a Throwable to the presenter's onCurrentUserResumeError.
 */
package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action1;

final class ResumeDetailErrorAction implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailErrorAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action1 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailErrorAction(resumeDetailPresenter);
    }

    private static Action1 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailErrorAction(resumeDetailPresenter);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 receives Object, so a non-Throwable item fails here with
        // ClassCastException; null is passed on to the presenter.
        this.presenter.onCurrentUserResumeError((Throwable) obj);
    }
}
