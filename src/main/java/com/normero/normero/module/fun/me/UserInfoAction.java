/*
 * Passes each successful fetch result to the presenter's saveUserInfo.
 */
package com.normero.normero.module.fun.me;

import com.normero.lib.account.UserInfo;

final class UserInfoAction implements rx.functions.Action1 {

    private final FunMePresenter presenter;

    public static rx.functions.Action1 create(FunMePresenter presenter) {
        return wrap(presenter);
    }

    private UserInfoAction(FunMePresenter presenter) {
        this.presenter = presenter;
    }

    private static rx.functions.Action1 wrap(FunMePresenter presenter) {
        return new UserInfoAction(presenter);
    }

    @Override
    public void call(Object callback) {
        // The raw Action1 receives an Object, so any emitted value that is not a UserInfo fails
        // here with ClassCastException.
        presenter.saveUserInfo((UserInfo) callback);
    }
}
