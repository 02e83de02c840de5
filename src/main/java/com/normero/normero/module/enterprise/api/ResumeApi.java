/*
 * Retrofit endpoints that return RxJava Observables. Search is a POST to resume/search with
 * HttpResumeSearchModel as the request body. Received resumes are fetched with a GET whose page
 * and size query parameters carry the page index and size.
 */
package com.normero.normero.module.enterprise.api;

import com.normero.normero.module.enterprise.model.HttpResumeSearchModel;
import com.normero.normero.module.enterprise.receive_resume.ReceiveResumeModel;
import com.normero.normero.module.enterprise.viewholder.SearchResumeVH;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface ResumeApi {

    /**
     * These two headers mark the search request and its expected reply as JSON.
     */
    @Headers({"Accept: application/json",
            "Content-type: application/json"})
    @POST("resume/search")
    Observable<ArrayList<SearchResumeVH.SearchResumeModel>> searchResumes(@Body HttpResumeSearchModel data);

    @GET("resume/receive/list")
    Observable<ArrayList<ReceiveResumeModel>> getReceivedResumes(@Query("page") int pageIndex, @Query("size") int pageSize);
}
