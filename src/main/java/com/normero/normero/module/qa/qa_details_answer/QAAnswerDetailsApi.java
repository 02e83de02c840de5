/*
 * Declares the Retrofit endpoints for answer details, their comments and praise, each returning an
 * RxJava Observable that performs the HTTP call once it is subscribed. Path parameters are
 * substituted into the relative URLs, which resolve against the base URL of whichever Retrofit
 * instance creates this interface. POST methods send a string map as the JSON body.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.support.annotation.NonNull;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface QAAnswerDetailsApi
{
    @DELETE("questionAnswerService/del/{id}")
    Observable<BaseResponseModel> deleteComment(@Path("id") String id);

    /**
     * The map becomes the request body through the Retrofit converter, and the Headers annotation
     * declares JSON for both the request and the reply.
     */
    @POST("questionAnswerService/addComment")
    @Headers({ "Accept: application/json", "Content-type: application/json" })
    Observable<BaseResponseModel> addComment(@Body HashMap<String, String> body);

    @DELETE("questionPraiseService/reply/del/{comment_id}")
    Observable<BaseResponseModel> deleteAnswerPraise(@Path("comment_id") @NonNull String commentId);

    @POST("questionPraiseService/add")
    @Headers({ "Accept: application/json", "Content-type: application/json" })
    Observable<BaseResponseModel> addAnswerPraise(@Body HashMap<String, String> body);

    /**
     * Unlike the single-object calls, this one deserializes the reply into a list of comment
     * items.
     */
    @POST("questionAnswerService/listAnswerReply")
    @Headers({ "Accept: application/json", "Content-type: application/json" })
    Observable<ArrayList<QAAnswerDetailsItemModel>> getCommentListByAnswerId(@Body HashMap<String, String> body);

    /**
     * Takes the same two ids as getNextAnswerDetail; the two differ only in the fixed PREVIOUS or
     * NEXT last path segment.
     */
    @GET("questionAnswerService/getReplyObject/question/{questionId}/reply/{replyId}/type/PREVIOUS")
    Observable<QAAnswerDetailsHeadModel> getPreviousAnswerDetail(@Path("questionId") String questionId, @Path("replyId") String replyId);

    @GET("questionAnswerService/id/{id}")
    Observable<QAAnswerDetailsHeadModel> getAnswerDetail(@Path("id") String id);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String id);

    @GET("questionAnswerService/getReplyObject/question/{questionId}/reply/{replyId}/type/NEXT")
    Observable<QAAnswerDetailsHeadModel> getNextAnswerDetail(@Path("questionId") String questionId, @Path("replyId") String replyId);

}
