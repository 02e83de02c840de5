/*
 * Retrofit contract for the joke feed endpoints: add and remove a praise, two listings and a
 * generic GET, each returning an RxJava Observable of the parsed response. The hot and recommended
 * listings post to the same eliteService/listFriend path and differ only in the model the response
 * is parsed into.
 */
package com.normero.normero.module.joke;

import com.normero.normero.module.joke.hot.JokeHotModel;
import com.normero.normero.module.joke.recommend.JokeRecommendModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface JokeService {
    //点赞
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("/elitePraiseService/add")
    Observable<BaseResponseModel> likePraise(@retrofit2.http.Body HashMap<String, String> headParams);

    //取消赞
    @retrofit2.http.DELETE("/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@Path("ID") String headParams);

    //热门图文精选
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("eliteService/listFriend")
    Observable<ArrayList<JokeHotModel>> getHotJoke(@retrofit2.http.Body HashMap headParams);

    //推荐图文精选
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("eliteService/listFriend")
    Observable<ArrayList<JokeRecommendModel>> getRecommendJoke(@retrofit2.http.Body HashMap headParams);

    /**
     * The id is placed into the path, so "42" requests url/42 relative to the base URL.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

}
