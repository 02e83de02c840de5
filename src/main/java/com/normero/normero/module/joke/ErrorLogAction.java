/*
 * Shared singleton RxJava callback that casts each received value to Throwable and prints its
 * stack trace.
 */
package com.normero.normero.module.joke;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {

    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
