/*
 * Shared Rx error handler that casts the received object to Throwable and prints its stack trace,
 * nothing more.
 */
package com.normero.normero.module.qa.qa_details_question;

import rx.functions.Action1;

final class ErrorAction implements Action1 {
    private static final ErrorAction INSTANCE = new ErrorAction();

    private ErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
