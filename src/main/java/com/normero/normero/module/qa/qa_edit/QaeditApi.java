/*
 * Retrofit endpoints for the Q&A edit screen. Each POST sends its map as a JSON body and returns
 * an Observable of the parsed response model. The comment body holds only strings, while question
 * and answer bodies take Object values so that image and domain lists can be nested.
 */
package com.normero.normero.module.qa.qa_edit;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.HashMap;

import retrofit2.http.Query;

import rx.Observable;

public interface QaeditApi {

    /*添加问题*/
    @retrofit2.http.Headers({ "Accept: application/json", "Content-type: application/json" })
    @retrofit2.http.POST("answerSquareService/add")
    Observable<QAEditQuestionModel> addQuestion(@retrofit2.http.Body HashMap<String, Object> data);

    /*添加回复*/
    @retrofit2.http.Headers({ "Accept: application/json", "Content-type: application/json" })
    @retrofit2.http.POST("questionAnswerService/add")
    Observable<QAEditAnswerModel> addAnswer(@retrofit2.http.Body HashMap<String, Object> data);

    /*添加评论/追加*/
    @retrofit2.http.Headers({ "Accept: application/json", "Content-type: application/json" })
    @retrofit2.http.POST("questionAnswerService/addComment")
    Observable<QAEditCommentModel> addComment(@retrofit2.http.Body HashMap<String, String> data);

    /**
     * The id argument fills the {id} segment of the path, and this call sets none of the JSON
     * headers the POSTs declare. It returns the generic BaseResponseModel.
     */
    @retrofit2.http.GET("url/{id}")
    Observable<BaseResponseModel> request(@retrofit2.http.Path("id") String id);
}
