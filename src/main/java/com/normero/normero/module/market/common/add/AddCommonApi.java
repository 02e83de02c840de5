/*
 * Retrofit declaration of one GET call whose id argument replaces the {id} segment of "url/{id}",
 * with the response returned as an RxJava Observable.
 */
package com.normero.normero.module.market.common.add;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AddCommonApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

}
