/*
 * Error callback for approving a contact. The one shared instance casts the received value to
 * Throwable and hands it to ContactsPresenter.logAuditYesContactsError, which only logs it.
 */
package com.normero.normero.module.contacts.presenter;

import rx.functions.Action1;

final class AuditYesContactsErrorAction implements Action1 {

    private static final AuditYesContactsErrorAction INSTANCE = new AuditYesContactsErrorAction();

    private AuditYesContactsErrorAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logAuditYesContactsError((Throwable) p1);
    }
}
