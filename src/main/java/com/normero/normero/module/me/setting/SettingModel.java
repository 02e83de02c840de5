/*
 * Data side of the settings screen. Both network calls go through Retrofit services that
 * ApiServiceFactory builds on each call with a new ApiClientConfig. The is_public field also
 * serves as the request body for the public-flag update.
 */
package com.normero.normero.module.me.setting;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.BaseResponseModel;
import com.normero.normero.module.enterprise.my_resume_detail.ResumeDetailModel;
import com.normero.normero.module.me.tab_me.MeTabApi;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import rx.Observable;

public class SettingModel implements SettingContract.IModleCreate {
    public String is_public;

    @Override
    public Observable<BaseResponseModel> onIsResumePublic(boolean isPublic) {
        // A new instance, not this one, is sent as the body; String.valueOf turns true into "true"
        // and false into "false".
        SettingModel model = new SettingModel();
        model.is_public = String.valueOf(isPublic);
        ApiServiceFactory<ResumePublicApi> resumePublicApiFactory = new ApiServiceFactory<>(ResumePublicApi.class, new ApiClientConfig());
        return resumePublicApiFactory.create().updateResumePublic(model).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ResumeDetailModel> getCurrentUserResume() {
        ApiServiceFactory<MeTabApi> meTabApiApiServiceFactory = new ApiServiceFactory<>(MeTabApi.class, new ApiClientConfig());
        return meTabApiApiServiceFactory.create().fetchResume().compose(ResponseTransformer.create());
    }
}
