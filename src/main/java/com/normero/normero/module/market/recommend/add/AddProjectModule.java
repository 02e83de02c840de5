/*
 * Builds project API calls. addOrUpdate sends an AddProjectModel and request fetches a project by
 * id. Each call goes through a newly created AddProjectApi service whose responses pass through
 * ResponseTransformer.
 */
package com.normero.normero.module.market.recommend.add;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class AddProjectModule implements AddProjectContract.Model {

    @Override
    public Observable<BaseResponseModel> addOrUpdate(AddProjectModel item) {
        // Only addOrUpdate sets the stored API address, and it does so before the service is
        // built.
        AppPrefs.setApiAddress(NormeroApplication.getInstance(), 1);
        return new ApiServiceFactory<>(AddProjectApi.class, new ApiClientConfig()).create().addOrUpdate(item).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(AddProjectApi.class, new ApiClientConfig()).create().request(id).compose(ResponseTransformer.create());
    }
}
