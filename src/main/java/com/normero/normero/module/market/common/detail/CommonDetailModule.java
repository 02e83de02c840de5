/*
 * Model for the detail screen. Each method builds a new Retrofit service from CommonDetailApi and
 * ApiClientConfig on every call and applies ResponseTransformer to the Observable.
 */
package com.normero.normero.module.market.common.detail;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import retrofit2.http.Path;

import rx.Observable;

public class CommonDetailModule implements CommonDetailContract.Model {

    @Override
    public Observable<CommonDetailModel> getTaskInfo(@Path("id") String id) {
        // Only getTaskInfo first writes the API address preference, with value 1 for the
        // application; request does not, so the two calls differ in that stored setting.
        AppPrefs.setApiAddress(NormeroApplication.getInstance(),1);
        return new ApiServiceFactory<>(CommonDetailApi.class, new ApiClientConfig())
                .create()
                .getTaskInfo(id)
                .compose(ResponseTransformer.create());
    }

    @Override
    public Observable<BaseResponseModel> request(String id) {
        return new ApiServiceFactory<>(CommonDetailApi.class, new ApiClientConfig())
                .create()
                .request(id)
                .compose(ResponseTransformer.create());
    }
}
