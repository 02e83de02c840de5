/*
 * Supplies pages of received resumes for a paged list. It builds a ResumeApi client from
 * ApiClientConfig and unwraps each response through ResponseTransformer.
 */
package com.normero.normero.module.enterprise.receive_resume;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.enterprise.api.ResumeApi;
import com.normero.normero.module.enterprise.model.ResumeModel;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;

import rx.Observable;

public class ReceiveResumeModel extends ResumeModel {


    @Override
    public <D extends Serializable> Observable getPageAt(int index, D d) {
        // A fresh API service is built on every call. index goes straight through as the page, the
        // page size is fixed at 10, and the second argument d is not used.
        return new ApiServiceFactory<>(ResumeApi.class, new ApiClientConfig()).create()
                .getReceivedResumes(index, 10)
                .compose(ResponseTransformer.create());
    }
}
