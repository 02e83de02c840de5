/*
 * One shared, stateless error handler that prints a Throwable's stack trace; because Action1 is
 * raw, call casts its argument.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import rx.functions.Action1;

final class ErrorLogAction implements Action1 {
    private static final ErrorLogAction INSTANCE = new ErrorLogAction();

    private ErrorLogAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object throwable) {
        ((Throwable) throwable).printStackTrace();
    }
}
