/*
 * Model layer for the all-enterprises list. Each call builds a new service through
 * ApiServiceFactory with a fresh ApiClientConfig, calls one endpoint and passes the result through
 * ResponseTransformer before the presenter subscribes. No state is kept between calls, so they may
 * be made in any order.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;

import rx.Observable;

/**
 * All Enterprise List
 */
public class EnterpriseAllListModule implements EnterpriseAllListContract.Model {

    @Override
    public Observable<BaseResponseModel> followEnterprise(@Body HashMap<String, String> params) {
        // The params map is sent as the JSON body of the institution/follow endpoint.
        return new ApiServiceFactory<>(EnterpriseAllService.class, new ApiClientConfig()).create()
                .followEnterprise(params).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<EnterpriseAllModel>> listWithLetter() {
        return new ApiServiceFactory<>(EnterpriseAllService.class, new ApiClientConfig()).create()
                .listWithLetter().compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        // The id is placed into the url path segment rather than sent as a body.
        return new ApiServiceFactory<>(EnterpriseAllService.class, new ApiClientConfig()).create()
                .request(id)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unfollowEnterprise(@Body HashMap<String, String> params) {
        // Same shape as followEnterprise but posts to institution/unfollow.
        return new ApiServiceFactory<>(EnterpriseAllService.class, new ApiClientConfig()).create()
                .unfollowEnterprise(params).compose(ResponseTransformer.create());
    }
}
