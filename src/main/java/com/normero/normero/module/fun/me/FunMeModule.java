package com.normero.normero.module.fun.me;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import rx.Observable;

public class FunMeModule implements FunMeContract.Model {

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {
        // Builds a fresh service on every call. The result goes through ResponseTransformer.create
        // before it is returned.
        return  new ApiServiceFactory<>(UserApi.class, new ApiClientConfig()).create()
                .getUserInfo()
                .compose(ResponseTransformer.create());
    }
}
