/*
 * Retrofit endpoints that return RxJava 1 Observables: a generic GET plus three POSTs, for hot
 * institutions, follow and unfollow. The headers declare JSON, and each HashMap body is sent as
 * the request body.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Query;
import retrofit2.http.Path;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface EnterpriseApi {
    /**
     * The argument replaces {id} in the path, and Retrofit URL-encodes it by default, so a slash
     * inside it does not add path segments.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("institution/hot/list")
    Observable<ArrayList<HotEnterpriseModel>> getHotEnterprise(@Body HashMap<String, String> paramFollow);

    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("institution/follow")
    Observable<BaseResponseModel> followEnterprise(@Body HashMap<String, String> paramFollow);

    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("institution/unfollow")
    Observable<BaseResponseModel> unfollowEnterprise(@Body HashMap<String, String> paramUnfollow);
}
