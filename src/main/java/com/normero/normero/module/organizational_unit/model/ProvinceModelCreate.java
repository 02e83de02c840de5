/*
 * Province model with its own fetch method, which OUPresenter.loadProvinces calls without an id.
 */
package com.normero.normero.module.organizational_unit.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.organizational_unit.OUContract;
import com.normero.normero.module.organizational_unit.service.AreaService;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class ProvinceModelCreate extends BaseAreaModel implements OUContract.ModelCreate {
    public static Observable<ProvinceModelCreate> getLisForProvince() {
        // Each call builds a new AreaService and requests areaService/lisForProvince on
        // subscription, with ResponseTransformer applied to the result.
        return new ApiServiceFactory<>(AreaService.class,new ApiClientConfig()).create().getProvinces().compose(ResponseTransformer.create());
    }
}
