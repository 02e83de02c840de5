package com.normero.normero.module.market;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

public interface MarketApi {
    /**
     * The parameter name "id" matches the {id} placeholder in this path.
     */
    @f(a = "url/{id}")
        //接口定义
    Observable<BaseResponseModel> request(@t(a = "id") String id);
}
