package com.normero.normero.module.qa.qa_edit;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.b.t;

import rx.Observable;

/**
 * Each call returns an Observable. The presenter subscribes through rxManager and attaches success
 * and error handlers to every call.
 */
public interface QaeditApi {

    /*添加问题*/
    @retrofit2.b.k(a = { "Accept: application/json", "Content-type: application/json" })
    @retrofit2.b.o(a="answerSquareService/add")
    Observable<QAEditQuestionModel> addQuestion(@retrofit2.b.a_2 HashMap<String, Object> data);

    /*添加回复*/
    @retrofit2.b.k(a = { "Accept: application/json", "Content-type: application/json" })
    @retrofit2.b.o(a="questionAnswerService/add")
    Observable<QAEditAnswerModel> addAnswer(@retrofit2.b.a_2 HashMap<String, Object> data);

    /*添加评论/追加*/
    @retrofit2.b.k(a = { "Accept: application/json", "Content-type: application/json" })
    @retrofit2.b.o(a="questionAnswerService/addComment")
    Observable<QAEditCommentModel> addComment(@retrofit2.b.a_2 HashMap<String, String> data);

    /**
     * The presenter ignores this call's response body and uses it only to call onReady on the
     * view.
     */
    @retrofit2.b.f(a="url/{id}")
    Observable<BaseResponseModel> request(@t(a="id") String id);
}
