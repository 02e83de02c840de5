/*
 * Retrofit endpoints for this module, each returned as an RxJava Observable; the two POSTs send a
 * raw parameter map as the JSON body.
 */
package com.normero.normero.module.square;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import rx.Observable;

public interface SquareApi {
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("eliteService/listFriend")
    Observable<ArrayList<JokeModel>> listFriend(@Body HashMap params);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/search")
    Observable<ArrayList<SquareItemModel>> searchJobList(@Body HashMap params);

    /**
     * The leading slash resolves this path from the host root, not relative to the base URL's
     * path.
     */
    @GET("/advert/getAdvertByTypeId/typeId/4")
    Observable<ArrayList<SquareAdvertInfo>> getAdvertList();
}
