/*
 * Adapts the person-info presenter's delete-contact error handler to an RxJava Action1, so a
 * subscription's error callback hands each Throwable straight to the owning PersonInfoPresenter.
 */
package com.normero.normero.module.person_info;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
    private final PersonInfoPresenter owner;

    private ErrorAction(PersonInfoPresenter owner) {
        this.owner = owner;
    }

    public static Action1<Throwable> create(PersonInfoPresenter owner) {
        return new ErrorAction(owner);
    }

    private static Action1<Throwable> createChecked(PersonInfoPresenter owner) {
        return new ErrorAction(owner);
    }

    @Override
    public void call(Throwable throwable) {
        owner.onDeleteContactError(throwable);
    }
}
