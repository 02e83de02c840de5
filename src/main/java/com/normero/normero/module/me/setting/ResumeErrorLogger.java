/*
 * One shared error callback for the current-user resume request; it casts the error to Throwable
 * for SettingPresenter.logResumeError, which only logs it.
 */
package com.normero.normero.module.me.setting;

import rx.functions.Action1;

final class ResumeErrorLogger implements Action1 {
    private static final ResumeErrorLogger INSTANCE = new ResumeErrorLogger();

    private ResumeErrorLogger() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object err) {
        SettingPresenter.logResumeError((Throwable)err);
    }
}
