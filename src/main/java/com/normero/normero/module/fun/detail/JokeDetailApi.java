/*
 * Retrofit service declarations for the joke detail screen, where each call returns an RxJava
 * Observable that performs the request once subscribed. The detail request and the unlike request
 * put an ID into the URL path. Comment posting, comment paging and liking send a string map as the
 * request body.
 */
package com.normero.normero.module.fun.detail;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

/**
 * Paths beginning with "/" resolve from the host root rather than under the base URL's path,
 * unlike the other entries.
 */
public interface JokeDetailApi {

    /**
     * 发准备的接口通一个测试接口
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String url);

    /**
     * 获取详情信息
     */
    @GET("eliteService/{id}")
    Observable<BaseResponseModel> getJokeDetails(@Path("id") String elite_id);

    /**
     * 提交评论
     * {
     * <p>
     * "comment_id": "1053ced9d98c471b9c4edcce38288fef",
     * "elite_id": "27acffa18c124233918bded112d51404",
     * "reply_content": "测试中。",
     * "reply_user_id": "e87e943d2ead4d3093aba1c52992687b"
     * }
     */
    @POST("eliteReplyService/add")
    Observable<JokeDetailsCommentModel> addComment(@Body HashMap<String, String> commentData);

    /**
     * 查询评论
     */
    @POST("eliteReplyService/lisForPage")
    Observable<ArrayList<JokeDetailsCommentModel>> getCommentList(@Body HashMap<String, String> dataMap);

    /**
     * 搞笑点赞
     */
    @POST("/elitePraiseService/add")
    Observable<BaseResponseModel> likePraise(@Body HashMap<String, String> dataMap);

    /**
     * 搞笑取消点赞
     */
    @DELETE("/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> unlikePraise(@Path("ID") String dataMap);
}
