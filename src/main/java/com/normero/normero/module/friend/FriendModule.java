/*
 * Implements the friend model by building a FriendApi client with ApiClientConfig on each call. It
 * returns the request Observable wrapped by ResponseTransformer, so the presenter receives
 * transformed responses.
 */
package com.normero.normero.module.friend;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class FriendModule implements FriendContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String userId) {

        return new ApiServiceFactory<>(FriendApi.class, new ApiClientConfig()).create()
                .request(userId)
                .compose(ResponseTransformer.create());
    }
}
