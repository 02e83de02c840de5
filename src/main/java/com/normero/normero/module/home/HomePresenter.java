package com.normero.normero.module.home;

import android.app.Activity;
import android.os.Bundle;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.lib.account.UserInfo;
import com.common.log.Logger;

/**
 * Home presenter: sets up the tabs, refreshes the signed-in user's info and checks for an app
 * update.
 */
public class HomePresenter extends HomeContract.HomeBasePresenter {
    private static final String TAG = "HomePresenter";

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        fetchTabConfig();
        // user/info needs a ticket; without one the server would send the user to the login screen
        if (!AppPrefs.isTicketMissing(context)) {
            fetchUserInfo();
        }
    }

    @Override
    public void fetchUserInfo() {
        rxManager.add(model.getUserInfoFromHttp().subscribe(this::saveUserInfo,
                throwable -> Logger.e(TAG, "getUserInfoFromHttp ,失败", throwable)));
    }

    private void saveUserInfo(UserInfo userInfo) {
        if (userInfo != null && NormeroApplication.getInstance() != null) {
            UserInfo.updateUserBean(NormeroApplication.getInstance(), userInfo);
        }
    }

    @Override
    public void fetchTabConfig() {
        // the pages and the tabs are built from the same arrays, in the same order
        view.showTabList(model.getDraws(), model.getSelDraws(), model.getTabs(), model.getColors());
        view.initBottomTabs(model.getDraws(), model.getSelDraws(), model.getTabs(), model.getColors());
    }

    @Override
    public void checkAppUpdate() {
        org.lzh.framework.updatepluginlib.c_2.a().a(new org.lzh.framework.updatepluginlib.c.a_2() {
            @Override
            public boolean a() {
                return true;
            }

            @Override
            public boolean a(org.lzh.framework.updatepluginlib.model.c_2 update) {
                return true;
            }

            @Override
            public boolean b() {
                return true;
            }
        }).a((Activity) context);
    }
}
