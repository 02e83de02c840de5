/*
 * Forwards a failed user info fetch to FunMePresenter.logLoadError through one shared stateless
 * instance, casting the raw Object to Throwable.
 */
package com.normero.normero.module.fun.me;

import rx.functions.Action1;

final class UserInfoErrorAction implements Action1 {

    private static final UserInfoErrorAction INSTANCE = new UserInfoErrorAction();

    public static Action1 getInstance() {
        return INSTANCE;
    }

    private UserInfoErrorAction() {
    }

    @Override
    public void call(Object callback) {
        FunMePresenter.logLoadError((Throwable) callback);
    }
}
