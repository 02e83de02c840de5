/*
 * Fetches province, city and county lists and only logs them. Each load method subscribes to the
 * matching model's Observable and sends the result, serialized with Gson, or the error to
 * Logger.e. Every Subscription is added to the inherited rxManager, so it is tracked with the
 * presenter's other subscriptions. Nothing is passed to the view.
 */
package com.normero.normero.module.organizational_unit;

import com.normero.normero.module.organizational_unit.model.CityModelCreate;
import com.normero.normero.module.organizational_unit.model.CountyModelCreate;
import com.normero.normero.module.organizational_unit.model.ProvinceModelCreate;
import com.common.log.Logger;
import com.google.gson.Gson;

public class OUPresenter extends OUContract.Presenter {

    private static final String TAG = "OUPresenter";

    private static void logCityResult(CityModelCreate city) {
        // A new Gson per call turns the whole response, including its BaseAreaModel fields, into
        // one JSON log line.
        Logger.e(TAG, "getLisForCity ："+new Gson().toJson(city));
    }

    private static void logCountyResult(CountyModelCreate county) {
        Logger.e(TAG, "getLisForCity ："+new Gson().toJson(county));
    }

    private static void logProvinceResult(ProvinceModelCreate province) {
        Logger.e(TAG, "getLisForProvince ："+new Gson().toJson(province));
    }

    private static void logCountyError(Throwable throwable) {
        Logger.e(TAG, "getLisForCity ,失败",throwable);
    }

    private static void logCityError(Throwable throwable) {
        Logger.e(TAG, "getLisForCity ,失败",throwable);
    }

    private static void logProvinceError(Throwable throwable) {
        Logger.e(TAG, "getLisForProvince ,失败",throwable);
    }

    @Override
    public void loadCities(String id) {
        // Adding the Subscription to rxManager lets this request be cleared together with the
        // presenter's other subscriptions.
        rxManager.add(CityModelCreate.getLisForCity(id).subscribe(city -> {
           logCityResult(city);
        }, throwable -> {
            logCityError(throwable);
        }));
    }

    @Override
    public void loadCounties(String id) {
        rxManager.add(CountyModelCreate.getLisForCounty(id).subscribe(county -> {
            logCountyResult(county);
        }, throwable -> {
            logCountyError(throwable);
        }));
    }

    @Override
    public void loadProvinces() {
        rxManager.add(ProvinceModelCreate.getLisForProvince().subscribe(province -> {
            logProvinceResult(province);
        }, throwable -> {
            logProvinceError(throwable);
        }));
    }
}
