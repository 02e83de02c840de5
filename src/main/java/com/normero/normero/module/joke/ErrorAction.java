/*
 * Shared singleton RxJava callback that casts each error to Throwable and hands it to
 * JokePresenter's static printError.
 */
package com.normero.normero.module.joke;

import rx.functions.Action1;

final class ErrorAction implements Action1 {

    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        JokePresenter.printError((Throwable) throwable);
    }
}
