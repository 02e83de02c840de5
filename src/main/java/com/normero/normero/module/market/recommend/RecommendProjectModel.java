/*
 * Supplies recommended-project list items: as an IListBean, getPageAt builds the parameters for
 * one page and returns the listForPage Observable after passing it through ResponseTransformer.
 */
package com.normero.normero.module.market.recommend;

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

public class RecommendProjectModel extends TaskInfo implements IListBean {

    @Override // com.normero.mvp.lib.base.listview.IListBean
    public <D extends Serializable> Observable getPageAt(int i, D d) {
        // Every value is sent as a string; for example, page 2 gives page "2", size "10" and
        // delivery_type "3", and the second argument d is not used.
        HashMap<String, Serializable> hashMap = new HashMap<>();
        hashMap.put("page", String.valueOf(i));
        hashMap.put("size", "10");
        hashMap.put("delivery_type", "3");
        // The preference is written on every page request, before a new service is created for
        // that request.
        AppPrefs.setApiAddress(NormeroApplication.getInstance(), 1);
        return ((RecommendProjectApi) new ApiServiceFactory(RecommendProjectApi.class, new ApiClientConfig()).create()).listForPage(hashMap).compose(ResponseTransformer.create());
    }
}
