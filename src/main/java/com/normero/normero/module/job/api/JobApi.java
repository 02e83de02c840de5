/*
 * Retrofit endpoint for job search: searchJob posts a SearchJobListModelCreate as JSON to
 * position/search and emits the returned JobPosition list through an RxJava Observable.
 */
package com.normero.normero.module.job.api;

import com.normero.normero.module.job.model.JobPosition;
import com.normero.normero.module.job.model.SearchJobListModelCreate;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface JobApi {

    /**
     * 搜索
     */
    @Headers({"Accept: application/json","Content-type: application/json"})
    @POST("position/search")
    Observable<ArrayList<JobPosition>> searchJob(@Body SearchJobListModelCreate model);
}
