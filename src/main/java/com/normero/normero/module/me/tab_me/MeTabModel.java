/*
 * Serves both as the response model that carries the completion string and as the source of the
 * tab's Observables. Each getter builds a Retrofit service from MeTabApi with ApiClientConfig and
 * passes the call through ResponseTransformer.
 */
package com.normero.normero.module.me.tab_me;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class MeTabModel extends BaseResponseModel implements MeTabContract.IModleCreate {


    //简历完成度
    public String completion;
    @Override
    public Observable<MeTabModel> getResumeCompletion() {
        // A new service is created on every call, and nothing is cached between requests.
        return new ApiServiceFactory<MeTabApi>(MeTabApi.class, new ApiClientConfig()).create()
                .fetchResumeCompletion().compose(ResponseTransformer.create());
    }

    @Override
    public Observable<UserInfo> getUserInfoFromHttp() {
        return new ApiServiceFactory<MeTabApi>(MeTabApi.class, new ApiClientConfig()).create()
                .fetchUserInfo().compose(ResponseTransformer.create());
    }
}
