package com.normero.normero.module.fun.hot;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.o;
import retrofit2.b.s;
import retrofit2.b.t;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * Each method returns an Rx Observable; the request is sent only on subscription.
 */
public interface HotApi {
    @o(a = "eliteService/listNowJoke")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<FunHotModel>> getNowJoke(@retrofit2.b.a_2 HashMap ticket);

    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

    /**
     * A leading slash resolves from the host root, not the base URL path, unlike the list
     * endpoint.
     */
    @o(a = "/elitePraiseService/add")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> likePraise(@retrofit2.b.a_2 HashMap<String, String> params);

    @retrofit2.b.b_2(a = "/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@s(a = "ID") String id);
}
