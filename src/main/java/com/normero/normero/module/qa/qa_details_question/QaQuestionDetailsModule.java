/*
 * Network model for the question details screen: each method builds a new QaDetailsApi service
 * from ApiServiceFactory with a fresh ApiClientConfig, calls the endpoint of the same name and
 * passes the result through ResponseTransformer. Nothing is cached between calls, and the
 * resulting Observable is handed back for the caller to subscribe to.
 */
package com.normero.normero.module.qa.qa_details_question;

import android.support.annotation.NonNull;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public class QaQuestionDetailsModule implements QaQuestiondetailsContract.Model {

    @Override
    public Observable<BaseResponseModel> addCollection(@retrofit2.http.Body HashMap<String, String> collectionParams) {
        // The map is sent as given; the presenter's favoriteQuestion fills it with a single
        // question_id entry.
        return new ApiServiceFactory<>(QaDetailsApi.class,new ApiClientConfig()).create().addCollection(collectionParams).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> deleteCollection(@NonNull String collectionId) {
        return new ApiServiceFactory<>(QaDetailsApi.class,new ApiClientConfig()).create().deleteCollection(collectionId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<QAQuestionDetailsItemModel>> getAnswerListByQuestionId(@retrofit2.http.Body HashMap<String, String> answerListParams) {
        return new ApiServiceFactory<>(QaDetailsApi.class,new ApiClientConfig()).create().getAnswerListByQuestionId(answerListParams).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<QAQuestionDetailsHeadModel> getQuestionDetail(@retrofit2.http.Query("question_id") String questionId) {
        return new ApiServiceFactory<>(QaDetailsApi.class,new ApiClientConfig()).create().getQuestionDetail(questionId).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String s) {
        return new ApiServiceFactory<>(QaDetailsApi.class,new ApiClientConfig()).create().request(s).compose(ResponseTransformer.create());
    }
}
