/*
 * Success callback for deleting a contact. The one shared, stateless instance casts the response
 * to BaseResponseModel and passes it to ContactsPresenter.logDeleteContact, so the view is not
 * updated.
 */
package com.normero.normero.module.contacts.presenter;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class DeleteContactAction implements Action1 {

    private static final DeleteContactAction INSTANCE = new DeleteContactAction();

    private DeleteContactAction() {
    }

    public static Action1 instance() {
        return INSTANCE;
    }

    @Override
    public void call(Object p1) {
        ContactsPresenter.logDeleteContact((BaseResponseModel) p1);
    }
}
