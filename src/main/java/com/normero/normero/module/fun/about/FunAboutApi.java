package com.normero.normero.module.fun.about;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

/**
 * Returns the raw response; FunAboutModule applies the response transform.
 */
public interface FunAboutApi {

    /**
     * 请求about
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String aboutId);

}
