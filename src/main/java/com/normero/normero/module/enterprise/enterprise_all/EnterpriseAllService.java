/*
 * Retrofit endpoint declarations for the enterprise list. They cover a GET for the letter-grouped
 * list, a GET with an id path segment, and JSON POSTs to the follow and unfollow endpoints. Paths
 * are relative, resolved against the client's base URL.
 */
package com.normero.normero.module.enterprise.enterprise_all;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Path;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface EnterpriseAllService {

    @GET("institutionYh/listWithLetter")
    Observable<ArrayList<EnterpriseAllModel>> listWithLetter();

    @GET("url/{id}")
    Observable<BaseResponseModel> request(
            @Path("id") String id
    );

    /**
     * Both POSTs declare JSON Accept and Content-type headers, and the map is serialised as the
     * request body.
     */
    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("institution/follow")
    Observable<BaseResponseModel> followEnterprise(
            @Body HashMap<String, String> params
    );

    @Headers({
            "Accept: application/json",
            "Content-type: application/json"
    })
    @POST("institution/unfollow")
    Observable<BaseResponseModel> unfollowEnterprise(
            @Body HashMap<String, String> params
    );


}
