/*
 * Retrofit API for dictionary lookups: a JSON POST that sends a GetEnumModel as the body, and a
 * GET that puts the code into the URL path; both emit lists of JobGetSearchPositionModel.
 */
package com.normero.normero.module.job.technology_label;

import java.util.ArrayList;

import rx.Observable;

public interface JobDictService
{
    @retrofit2.http.Headers({"Accept: application/json", "Content-type: application/json"})
    @retrofit2.http.POST("sysDict/list")
    Observable<ArrayList<JobGetSearchPositionModel>> getEnumList(@retrofit2.http.Body GetEnumModel getEnumModel);
    
    @retrofit2.http.GET("sysDict/get/{code}")
    Observable<ArrayList<JobGetSearchPositionModel>> getEnumListByCode(@retrofit2.http.Path("code") String code);
}
