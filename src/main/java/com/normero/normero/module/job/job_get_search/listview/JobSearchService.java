/*
 * Retrofit declaration of a JSON POST to position/search. It sends a JobGetSearchModelCreate body
 * and returns an Observable of JobGetSearchModel results.
 */
package com.normero.normero.module.job.job_get_search.listview;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

public interface JobSearchService {
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @POST("position/search")
    Observable<ArrayList<JobGetSearchModel>> search(@Body JobGetSearchModelCreate params);
}
