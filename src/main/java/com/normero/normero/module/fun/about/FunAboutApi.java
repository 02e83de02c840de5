/*
 * Retrofit service: request issues a GET to url/{id}, placing aboutId in the path, and returns the
 * response as an Observable.
 */
package com.normero.normero.module.fun.about;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FunAboutApi {

    /**
     * 请求about
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String aboutId);

}
