/*
 * Implements the list model by forwarding each call to an EnterpriseApi service. Every method
 * builds a new service through ApiServiceFactory with a fresh ApiClientConfig. It calls the
 * matching endpoint with its argument unchanged and composes the result with
 * ResponseTransformer.create(), so each caller gets the transformed Observable.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

/**
 * 企业列表信息的数据源。
 */

public class EnterpriseListModule implements EnterpriseListContract.Model {

    @Override
    public Observable<ArrayList<HotEnterpriseModel>> getHotEnterprise(HashMap<String, String> filter)
    {
        EnterpriseApi jobVacantApi = new ApiServiceFactory<>(EnterpriseApi.class, new ApiClientConfig()).create();
        return jobVacantApi.getHotEnterprise(filter).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> followEnterprise(HashMap<String, String> params) {
        return new ApiServiceFactory<>(EnterpriseApi.class,
                new ApiClientConfig()).create().followEnterprise(params).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> unfollowEnterprise(@retrofit2.http.Body HashMap<String, String> stringStringHashMap)
    {
        EnterpriseApi jobVacantApi = new ApiServiceFactory<>(EnterpriseApi.class, new ApiClientConfig()).create();
        return jobVacantApi.unfollowEnterprise(stringStringHashMap).compose(ResponseTransformer.create());
    }

    /**
     * The url is passed straight through to EnterpriseApi.request with nothing added.
     */
    @Override
    public Observable<BaseResponseModel> request(String url) {
        return new ApiServiceFactory<>(EnterpriseApi.class, new ApiClientConfig()).create().request(url).compose(ResponseTransformer.create());
    }

}
