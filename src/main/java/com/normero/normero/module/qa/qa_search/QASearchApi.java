package com.normero.normero.module.qa.qa_search;

import com.normero.mvp.lib.base.BaseResponseModel;

import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.t;
import retrofit2.http.Headers;

import rx.Observable;

/**
 * Retrofit service for search. getQASearchList sends JSON headers and takes the page, size and
 * domain map built by QASearchQuestionModel.
 */
public interface QASearchApi {

    /**
     * 搜索界面列表
     * @param map 请求参数
     */
    @o(a = "answerSquareService/listSearchAnswerPage")
    @Headers({"Accept: application/json","Content-type: application/json"})
    Observable<ArrayList<QASearchQuestionModel>> getQASearchList(@retrofit2.b.a_2 HashMap<String,String> map);

    /**
     * 搜索
     */
    @f(a = "url/{id}")
    Observable<BaseResponseModel> request(@t(a = "id") String url) ;

}
