/*
 * Success callback for the contact query, bound to one presenter. The emission is cast to a raw
 * ArrayList and given to onContactsLoaded, which logs it and asks the view to redraw.
 */
package com.normero.normero.module.im.pending_matters;

import java.util.ArrayList;

import rx.functions.Action1;

final class QueryContactsSuccessAction implements Action1 {

    private final PendingMattersPresenter presenter;

    private QueryContactsSuccessAction(PendingMattersPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(PendingMattersPresenter presenter) {
        return new QueryContactsSuccessAction(presenter);
    }

    private static Action1 wrap(PendingMattersPresenter presenter) {
        return new QueryContactsSuccessAction(presenter);
    }

    @Override
    public void call(Object list) {
        presenter.onContactsLoaded((ArrayList)list);
    }

}
