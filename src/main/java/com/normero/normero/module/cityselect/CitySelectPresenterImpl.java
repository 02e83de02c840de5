/*
 * Presenter for the city selector, with both load methods left as empty bodies.
 */
package com.normero.normero.module.cityselect;

public class CitySelectPresenterImpl extends CitySelectContract.CitySelectPresenter {

    @Override
    public void loadAddress() {
    }

    @Override
    public void loadCities() {
    }
}
