/*
 * Single shared, stateless error action: each value it receives is cast to Throwable and its stack
 * trace is printed, so a non-Throwable value fails the cast.
 */
package com.normero.normero.module.qa.qa_details_question;


import rx.functions.Action1;

final class DetailErrorAction implements Action1 {
    private static final DetailErrorAction INSTANCE = new DetailErrorAction();

    private DetailErrorAction() {}

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
