/*
 * Search request whose public fields are sent as the job search body; the static helper posts it
 * and returns the matching positions as an observable list.
 */
package com.normero.normero.module.job.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.job.api.JobApi;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class SearchJobListModelCreate implements Serializable {

    public String content;
    public String index;

    public String pos_type;//职位类型ID

    public String province;
    public String city;
    public String county;

    // 0 - 不限
    public String salary_start = "0";
    public String salary_end = "0";

    public String size;

    /**
     * Builds a new JobApi service on each call and passes this whole object to searchJob.
     */
    public static Observable<ArrayList<JobPosition>> searchJobList(SearchJobListModelCreate modelCreate)
    {
        return new ApiServiceFactory<>(JobApi.class, new ApiClientConfig()).create().searchJob(modelCreate).compose(ResponseTransformer.create());
    }

    @Override
    public String toString() {
        // Serializes with nulls kept, so unset fields appear as null in the JSON text.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
