/*
 * Supplies the resume status list. On each call it builds a Retrofit service for ResumeStatusApi
 * with the app's client config, requests one page, and passes the result through the shared
 * ResponseTransformer.
 */
package com.normero.normero.module.im.resume_status;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.view.ApiServiceFactory;
import com.normero.mvp.lib.base.rx.ResponseTransformer;

import java.util.ArrayList;

import rx.Observable;

public class ResumeStatusModule implements ResumeStatusContract.IModelCreate {

    @Override
    public Observable<ArrayList<ResumeStatusModel>> getResumeStatusList(String page, String size) {
        return new ApiServiceFactory<>(ResumeStatusApi.class, new ApiClientConfig()).create()
                .getSendList(page, size)
                .compose(ResponseTransformer.create());
    }
}
