/*
 * Error callback for the contact-list query. Each instance holds one presenter and forwards the
 * Throwable to its onQueryContactsError, which logs the error and hides the view's loading state.
 */
package com.normero.normero.module.contacts.presenter;

import rx.functions.Action1;

final class QueryListErrorAction implements Action1 {

    private final ContactsPresenter presenter;

    private QueryListErrorAction(ContactsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 forPresenter(ContactsPresenter presenter) {
        return new QueryListErrorAction(presenter);
    }

    @Override
    public void call(Object p1) {
        presenter.onQueryContactsError((Throwable) p1);
    }
}
