/*
 * Serves as both the list's row type and its data source. getPageAt turns a page number and
 * serialized filters into a request object, and searchJobList sends that object through a freshly
 * built service.
 */
package com.normero.normero.module.job.job_get_search.listview;

import android.text.TextUtils;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class JobGetSearchModel extends JobPosition implements JobGetSearchContract.IModleCreate, IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int pageNumber, D params) {
        // With no parameters, or parameters whose string form is empty, a request with only page
        // and size is sent; for example, page 2 gives index "2" and size "10".
        if (params == null || TextUtils.isEmpty(params.toString())) {
            JobGetSearchModelCreate jobGetSearchModelCreate = new JobGetSearchModelCreate();
            jobGetSearchModelCreate.index = String.valueOf(pageNumber);
            jobGetSearchModelCreate.size = "10";
            return searchJobList(jobGetSearchModelCreate);
        }

        // The parameters' string form must be JSON for JobGetSearchModelCreate. The page fields
        // are overwritten afterwards, so any index or size in that JSON is ignored.
        JobGetSearchModelCreate jobGetSearchModelCreate = new Gson().fromJson(params.toString(), JobGetSearchModelCreate.class);
        jobGetSearchModelCreate.index = String.valueOf(pageNumber);
        jobGetSearchModelCreate.size = "10";//获取分页中每页多少个数据


        return searchJobList(jobGetSearchModelCreate);
    }

    /*****联网api********/


    @Override
    public Observable<ArrayList<JobGetSearchModel>> searchJobList(JobGetSearchModelCreate params) {

        // Builds a new service on every call and passes the response through ResponseTransformer
        // before returning it.
        return new ApiServiceFactory<>(JobSearchService.class, new ApiClientConfig())
                .create().search(params).compose(ResponseTransformer.create());
    }
}
