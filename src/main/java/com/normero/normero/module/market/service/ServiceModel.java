/*
 * Supplies the list framework with pages of service entries. Each request builds fixed filter
 * parameters around the page index, writes the API address preference, and then calls the service
 * endpoint through a newly built Retrofit client.
 */
package com.normero.normero.module.market.service;

import com.normero.normero.NormeroApplication;
import com.normero.normero.module.AppPrefs;
import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.market.TaskInfo;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

public class ServiceModel extends TaskInfo implements IListBean {

    @Override
    public <D extends Serializable> Observable getPageAt(int i, D params) {
        // Only the page index is used; the params argument is never read, and the page size is
        // fixed at 10.
        HashMap<String, String> _params = new HashMap<>();
        _params.put("page",String.valueOf(i));
        _params.put("size","10");
        _params.put("delivery_type","0");
        _params.put("delivery_program","6");
        // This preference is written before the client below is created, so the two steps happen
        // in that order on every page.
        AppPrefs.setApiAddress(NormeroApplication.getInstance(), 1);
        // A new factory and client are built for each page; ResponseTransformer is applied to the
        // raw list stream.
        return new ApiServiceFactory<>(ServiceApi.class, new ApiClientConfig()).create().fetchPage(_params)
                .compose(ResponseTransformer.create());
    }
}
