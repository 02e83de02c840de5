/*
 * Supplies the received-resume list for the enterprise module by turning a paged request into an
 * Observable through a Retrofit-style service.
 */
package com.normero.normero.module.enterprise.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.enterprise.EnterpriseContract;
import com.normero.normero.module.enterprise.api.ResumeApi;
import com.normero.normero.module.enterprise.receive_resume.ReceiveResumeModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;

import rx.Observable;

public class ResumeActionCreate implements EnterpriseContract.IResumeActionCreate {

    /**
     * Builds a new ResumeApi service on every call from ApiClientConfig and passes page and size
     * through unchanged. ResponseTransformer is composed onto the call so subscribers get a typed
     * list of received resumes.
     */
    @Override
    public Observable<ArrayList<ReceiveResumeModel>> getReceivedResumeList(int page, int size) {
        return ((ResumeApi) new ApiServiceFactory<>(ResumeApi.class, new ApiClientConfig()).create())
                .getReceivedResumes(page, size)
                .compose(ResponseTransformer.<ArrayList<ReceiveResumeModel>>create());
    }
}
