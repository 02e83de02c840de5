/*
 * Retrofit service declaring the friendship endpoints: publishing a post, liking and unliking,
 * fetching one post, listing posts, paging and adding replies, and deleting a reply. Each method
 * returns an rx Observable, so no HTTP call is made until it is subscribed. Post and add-reply
 * bodies are model objects, while the like and list calls send a string map that the configured
 * converter serialises as the request body.
 */
package com.normero.lib.friendship;

import com.normero.lib.friendship.entity.FriendshipAddCommentModel;
import com.normero.lib.friendship.entity.FriendshipAddContextModel;
import com.normero.lib.friendship.entity.FriendshipBaseModel;
import com.normero.lib.friendship.entity.FriendshipCommentModel;
import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import rx.Observable;

interface FriendshipApi {

    //发布贴子
    @POST("eliteService/add")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<FriendshipBaseModel> addContent(@Body FriendshipAddContextModel entity);

    //点赞
    @POST("/elitePraiseService/add")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<BaseResponseModel> addPraise(@Body HashMap<String,String> map);

    //取消点赞
    @DELETE("/elitePraiseService/del/elite/{ID}")
    Observable<BaseResponseModel> deletePraise(@Path("ID") String id);


    //单个贴子详情
    @GET("eliteService/{id}")
    Observable<FriendshipBaseModel> getFriendContent(@Path("id") String id);

    //获取贴子列表
    @POST("/eliteService/listFriend")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<List<FriendshipBaseModel>> listEliteFriends(@Body HashMap<String,String> map);

    //分页获取回帖列表
    @POST("eliteReplyService/lisForPage")
    Observable<List<FriendshipCommentModel>> listCommentsPage(@Body HashMap<String,String> map);

    //增加回帖
    @POST("eliteReplyService/add")
    Observable<FriendshipCommentModel> addComment(@Body FriendshipAddCommentModel entity);

    //删除评论
    @DELETE("eliteReplyService/del/{replyId}/elite/{eliteId}")
    Observable<BaseResponseModel> deleteComment(@Path("replyId") String replyId, @Path("eliteId") String eliteId);

    //获取贴子列表
    @POST("/eliteService/listFriend")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<List<FriendshipBaseModel>> listEliteFriendsRefresh(@Body HashMap<String,String> map);

    //获取贴子列表
    @POST("/friendUHController/listFriend")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<List<FriendshipBaseModel>> listFriendUh(@Body HashMap<String,String> map);
}
