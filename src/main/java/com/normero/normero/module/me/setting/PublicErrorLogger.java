/*
 * One shared, stateless error callback for the resume-public update; it casts the Rx error to
 * Throwable and hands it to SettingPresenter.logPublicError.
 */
package com.normero.normero.module.me.setting;

import rx.functions.Action1;

final class PublicErrorLogger implements Action1 {
    private static final PublicErrorLogger INSTANCE = new PublicErrorLogger();

    private PublicErrorLogger() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object err) {
        SettingPresenter.logPublicError((Throwable)err);
    }
}
