/*
 * Success callback for the current-user resume request; it keeps its presenter and passes each
 * emitted ResumeDetailModel to saveResume, which caches it and updates the checkbox.
 */
package com.normero.normero.module.me.setting;

import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;

import rx.functions.Action1;

final class ResumeConsumer implements Action1 {
    private final SettingPresenter presenter;

    private ResumeConsumer(SettingPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SettingPresenter presenter) {
        return new ResumeConsumer(presenter);
    }

    @Override
    public void call(Object resume) {
        presenter.saveResume((ResumeDetailModel)resume);
    }
}
