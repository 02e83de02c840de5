/*
 * Retrofit endpoints for search. One posts a string map as a JSON body and receives a list of
 * question models. The other sends a GET whose path segment is the given string.
 */
package com.normero.normero.module.qa.qa_search;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Headers;

import rx.Observable;

public interface QASearchApi {

    /**
     * 搜索界面列表
     * @param map 请求参数
     */
    @POST("answerSquareService/listSearchAnswerPage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<ArrayList<QASearchQuestionModel>> getQASearchList(@retrofit2.http.Body HashMap<String,String> map);

    /**
     * 搜索
     */
    @GET("url/{id}")
    Observable<BaseResponseModel> request(@retrofit2.http.Path("id") String url) ;

}
