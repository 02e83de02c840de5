package com.normero.normero.module.joke;

import com.normero.normero.module.joke.hot.JokeHotModel;
import com.normero.normero.module.joke.recommend.JokeRecommendModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.k;
import retrofit2.b.o;
import retrofit2.b.s;
import retrofit2.b.t;

import rx.Observable;

public interface JokeService {
    //点赞
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "/elitePraiseService/add")
    Observable<BaseResponseModel> likePraise(@retrofit2.b.a_2 HashMap<String, String> headParams);

    //取消赞
    @retrofit2.b.b_2(a = "/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@s(a = "ID") String headParams);

    //热门图文精选
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "eliteService/listFriend")
    Observable<ArrayList<JokeHotModel>> getHotJoke(@retrofit2.b.a_2 HashMap headParams);

    //推荐图文精选
    @k(a = {"Accept: application/json", "Content-type: application/json"})
    @o(a = "eliteService/listFriend")
    Observable<ArrayList<JokeRecommendModel>> getRecommendJoke(@retrofit2.b.a_2 HashMap headParams);

    @retrofit2.b.f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String id);

}
