/*
 * Declares a Retrofit POST endpoint that sends its parameters as a JSON body and emits one page of
 * service entries through an RxJava Observable.
 */
package com.normero.normero.module.market.service;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface ServiceApi {
    @POST("tsAdvertYrTask/lisForPage")
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    Observable<ArrayList<ServiceModel>> fetchPage(@Body HashMap params);
}
