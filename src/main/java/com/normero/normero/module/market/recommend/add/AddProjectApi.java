package com.normero.normero.module.market.recommend.add;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.b.t;

import rx.Observable;

public interface AddProjectApi {
    /**
     * Fixed headers mark the body and the reply as JSON. One endpoint handles both adding and
     * editing.
     */
    @retrofit2.b.k(a = {"Accept: application/json", "Content-type: application/json"})
    @retrofit2.b.o(a = "tsAdvertYrTask/addorUpdate")
    Observable<BaseResponseModel> addOrUpdate(@retrofit2.b.a_2 AddProjectModel model);// 添加或者编辑修改接口

    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);
}
