/*
 * A single shared RxJava error action that prints the stack trace of what it receives; the
 * presenter uses it for requestData's subscription.
 */
package com.normero.normero.module.enterprise.enterprise_comment;

import rx.functions.Action1;

final class PrintErrorAction implements Action1 {

    private static final PrintErrorAction INSTANCE = new PrintErrorAction();

    private PrintErrorAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    /**
     * Casts its argument to Throwable, so it fits only as an error action.
     */
    @Override
    public void call(Object o) {
        ((Throwable) o).printStackTrace();
    }
}
