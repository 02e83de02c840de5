package com.normero.normero.module.friend;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

/**
 * Raw endpoint. FriendModule applies ResponseTransformer to its result.
 */
public interface FriendApi {

    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String userId);
}
