package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action1;

final class ResumeDetailUpdateAction implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailUpdateAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action1 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailUpdateAction(resumeDetailPresenter);
    }

    private static Action1 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailUpdateAction(resumeDetailPresenter);
    }

    @Override
    public void call(Object obj) {
        // The resume loaded by application record goes to onOtherResumeByItemIdSuccess. The cast
        // demands a ResumeDetailModel, so any other type throws ClassCastException, while null is
        // forwarded as is.
        this.presenter.onOtherResumeByItemIdSuccess((ResumeDetailModel) obj);
    }
}
