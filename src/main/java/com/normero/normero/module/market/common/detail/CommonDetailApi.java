package com.normero.normero.module.market.common.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.f;
import retrofit2.b.s;
import retrofit2.b.t;

import rx.Observable;

public interface CommonDetailApi {
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

    /**
     * Unlike request, this returns the model directly rather than a BaseResponseModel.
     */
    @f(a = "tsAdvertYrTask/task/{id}")
    Observable<CommonDetailModel> getTaskInfo(@s(a = "id") String id);
}
