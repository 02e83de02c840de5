/*
 * Declares Retrofit endpoints for the recommended project list: a paged POST that sends a map
 * body, and a URL lookup by id.
 */
package com.normero.normero.module.market.recommend;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

public interface RecommendProjectApi {

    /**
     * Both headers are fixed, so every page request declares a JSON body and asks for a JSON
     * reply.
     */
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("tsAdvertYrTask/lisForPage")
    Observable<ArrayList<RecommendProjectModel>> listForPage(@retrofit2.http.Body HashMap params);

    /**
     * The id is put into the {id} path segment.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> requestUrl(@Path("id") String str);
}
