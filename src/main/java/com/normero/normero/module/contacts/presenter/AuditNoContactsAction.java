/*
 * Success callback for rejecting a contact. The one shared, stateless instance casts the response
 * to BaseResponseModel and passes it to ContactsPresenter.logAuditNoContacts, so the view is not
 * updated.
 */
package com.normero.normero.module.contacts.presenter;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class AuditNoContactsAction implements Action1 {

    private static final AuditNoContactsAction INSTANCE = new AuditNoContactsAction();


    private AuditNoContactsAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logAuditNoContacts((BaseResponseModel) p1);
    }
}
