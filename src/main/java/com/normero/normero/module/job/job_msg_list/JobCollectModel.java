/*
 * Serves as the item type of the collected-jobs list and loads one page of it. getPageAt builds a
 * GetCollectJobListModelCreate with the page index and a fixed size of 10, then calls
 * getCollectJobList on a new service from ApiServiceFactory and composes the result with
 * ResponseTransformer.
 */
package com.normero.normero.module.job.job_msg_list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.me.job_collect.GetCollectJobListModelCreate;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;

import rx.Observable;

public class JobCollectModel extends JobBaseJobModel implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int index, D data) {

        GetCollectJobListModelCreate mGetCollectJobListModelCreate = new GetCollectJobListModelCreate();
        // Index and size are sent as strings; e.g. page 2 is sent as index "2" with size "10".
        mGetCollectJobListModelCreate.index = String.valueOf(index);
        mGetCollectJobListModelCreate.size = "10";
        return new ApiServiceFactory<>(JobMsgListService.class, new ApiClientConfig())
                .create()
                .getCollectJobList(mGetCollectJobListModelCreate)
                .compose(ResponseTransformer.create());
    }
}
