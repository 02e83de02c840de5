package com.normero.normero.module.market.common.add;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

public interface AddCommonApi {

    /**
     * The path keeps an {id} segment and the parameter is named "id", so keep both names in step.
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

}
