/*
 * Parameterless Rx action that tells the presenter to run showLoadingForItem.
 */
package com.normero.normero.module.enterprise.my_resume_detail;


import rx.functions.Action0;

final class ResumeDetailFinishAction implements Action0 {
    private final ResumeDetailPresenter presenter;

    private ResumeDetailFinishAction(ResumeDetailPresenter resumeDetailPresenter) {
        this.presenter = resumeDetailPresenter;
    }

    public static Action0 create(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailFinishAction(resumeDetailPresenter);
    }

    private static Action0 newInstance(ResumeDetailPresenter resumeDetailPresenter) {
        return new ResumeDetailFinishAction(resumeDetailPresenter);
    }

    @Override
    public void call() {
        // An Action0 carries no value, so this only signals the presenter; ResumeDetailStartAction
        // calls showLoadingForUser instead.
        this.presenter.showLoadingForItem();
    }
}
