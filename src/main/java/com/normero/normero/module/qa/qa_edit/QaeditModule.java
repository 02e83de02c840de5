/*
 * Implements the edit screen's model by calling the matching QaeditApi endpoint and passing the
 * result through ResponseTransformer. Each method builds a fresh service from ApiServiceFactory
 * with a new ApiClientConfig, so no client is cached between calls.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.normero.module.api.ApiClientConfig;

import java.util.HashMap;

import retrofit2.http.Body;
import rx.Observable;

public class QaeditModule implements QaeditContract.Model {
    @Override
    public Observable<QAEditAnswerModel> addAnswer(@Body HashMap<String, Object> hashMap) {
        // Answers and questions take a map with Object values, unlike comments, so their bodies
        // can carry non-string values such as lists.
        return ((QaeditApi) new ApiServiceFactory<>(QaeditApi.class, new ApiClientConfig()).create()).addAnswer(hashMap).compose(ResponseTransformer.create());
    }


    @Override
    public Observable<QAEditCommentModel> addComment(@Body HashMap<String, String> hashMap) {
        return ((QaeditApi) new ApiServiceFactory<>(QaeditApi.class, new ApiClientConfig()).create()).addComment(hashMap).compose(ResponseTransformer.create());
    }


    @Override
    public Observable<QAEditQuestionModel> addQuestion(@Body HashMap<String, Object> hashMap) {
        return ((QaeditApi) new ApiServiceFactory<>(QaeditApi.class, new ApiClientConfig()).create()).addQuestion(hashMap).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String str) {
        // Same pattern as the add methods; the path id is passed through unchanged.
        return ((QaeditApi) new ApiServiceFactory<>(

                QaeditApi.class, new ApiClientConfig()).create())
                .request(str)
                .compose(ResponseTransformer.create());
    }
}
