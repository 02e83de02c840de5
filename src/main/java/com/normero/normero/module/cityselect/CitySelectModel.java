/*
 * Reuses AddressModel as the city picker's model in the MVP contract.
 */
package com.normero.normero.module.cityselect;

import com.normero.normero.module.cityselect.model.AddressModel;

public class CitySelectModel extends AddressModel implements CitySelectContract.IModleCreate {




}
