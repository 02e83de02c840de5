/*
 * Declares one Retrofit GET endpoint that puts the id into the URL path and emits the response as
 * an RxJava Observable.
 */
package com.normero.normero.module.market;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface MarketApi {
    @GET("url/{id}")
        //接口定义
    Observable<BaseResponseModel> request(@Path("id") String id);
}
