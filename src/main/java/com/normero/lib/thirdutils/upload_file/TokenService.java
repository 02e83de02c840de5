package com.normero.lib.thirdutils.upload_file;

import retrofit2.b.f;

import rx.Observable;

/**
 * Endpoint that returns the TokenModel used by ImageUploader.
 */
public interface TokenService {
    //http请求
    @f(a = "qn/token")
    Observable<TokenModel> fetchToken();
}
