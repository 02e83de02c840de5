/*
 * Shared singleton RxJava error handler: it casts what it receives to Throwable and passes it to
 * ReceivedResumePresenter.logError.
 */
package com.normero.normero.module.enterprise.presenter;

import rx.functions.Action1;

final class ReceivedErrorCallback implements Action1 {

    private static final ReceivedErrorCallback INSTANCE = new ReceivedErrorCallback();

    private ReceivedErrorCallback() {

    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ReceivedResumePresenter.logError((Throwable) throwable);
    }
}
