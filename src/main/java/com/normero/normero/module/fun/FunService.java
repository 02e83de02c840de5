/*
 * Declares the Retrofit endpoints the fun module calls. Two JSON POSTs return joke lists, one JSON
 * POST adds a like, a GET takes an id in its path, and a DELETE removes a like by putting the id
 * into {ID}. For example, "42" gives /elitePraiseService/del/elite/42. Paths that start with a
 * slash resolve from the host root, and the others resolve against the client's base URL.
 */
package com.normero.normero.module.fun;

import com.normero.normero.module.fun.imagetext.FunHotModel;
import com.normero.normero.module.joke.recommend.JokeRecommendModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface FunService {
    //奇葩请求接口
    @POST("eliteService/listNowJoke")
    @Headers({ "Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<JokeRecommendModel>> getRecommendJoke(@Body HashMap content);

    //段子请求
    @POST("eliteService/listJoke")
    @Headers({ "Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<FunHotModel>> getHotJoke(@Body HashMap content);

    //点赞
    @POST("/elitePraiseService/add")
    @Headers({ "Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> likePraise(@Body HashMap<String, String> content);

    /**
     * Unlike the POSTs, this call sets no headers and sends no body.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    //取消点赞
    @DELETE("/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@Path("ID") String elite_id);
}
