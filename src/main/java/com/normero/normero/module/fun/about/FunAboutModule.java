/*
 * Implements the about model by calling the Retrofit service: each request builds a fresh
 * ApiServiceFactory with ApiClientConfig, creates the FunAboutApi proxy, and composes
 * ResponseTransformer onto the returned Observable.
 */
package com.normero.normero.module.fun.about;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import rx.Observable;

public class FunAboutModule implements FunAboutContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(FunAboutApi.class, new ApiClientConfig())
                .create()
                .request(id)
                .compose(ResponseTransformer.create());
    }
}
