/*
 * Drives the Me tab view. The two load methods subscribe to the model's Observables, keep the
 * subscriptions in rxManager, pass results to the view and log failures. User info is first stored
 * through UserInfo.updateUserBean, and then the view is told to redraw its header, which also
 * happens on each resume. A MeTabResumeEvent on the bus reloads only the completion.
 */
package com.normero.normero.module.me.tab_me;

import android.os.Bundle;

import com.normero.normero.NormeroApplication;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.eventbus.BaseEventModel;
import com.normero.mvp.lib.base.eventbus.SafeEventBus;
import com.common.log.Logger;
import com.google.common.eventbus.Subscribe;
import com.google.gson.Gson;

public class MeTabPresenter extends MeTabContract.MeTabBasePresenter {
    private static final String TAG = "MeTabPresenter";

    private void showResumeCompletion(MeTabModel data) {
        // When view is null the result is dropped.
        if (this.view != null) {
            this.view.showResumeCompletion(data);
        }
    }

    private void dispatchUserInfo(UserInfo result) {
        Logger.e(TAG, "getUserInfoFromHttp ：" + new Gson().toJson(result));
        // A null result or a missing application instance skips both the store and the redraw.
        if (result == null || NormeroApplication.getInstance() == null) {
            return;
        }
        UserInfo.updateUserBean(NormeroApplication.getInstance(), result);
        if (this.view != null) {
            this.view.onStop2();
        }
    }

    static void logUserInfoError(Throwable t) {
        Logger.e(TAG, "getUserInfoFromHttp ,失败", t);
    }

    static void logResumeError(Throwable t) {
        Logger.e(TAG, "getResumeCompletion ,失败", t);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // Registered here and unregistered in onDestroy2, so that onEventBus receives
        // MeTabResumeEvent.
        SafeEventBus.getInstance().register(this);
    }

    @Override
    public void onResume2() {
        super.onResume2();
        if (this.view != null) {
            this.view.onStop2();
        }
    }

    @Override
    public void loadResumeCompletion() {
        rxManager.add(model.getResumeCompletion()
                .subscribe(this::showResumeCompletion, MeTabPresenter::logResumeError));
    }

    @Override
    public void loadUserInfo() {
        rxManager.add(model.getUserInfoFromHttp()
                .subscribe(this::dispatchUserInfo, MeTabPresenter::logUserInfoError));
    }


    @Override
    public void onDestroy2() {
        SafeEventBus.getInstance().unregister(this);
        super.onDestroy2();
    }

    @Subscribe
    public void onEventBus(BaseEventModel event) {
        if (event != null && event instanceof MeTabResumeEvent) {
            loadResumeCompletion();
        }
    }
}
