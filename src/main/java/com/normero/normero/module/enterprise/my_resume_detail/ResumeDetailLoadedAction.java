/*
 * Rx success callback that hands a loaded ResumeDetailModel to the presenter's
 * onCurrentUserResumeSuccess.
 */
package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action1;

final class ResumeDetailLoadedAction implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailLoadedAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action1 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailLoadedAction(resumeDetailPresenter);
    }

    private static Action1 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailLoadedAction(resumeDetailPresenter);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 receives Object; any item that is not a ResumeDetailModel throws
        // ClassCastException at this cast, and null goes through to the presenter.
        this.presenter.onCurrentUserResumeSuccess((ResumeDetailModel) obj);
    }
}
