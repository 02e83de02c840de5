/*
 * Fetches user info from the server, stores it as the app-wide user and tells the view to redraw;
 * failures are only logged.
 */
package com.normero.normero.module.fun.me;

import com.normero.normero.NormeroApplication;
import com.normero.lib.account.UserInfo;
import com.google.gson.Gson;
import com.common.log.Logger;

public class FunMePresenter extends FunMeContract.FunMeBasePresenter {
    static String TAG = "FunMePresenter";

    @Override
    public void loadUserInfo() {
        // The subscription goes into rxManager; success goes to saveUserInfo, errors to
        // logLoadError.
        rxManager.add(model.getUserInfoFromHttp().subscribe(UserInfoAction.create(this), UserInfoErrorAction.getInstance()));
    }

    void saveUserInfo(UserInfo userInfo) {
        Logger.e(TAG, "getUserInfoFromHttp ：" + new Gson().toJson(userInfo));
        // The JSON is logged before this check, so a null result still logs; nothing is stored or
        // drawn without a user or an application.
        if (userInfo == null || NormeroApplication.getInstance() == null) {
            return;
        }
        UserInfo.updateUserBean(NormeroApplication.getInstance(), userInfo);
        if (view != null) {
            view.onUserInfoSaved();
        }
    }

    @Override
    public void onTokenUpdated(String token) {
    }

    static void logLoadError(Throwable throwable) {
        Logger.e(TAG, "getUserInfoFromHttp ,失败", throwable);
    }
}
