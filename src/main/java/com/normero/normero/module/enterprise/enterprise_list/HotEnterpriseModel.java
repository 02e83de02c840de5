/*
 * A hot-enterprise list item that also acts as its own page source. getPageAt requests
 * getHotEnterprise for page paramInt with a fixed size of 10 and ignores paramD.
 */
package com.normero.normero.module.enterprise.enterprise_list;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.enterprise.model.EnterpriseModel;
import com.normero.mvp.lib.base.listview.IListBean;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import java.io.Serializable;
import java.util.HashMap;

import rx.Observable;

/**
 *
 * 热门企业。
 */

public class HotEnterpriseModel extends EnterpriseModel implements IListBean {
    @Override
    public <D extends Serializable> Observable getPageAt(int paramInt, D paramD)
    {
        HashMap<String, String> filter = new HashMap<>();
        // Both values are sent as strings; page 3 sends page=3 and size=10.
        filter.put("page",String.valueOf(paramInt));
        filter.put("size",String.valueOf(10));
        EnterpriseApi jobVacantApi = new ApiServiceFactory<>(EnterpriseApi.class, new ApiClientConfig()).create();
        return jobVacantApi.getHotEnterprise(filter).compose(ResponseTransformer.create());
    }
}
