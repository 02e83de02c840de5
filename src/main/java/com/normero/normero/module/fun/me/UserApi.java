/*
 * Declares two GET calls relative to the client's base URL; getUrlInfo puts its id into the path,
 * so 42 requests url/42.
 */
package com.normero.normero.module.fun.me;

import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Path;

import rx.Observable;

/**
 * 用户的接口
 */
public interface UserApi {
    @retrofit2.http.GET("user/info")
    Observable<UserInfo> getUserInfo();

    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> getUrlInfo(@Path("id") String id);
}
