/*
 * Retrofit service for the edit screen. publish sends an FGEditSendModel as a JSON POST body to
 * the add endpoint. fetchDetail issues a GET with the id placed into the path.
 */
package com.normero.normero.module.friend_group.fg_edit;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FgEditApi {
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("eliteService/add")
    Observable<FGContentEditModel> publish(@Body FGEditSendModel fgEditSendModel);

    @GET("url/{id}")
    Observable<BaseResponseModel> fetchDetail(@Path("id") String id);

}
