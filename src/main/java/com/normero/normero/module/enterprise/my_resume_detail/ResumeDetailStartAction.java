/*
 * Parameterless Rx action that tells the presenter to run showLoadingForUser.
 */
package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action0;

final class ResumeDetailStartAction implements Action0 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailStartAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action0 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailStartAction(resumeDetailPresenter);
    }

    private static Action0 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailStartAction(resumeDetailPresenter);
    }

    @Override
    public void call() {
        // No value is received, so this only signals the presenter; ResumeDetailFinishAction calls
        // showLoadingForItem instead.
        this.presenter.showLoadingForUser();
    }
}
