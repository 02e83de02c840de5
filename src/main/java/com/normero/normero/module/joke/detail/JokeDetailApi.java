package com.normero.normero.module.joke.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * In Retrofit, paths with a leading slash resolve from the host root, and the others resolve
 * relative to the base URL's path. Each call returns an rx Observable that sends nothing until it
 * is subscribed.
 */
public interface JokeDetailApi {

    /**
     * 获取精英详情
     * @param id id
     * @return 返回精英详情
     */
    @GET("eliteService/{id}")
    Observable<BaseResponseModel> getJokeDetails(@Path("id") String id);

    /**
     * 给精英文章点赞
     * @param params params
     */
    @POST("/elitePraiseService/add")
    Observable<BaseResponseModel> likePraise(@Body HashMap<String, String> params);

    /**
     * 从精英文章删除赞
     * @param id id
     */
    @DELETE("/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@Path("ID") String id);

    /**
     * 评论精英文章或回复其他评论
     * @param params params
     * @return 结果
     */
    @POST("eliteReplyService/add")
    Observable<JokeDetailsCommentModel> addComment(@Body HashMap<String, String> params);

    /**
     * 获取精英文章评论列表
     * @param params params
     * @return 结果
     */
    @POST("eliteReplyService/lisForPage")
    Observable<ArrayList<JokeDetailsCommentModel>> getCommentList(@Body HashMap<String, String> params);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

}
