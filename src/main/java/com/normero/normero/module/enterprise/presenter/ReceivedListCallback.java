/*
 * Shared singleton RxJava success handler: it casts each emitted value to a list of
 * ReceiveResumeModel and passes it to ReceivedResumePresenter.logResults. get() returns the one
 * instance.
 */
package com.normero.normero.module.enterprise.presenter;

import com.normero.normero.module.enterprise.receive_resume.ReceiveResumeModel;

import java.util.ArrayList;

import rx.functions.Action1;

final class ReceivedListCallback implements Action1 {

    private static final ReceivedListCallback INSTANCE = new ReceivedListCallback();

    private ReceivedListCallback() {

    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ReceivedResumePresenter.logResults((ArrayList<ReceiveResumeModel>) o);
    }
}
