/*
 * Success callback for the contact-list query. Unlike the shared logging actions, each instance
 * holds the presenter it was created for, so the list emitted by QueryAllContactsList reaches that
 * presenter's showContacts. The emitted value is cast unchecked to an ArrayList of ContactsModel.
 */
package com.normero.normero.module.contacts.presenter;

import com.normero.normero.module.contacts.model.ContactsModel;

import java.util.ArrayList;

import rx.functions.Action1;

final class QueryListAction implements Action1 {

    private final ContactsPresenter presenter;

    private QueryListAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 forPresenter(ContactsPresenter presenter) {
        return new QueryListAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.showContacts((ArrayList<ContactsModel>) p1);
    }
}
