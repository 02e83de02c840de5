package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action1;

final class ResumeDetailUpdateErrorAction implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailUpdateErrorAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action1 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailUpdateErrorAction(resumeDetailPresenter);
    }

    private static Action1 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailUpdateErrorAction(resumeDetailPresenter);
    }

    @Override
    public void call(Object obj) {
        // A failed load by application record goes to onOtherResumeByItemIdError. A non-Throwable
        // item makes the cast throw ClassCastException, so only Throwable values reach the presenter.
        this.presenter.onOtherResumeByItemIdError((Throwable) obj);
    }
}
