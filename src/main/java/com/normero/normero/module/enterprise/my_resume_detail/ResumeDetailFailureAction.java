/*
 * Rx callback that routes a Throwable to the presenter's onOtherResumeError.
 */
package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action1;

final class ResumeDetailFailureAction implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailFailureAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action1 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailFailureAction(resumeDetailPresenter);
    }

    private static Action1 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailFailureAction(resumeDetailPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast makes a non-Throwable item fail here with ClassCastException, while null is
        // passed on unchanged to onOtherResumeError.
        this.presenter.onOtherResumeError((Throwable) obj);
    }
}
