/*
 * Implements the contract's model by making each API call through a newly built ApiServiceFactory
 * and ApiClientConfig, so no client is kept between calls. Every result passes through
 * ResponseTransformer before the presenter subscribes.
 */
package com.normero.normero.module.enterprise.enterprise_concern;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class EnterpriseConcernModule implements EnterpriseConcernContract.Model {

    @Override
    public Observable<List<EnterpriseConcernModel>> followEnterpriseList(HashMap params) {
        return new ApiServiceFactory<>(EnterpriseConcernApi.class,new ApiClientConfig()).create().followEnterpriseList(params).compose(ResponseTransformer.create());
    }
    @Override
    public Observable<BaseResponseModel> unfollowEnterprise(HashMap params) {
        return new ApiServiceFactory<>(EnterpriseConcernApi.class,new ApiClientConfig()).create().unfollowEnterprise(params).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String url) {
        // The url argument becomes the path id of EnterpriseConcernApi.request, not a full request
        // address.
        return new ApiServiceFactory<>(EnterpriseConcernApi.class,new ApiClientConfig()).create().request(url).compose(ResponseTransformer.create());
    }
}
