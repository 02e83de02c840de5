/*
 * One shared, stateless success callback for the resume-public update; each result is cast to
 * BaseResponseModel and logged as JSON by SettingPresenter.logPublicResponse.
 */
package com.normero.normero.module.me.setting;

import com.normero.mvp.lib.base.BaseResponseModel;

import rx.functions.Action1;

final class PublicResponseLogger implements Action1 {
    private static final PublicResponseLogger INSTANCE = new PublicResponseLogger();

    private PublicResponseLogger() {
    }

    public static Action1 get() {
        return INSTANCE;
    }

    @Override
    public void call(Object result) {
        SettingPresenter.logPublicResponse((BaseResponseModel)result);
    }
}
