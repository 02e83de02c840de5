/*
 * Guards features that need a signed-in user. checkLogin asks AppPrefs whether the ticket is
 * missing and, if so, shows a confirm dialog whose confirm button opens LoginActivity through
 * LoginConfirmListener.
 */
package com.normero.normero.module.loginguard;

import android.content.Context;
import android.content.DialogInterface;

import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.accounts.LoginActivity;
import com.normero.normero.module.widget.dialog.DialogFactory;

/**
 * 功能登录检测，需要登录才能操作的功能，先检查是否登录
 */

public class LoginRequiredChecker {

    static void openLoginScreen(Context context, DialogInterface dialog, int which) {
        LoginActivity.startLogin(context);
    }

    public boolean checkLogin(Context context) {
        boolean isLoginMissing = AppPrefs.isTicketMissing(context);
        if (isLoginMissing) {
            DialogInterface.OnClickListener positiveListener;
            positiveListener = LoginConfirmListener.create(context);
            String message = "该功能需要登录，您确定要登录？";
            DialogFactory.createMessageDialog(context, "提　　　醒", message, "确定",
                    positiveListener, "取消", null, null, true).show();
        }
        // Returns true when login is missing and the dialog was shown, so a caller goes on with
        // the feature only when this returns false.
        return isLoginMissing;
    }
}
