/*
 * Success callback for the add-contact request. The one shared, stateless instance casts the
 * emitted value to BaseResponseModel and passes it to ContactsPresenter.logAddContact.
 */
package com.normero.normero.module.contacts.presenter;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class AddContactAction implements Action1 {
    private static final AddContactAction INSTANCE = new AddContactAction();

    private AddContactAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logAddContact((BaseResponseModel) p1);
    }
}
