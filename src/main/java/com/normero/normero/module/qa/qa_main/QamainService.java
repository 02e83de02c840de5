/*
 * Declares the Retrofit endpoints for the QA main screen, each returning an RxJava Observable. The
 * three single-question calls (request, addCollection, deleteCollection) yield a
 * BaseResponseModel. The four list calls POST a map of paging parameters as the body and yield an
 * ArrayList of the matching list item model.
 */
package com.normero.normero.module.qa.qa_main;

import android.support.annotation.NonNull;

import com.normero.normero.module.qa.qa_main.list.QAItemConcernModel;
import com.normero.normero.module.qa.qa_main.list.QAItemInvitationModel;
import com.normero.normero.module.qa.qa_main.list.QAItemRecentModel;
import com.normero.normero.module.qa.qa_main.list.QAItemRecommendModel;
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

/**
 * The Accept and Content-type headers mark each POST with a HashMap body as JSON; the DELETE path
 * starts with a slash, so Retrofit resolves it from the host root rather than under the base URL's
 * path.
 */
public interface QamainService
{
    /**
     * The id is substituted into the {id} segment of the relative path.
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    // 收藏问题
    @POST("questionCollectionService/add")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<BaseResponseModel> addCollection(@Body HashMap<String, String> params);

    // 取消收藏
    @DELETE("/questionCollectionService/del/{question_id}")
    Observable<BaseResponseModel> deleteCollection(@Path("question_id") @NonNull String id);

    //获取关注问题列表
    @POST("answerSquareService/lisCollectionPage")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<QAItemConcernModel>> getQACollectionQuestionList(@Body HashMap<String, String> params);

    //获取邀请问题列表
    @POST("answerSquareService/listInviteAnswerPage")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<QAItemInvitationModel>> getQAInviteQuestionList(@Body HashMap<String, String> params);

    //获取最新问题列表
    @POST("answerSquareService/list")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<QAItemRecentModel>> getQAQuestionList(@Body HashMap<String, String> params);

    //获取推荐问题列表
    @POST("questionUHController/listQuestionRecommend")
    @Headers({"Accept: application/json", "Content-type: application/json"})
    Observable<ArrayList<QAItemRecommendModel>> getQARecommendQuestionList(@Body HashMap<String, String> params);
}
