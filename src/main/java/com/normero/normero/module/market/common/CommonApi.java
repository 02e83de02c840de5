/*
 * Retrofit POST endpoint that sends a JSON body map and receives one page of common-module items.
 */
package com.normero.normero.module.market.common;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface CommonApi {
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("tsAdvertYrTask/lisForPage")
    Observable<ArrayList<CommonModel>> fetchCommonPage(@retrofit2.http.Body HashMap option);
}
