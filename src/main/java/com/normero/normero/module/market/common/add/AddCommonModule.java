/*
 * Performs the add screen's request. Each call builds a new Retrofit service from AddCommonApi and
 * ApiClientConfig, then applies ResponseTransformer to the resulting Observable.
 */
package com.normero.normero.module.market.common.add;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class AddCommonModule implements AddCommonContract.Model {

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(AddCommonApi.class, new ApiClientConfig())
                .create()
                .request(id)
                .compose(ResponseTransformer.create());
    }
}
