/*
 * Shared singleton RxJava callback that casts each received value to Throwable and prints its
 * stack trace.
 */
package com.normero.normero.module.joke;

import rx.functions.Action1;

final class StackTraceAction implements Action1 {

    private static final StackTraceAction INSTANCE = new StackTraceAction();


    private StackTraceAction() {
    }


    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
