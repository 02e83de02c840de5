/*
 * Rx success callback for the add-contact request that hands the server response to the presenter.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class ResponseConsumer implements Action1 {
    private final ResumeDetailPresenter presenter;

    private ResponseConsumer(ResumeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ResumeDetailPresenter presenter) {
        return new ResponseConsumer(presenter);
    }

    /**
     * Casts the emitted object to BaseResponseModel and calls onAddContactSuccess. Any other type
     * throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.presenter.onAddContactSuccess((BaseResponseModel) obj);
    }
}
