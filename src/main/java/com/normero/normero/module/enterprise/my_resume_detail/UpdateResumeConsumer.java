/*
 * Rx success callback for the resume update that keeps the resume that was sent, so the presenter
 * gets it along with the server response.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class UpdateResumeConsumer implements Action1 {
    private final ResumeDetailPresenter presenter;
    /**
     * Captured when the callback is created, because the update's response does not include the
     * resume.
     */
    private final ResumeDetailModel model;

    private UpdateResumeConsumer(ResumeDetailPresenter presenter, ResumeDetailModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    public static Action1 create(ResumeDetailPresenter presenter, ResumeDetailModel model) {
        return new UpdateResumeConsumer(presenter, model);
    }

    /**
     * Casts the emitted object to BaseResponseModel, so any other type throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.presenter.onUpdateCurrentUserResumeSuccess(this.model, (BaseResponseModel) obj);
    }
}
