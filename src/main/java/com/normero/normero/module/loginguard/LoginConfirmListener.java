/*
 * Dialog button listener that keeps the context it was created with and, on click, hands it to
 * LoginRequiredChecker.openLoginScreen, which starts LoginActivity. Because the constructor is
 * private, create is the way to get one.
 */
package com.normero.normero.module.loginguard;

import android.content.Context;
import android.content.DialogInterface;

/**
 * 登录确认，跳转到登录页面
 */

final class LoginConfirmListener implements DialogInterface.OnClickListener {
    private final Context context;

    private LoginConfirmListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new LoginConfirmListener(context);
    }

    private static DialogInterface.OnClickListener createDetached(Context context) {
        return new LoginConfirmListener(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        LoginRequiredChecker.openLoginScreen(this.context, dialog, which);
    }
}
