/*
 * Error callback for the add-contact request. The one shared instance casts the received value to
 * Throwable and passes it to ContactsPresenter.logAddContactError, which only logs it.
 */
package com.normero.normero.module.contacts.presenter;

import rx.functions.Action1;

final class AddContactErrorAction implements Action1 {
    private static final AddContactErrorAction INSTANCE = new AddContactErrorAction();

    private AddContactErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logAddContactError((Throwable) p1);
    }
}
