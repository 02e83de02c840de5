/*
 * Adapts an RxJava error callback to the presenter, so a subscription can pass
 * DetailErrorAction.of(presenter) as its error action.
 */
package com.normero.normero.module.market.common.detail;

import rx.functions.Action1;

// Hands a loading error on to the presenter.
final class DetailErrorAction implements Action1 {
    private final CommonDetailPresenter presenter;

    private DetailErrorAction(CommonDetailPresenter commonDetailPresenter) {
        this.presenter = commonDetailPresenter;
    }

    public static Action1 of(CommonDetailPresenter commonDetailPresenter) {
        return new DetailErrorAction(commonDetailPresenter);
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        // A value that is not a Throwable fails this cast with a ClassCastException.
        this.presenter.handleError((Throwable) obj);
    }
}
