/*
 * Serves as the recommended-jobs list item. It loads a page by sending the index and a fixed size
 * of 10 to getRecommendJobList on a new service from ApiServiceFactory, composed with
 * ResponseTransformer, rather than going through JobMsgListModule.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class JobRecommendModel extends JobBaseJobModel implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {
        final HashMap<String, Object> body = new HashMap<String, Object>();
        // Both values are strings; e.g. page 3 sends index "3" with size "10".
        body.put("index", String.valueOf(index));
        body.put("size", String.valueOf(10));

        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .getRecommendJobList(body)
                .compose(ResponseTransformer.create());
    }

}
