/*
 * Error callback for rejecting a contact. The one shared instance casts the received value to
 * Throwable and hands it to ContactsPresenter.logAuditNoContactsError, which only logs it.
 */
package com.normero.normero.module.contacts.presenter;

import rx.functions.Action1;

final class AuditNoContactsErrorAction implements Action1 {


    private static final AuditNoContactsErrorAction INSTANCE = new AuditNoContactsErrorAction();

    private AuditNoContactsErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logAuditNoContactsError((Throwable) p1);
    }
}
