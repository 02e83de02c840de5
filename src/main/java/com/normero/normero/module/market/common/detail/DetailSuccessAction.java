/*
 * Adapts an RxJava onNext callback to the presenter, so a detail request can pass
 * DetailSuccessAction.of(presenter) as its success action.
 */
package com.normero.normero.module.market.common.detail;

import rx.functions.Action1;

// Hands a loaded detail model on to the presenter.
final class DetailSuccessAction implements Action1 {
    private final CommonDetailPresenter presenter;

    private DetailSuccessAction(CommonDetailPresenter commonDetailPresenter) {
        this.presenter = commonDetailPresenter;
    }

    public static Action1 of(CommonDetailPresenter commonDetailPresenter) {
        return new DetailSuccessAction(commonDetailPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // Any value other than a CommonDetailModel fails the cast; a null value passes the cast
        // and reaches handleDetail.
        this.presenter.handleDetail((CommonDetailModel) obj);
    }
}
