/*
 * Implements the answer-details model by handing every call to a Retrofit service built from
 * QAAnswerDetailsApi with ApiClientConfig, then composing ResponseTransformer onto the returned
 * Observable. A new ApiServiceFactory and service are created for every call, so this class keeps
 * no client state between requests. The request runs when the caller subscribes to the returned
 * Observable. Retrofit builds the request from the annotations on QAAnswerDetailsApi, the
 * interface passed to the factory; the annotations repeated on these parameters only mirror those
 * signatures.
 */
package com.normero.normero.module.qa.qa_details_answer;

import android.support.annotation.NonNull;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public class QaAnswerDetailsDetailsModule implements QaAnswerDetailsContract.Model {
    @Override
    public Observable<BaseResponseModel> request(String s) {
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().request(s).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<QAAnswerDetailsHeadModel> getAnswerDetail(@Query("id") String id) {
        // QAAnswerDetailsHeadModel.getPageAt calls this with the answer id taken from its page
        // param.
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().getAnswerDetail(id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<QAAnswerDetailsHeadModel> getPreviousAnswerDetail(@Path("questionId") String questionId, @Path("replyId") String replyId) {
        // Both the question id and the current reply id are passed, so the server can locate the
        // answer before this one in that question.
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().getPreviousAnswerDetail(questionId, replyId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<QAAnswerDetailsHeadModel> getNextAnswerDetail(@Path("questionId") String questionId, @Path("replyId") String replyId) {
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().getNextAnswerDetail(questionId, replyId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> addComment(@Body HashMap<String, String> map) {
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().addComment(map).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> deleteComment(@Query("id") String id) {
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().deleteComment(id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<QAAnswerDetailsItemModel>> getCommentListByAnswerId(@Body HashMap<String, String> map) {
        // The map carries page, size and reply_id as built by QAAnswerDetailsItemModel.getPageAt.
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().getCommentListByAnswerId(map).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> addAnswerPraise(@Body HashMap<String, String> map) {
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().addAnswerPraise(map).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> deleteAnswerPraise(@NonNull @Query("comment_id") String commentId) {
        return new ApiServiceFactory<>(QAAnswerDetailsApi.class, new ApiClientConfig()).create().deleteAnswerPraise(commentId).compose(ResponseTransformer.create());
    }
}
