/*
 * Rx success callback that hands a ResumeDetailModel to the presenter's onOtherResumeSuccess.
 */
package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action1;

final class ResumeDetailRefreshAction implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailRefreshAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action1 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailRefreshAction(resumeDetailPresenter);
    }

    private static Action1 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailRefreshAction(resumeDetailPresenter);
    }

    @Override
    public void call(Object obj) {
        // An item of any other type throws ClassCastException at this cast; null is passed on
        // unchanged to onOtherResumeSuccess.
        this.presenter.onOtherResumeSuccess((ResumeDetailModel) obj);
    }
}
