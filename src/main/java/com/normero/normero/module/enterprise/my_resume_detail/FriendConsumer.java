/*
 * Rx success callback for the is-friend check that hands the result to the presenter.
 */
package com.normero.normero.module.enterprise.my_resume_detail;

import rx.functions.Action1;

final class FriendConsumer implements Action1 {
    private final ResumeDetailPresenter presenter;

    private FriendConsumer(ResumeDetailPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ResumeDetailPresenter presenter) {
        return new FriendConsumer(presenter);
    }

    /**
     * Casts the emitted object to MyResumeFriendModel and calls onIsFriendSuccess. A different
     * type throws ClassCastException.
     */
    @Override
    public void call(Object obj) {
        this.presenter.onIsFriendSuccess((MyResumeFriendModel) obj);
    }
}
