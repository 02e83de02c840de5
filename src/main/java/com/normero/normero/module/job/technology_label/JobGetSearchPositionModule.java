/*
 * Implements the model contract by calling JobDictService. Each call builds a new service from
 * ApiClientConfig and composes ResponseTransformer onto the result.
 */
package com.normero.normero.module.job.technology_label;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.util.ArrayList;

import rx.Observable;

public class JobGetSearchPositionModule implements JobGetSearchPositionContract.IModleCreate {

    @Override
    public rx.Observable<ArrayList<JobGetSearchPositionModel>> getEnumList(String type, String parentID) {
        // Wraps the two arguments in a GetEnumModel body, with parentID sent as parent_id.
        GetEnumModel getEnumModel = new GetEnumModel();
        getEnumModel.type = type;
        getEnumModel.parent_id = parentID;
        return new ApiServiceFactory<>(JobDictService.class,new ApiClientConfig()).create().getEnumList(getEnumModel).compose(ResponseTransformer.create());
    }

    @Override
    public Observable<ArrayList<JobGetSearchPositionModel>> getEnumListByCode(String code) {
        // Passes the code straight to the service, with no request body object.
        return new ApiServiceFactory<>(JobDictService.class,new ApiClientConfig()).create().getEnumListByCode(code).compose(ResponseTransformer.create());
    }
}
