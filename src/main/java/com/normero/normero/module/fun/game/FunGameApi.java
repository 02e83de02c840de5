/*
 * Declares the single Retrofit GET call that the game model inherits; the id argument fills the
 * {id} path segment and the reply arrives as an RxJava Observable.
 */
package com.normero.normero.module.fun.game;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FunGameApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String obj_id);

}
