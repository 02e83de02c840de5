/*
 * Retrofit endpoints for the add-project screen, each returning an RxJava observable.
 */
package com.normero.normero.module.market.recommend.add;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.Path;

import rx.Observable;

public interface AddProjectApi {
    @retrofit2.http.Headers({"Accept: application/json", "Content-type: application/json"})
    @retrofit2.http.POST("tsAdvertYrTask/addorUpdate")
    Observable<BaseResponseModel> addOrUpdate(@retrofit2.http.Body AddProjectModel model);// 添加或者编辑修改接口

    /**
     * The id string fills the {id} segment, so id "42" sends GET url/42.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);
}
