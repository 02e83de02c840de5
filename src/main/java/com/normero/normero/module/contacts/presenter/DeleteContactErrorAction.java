/*
 * Error callback for deleting a contact. The one shared instance casts the received value to
 * Throwable and hands it to ContactsPresenter.logDeleteContactError, which only logs it.
 */
package com.normero.normero.module.contacts.presenter;

import rx.functions.Action1;

final class DeleteContactErrorAction implements Action1 {

    private static final DeleteContactErrorAction INSTANCE = new DeleteContactErrorAction();

    private DeleteContactErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logDeleteContactError((Throwable) p1);
    }
}
