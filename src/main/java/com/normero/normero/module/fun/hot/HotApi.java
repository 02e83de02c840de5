/*
 * Retrofit service whose calls each return an RxJava Observable: a JSON POST that fetches the
 * FunHotModel list, a GET by path id, and a praise add (POST with a string map) and remove (DELETE
 * by id).
 */
package com.normero.normero.module.fun.hot;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Headers;

import rx.Observable;

public interface HotApi {
    @POST("eliteService/listNowJoke")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<FunHotModel>> getNowJoke(@retrofit2.http.Body HashMap ticket);

    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    /**
     * A leading slash makes Retrofit resolve this path against the host root, dropping any path in
     * the base URL, unlike the two endpoints above.
     */
    @POST("/elitePraiseService/add")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> likePraise(@retrofit2.http.Body HashMap<String, String> params);

    @retrofit2.http.DELETE("/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@Path("ID") String id);
}
