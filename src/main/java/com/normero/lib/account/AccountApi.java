/*
 * Declares the Retrofit endpoints for the account flow: a GET that asks for a verification code,
 * two JSON POSTs that share one login path, and a JSON POST that changes a password. Each returns
 * an RxJava Observable.
 */
package com.normero.lib.account;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface AccountApi {

    @GET("message/get")
    Observable<BaseResponseModel> getVerificationCode(@Query("phone") String user_name, @Query("type") String type);

    @POST("login")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<TicketBean> login(@Body AccountLoginModel loginModel);

    /**
     * Uses the same path and headers as login, so the server can only tell the two apart by the
     * body sent.
     */
    @POST("login")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<TicketBean> loginByCode(@Body AccountLoginByCodeModel loginByCodeModel);

    @POST("user/password")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> changePassword(@Body AccountChangePWDModel accountChangePWDModel);
}
