/*
 * Retrofit description of the call that saves whether the resume is public: a JSON PUT to
 * resume/public whose body is a SettingModel.
 */
package com.normero.normero.module.me.setting;

import com.normero.mvp.lib.base.BaseResponseModel;

import retrofit2.http.PUT;
import retrofit2.http.Body;
import retrofit2.http.Headers;

import rx.Observable;

public interface ResumePublicApi {
    @Headers({"Accept: application/json", "Content-type: application/json"})
    @PUT("resume/public")
    Observable<BaseResponseModel> updateResumePublic(@Body SettingModel model);
}
