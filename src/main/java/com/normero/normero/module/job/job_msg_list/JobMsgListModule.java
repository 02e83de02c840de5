/*
 * Implements the screen's model by forwarding each JobMsgListService call to a service from a new
 * ApiServiceFactory with ApiClientConfig, composing each result with ResponseTransformer. Every
 * method builds its own service instance, so calls share no state. request is the one method with
 * no call behind it and returns null.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.me.job_collect.GetCollectJobListModelCreate;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

public class JobMsgListModule implements JobMsgListContract.Model {

    @Override
    public Observable<BaseResponseModel> request(@Query("id") String tags) {
        return null;
    }

    @Override
    public Observable<BaseResponseModel> deleteCollectJob(@Path("id") String id) {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .deleteCollectJob(id)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<JobCollectModel>> getCollectJobList(@Body GetCollectJobListModelCreate params) {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .getCollectJobList(params)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> clearCollectJob() {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .clearCollectJob()
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> onSendResume(Map params) {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .onSendResume(params)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> onCollectJob(@Path("id")String id) {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .onCollectJob(id)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<JobRecentModel>> searchJobList(@Body HashMap body) {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .searchJobList(body)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<JobRecommendModel>> getRecommendJobList(@Body HashMap body) {
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .getRecommendJobList(body)
                .compose(ResponseTransformer.create());
    }
}
