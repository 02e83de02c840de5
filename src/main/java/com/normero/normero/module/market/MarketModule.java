/*
 * Supplies the market model by building a Retrofit service for MarketApi on each call. Every
 * response is passed through the shared ResponseTransformer.
 */
package com.normero.normero.module.market;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class MarketModule implements MarketContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String city) {
        // A new service factory is built on every request. The parameter is named city but fills
        // the endpoint's id path segment.
        return  new ApiServiceFactory<>(MarketApi.class, new ApiClientConfig()).create().request(city)
                .compose(ResponseTransformer.create());

    }
}
