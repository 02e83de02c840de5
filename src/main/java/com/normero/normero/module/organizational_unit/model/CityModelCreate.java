/*
 * City model that also supplies its own fetch method, which OUPresenter.loadCities uses.
 */
package com.normero.normero.module.organizational_unit.model;

import com.normero.normero.module.api.ApiClientConfig;
import com.normero.normero.module.organizational_unit.OUContract;
import com.normero.normero.module.organizational_unit.service.AreaService;
import com.normero.mvp.lib.base.rx.ResponseTransformer;
import com.normero.mvp.lib.view.ApiServiceFactory;

import rx.Observable;

public class CityModelCreate extends BaseAreaModel implements OUContract.ModelCreate {
    //根据省获取区域
    public static Observable<CityModelCreate> getLisForCity(String id) {
        // Builds a fresh AreaService on each call and passes the response through
        // ResponseTransformer, so the request to areaService/lisForCity/{id} is made on
        // subscription.
        return new ApiServiceFactory<>(AreaService.class,new ApiClientConfig()).create().getCities(id).compose(ResponseTransformer.create());
    }
}
