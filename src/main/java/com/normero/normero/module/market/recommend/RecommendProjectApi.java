package com.normero.normero.module.market.recommend;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.f;
import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.t;

import rx.Observable;

public interface RecommendProjectApi {

    /**
     * The params map is sent as the JSON body. Its keys are set in
     * RecommendProjectModel.getPageAt.
     */
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "tsAdvertYrTask/lisForPage")
    Observable<ArrayList<RecommendProjectModel>> listForPage(@retrofit2.b.a_2 HashMap params);

    @f(a = "url/{id}")
    Observable<BaseResponseModel> requestUrl(@t(a = "id") String str);
}
