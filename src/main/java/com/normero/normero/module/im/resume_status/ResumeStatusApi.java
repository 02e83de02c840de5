/*
 * Retrofit declaration for the paged list of sent resumes; page number and page size are sent as
 * string query parameters.
 */
package com.normero.normero.module.im.resume_status;

import java.util.ArrayList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ResumeStatusApi {

    @GET("resume/send/list")
    Observable<ArrayList<ResumeStatusModel>> getSendList(
            @Query("page") String page,
            @Query("size") String size);

}
