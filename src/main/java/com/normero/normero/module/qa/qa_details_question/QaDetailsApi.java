/*
 * Declares the Retrofit endpoints for the question detail screen: adding and deleting a question
 * collection, fetching a question's answer list and header, and a generic request by id. Each
 * returns an RxJava Observable, so no call is made until it is subscribed.
 */
package com.normero.normero.module.qa.qa_details_question;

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

public interface QaDetailsApi {
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("questionCollectionService/add")
    Observable<BaseResponseModel> addCollection(@Body HashMap<String, String> hashMap);

    /**
     * This path starts with a slash, so Retrofit resolves it from the host root instead of
     * appending it to the base URL's path.
     */
    @DELETE("/questionCollectionService/del/{question_id}")
    Observable<BaseResponseModel> deleteCollection(@Path("question_id") @NonNull String str);

    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("questionAnswerService/listForAnswerPage")
    Observable<ArrayList<QAQuestionDetailsItemModel>> getAnswerListByQuestionId(@Body HashMap<String, String> hashMap);

    @GET("answerSquareService/getQuestionCircleResponseById/{question_id}")
    Observable<QAQuestionDetailsHeadModel> getQuestionDetail(@Path("question_id") String str);

    @GET("url/{id}")
    Observable<BaseResponseModel> request(@Path("id") String str);
}
