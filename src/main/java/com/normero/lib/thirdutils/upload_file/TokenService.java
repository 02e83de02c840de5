/*
 * Retrofit GET of qn/token, emitted as a TokenModel through an RxJava Observable.
 */
package com.normero.lib.thirdutils.upload_file;

import retrofit2.http.GET;

import rx.Observable;

public interface TokenService {
    //http请求
    @GET("qn/token")
    Observable<TokenModel> fetchToken();
}
