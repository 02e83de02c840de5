/*
 * Fulfils the game model contract by building a FunGameApi service from ApiClientConfig on each
 * call and passing the response through ResponseTransformer before returning it.
 */
package com.normero.normero.module.fun.game;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class FunGameModule implements FunGameContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(FunGameApi.class, new ApiClientConfig()).create().request(id).compose(ResponseTransformer.create());
    }
}
