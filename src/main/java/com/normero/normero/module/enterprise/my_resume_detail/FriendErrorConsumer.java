/*
 * Rx error callback for the is-friend check that hands the failure to the presenter.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action1;

final class FriendErrorConsumer implements Action1 {
    private final ResumeDetailPresenter presenter;

    private FriendErrorConsumer(ResumeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ResumeDetailPresenter presenter) {
        return new FriendErrorConsumer(presenter);
    }

    /**
     * Casts the emitted object to Throwable and passes it to onIsFriendError. A non-Throwable
     * throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.presenter.onIsFriendError((Throwable) obj);
    }
}
