/*
 * Serves both as the job detail response body, holding position_detail and create_user_info, and
 * as the IModleCreate model behind the presenter. Each call builds a fresh JobDetailsApi through
 * ApiServiceFactory with a new ApiClientConfig and issues one request. ResponseTransformer is
 * composed onto each result. The calls read no fields of the instance they run on.
 */
package com.normero.normero.module.job.job_details;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.lib.account.UserInfo;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;

import rx.Observable;

public class JobDetailsModule extends BaseResponseModel implements JobDetailsContract.IModleCreate,Serializable {
    /**
     * Filled from the response; JobDetailsFragment reads the position fields and the favorite id
     * from it.
     */
    public JobDetailsModel position_detail;
    /**
     * The poster's info; its user_img and user_id feed the avatar and the profile link, and its
     * presence enables the chat button.
     */
    public UserInfo create_user_info;

    @Override
    public Observable<JobDetailsModule> getJobDetail(final String id) {
        ApiServiceFactory<JobDetailsApi> apiServiceFactory = new ApiServiceFactory<>(JobDetailsApi.class, new ApiClientConfig());
        JobDetailsApi jobDetailsApi = apiServiceFactory.create();
        return jobDetailsApi.getJobDetail(id).compose(ResponseTransformer.<JobDetailsModule>create());
    }

    @Override
    public Observable<BaseResponseModel> onSendResume(final String postId) {
        ApiServiceFactory<JobDetailsApi> apiServiceFactory = new ApiServiceFactory<>(JobDetailsApi.class, new ApiClientConfig());
        JobDetailsApi jobDetailsApi = apiServiceFactory.create();
        // The id is wrapped in SendResumeModel so the request body carries it as post_id.
        return jobDetailsApi.sendResume(new SendResumeModel(postId)).compose(ResponseTransformer.<BaseResponseModel>create());
    }

    @Override
    public Observable<BaseResponseModel> onCollectJob(final String positionId) {
        ApiServiceFactory<JobDetailsApi> apiServiceFactory = new ApiServiceFactory<>(JobDetailsApi.class, new ApiClientConfig());
        JobDetailsApi jobDetailsApi = apiServiceFactory.create();
        return jobDetailsApi.addFavorite(positionId).compose(ResponseTransformer.<BaseResponseModel>create());
    }

    @Override
    public Observable<BaseResponseModel> deleteCollectJob(final String positionId) {
        ApiServiceFactory<JobDetailsApi> apiServiceFactory = new ApiServiceFactory<>(JobDetailsApi.class, new ApiClientConfig());
        JobDetailsApi jobDetailsApi = apiServiceFactory.create();
        return jobDetailsApi.deleteFavorite(positionId).compose(ResponseTransformer.<BaseResponseModel>create());
    }

}
