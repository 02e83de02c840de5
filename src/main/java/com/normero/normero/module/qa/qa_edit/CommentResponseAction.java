/*
 * Success callback for the presenter's showToast request. Each emitted value is cast to
 * BaseResponseModel and passed to presenter.onResponse, which calls onReady on the view and
 * ignores the response contents.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.mvp.lib.base.BaseResponseModel;


import rx.functions.Action1;

final class CommentResponseAction implements Action1 {
    private final QaeditPresenter presenter;

    private CommentResponseAction(QaeditPresenter qaeditPresenter) {
        this.presenter = qaeditPresenter;
    }

    public static Action1 create(QaeditPresenter qaeditPresenter) {
        return new CommentResponseAction(qaeditPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onResponse((BaseResponseModel) obj);
    }
}
