/*
 * Retrofit interface declaring one GET request whose path segment is the given user id, returning
 * an Observable response.
 */
package com.normero.normero.module.friend;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FriendApi {

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String userId);
}
