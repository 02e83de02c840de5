/*
 * One class is both a saved-job row and the data source for the screen. It extends JobPosition for
 * the fields a row shows, serves pages to the list through IListBean, and performs all five
 * network calls of the contract. Each call builds a new MeJobCollectApi service, invokes one
 * endpoint and composes ResponseTransformer onto the result. No request is sent until the returned
 * Observable is subscribed.
 */
package com.normero.normero.module.me.job_collect;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.job.model.JobPosition;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.base.listview.IListBean;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;

public class MeJobCollectModel extends JobPosition implements MeJobCollectContract.IModleCreate,IListBean{
    @Override
    public <D extends Serializable> Observable getPageAt(int pageSize, D id) {
        return getCollectJobList(String.valueOf(pageSize),"10");
    }

    @Override
    public Observable<BaseResponseModel> onCollectJob(String id) {
        // No service instance is kept between calls, so each request builds its own
        // ApiClientConfig and service.
        ApiServiceFactory<MeJobCollectApi> apiServiceFactory =  new ApiServiceFactory<>(MeJobCollectApi.class, new ApiClientConfig());
        return apiServiceFactory.create().addFavorite(id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> onSendResume(String id) {
        ApiServiceFactory<MeJobCollectApi> apiServiceFactory =  new ApiServiceFactory<>(MeJobCollectApi.class, new ApiClientConfig());
        // The position id is wrapped as post_id in the JSON body rather than sent in the path.
        return apiServiceFactory.create().sendResume(new MeJobCollectSendResumeModel(id)).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> deleteCollectJob(String id) {
        ApiServiceFactory<MeJobCollectApi> apiServiceFactory =  new ApiServiceFactory<>(MeJobCollectApi.class, new ApiClientConfig());
        return apiServiceFactory.create().deleteFavorite(id).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> clearCollectJob() {
        ApiServiceFactory<MeJobCollectApi> apiServiceFactory =  new ApiServiceFactory<>(MeJobCollectApi.class, new ApiClientConfig());
        return apiServiceFactory.create().clearCollect().compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<MeJobCollectModel>> getCollectJobList(String index, String size) {
        // The string index and size are copied into the request body object as given, with no
        // parsing or checks.
        GetCollectJobListModelCreate model = new GetCollectJobListModelCreate();
        model.index = index;
        model.size = size;
        ApiServiceFactory<MeJobCollectApi> apiServiceFactory =  new ApiServiceFactory<>(MeJobCollectApi.class, new ApiClientConfig());
        return apiServiceFactory.create().getCollectList(model).compose(ResponseTransformer.create());
    }
}
