/*
 * Shared stateless error callback that only prints the Throwable's stack trace. showToast uses it,
 * so a failed request there leaves the view and its loading state untouched.
 */
package com.normero.normero.module.qa.qa_edit;


import rx.functions.Action1;

final class PrintStackTraceAction implements Action1 {
    private static final PrintStackTraceAction INSTANCE = new PrintStackTraceAction();

    private PrintStackTraceAction() {
    }

    public static Action1 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object obj) {
        ((Throwable) obj).printStackTrace();
    }
}
