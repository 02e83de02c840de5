/*
 * Declares Retrofit endpoints for a detail screen; Retrofit builds the implementation, and each
 * call returns an RxJava Observable.
 */
package com.normero.normero.module.market.common.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CommonDetailApi {
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * The id is put into the {id} path segment.
     */
    @GET("tsAdvertYrTask/task/{id}")
    Observable<CommonDetailModel> getTaskInfo(@Path("id") String id);
}
