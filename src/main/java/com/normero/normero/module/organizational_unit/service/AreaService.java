/*
 * Retrofit endpoints for the area hierarchy: provinces, then cities by parent id, then counties by
 * parent id. Each returns an RxJava 1 Observable whose body is deserialized straight into the
 * matching model class.
 */
package com.normero.normero.module.organizational_unit.service;

import com.normero.normero.module.organizational_unit.model.CityModelCreate;
import com.normero.normero.module.organizational_unit.model.CountyModelCreate;
import com.normero.normero.module.organizational_unit.model.ProvinceModelCreate;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface AreaService {

    //获取省
    @GET("areaService/lisForProvince")
    Observable<ProvinceModelCreate> getProvinces();

    //获取市
    @GET("areaService/lisForCity/{id}")
    Observable<CityModelCreate> getCities(@Path("id") String id);

    //获取区县
    @GET("areaService/lisForCounty/{id}")
    Observable<CountyModelCreate> getCounties(@Path("id") String id);

}
