package com.normero.normero.module.fun.game;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.t;

import rx.Observable;

public interface FunGameApi {

    /**
     * One request per id, answered with the shared response model.
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String obj_id);

}
