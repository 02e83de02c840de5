/*
 * A task item that also fetches its own pages. getPageAt builds a fixed request map for the
 * requested page, sets the API address preference, then posts the map through CommonApi. The
 * result passes through ResponseTransformer.
 */
package com.normero.normero.module.market.common;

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

public class CommonModel extends TaskInfo implements IListBean{
    @Override
    public <D extends Serializable> Observable getPageAt(int page, D params) {
        HashMap map = new HashMap();
        // The page is sent as text, with a fixed size of 10. For page 2 the body has page "2" and
        // size "10".
        map.put("page", String.valueOf(page));
        map.put("size", "10");
        // These fixed filter values choose which delivery type and program the server returns. The
        // params argument is ignored.
        map.put("delivery_type", "0");
        map.put("delivery_program","5");
        // The API address preference is overwritten with 1 on every page load, before the service
        // factory is built.
        AppPrefs.setApiAddress(NormeroApplication.getInstance(), 1);
        ApiServiceFactory<CommonApi> apiService = new ApiServiceFactory<>(CommonApi.class, new ApiClientConfig());
        return apiService.create().fetchCommonPage(map).compose(ResponseTransformer.create());
    }
}
